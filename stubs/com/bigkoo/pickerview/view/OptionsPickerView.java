/*
 * Stand-in for Android-PickerView's OptionsPickerView (no registry serves that library): two
 * linked NumberPickers, the second showing the list that belongs to the first wheel's item.
 * Submit tells the OnOptionsSelectListener both positions.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.PickerSettings;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker firstWheel;
    private final NumberPicker secondWheel;
    private List<T> options1 = Collections.emptyList();
    private List<? extends List<T>> options2;

    public OptionsPickerView(PickerSettings settings) {
        super(settings);
        firstWheel = addWheel();
        secondWheel = addWheel();
        firstWheel.setOnValueChangedListener((picker, oldValue, newValue) ->
                fill(secondWheel, secondList(newValue), this.settings.restoreItem ? 0 : secondWheel.getValue(), 1));
        fill(firstWheel, options1, 0, 0);
        fill(secondWheel, Collections.<T>emptyList(), 0, 1);
    }

    /**
     * @param options1Items the first wheel's items
     * @param options2Items for each first item (same position), the second wheel's items; null
     *                      for a single wheel
     */
    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items) {
        options1 = options1Items != null ? options1Items : Collections.<T>emptyList();
        options2 = options2Items;
        fill(firstWheel, options1, 0, 0);
        fill(secondWheel, options1.isEmpty() ? Collections.<T>emptyList() : secondList(firstWheel.getValue()), 0, 1);
    }

    @Override
    protected void onSubmit(View clickView) {
        if (options1.isEmpty() || settings.optionsSelectListener == null) {
            return; // nothing to choose from
        }
        int first = firstWheel.getValue();
        int second = secondList(first).isEmpty() ? 0 : secondWheel.getValue();
        settings.optionsSelectListener.onOptionsSelect(first, second, 0, clickView);
    }

    private List<T> secondList(int first) {
        if (options2 == null || first < 0 || first >= options2.size() || options2.get(first) == null) {
            return Collections.emptyList();
        }
        return options2.get(first);
    }

    /**
     * Shows the items, each followed by the label of wheel number index, on the wheel and selects
     * position (clamped); hides it when there are none.
     */
    private void fill(NumberPicker wheel, List<T> items, int position, int index) {
        if (items.isEmpty()) {
            wheel.setVisibility(View.GONE);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = items.get(i) + settings.labels[index];
        }
        setWheel(wheel, 0, texts.length - 1, texts, position);
        wheel.setVisibility(View.VISIBLE);
    }
}

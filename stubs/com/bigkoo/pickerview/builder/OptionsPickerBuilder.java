/*
 * Stand-in for Android-PickerView's OptionsPickerBuilder (no registry serves that library):
 * keeps the settings given through its chained setters and builds an OptionsPickerView.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    private final PickerSettings settings;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        settings = new PickerSettings(context);
        settings.optionsSelectListener = listener;
    }

    /** true: the picker is shown in its own dialog; false: laid over the activity's content. */
    public OptionsPickerBuilder isDialog(boolean dialog) {
        settings.dialog = dialog;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        settings.cancelText = text;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        settings.cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        settings.submitText = text;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        settings.submitColor = color;
        return this;
    }

    /** true: turning the first wheel puts the second back on its first item. */
    public OptionsPickerBuilder isRestoreItem(boolean restoreItem) {
        settings.restoreItem = restoreItem;
        return this;
    }

    /** The units shown after the options of the first, second and third wheel. */
    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
        settings.labels = new String[]{label1, label2, label3};
        return this;
    }

    /** Kept only: this stand-in shows the labels after every option. */
    public OptionsPickerBuilder isCenterLabel(boolean centerLabel) {
        settings.centerLabel = centerLabel;
        return this;
    }

    /** Text size (sp) of the cancel and submit buttons. */
    public OptionsPickerBuilder setSubCalSize(int size) {
        settings.buttonTextSize = size;
        return this;
    }

    public OptionsPickerBuilder setTitleSize(int size) {
        settings.titleTextSize = size;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        settings.titleText = text;
        return this;
    }

    /** Whether a touch outside the picker dismisses it. */
    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        settings.outSideCancelable = cancelable;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(settings);
    }
}

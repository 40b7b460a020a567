/*
 * Stand-in for PickerView's options listener (Android-PickerView, which no registry serves):
 * told the chosen positions when the submit button of an OptionsPickerView is pressed.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    /**
     * @param options1 position in the first list
     * @param options2 position in the second list of options1 (0 when there is none)
     * @param options3 always 0: this stand-in has no third list
     * @param v the view given to show(View), or null when the picker was shown with show()
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}

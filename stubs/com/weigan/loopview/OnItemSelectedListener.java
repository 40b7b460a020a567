/*
 * Stand-in for LoopView's listener (com.weigan.loopview): told the index the wheel was turned to.
 */
package com.weigan.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}

/*
 * Stand-in for the Herewhite whiteboard SDK (a service and renderer that can't be had here): the
 * view the board is drawn in; nothing is drawn.
 */
package com.herewhite.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WhiteBroadView extends View {
    public WhiteBroadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

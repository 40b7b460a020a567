package com.lannotor.xylophone.basemodule.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.lannotor.xylophone.basemodule.R;

/**
 * Short messages at the bottom of the screen. A new message replaces the one still showing.
 */
public class ToastUtils {

    private static Toast toast;

    /** Shows text in the colour colorRes on a dark box. */
    public static void showToast(Context context, String text, int colorRes) {
        Context app = context.getApplicationContext();
        float density = app.getResources().getDisplayMetrics().density;
        GradientDrawable box = new GradientDrawable();
        box.setColor(ContextCompat.getColor(app, R.color.baseToastDarkColor));
        box.setCornerRadius(8 * density);
        TextView view = new TextView(app);
        view.setText(text);
        view.setTextColor(ContextCompat.getColor(app, colorRes));
        view.setTextSize(15);
        view.setGravity(Gravity.CENTER);
        view.setBackground(box);
        view.setPadding((int) (16 * density), (int) (10 * density), (int) (16 * density), (int) (10 * density));
        if (toast != null) {
            toast.cancel();
        }
        // makeText keeps the text on the toast itself; the coloured view then replaces the plain
        // one.
        toast = Toast.makeText(app, text, Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    /** Shows a hint in white on the dark box. */
    public static void showHintToast(Context context, String text) {
        showToast(context, text, R.color.whiteColor);
    }
}

package com.lannotor.xylophone.basemodule.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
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

    /**
     * Shows text in the colour colorRes, on a dark box when that colour is light and on a light
     * box when it is dark, so the text stays readable. Empty text shows nothing; a call from a
     * background thread is shown on the main thread.
     */
    public static void showToast(final Context context, final String text, final int colorRes) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showToast(context, text, colorRes);
                }
            });
            return;
        }
        Context app = context.getApplicationContext();
        int textColor = ContextCompat.getColor(app, colorRes);
        boolean lightText = luminance(textColor) > 0.18;
        int boxColor = ContextCompat.getColor(app,
                lightText ? R.color.baseToastDarkColor : R.color.baseToastLightColor);

        float density = app.getResources().getDisplayMetrics().density;
        GradientDrawable box = new GradientDrawable();
        box.setColor(boxColor);
        box.setCornerRadius(8 * density);
        TextView view = new TextView(app);
        view.setText(text);
        view.setTextColor(textColor);
        view.setTextSize(15);
        view.setGravity(Gravity.CENTER);
        view.setBackground(box);
        int padH = (int) (16 * density);
        int padV = (int) (10 * density);
        view.setPadding(padH, padV, padH, padV);

        if (toast != null) {
            toast.cancel();
        }
        // makeText keeps the text on the toast itself; the coloured view then replaces the plain
        // one.
        toast = Toast.makeText(app, text, Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    /** Relative luminance of an opaque colour, 0 for black to 1 for white. */
    private static double luminance(int color) {
        return 0.2126 * channel(Color.red(color)) + 0.7152 * channel(Color.green(color))
                + 0.0722 * channel(Color.blue(color));
    }

    private static double channel(int value) {
        double c = value / 255.0;
        return c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }
}

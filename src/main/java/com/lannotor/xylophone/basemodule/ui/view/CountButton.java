package com.lannotor.xylophone.basemodule.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.lannotor.xylophone.basemodule.R;

/**
 * The button that sends a verification code. start() begins the wait before a code may be sent
 * again: the button is disabled and counts the seconds down in grey, then gets its own text,
 * colour and enabled state back.
 */
public class CountButton extends AppCompatButton {

    /** Seconds to wait before another code may be asked for. */
    private static final int SECONDS = 60;

    private CountDownTimer timer;
    private CharSequence idleText;
    private ColorStateList idleColors;

    public CountButton(Context context) {
        super(context);
    }

    public CountButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Starts the countdown; a call while one runs starts it over. */
    public void start() {
        if (timer != null) {
            timer.cancel();
        } else {
            idleText = getText();
            idleColors = getTextColors();
        }
        setEnabled(false);
        setTextColor(ContextCompat.getColor(getContext(), R.color.baseDisabledTextColor));
        showSeconds(SECONDS);
        timer = new CountDownTimer(SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                showSeconds((int) Math.ceil(millisUntilFinished / 1000.0));
            }

            @Override
            public void onFinish() {
                reset();
            }
        };
        timer.start();
    }

    private void showSeconds(int seconds) {
        setText(getContext().getString(R.string.baseCountDown, seconds));
    }

    private void reset() {
        timer = null;
        setText(idleText);
        setTextColor(idleColors);
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            reset();
        }
    }
}

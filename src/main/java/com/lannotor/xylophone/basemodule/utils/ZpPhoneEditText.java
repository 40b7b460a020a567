package com.lannotor.xylophone.basemodule.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input of a mobile number, shown in groups as "xxx xxxx xxxx": 11 digits make 13 characters.
 * Anything but digits is dropped, and deleting a space deletes the digit before it.
 * getPhoneText gives the digits alone.
 */
public class ZpPhoneEditText extends AppCompatEditText {

    private static final int MAX_DIGITS = 11;

    public ZpPhoneEditText(Context context) {
        super(context);
        init();
    }

    public ZpPhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZpPhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new PhoneFormatter());
    }

    /** The number typed, digits only, e.g. "13812345678" for "138 1234 5678". */
    public String getPhoneText() {
        return getText() == null ? "" : getText().toString().replaceAll("[^0-9]", "");
    }

    /** Groups of 3, 4 and 4 digits separated by a space. */
    static String format(String digits) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 7) {
                text.append(' ');
            }
            text.append(digits.charAt(i));
        }
        return text.toString();
    }

    /** Re-groups the text after every change and keeps the cursor behind the same digit. */
    private class PhoneFormatter implements TextWatcher {

        private boolean formatting;
        /** Position of a space the user just deleted alone, or -1. */
        private int deletedSpace = -1;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            deletedSpace = !formatting && count == 1 && after == 0 && s.charAt(start) == ' ' ? start : -1;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (formatting) {
                return;
            }
            String text = s.toString();
            int cursor = getSelectionEnd() < 0 ? text.length() : Math.min(getSelectionEnd(), text.length());
            if (deletedSpace > 0 && deletedSpace <= text.length()) {
                // The space comes back with the grouping, so the digit before it goes instead.
                text = text.substring(0, deletedSpace - 1) + text.substring(deletedSpace);
                cursor = deletedSpace - 1;
            }
            deletedSpace = -1;

            int digitsBeforeCursor = 0;
            StringBuilder digits = new StringBuilder();
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                if (c >= '0' && c <= '9') {
                    digits.append(c);
                    if (i < cursor) {
                        digitsBeforeCursor++;
                    }
                }
            }
            if (digits.length() > MAX_DIGITS) {
                digits.setLength(MAX_DIGITS);
            }
            String formatted = format(digits.toString());
            if (formatted.equals(s.toString())) {
                return;
            }
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;

            int position = 0;
            int seen = 0;
            while (position < formatted.length() && seen < digitsBeforeCursor) {
                if (formatted.charAt(position) != ' ') {
                    seen++;
                }
                position++;
            }
            setSelection(Math.min(position, s.length()));
        }
    }
}

/*
 * Keeps the three texts in fields until the views exist. setDialogFont stores them, and showFont
 * copies them into the TextViews only once onCreate has found the views. onCreate calls showFont
 * itself, so texts set before the first show still appear. Taps on the two answers go straight to
 * the listener, a tap outside does nothing, and show centres the window at 280 dp wide.
 */
package com.lannotor.xylophone.basemodule.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lannotor.xylophone.basemodule.R;
import com.lannotor.xylophone.basemodule.utils.AppUtils;

/**
 * A question with two answers: the message above, the "no" answer on the left and the "yes"
 * answer on the right. The answers go to the OtherClickListener, which closes the dialog.
 */
public class DialogTips extends Dialog {

    private final Context context;
    private final OtherClickListener otherClickListener;
    private TextView tvMessage;
    private TextView tvNo;
    private TextView tvYes;
    /**
     * These start empty, so a dialog shown without setDialogFont has a blank message and blank
     * buttons.
     */
    private String yesText = "";
    private String noText = "";
    private String message = "";

    public DialogTips(Context context, OtherClickListener otherClickListener) {
        super(context, R.style.dialog2);
        this.context = context;
        this.otherClickListener = otherClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips);
        setCanceledOnTouchOutside(false);
        tvMessage = findViewById(R.id.tvTipsMessage);
        tvNo = findViewById(R.id.tvTipsNo);
        tvYes = findViewById(R.id.tvTipsYes);
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                otherClickListener.onNoClick();
            }
        });
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                otherClickListener.onYesOnclick();
            }
        });
        // Applies texts that setDialogFont stored before the views existed.
        showFont();
    }

    /** The texts of the "yes" answer, the "no" answer and the message; may be set before show. */
    public void setDialogFont(String yesText, String noText, String message) {
        this.yesText = yesText;
        this.noText = noText;
        this.message = message;
        showFont();
    }

    private void showFont() {
        // tvMessage stands for all three views because onCreate assigns them together. Null means
        // onCreate has not run yet, and the texts wait in the fields.
        if (tvMessage != null) {
            tvMessage.setText(message);
            tvNo.setText(noText);
            tvYes.setText(yesText);
        }
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            // 280 dp is converted to pixels for this screen. For example, at density 3 the value
            // is 280 × 3 + 0.5, which truncates to 840 px.
            lp.width = AppUtils.dip2px(context, 280);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    /** The two answers. */
    public interface OtherClickListener {
        void onNoClick();

        void onYesOnclick();
    }
}

/*
 * Shows a centred, 270dp-wide dialog with a single confirm view whose tap is passed to a callback.
 * A touch outside the window does not cancel it, and the dialog never dismisses itself, so the
 * callback has to close it.
 */
package com.lannotor.xylophone.homemodule.ui.dialog;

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

public class DialogClassRoomEnd extends Dialog {

    private Context mContext;
    private TextView tvConfirm;
    private OtherClickListener otherClickListener;


    public DialogClassRoomEnd(Context context, OtherClickListener otherClickListener) {
        super(context, R.style.dialog2);
        this.mContext = context;
        this.otherClickListener = otherClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lannotor.xylophone.homemodule.R.layout.dialog_class_room_end);
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    private void initView() {
        tvConfirm = findViewById(com.lannotor.xylophone.homemodule.R.id.tvConfirm);
    }

    private void initEvent() {
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only notifies the callback; the dialog stays on screen unless the callback
                // dismisses it.
                otherClickListener.onDismisDialog();
            }
        });
    }


    /**
     * ------------其他事件
     */
    public interface OtherClickListener {
        void onDismisDialog();
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // dip2px turns the 270dp width into pixels for the device's screen density, so the dialog
        // has the same physical width on every screen.
        lp.width = AppUtils.dip2px(mContext, 270);   //宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;   //高度
        dialogWindow.setAttributes(lp);
    }
}

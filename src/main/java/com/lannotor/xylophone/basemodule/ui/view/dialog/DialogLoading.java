package com.lannotor.xylophone.basemodule.ui.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.lannotor.xylophone.basemodule.R;

/**
 * The "加载中…" box shown while a request runs. A tap beside it does not close it; Back does.
 * It is not shown over a screen that is closing.
 */
public class DialogLoading extends Dialog {

    private final Context context;

    public DialogLoading(Context context) {
        super(context, R.style.dialog2);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        super.show();
    }
}

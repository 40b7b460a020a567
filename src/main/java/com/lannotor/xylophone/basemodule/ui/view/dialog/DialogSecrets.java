package com.lannotor.xylophone.basemodule.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.lannotor.xylophone.basemodule.R;

/**
 * The agreement asked for on the first start: agree (onSubmit) or leave the app (onCancel).
 * Neither Back nor a tap beside it closes it; the onClick closes it.
 */
public class DialogSecrets extends Dialog {

    private final onClick onClick;

    public DialogSecrets(Context context, onClick onClick) {
        super(context, R.style.dialog2);
        this.onClick = onClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_secrets);
        setCancelable(false);
        findViewById(R.id.tvSecretsCancel).setOnClickListener(v -> onClick.onCancel());
        findViewById(R.id.tvSecretsSubmit).setOnClickListener(v -> onClick.onSubmit());
    }

    /** The two answers. */
    public interface onClick {
        void onCancel();

        void onSubmit();
    }
}

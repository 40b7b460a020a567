/*
 * Shows a full-width sheet at the bottom of the screen. In onCreate, each of its four rows is
 * wired to one method of the listener passed to the constructor. The dialog never dismisses
 * itself, so the listener has to. onCreate runs within the first show, and show then resizes the
 * window.
 */
package com.lannotor.xylophone.basemodule.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.lannotor.xylophone.basemodule.R;

/**
 * Bottom sheet for where a score comes from: a photo, the album, or an electronic score. Each
 * choice goes to the OtherClickListener, which closes the sheet.
 */
public class DialogSelectMusic extends Dialog {

    private final OtherClickListener otherClickListener;

    public DialogSelectMusic(Context context, OtherClickListener otherClickListener) {
        super(context, R.style.dialog2);
        this.otherClickListener = otherClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_music);
        // The listener is called on every tap, repeated ones included, because the sheet stays
        // open until the listener closes it.
        findViewById(R.id.tvMusicShot).setOnClickListener(v -> otherClickListener.shot());
        findViewById(R.id.tvMusicAlbum).setOnClickListener(v -> otherClickListener.album());
        findViewById(R.id.tvMusicElectronics).setOnClickListener(v -> otherClickListener.electronicsMusic());
        findViewById(R.id.tvMusicCancel).setOnClickListener(v -> otherClickListener.onCancel());
    }

    @Override
    public void show() {
        // super.show runs first, which triggers onCreate on the first call. The layout params
        // written after it make the sheet span the width, take the height of its content and sit
        // at the bottom.
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /** The choices. */
    public interface OtherClickListener {
        void onCancel();

        void shot();

        void album();

        void electronicsMusic();
    }
}

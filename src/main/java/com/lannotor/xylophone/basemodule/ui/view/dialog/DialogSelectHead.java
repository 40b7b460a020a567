package com.lannotor.xylophone.basemodule.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lannotor.xylophone.basemodule.R;

/**
 * The sheet at the bottom of the screen that asks where a new head comes from: a photo taken
 * now, the album or the default heads, or cancel. Each choice goes to the onSelectHeadClick,
 * which closes the sheet.
 */
public class DialogSelectHead extends Dialog implements View.OnClickListener {

    private final onSelectHeadClick selectHeadClick;

    public DialogSelectHead(Context context, onSelectHeadClick selectHeadClick) {
        super(context, R.style.dialog2);
        this.selectHeadClick = selectHeadClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_head);
        findViewById(R.id.tvHeadShot).setOnClickListener(this);
        findViewById(R.id.tvHeadAlbum).setOnClickListener(this);
        findViewById(R.id.tvHeadPersonality).setOnClickListener(this);
        findViewById(R.id.tvHeadCancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvHeadShot) {
            selectHeadClick.shot();
        } else if (id == R.id.tvHeadAlbum) {
            selectHeadClick.album();
        } else if (id == R.id.tvHeadPersonality) {
            selectHeadClick.personalityHead();
        } else if (id == R.id.tvHeadCancel) {
            selectHeadClick.onCancel();
        }
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    /** The choices of the sheet. */
    public interface onSelectHeadClick {
        void onCancel();

        void shot();

        void album();

        void personalityHead();
    }
}

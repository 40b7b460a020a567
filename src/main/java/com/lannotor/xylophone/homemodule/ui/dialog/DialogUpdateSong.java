/*
 * A dialog that lets the user edit a song name and a book name. It is filled from the strings
 * given to its constructor. Each button hands control to the caller's OtherClickListener: one with
 * no data, the other with both fields as they read at the moment of the tap. show also resizes the
 * window to a fixed width and centres it.
 */
package com.lannotor.xylophone.homemodule.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.lannotor.xylophone.basemodule.R;
import com.lannotor.xylophone.basemodule.utils.AppUtils;

/**
 * The song title typed by hand: a song name and a book name, filled with the given ones. The
 * answers go to the OtherClickListener, which closes the dialog.
 */
public class DialogUpdateSong extends Dialog {

    private final Context mContext;
    private final OtherClickListener otherClickListener;
    private final String songName;
    private final String bookName;

    public DialogUpdateSong(Context context, OtherClickListener otherClickListener, String songName, String bookName) {
        // The style comes from the base module's resources, while the layout and ids come from
        // homemodule's R, so both are written out in full.
        super(context, R.style.dialog2);
        this.mContext = context;
        this.otherClickListener = otherClickListener;
        this.songName = songName;
        this.bookName = bookName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lannotor.xylophone.homemodule.R.layout.dialog_update_song);
        EditText edSong = findViewById(com.lannotor.xylophone.homemodule.R.id.edSongName);
        EditText edBook = findViewById(com.lannotor.xylophone.homemodule.R.id.edBookName);
        // The given names are the starting text and the user can change both before confirming.
        edSong.setText(songName);
        edBook.setText(bookName);
        // Neither button dismisses the dialog itself. Closing it is left to the listener.
        findViewById(com.lannotor.xylophone.homemodule.R.id.tvUpdateSongNo).setOnClickListener(v -> otherClickListener.onNoClick());
        // The text is read at click time, so the listener gets the current edits and not the
        // values passed to the constructor.
        findViewById(com.lannotor.xylophone.homemodule.R.id.tvUpdateSongYes).setOnClickListener(
                v -> otherClickListener.onYesOnclick(edSong.getText().toString(), edBook.getText().toString()));
    }

    @Override
    public void show() {
        // The window's attributes are changed only after super.show().
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The width comes from AppUtils.dip2px with 280 and the height follows the content.
        lp.width = AppUtils.dip2px(mContext, 280);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /** The answers: songName for the title, bookName for the line below it. */
    public interface OtherClickListener {
        void onNoClick();

        void onYesOnclick(String songName, String bookName);
    }
}

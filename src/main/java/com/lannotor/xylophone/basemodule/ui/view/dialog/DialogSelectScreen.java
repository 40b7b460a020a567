package com.lannotor.xylophone.basemodule.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lannotor.xylophone.basemodule.R;

import java.util.List;

/**
 * Bottom sheet for the size of the video: one of the choices, the first checked at first. The
 * confirm button hands the checked position to the listener, the close button closes.
 */
public class DialogSelectScreen extends Dialog {

    private final onSelectScreenClick listener;
    private final List<?> choices;

    public DialogSelectScreen(Context context, onSelectScreenClick listener, List<?> choices) {
        super(context, R.style.dialog2);
        this.listener = listener;
        this.choices = choices;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_screen);
        ListView list = findViewById(R.id.lvScreen);
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, choices));
        list.setItemChecked(0, true);
        findViewById(R.id.tvScreenClose).setOnClickListener(v -> listener.onScreenClose());
        findViewById(R.id.tvScreenSubmit).setOnClickListener(v -> listener.onScreenSubmit(list.getCheckedItemPosition()));
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /** The answers. */
    public interface onSelectScreenClick {
        void onScreenClose();

        /** position: the index of the chosen size in the choices. */
        void onScreenSubmit(int position);
    }
}

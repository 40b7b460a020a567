/*
 * Shows a bottom sheet listing songs where at most one row can be checked at a time. Tapping a
 * row, or a child view inside it, toggles that row through the shared state in currentNum,
 * selectedSong and each bean's check flag, and enables the confirm button only while the tapped
 * row is checked. Confirm passes the chosen bean to the callback; close, cancel and the library
 * entry each clear every check flag in the constructor's list before notifying the callback, so
 * the flags are not left set. show() resizes the window after the base show.
 */
package com.lannotor.xylophone.homemodule.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannotor.xylophone.basemodule.R;
import com.lannotor.xylophone.basemodule.module.teacher.ClassRoomSongModule;
import com.lannotor.xylophone.homemodule.ui.adapter.DialogSongAdapter;

import java.util.ArrayList;
import java.util.List;

public class DialogSelectSong extends Dialog {

    private Context mContext;
    private Button select_class_time_bt;
    private ImageView selectclass_close;
    private RecyclerView recyclerView;

    private Button select_song_cancel;
    private LinearLayout select_quku_layout;

    private OtherClickListener otherClickListener;
    private DialogSongAdapter songAdapter;

    /**
     * Bean from the most recent tap, kept even when that tap unchecks the row; the confirm
     * button's enabled state is what stops a confirm with nothing checked.
     */
    private ClassRoomSongModule.ListBean selectedSong;
    // The position checked by the last tap on a row or its check box, -1 for none.
    private int currentNum = -1;
    private List<ClassRoomSongModule.ListBean> songList = new ArrayList<>();

    public DialogSelectSong(Context context, OtherClickListener otherClickListener, List<ClassRoomSongModule.ListBean> songList) {
        super(context, R.style.dialog2);
        this.mContext = context;
        this.otherClickListener = otherClickListener;
        // This list feeds the adapter, and the buttons in initEvent walk it to clear the flags.
        this.songList = songList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lannotor.xylophone.homemodule.R.layout.dialog_select_song);
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    private void initView() {
        select_class_time_bt = findViewById(com.lannotor.xylophone.homemodule.R.id.select_class_time_bt);
        selectclass_close = findViewById(com.lannotor.xylophone.homemodule.R.id.selectclass_close);
        recyclerView = findViewById(com.lannotor.xylophone.homemodule.R.id.select_class_time_Recyclerview);
        select_song_cancel = findViewById(com.lannotor.xylophone.homemodule.R.id.select_song_cancel);
        select_quku_layout = findViewById(com.lannotor.xylophone.homemodule.R.id.select_quku_layout);

        songAdapter = new DialogSongAdapter(com.lannotor.xylophone.homemodule.R.layout.item_dialog_select_song, songList);

        // Child-view taps and row taps (below) run the same toggle on the one currentNum.
        songAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 使其只能选择一首歌曲
                selectedSong = songAdapter.getData().get(position);
                // Clearing every flag first means no more than one row can be left checked
                // whichever branch runs next.
                for (ClassRoomSongModule.ListBean bean : songAdapter.getData()) {
                    bean.setCheck(false);
                }
                // currentNum 默认值为 -1，表示当前没有选中的条目
                // currentNum == position：再次点击已选中的条目，取消选中
                // currentNum != position：换选了一个新的条目
                if (currentNum == -1) {
                    songAdapter.getData().get(position).setCheck(true);
                    currentNum = position;
                } else if (currentNum == position) {
                    for (ClassRoomSongModule.ListBean bean : songAdapter.getData()) {
                        bean.setCheck(false);
                    }
                    currentNum = -1;
                } else if (currentNum != position) {
                    for (ClassRoomSongModule.ListBean bean : songAdapter.getData()) {
                        bean.setCheck(false);
                    }
                    songAdapter.getData().get(position).setCheck(true);
                    currentNum = position;
                }

                // Takes the button state from the tapped row. Example: with currentNum -1, tapping
                // row 2 checks it and enables the button; tapping row 2 again clears it, sets
                // currentNum back to -1 and disables the button; tapping row 0 and then row 3
                // leaves only row 3 checked.
                if (songAdapter.getData().get(position).isCheck()) {
                    select_class_time_bt.setEnabled(true);
                    // Each state switches to its own background drawable along with the enabled
                    // state.
                    select_class_time_bt.setBackgroundResource(com.lannotor.xylophone.homemodule.R.drawable.org_style);
                } else{
                    select_class_time_bt.setEnabled(false);
                    select_class_time_bt.setBackgroundResource(com.lannotor.xylophone.homemodule.R.drawable.org_hui_style);
                }

                // Redraws every row, because a tap can change the check flag of any row, not only
                // the tapped one.
                songAdapter.notifyDataSetChanged();
            }
        });

        // A tap on the row itself runs the same toggle as a child-view tap, so both kinds of tap
        // share currentNum and the flags.
        songAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 使其只能选择一首歌曲
                selectedSong = songAdapter.getData().get(position);
                for (ClassRoomSongModule.ListBean bean : songAdapter.getData()) {
                    bean.setCheck(false);
                }
                // currentNum 默认值为 -1，表示当前没有选中的条目
                // currentNum == position：再次点击已选中的条目，取消选中
                // currentNum != position：换选了一个新的条目
                if (currentNum == -1) {
                    songAdapter.getData().get(position).setCheck(true);
                    currentNum = position;
                } else if (currentNum == position) {
                    for (ClassRoomSongModule.ListBean bean : songAdapter.getData()) {
                        bean.setCheck(false);
                    }
                    currentNum = -1;
                } else if (currentNum != position) {
                    for (ClassRoomSongModule.ListBean bean : songAdapter.getData()) {
                        bean.setCheck(false);
                    }
                    songAdapter.getData().get(position).setCheck(true);
                    currentNum = position;
                }

                if (songAdapter.getData().get(position).isCheck()) {
                    select_class_time_bt.setEnabled(true);
                    select_class_time_bt.setBackgroundResource(com.lannotor.xylophone.homemodule.R.drawable.org_style);
                } else{
                    select_class_time_bt.setEnabled(false);
                    select_class_time_bt.setBackgroundResource(com.lannotor.xylophone.homemodule.R.drawable.org_hui_style);
                }

                songAdapter.notifyDataSetChanged();
            }
        });
        // Both listeners are set before the adapter is attached, so taps are handled as soon as
        // the list can be seen.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(songAdapter);
    }

    private void initEvent() {
        select_class_time_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (otherClickListener != null) {
                    // A disabled button does not receive clicks, so selectedSong is checked only
                    // in case no row has been tapped yet.
                    if (selectedSong != null) {
                        // Flags are cleared before the callback, so the bean it receives has its
                        // check flag set to false.
                        if (songList != null) {
                            for (ClassRoomSongModule.ListBean bean : songList) {
                                bean.setCheck(false);
                            }
                        }
                        otherClickListener.onYesClick(selectedSong);
                    }
                }
            }
        });

        selectclass_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (songList != null) {
                    for (ClassRoomSongModule.ListBean bean : songList) {
                        bean.setCheck(false);
                    }
                }
                // Close and cancel both call onSongClick, with the same flag reset first.
                otherClickListener.onSongClick();
            }
        });

        select_song_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (songList != null) {
                    for (ClassRoomSongModule.ListBean bean : songList) {
                        bean.setCheck(false);
                    }
                }
                otherClickListener.onSongClick();
            }
        });

        select_quku_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (songList != null) {
                    for (ClassRoomSongModule.ListBean bean : songList) {
                        bean.setCheck(false);
                    }
                }
                // Opens the song library through the callback after clearing flags, like the other
                // exits.
                otherClickListener.onQuKu();
            }
        });
    }


    /**
     * ------------其他事件
     */
    public interface OtherClickListener {
        void onYesClick(ClassRoomSongModule.ListBean listBean);

        void onQuKu();

        void onSongClick();
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Set after super.show() so the window exists; it is pinned to the bottom edge at full
        // width, with the height fitted to its content.
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;   //高度
        dialogWindow.setAttributes(lp);
    }
}

/*
 * Shows a dialog anchored to the bottom of the screen at full width, where the user picks a
 * chapter range from 1 to maxCount or ticks a box to take the whole range, and hands the range to
 * a callback as two strings. The constructor stores the context, callback and upper bound.
 * onCreate inflates the layout and then calls initView, which finds the views, fills in default
 * values and attaches the capping text watchers, and then initEvent, which wires the confirm and
 * close buttons. show() resizes the window after the base show has created it.
 */
package com.lannotor.xylophone.homemodule.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import com.lannotor.xylophone.basemodule.R;
import com.lannotor.xylophone.basemodule.utils.ToastUtils;

public class DialogChapter extends Dialog {

    private Context mContext;
    private Button dialog_chapter_bt;
    private ImageView chapter_close;
    private EditText startChapter_et;
    private EditText endChapter_et;
    private String startChapterEt;
    private String endChapterEt;
    /**
     * Upper bound for both fields and the end of the "all" range; with maxCount 20 the end field
     * starts as "20" and any typed value above 20 is reset to "20".
     */
    private int maxCount;

    private OnClickListener onClickListener;
    private CheckBox chapter_all_cb;
    /**
     * Mirrors the check box; while true, confirm ignores whatever is typed in the two fields.
     */
    private boolean isAll;

    public DialogChapter(Context context, OnClickListener onClickListener, int maxCount) {
        super(context, R.style.dialog2);
        this.mContext = context;
        this.maxCount = maxCount;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes from the home module's R, while the style passed to super comes from
        // the base module's R.
        setContentView(com.lannotor.xylophone.homemodule.R.layout.dialog_chapter);
        // A touch outside the window does not cancel the dialog, so it closes only through the
        // buttons' callbacks.
        setCanceledOnTouchOutside(false);
        // initView must run first because initEvent attaches listeners to views that initView
        // looks up.
        initView();
        initEvent();
    }

    private void initView() {
        dialog_chapter_bt = findViewById(com.lannotor.xylophone.homemodule.R.id.dialog_chapter_bt);
        chapter_close = findViewById(com.lannotor.xylophone.homemodule.R.id.chapter_close);
        startChapter_et = findViewById(com.lannotor.xylophone.homemodule.R.id.startChapter_et);
        // With the defaults "1" and maxCount, confirming without editing sends the full range.
        startChapter_et.setText("1");
        endChapter_et = findViewById(com.lannotor.xylophone.homemodule.R.id.endChapter_et);
        endChapter_et.setText(maxCount + "");
        chapter_all_cb = findViewById(com.lannotor.xylophone.homemodule.R.id.chapter_all_cb);
        chapter_all_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isAll = true;
                } else {
                    isAll = false;
                }
            }
        });
        endChapter_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is skipped so that clearing the field does not reach parseInt. With
                // maxCount 20, typing "25" calls setText("20"); that fires this watcher again with
                // "20", which is not above 20, so it stops there.
                if (s.toString().length() > 0) {
                    int chapter = Integer.parseInt(s.toString());
                    if (chapter > maxCount) {
                        endChapter_et.setText(maxCount + "");
                        // setText moves the cursor back to the start, so this puts it after the
                        // last digit again.
                        endChapter_et.setSelection(endChapter_et.getText().toString().length());
                    }
                }
            }
        });
        startChapter_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same cap as the end field; the start value is limited only by maxCount and is
                // not compared with the end field.
                if (s.toString().length() > 0) {
                    int chapter = Integer.parseInt(s.toString());
                    if (chapter > maxCount) {
                        startChapter_et.setText(maxCount + "");
                        startChapter_et.setSelection(startChapter_et.getText().toString().length());
                    }
                }
            }
        });
    }

    private void initEvent() {
        dialog_chapter_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, tapping confirm does nothing.
                if (onClickListener != null) {
                    // The all-chapters path sends a fixed range, e.g. ("1", "20") when maxCount is
                    // 20, without reading the fields.
                    if (isAll) {
                        startChapterEt = "1";
                        endChapterEt = maxCount + "";
                        onClickListener.onYesOnclick(startChapterEt, endChapterEt);
                    } else {
                        startChapterEt = startChapter_et.getText().toString();
                        endChapterEt = endChapter_et.getText().toString();
                        // Both fields must be non-empty; otherwise a hint toast is shown and the
                        // dialog stays open. It never dismisses itself, so closing it is up to the
                        // callback.
                        if (!TextUtils.isEmpty(startChapterEt) && !TextUtils.isEmpty(endChapterEt)) {
                            onClickListener.onYesOnclick(startChapterEt, endChapterEt);
                        } else {
                            ToastUtils.showHintToast(mContext, "请输入章节数量");
                        }
                    }
                }
            }
        });

        chapter_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close only notifies the callback and leaves dismissal to it.
                onClickListener.onCloseClick();
            }
        });
    }

    /**
     * 章节选择dialog的点击事件
     */
    public interface OnClickListener {
        /**
         * The range arrives as the raw field text, so the receiver has to parse it.
         */
        void onYesOnclick(String startChapter, String endChapter);//是
        void onCloseClick();//否
    }

    @Override
    public void show() {
        // Runs after super.show() so the window exists and has its content; the new attributes
        // then pin it to the bottom edge at full width, with the height fitted to its content.
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;   //高度
        dialogWindow.setAttributes(lp);
    }
}

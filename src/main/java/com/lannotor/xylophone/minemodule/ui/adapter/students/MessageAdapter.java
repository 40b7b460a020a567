/*
 * Fills one message row per MsgModule with its title, its content, an unread marker and a
 * shortened time. Every row's round avatar is the signed-in user's photo from UserSP, not anything
 * from the message.
 */
package com.lannotor.xylophone.minemodule.ui.adapter.students;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannotor.xylophone.basemodule.module.child.MsgModule;
import com.lannotor.xylophone.basemodule.tools.GlideImageLoader;
import com.lannotor.xylophone.basemodule.utils.sp.UserSP;
import com.lannotor.xylophone.minemodule.R;

import java.util.List;

/**
 * 消息适配器
 */
public class MessageAdapter extends BaseQuickAdapter<MsgModule, BaseViewHolder> {

    /**
     * Reassigned on every convert call, so it refers only to the avatar of the row bound most
     * recently.
     */
    private ImageView imgMessagePhoto;

    public MessageAdapter(int layoutResId, @Nullable List<MsgModule> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MsgModule item) {
        imgMessagePhoto = helper.itemView.findViewById(R.id.imgMessagePhoto);
        ImageView imgIsRead = helper.getView(R.id.imgIsRead);

        Glide.with(mContext).load(UserSP.getPhoto()).apply(GlideImageLoader.circularOptions()).into(imgMessagePhoto);

        helper.setText(R.id.tvMessageTitle, item.getMessageTitle()).setText(R.id.tvMessageHint, item.getMessageContent());

        // Unread messages show the marker; a recycled row is set back to GONE when its message has
        // been read.
        if (!item.isRead()) {
            imgIsRead.setVisibility(View.VISIBLE);
        } else {
            imgIsRead.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getMessageTime())) {
            // The last three characters are cut off, e.g. "08:15:30" becomes "08:15"; an empty or
            // null time clears the field, so a recycled row keeps no old text.
            helper.setText(R.id.tvMessageTime, item.getMessageTime().substring(0, item.getMessageTime().length() - 3));
        } else {
            helper.setText(R.id.tvMessageTime, "");
        }

    }

}

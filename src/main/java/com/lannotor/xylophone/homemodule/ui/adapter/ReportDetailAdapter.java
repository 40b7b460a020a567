/*
 * Turns each report chapter into a numbered row. Book, practice name and remark are copied across
 * as text. The advise field and the two degree fields are comma-separated code lists, and each
 * list is mapped to fixed phrases that are joined into one text view.
 */
package com.lannotor.xylophone.homemodule.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannotor.xylophone.basemodule.module.child.ReportDetailModule;
import com.lannotor.xylophone.homemodule.R;

import java.util.List;

public class ReportDetailAdapter extends BaseQuickAdapter<ReportDetailModule.ChaptersBean, BaseViewHolder> {


    public ReportDetailAdapter(int layoutResId, @Nullable List<ReportDetailModule.ChaptersBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ReportDetailModule.ChaptersBean item) {
        // Rows are numbered from one, so the first row reads "曲目1".
        helper.setText(R.id.item_report_position, "曲目" + (helper.getAdapterPosition() + 1));
        helper.setText(R.id.bookName, item.getTextbookName());
        helper.setText(R.id.practiceName, item.getPracticeName());
        helper.setText(R.id.remark, item.getRemark());
        TextView degree1 = helper.getView(R.id.degree1);
        TextView degree2 = helper.getView(R.id.degree2);
        TextView advise = helper.getView(R.id.advise);
        // Each code from "1" to "6" appends its phrase in list order. Unknown codes and empty
        // entries add nothing, and a repeated code repeats its phrase, so "2,5" gives " 增加练习量
        // 多跟节拍器练习".
        String[] adviseArr = item.getAdvise().split(",");
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < adviseArr.length; i++) {
            // Only the phrase for code "1" has no leading space, so "1,3" gives "音阶琶音多练习 多背谱".
            if ("1".equals(adviseArr[i])) {
                sb.append("音阶琶音多练习");
            } else if ("2".equals(adviseArr[i])) {
                sb.append(" 增加练习量");
            } else if ("3".equals(adviseArr[i])) {
                sb.append(" 多背谱");
            } else if ("4".equals(adviseArr[i])) {
                sb.append(" 不要每次都从开始弹");
            } else if ("5".equals(adviseArr[i])) {
                sb.append(" 多跟节拍器练习");
            } else if ("6".equals(adviseArr[i])) {
                sb.append(" 先练分手弹");
            }
        }
        advise.setText(sb.toString());

        StringBuffer sb2 = new StringBuffer();
        // Codes "1" to "4" map to four phrases, each with a leading space, and any other value is
        // skipped.
        String[] degree2Arr = item.getDegree2().split(",");
        for (int i = 0; i < degree2Arr.length; i++) {
            if ("1".equals(degree2Arr[i])) {
                sb2.append(" 左手不熟练");
            } else if ("2".equals(degree2Arr[i])) {
                sb2.append(" 右手不熟练");
            } else if ("3".equals(degree2Arr[i])) {
                sb2.append(" 部分不熟练");
            } else if ("4".equals(degree2Arr[i])) {
                sb2.append(" 强弱处理需加强");
            }
        }
        degree2.setText(sb2.toString());

        StringBuffer sb1 = new StringBuffer();
        // Uses the same scheme with codes "1" to "5". An empty field splits to a single empty
        // entry, which leaves the text view empty.
        String[] degreeArr = item.getDegree1().split(",");
        for (int i = 0; i < degreeArr.length; i++) {
            if ("1".equals(degreeArr[i])) {
                sb1.append(" 全曲不太熟练");
            } else if ("2".equals(degreeArr[i])) {
                sb1.append(" 部分位置不熟练");
            } else if ("3".equals(degreeArr[i])) {
                sb1.append(" 各段熟练，但是衔接不好");
            } else if ("4".equals(degreeArr[i])) {
                sb1.append(" 节奏不稳，熟练部分快，不熟部分慢");
            } else if ("5".equals(degreeArr[i])) {
                sb1.append(" 越靠前的位置越熟练，越靠后越不熟练");
            }
        }
        degree1.setText(sb1.toString());
    }
}

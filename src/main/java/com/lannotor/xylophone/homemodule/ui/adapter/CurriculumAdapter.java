/*
 * Binds course rows for a selected day. Each row shows the teacher, the times, an online or
 * offline label and an avatar. It also has one action area whose text, colour and visibility
 * depend on how the current date and time compare with selectDate and the course's start and end.
 * The current date is re-read from DatesUtil on each bind, so the same row can look different when
 * rebound later. The action view is registered for child clicks, and what a click does is left to
 * the adapter's listener.
 */
package com.lannotor.xylophone.homemodule.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannotor.xylophone.basemodule.module.teacher.CurriculumModule;
import com.lannotor.xylophone.basemodule.tools.GlideImageLoader;
import com.lannotor.xylophone.basemodule.utils.DatesUtil;
import com.lannotor.xylophone.basemodule.utils.LogUtils;
import com.lannotor.xylophone.homemodule.R;

import java.util.Date;
import java.util.List;

public class CurriculumAdapter extends BaseQuickAdapter<CurriculumModule.TBean, BaseViewHolder> {

    /**
     * Defaults to what DatesUtil.getNowDate returns at construction. It is compared with that
     * method's current result during binding, so both must share one string format.
     */
    private String selectDate=DatesUtil.getNowDate();

    public CurriculumAdapter(int layoutResId, List<CurriculumModule.TBean> data) {
        super(layoutResId, data);
    }

    /**
     * Only stores the value; rows already on screen keep their old state until the caller
     * refreshes the adapter.
     */
    public void setSelectDate(String data){
        selectDate=data;

    }
    @Override
    protected void convert(BaseViewHolder helper, CurriculumModule.TBean item) {

        TextView tvOver= helper.getView(R.id.tvOver);
        TextView curriculumen_type = helper.getView(R.id.curriculumen_type);
        TextView curriculumen_style = helper.getView(R.id.curriculumen_style);
        TextView curriculumen_hint = helper.getView(R.id.curriculumen_hint);
        ImageView curriculumen_headIv = helper.getView(R.id.curriculumen_headIv);
        TextView tvCourseType= helper.getView(R.id.tvCourseType);
        TextView curriculumen_nameIv = helper.getView(R.id.curriculumen_teacherNameIv);
        curriculumen_nameIv.setText("" + item.getTeacherName());
        // Start and end are shown as given, joined by a hyphen.
        helper.setText(R.id.curriculumen_time, "" + item.getStartDate() + "-" +item.getEndDate());


        // Type 1 and type 2 each set the badge background and the row label; any other type leaves
        // both as they were.
        if (item.getCoursesType() == 1) {
            curriculumen_style.setBackgroundResource(R.drawable.staff_blue_style);
            helper.setText(R.id.tvItemName,"线下课程");
        } else if (item.getCoursesType() == 2) {
            curriculumen_style.setBackgroundResource(R.drawable.org_style);
            helper.setText(R.id.tvItemName,"线上课程");
        }

        // Glide loads teacherPath into the avatar view asynchronously, tied to the adapter's
        // context, using GlideImageLoader.circularOptions.
        Glide.with(mContext).load(item.getTeacherPath()).apply(GlideImageLoader.circularOptions()).into(curriculumen_headIv);

        LogUtils.e("=============1111========="+DatesUtil.compariDate(DatesUtil.getNowDate(),selectDate));
        LogUtils.e("=============1111========="+selectDate);
        LogUtils.e("=============1111========="+DatesUtil.getNowDate());
        // comparisonDate decides the outer split. When it is false the row gets the ended layout
        // further down, with a homework or report button when one exists.
        if(DatesUtil.comparisonDate(DatesUtil.getNowDate(), selectDate)){
            // Only an exact string match with today enters the time checks, whose ':00' suffix
            // turns a stored time like 10:30 into 10:30:00 before comparisonTimes sees it. Other
            // dates that pass comparisonDate get a countdown hint instead.
            if(DatesUtil.getNowDate().equals(selectDate)){
                  //上课时间未结束
                if(DatesUtil.comparisonTimes(DatesUtil.getHourMinuteSecond(new Date()),item.getEndDate()+":00")){
                    // Passing the end check makes the button visible and hides tvOver, and the
                    // nested cases below build on that.
                    curriculumen_type.setTextColor(mContext.getResources().getColor(R.color.whiteColor));
                    curriculumen_type.setVisibility(View.VISIBLE);
                    tvOver.setVisibility(View.GONE);
                    //上课时间未开始
                    if(DatesUtil.comparisonTimes(DatesUtil.getHourMinuteSecond(new Date()),item.getStartDate()+":00")){
                        //线上课程
                        if (item.getCoursesType() == 2) {
                            //小于4分钟
                            if (DatesUtil.getTimesFormatText(selectDate +" "+item.getStartDate())<=4) {
                                // When getTimesFormatText returns 4 or less for the selected date
                                // plus start time, an online row shows 进入教室 ("enter classroom") in
                                // white on the online badge background.
                                curriculumen_type.setText("进入教室");
                                tvOver.setVisibility(View.GONE);
                                curriculumen_hint.setVisibility(View.GONE);
                                curriculumen_type.setVisibility(View.VISIBLE);
                                curriculumen_type.setTextColor(mContext.getResources().getColor(R.color.white));
                                curriculumen_type.setBackground(mContext.getResources().getDrawable(R.drawable.org_style));
                            }else{
                                // Otherwise the button shows 今天上课 ("class today") in grey with no
                                // background, for online and offline rows alike.
                                curriculumen_type.setText("今天上课");
                                curriculumen_type.setTextColor(mContext.getResources().getColor(R.color.A4A9B0Color));
                                curriculumen_type.setBackground(null);
                                curriculumen_hint.setVisibility(View.GONE);
                            }
                        } else {
                            //小于4分钟
                            if (DatesUtil.getTimesFormatText(selectDate +" "+item.getStartDate())<=4) {
                                // An offline row near its start gets an empty, background-less
                                // button rather than a hidden one, since its visibility was set
                                // above.
                                curriculumen_hint.setVisibility(View.GONE);
                                tvOver.setVisibility(View.GONE);
                                curriculumen_hint.setVisibility(View.GONE);
                                curriculumen_type.setText("");
                                curriculumen_type.setBackground(null);
                            }else{
                                curriculumen_type.setText("今天上课");
                                curriculumen_type.setTextColor(mContext.getResources().getColor(R.color.A4A9B0Color));
                                curriculumen_type.setBackground(null);
                                curriculumen_hint.setVisibility(View.GONE);
                            }
                        }
                    }else{
                        //线上课程
                        if (item.getCoursesType() == 2) {
                            // When the start comparison fails, an online row shows 正在上课 ("in class
                            // now") on the red background. An offline row gets the same empty
                            // button as before the start.
                            curriculumen_type.setText("正在上课");
                            curriculumen_type.setVisibility(View.VISIBLE);
                            curriculumen_type.setBackground(mContext.getResources().getDrawable(R.drawable.curriculum_red_style));
                            tvOver.setVisibility(View.GONE);
                            curriculumen_hint.setVisibility(View.GONE);
                            curriculumen_type.setTextColor(mContext.getResources().getColor(R.color.white));
                        }else{
                            curriculumen_hint.setVisibility(View.GONE);
                            tvOver.setVisibility(View.GONE);
                            curriculumen_type.setText("");
                            curriculumen_hint.setVisibility(View.GONE);
                            curriculumen_type.setBackground(null);
                        }
                    }
                }else{
                    // The end-time check failed: tvOver is shown and the button gets the outlined
                    // style, which the cases below may override.
                    LogUtils.e("==================111");
                    //上课时间已结束
                    tvOver.setVisibility(View.VISIBLE);
                    curriculumen_type.setTextColor(mContext.getResources().getColor(R.color.tThemeColor));
                    curriculumen_type.setBackground(mContext.getResources().getDrawable(R.drawable.bule_line_whitebg_style));

                    curriculumen_hint.setVisibility(View.GONE);
                    LogUtils.e("===="+item.getHomeworkId());
                    // -1 marks a missing id, so only an offline row with a homework id or an
                    // online row with a report id gets a button.
                    if (item.getCoursesType() == 1&&item.getHomeworkId()!=-1) {
                        curriculumen_type.setText("查看作业");
                        curriculumen_hint.setVisibility(View.GONE);
                        curriculumen_type.setVisibility(View.VISIBLE);
                        curriculumen_type.setTextColor(mContext.getResources().getColor(R.color.color_f5873b));
                        curriculumen_type.setBackground(mContext.getResources().getDrawable(R.drawable.curriculum_style));
                    } else  if (item.getCoursesType() == 2&&item.getReportId()!=-1) {
                        curriculumen_type.setText("查看报告");
                        curriculumen_hint.setVisibility(View.GONE);
                        curriculumen_type.setVisibility(View.VISIBLE);
                        curriculumen_type.setTextColor(mContext.getResources().getColor(R.color.color_f5873b));
                        curriculumen_type.setBackground(mContext.getResources().getDrawable(R.drawable.curriculum_style));
                    }else {
                        // With neither id, the button and tvOver are hidden and the hint reads 已上完
                        // ("finished").
                        curriculumen_hint.setVisibility(View.VISIBLE);
                        curriculumen_hint.setText("已上完");
                        tvOver.setVisibility(View.GONE);
                        curriculumen_type.setVisibility(View.GONE);
                        curriculumen_type.setTextColor(mContext.getResources().getColor(R.color.A4A9B0Color));
                        curriculumen_type.setBackground(null);
                    }

                }
            }else{
                // Not today but past comparisonDate: the hint shows 距离上课还有 ("time until class")
                // followed by getTimeFormatDay for the selected date, the start time and ':00'.
                LogUtils.e("==================222");
                tvOver.setVisibility(View.GONE);
                curriculumen_hint.setVisibility(View.VISIBLE);
                curriculumen_hint.setText("距离上课还有"+DatesUtil.getTimeFormatDay(selectDate +" "+item.getStartDate()+":00"));
                curriculumen_type.setVisibility(View.GONE);
            }
        }else{
            // Same ended layout as the same-day case, except that with no homework or report id
            // everything is hidden, the hint included.
            tvOver.setVisibility(View.VISIBLE);
            curriculumen_type.setTextColor(mContext.getResources().getColor(R.color.tThemeColor));
            curriculumen_type.setBackground(mContext.getResources().getDrawable(R.drawable.bule_line_whitebg_style));
            if (item.getCoursesType() == 1&&item.getHomeworkId()!=-1) {
                curriculumen_type.setText("查看作业");
                curriculumen_hint.setVisibility(View.GONE);
                curriculumen_type.setVisibility(View.VISIBLE);
                curriculumen_type.setTextColor(mContext.getResources().getColor(R.color.color_f5873b));
                curriculumen_type.setBackground(mContext.getResources().getDrawable(R.drawable.curriculum_style));
            } else  if (item.getCoursesType() == 2&&item.getReportId()!=-1) {
                curriculumen_type.setText("查看报告");
                curriculumen_hint.setVisibility(View.GONE);
                curriculumen_type.setVisibility(View.VISIBLE);
                curriculumen_type.setTextColor(mContext.getResources().getColor(R.color.color_f5873b));
                curriculumen_type.setBackground(mContext.getResources().getDrawable(R.drawable.curriculum_style));
            }else {
                curriculumen_hint.setVisibility(View.GONE);
                tvOver.setVisibility(View.GONE);
                curriculumen_type.setVisibility(View.GONE);
                curriculumen_type.setTextColor(mContext.getResources().getColor(R.color.A4A9B0Color));
                curriculumen_type.setBackground(null);
            }
        }
        // Registered on every bind, including rows where the button is GONE, which then cannot
        // receive the click.
        helper.addOnClickListener(R.id.curriculumen_type);
    }

}

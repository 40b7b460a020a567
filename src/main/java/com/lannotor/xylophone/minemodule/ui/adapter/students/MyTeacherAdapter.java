/*
 * Shows one row per organisation, each holding a nested list of its teachers, and under each
 * teacher a further nested list of course times. convert builds a fresh TearNameCoursesAdapter for
 * every organisation row, and that adapter builds a fresh MineTearCoursesAdapter for every teacher
 * row, each with its own vertical LinearLayoutManager. The teacher adapter is an inner class and
 * writes the outer adapter's main and train flags, which every teacher adapter created here
 * shares.
 */
package com.lannotor.xylophone.minemodule.ui.adapter.students;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannotor.xylophone.basemodule.module.child.MyTeacherModule;
import com.lannotor.xylophone.basemodule.tools.GlideImageLoader;
import com.lannotor.xylophone.basemodule.utils.LogUtils;
import com.lannotor.xylophone.minemodule.R;

import java.util.List;

/**
 * 我的老师适配器
 */
public class MyTeacherAdapter extends BaseQuickAdapter<MyTeacherModule, BaseViewHolder> {

    public MyTeacherAdapter(int layoutResId, @Nullable List<MyTeacherModule> list) {
        super(layoutResId, list);
    }

    /**
     * Shared by all teacher rows of all organisations. Each flag is set while one teacher's
     * properties are parsed and put back to false once its label is shown, so both are false again
     * before the next teacher is bound.
     */
    private boolean main = false;
    private boolean train = false;

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyTeacherModule item) {

        helper.setText(R.id.orgName, item.getOrgName());
        RecyclerView teacherRecyclerview = helper.getView(R.id.teacherRecyclerview);
        // item.getInfoList() supplies this organisation's teachers; a new adapter and layout
        // manager are attached each time the row is bound.
        TearNameCoursesAdapter teacherAdapter = new TearNameCoursesAdapter(R.layout.item_teacher_name, item.getInfoList());
        teacherRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        teacherRecyclerview.setAdapter(teacherAdapter);

    }

    public class TearNameCoursesAdapter extends BaseQuickAdapter<MyTeacherModule.MyTeacherBean, BaseViewHolder> {

        public TearNameCoursesAdapter(int layoutResId, @Nullable List<MyTeacherModule.MyTeacherBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, MyTeacherModule.MyTeacherBean item) {

            helper.setText(R.id.teacherName, item.getTeacherName());
            ImageView teacherIv = helper.getView(R.id.teacherIv);

            TextView mainTv = helper.getView(R.id.item_teacher_Main);
            TextView traTv = helper.getView(R.id.item_teacher_training);
            Glide.with(mContext).load(item.getTeacherImg()).apply(GlideImageLoader.circularOptions()).into(teacherIv);
            //老师课程适配
            MineTearCoursesAdapter coursesAdapter = new MineTearCoursesAdapter(
                    R.layout.item_item_minetearcourses, item.getMineTeacherCourses());
            RecyclerView recyclerView = helper.getView(R.id.recyclerView);//课程布局

            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(coursesAdapter);
            //根据老师属性中的“线下”“线上”决定两个标签是否显示
            if (!TextUtils.isEmpty(item.getTeacherPro())) {
                // Properties are comma separated and matched by substring; e.g. "线下,线上" sets both
                // flags and shows both labels, while "线上" alone shows only the training label.
                String[] parts = item.getTeacherPro().split(",");

                for (String part : parts) {
                    if (part.indexOf("线下") != -1) {
                        main = true;

                    }
                    if (part.indexOf("线上") != -1) {
                        train = true;

                    }
                }

            }

            // Resetting only when the flag is true is enough, because a false flag is already the
            // starting state for the next row.
            if (main) {
                mainTv.setVisibility(View.VISIBLE);
                main = false;

            } else {
                mainTv.setVisibility(View.GONE);

            }
            if (train) {
                traTv.setVisibility(View.VISIBLE);
                train = false;
            } else {
                traTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Formats each course as week plus time, else date plus time, else time alone, clipping the
     * time to its first five characters.
     */
    public class MineTearCoursesAdapter extends BaseQuickAdapter<MyTeacherModule.mineTearCourses, BaseViewHolder> {

        public MineTearCoursesAdapter(int layoutResId, @Nullable List<MyTeacherModule.mineTearCourses> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, MyTeacherModule.mineTearCourses item) {
            LogUtils.e(item.getCoursesWeek());
            // A recycled row is cleared first, so a course that sets no text below shows none.
            helper.setText(R.id.teacherClassOne, "");
            // A non-empty week takes priority; if the week is set but the time is empty, the date
            // is not tried and the row stays blank.
            if (!TextUtils.isEmpty(item.getCoursesWeek())) {
                if (!TextUtils.isEmpty(item.getCoursesWeek()) && !TextUtils.isEmpty(item.getCoursesTime())) {
                    // Only the first five characters of a longer time are kept, e.g. "19:30:00"
                    // becomes "19:30", giving "Mon  19:30" with the two-space separator.
                    if (item.getCoursesTime().length() > 5) {
                        helper.setText(R.id.teacherClassOne, item.getCoursesWeek() + "  " + item.getCoursesTime().substring(0, 5));
                    } else {
                        helper.setText(R.id.teacherClassOne, item.getCoursesWeek() + "  " + item.getCoursesTime());
                    }
                }
            } else if (!TextUtils.isEmpty(item.getCoursesDate()) && !TextUtils.isEmpty(item.getCoursesTime())) {
                if (item.getCoursesTime().length() > 5) {
                    helper.setText(R.id.teacherClassOne, item.getCoursesDate() + "  " + item.getCoursesTime().substring(0, 5));
                } else {
                    helper.setText(R.id.teacherClassOne, item.getCoursesDate() + "  " + item.getCoursesTime());
                }
            } else if (!TextUtils.isEmpty(item.getCoursesTime())) {
                // When there is neither week nor date, a time of five characters or fewer is not
                // shown at all and the cleared empty text remains.
                if (item.getCoursesTime().length() > 5) {
                    helper.setText(R.id.teacherClassOne, item.getCoursesTime().substring(0, 5));
                }
            }
        }
    }
}

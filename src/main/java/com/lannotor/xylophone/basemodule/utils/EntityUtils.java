package com.lannotor.xylophone.basemodule.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.lannotor.xylophone.basemodule.R;
import com.lannotor.xylophone.basemodule.module.child.PracticeCalendarModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fixed lists the screens offer: the grading targets and their levels, the default heads, and
 * placeholder rows. Each call returns new lists, which the caller may change.
 */
public class EntityUtils {

    /** The grading bodies a student can aim at, then the two entries that take no level. */
    private static final String[] TARGETS = {
            "中国音乐学院", "中央音乐学院", "上海音乐学院", "中国音乐家协会", "其他", "无"
    };

    private static final String[] LEVELS = {
            "一级", "二级", "三级", "四级", "五级", "六级", "七级", "八级", "九级", "十级"
    };

    /**
     * First level of the target picker: the grading bodies, then "其他" (another target) and "无"
     * (none), which the pickers take without a level.
     */
    public static ArrayList<String> setTargetFont() {
        return new ArrayList<>(Arrays.asList(TARGETS));
    }

    /**
     * Second level of the target picker, one list per entry of setTargetFont in the same order:
     * the ten levels for a grading body, a single empty entry for "其他" and "无".
     */
    public static ArrayList<ArrayList<String>> setTargetGrade() {
        ArrayList<ArrayList<String>> grades = new ArrayList<>();
        for (String target : TARGETS) {
            if (target.equals("其他") || target.equals("无")) {
                grades.add(new ArrayList<>(Arrays.asList("")));
            } else {
                grades.add(new ArrayList<>(Arrays.asList(LEVELS)));
            }
        }
        return grades;
    }

    /** Names of the seven default heads, in the order of their pictures. */
    public static List<String> getDefaultHead() {
        return new ArrayList<>(Arrays.asList(
                "默认头像1", "默认头像2", "默认头像3", "默认头像4", "默认头像5", "默认头像6", "默认头像7"));
    }

    /** The lengths a course can have (CurriculumAddActivity). */
    public static final String[] minutesFont = {"25分钟", "45分钟", "60分钟"};

    /** The classroom's video sizes, from small to nearly the whole screen (DialogSelectScreen). */
    public static List<String> selectScreen() {
        return new ArrayList<>(Arrays.asList("小窗口", "中窗口", "大窗口", "全屏"));
    }

    /** Placeholder rows for lists whose rows show fixed content. */
    public static List<String> getChilds() {
        return new ArrayList<>(Arrays.asList("孩子一", "孩子二", "孩子三"));
    }

    /** The practice minutes a plan offers. */
    public static final String[] minuteFont1 = {"5", "10", "15", "20", "25", "30", "40", "50", "60"};

    /** The choices of fonts, e.g. minuteFont1, as a list. */
    public static List<String> getMusicList(String[] fonts) {
        return getTextList(fonts);
    }

    /** The section counts 1 to count, for a song of count sections. */
    public static List<String> getSectionFontList(int count) {
        List<String> sections = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            sections.add(String.valueOf(i));
        }
        return sections;
    }

    // ---- Onboarding questionnaire (SelectOne/Two/ThreeActivity) ----

    /** The ages to pick from; each starts with its single digit, which the questionnaire sends. */
    public static List<String> getAgeList() {
        return new ArrayList<>(Arrays.asList("3岁", "4岁", "5岁", "6岁", "7岁", "8岁", "9岁"));
    }

    /** The sexes in the order of their codes: 0 male, 1 female. */
    public static ArrayList<String> getSex() {
        return new ArrayList<>(Arrays.asList("男", "女"));
    }

    /** The levels of a grading target, for the questionnaire's second wheel. */
    public static List<String> getGrade2() {
        return new ArrayList<>(Arrays.asList(LEVELS));
    }

    // Homework.

    /** The hands a task is practised with: mode 1, 2, 3. */
    public static final String[] GESTURE = {"左手", "右手", "合手"};

    /** The targets of a task: proficiency 1 to 4. */
    public static final String[] PRACTICEGOAL = {"会唱", "会弹", "熟练", "优美"};

    /** The texts as a list for a picker. */
    public static List<String> getTextList(String[] texts) {
        return new ArrayList<>(Arrays.asList(texts));
    }

    /** The cells of the learning-progress strip, as colours: done, the current step, to come. */
    public static List<Integer> getProgress(Context context) {
        return new ArrayList<>(Arrays.asList(ContextCompat.getColor(context, R.color.learnProDoneColor),
                ContextCompat.getColor(context, R.color.themeColor), ContextCompat.getColor(context, R.color.learnProTodoColor)));
    }

    /** The home tab's four feature tabs, in the order of the screens they open. */
    public static List<String> getStudentHome() {
        return new ArrayList<>(Arrays.asList("课程表", "练习计划", "本周作业", "练习日历"));
    }

    /** The home tab's practice songs until the backend's arrive: none. */
    public static List<PracticeCalendarModule.PracticeBean> getStuHome() {
        return new ArrayList<>();
    }
}

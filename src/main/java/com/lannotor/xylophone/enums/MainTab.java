/*
 * Lists the five main tabs, giving each one a position number, a string resource for its label, a
 * drawable resource for its icon, the fragment class it shows and an optional Bundle. Because each
 * enum constant is a single shared instance, a setter call changes that tab for every user in the
 * process.
 */
package com.lannotor.xylophone.enums;

import android.os.Bundle;

import com.lannotor.xylophone.R;
import com.lannotor.xylophone.coursemodule.ui.fragment.CourseFragment;
import com.lannotor.xylophone.homemodule.ui.fragment.HomeFragment;
import com.lannotor.xylophone.minemodule.ui.fragment.MineFragment;
import com.lannotor.xylophone.musicmodule.ui.fragment.MusicFragment;
import com.lannotor.xylophone.practicemodule.ui.fragment.PracticeFragment;

public enum  MainTab {

    /**
     * Id runs from 1 to 5 in declaration order, so it is always one more than ordinal().
     */
    Tab_01(1, R.string.mianTab1, R.drawable.main_style_one, HomeFragment.class, null),
    Tab_02(2, R.string.mianTab2, R.drawable.main_style_two, CourseFragment.class, null),
    Tab_03(3, R.string.mianTab3, R.drawable.main_style_three, PracticeFragment.class, null),
    Tab_04(4, R.string.mianTab4, R.drawable.main_style_four, MusicFragment.class, null),
    /**
     * Every tab starts with a null Bundle, so getBundle returns null until setBundle is called.
     */
    Tab_05(5, R.string.mianTab5, R.drawable.main_style_five, MineFragment.class, null);

    private int Id;
    /**
     * Tag holds the label's string resource id, as the constructor receives it.
     */
    private int Tag;
    private int ImageId;
    /**
     * A raw Class, so callers must cast or instantiate it themselves to get a fragment.
     */
    private Class clazz;
    private Bundle bundle;

    MainTab(int id, int tag, int imageId, Class clazz, Bundle bundle) {
        Id = id;
        Tag = tag;
        ImageId = imageId;
        this.clazz = clazz;
        this.bundle = bundle;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getTag() {
        return Tag;
    }

    public void setTag(int tag) {
        Tag = tag;
    }

    public int getImageId() {
        return ImageId;
    }

    public void setImageId(int imageId) {
        ImageId = imageId;
    }

    public Class getClazz() {
        return clazz;
    }

    public void setClazz(Class clazz) {
        this.clazz = clazz;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}

/*
 * Shows two wheel pickers, one for age and one for sex, and passes the chosen values to
 * SelectTwoActivity. Each wheel's listener overwrites a string field and, for sex, swaps the
 * preview image. Both fields are seeded to match the wheels' starting positions, so pressing next
 * without scrolling still sends values. Skip opens the next screen with no extras.
 */
package com.lannotor.xylophone.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannotor.xylophone.R;
import com.lannotor.xylophone.basemodule.ui.base.BaseActivity;
import com.lannotor.xylophone.basemodule.utils.EntityUtils;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择测试年龄和性别界面
 */
public class SelectOneActivity extends BaseActivity {


    @BindView(R.id.one_skip)
    TextView one_skip;
    @BindView(R.id.sexIv)
    ImageView sexIv;
    @BindView(R.id.nextOne)
    Button nextOne;
    @BindView(R.id.loopView1)
    LoopView loopView1;
    @BindView(R.id.loopView2)
    LoopView loopView2;
    /**
     * Holds only the first character of the chosen age entry; a two-digit entry would keep only
     * its first digit.
     */
    private String age;
    /**
     * Sent as the "sex" extra: the sex wheel's index (0 male, 1 female), starting at its position 1.
     */
    private String sex = "1";

    @Override
    protected int getViewID() {
        return R.layout.activity_select_one;
    }

    @Override
    protected void initView() {

        // Both lists come from EntityUtils; the age list must have at least four entries, because
        // index 3 is read directly.
        final List ageList = EntityUtils.getAgeList();
        final ArrayList sexList = EntityUtils.getSex();


        //设置不循环
        loopView1.setNotLoop();
        //设置数据
        loopView1.setItems(ageList);
        //设置初始位置
        loopView1.setInitPosition(3);
        loopView1.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Takes the first character of the selected entry: an entry "7x" sends "7".
                age = (String) ageList.get(index);
                age = age.substring(0, 1);
            }
        });
        // Seeded from index 3 to match setInitPosition(3), so age has a value even if the listener
        // never fires.
        age = ((String) ageList.get(3)).substring(0, 1);

        //设置不循环
        loopView2.setNotLoop();
        //设置数据
        loopView2.setItems(sexList);
        //设置初始位置
        loopView2.setInitPosition(1);
        loopView2.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Stores the wheel index as text; only indices 0 and 1 change the image, so any
                // other index keeps the previous picture.
                sex = String.valueOf(index);
                if (index == 0) {
                    sexIv.setImageResource(R.mipmap.select_sex_male);
                } else if (index == 1) {
                    sexIv.setImageResource(R.mipmap.select_sex_female);
                }
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.one_skip, R.id.nextOne})
    public void OnViewClick(View view) {
        switch (view.getId()) {
            case R.id.one_skip:
                // Skip sends no age or sex extras, so the next screen receives none.
                startActivity(new Intent(this, SelectTwoActivity.class));
                break;
            case R.id.nextOne:
                Intent intent = new Intent(this, SelectTwoActivity.class);
                intent.putExtra("age", age);
                intent.putExtra("sex", sex);
                startActivity(intent);
                break;
        }

    }


}

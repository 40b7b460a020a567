/*
 * Second step of a selection flow. Two non-looping LoopView wheels let the user pick a target item
 * and a grade, and each choice is kept in a string field. The buttons go back, skip to
 * SelectThreeActivity with no extras, or continue to it carrying the incoming age and sex extras
 * plus both picks.
 */
package com.lannotor.xylophone.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannotor.xylophone.R;
import com.lannotor.xylophone.basemodule.ui.base.BaseActivity;
import com.lannotor.xylophone.basemodule.utils.EntityUtils;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.List;

public class SelectTwoActivity extends BaseActivity {

    @BindView(R.id.loopView1)
    LoopView loopView1;
    @BindView(R.id.loopView2)
    LoopView loopView2;
    TextView two_skip;
    /**
     * These hold the current wheel choices. initView fills them with item 3, so they are set even
     * if the user never scrolls.
     */
    String levelReached;
    String levelReached2;

    @Override
    protected int getViewID() {
        return R.layout.activity_select_two;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView() {
        final List<String> listTargetFont = EntityUtils.setTargetFont();
        final List<String> listGrade = EntityUtils.getGrade2();
        // Both lists need at least four entries, or get(3) throws IndexOutOfBoundsException.
        levelReached = listTargetFont.get(3);
        levelReached2 = listGrade.get(3);

        loopView1.setNotLoop();
        loopView1.setItems(listTargetFont);
        //默认初始化第四项(第3项为item索引)
        loopView1.setInitPosition(3);
        loopView1.setListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                // index refers to listTargetFont, the same list given to setItems, so scrolling to
                // the first row stores listTargetFont.get(0).
                levelReached = listTargetFont.get(index);
            }
        });


        loopView2.setNotLoop();
        loopView2.setItems(listGrade);
        //默认初始化第四项(第3项为item索引)
        loopView2.setInitPosition(3);
        loopView2.setListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                levelReached2 = listGrade.get(index);

            }
        });

    }

    @OnClick({R.id.two_skip, R.id.nextTwo, R.id.imgLeft})
    public void OnViewClick(View view) {
        switch (view.getId()) {
            case R.id.two_skip:
                startActivity(new Intent(this, SelectThreeActivity.class));
                break;
            case R.id.nextTwo:
                Intent intent = new Intent(this, SelectThreeActivity.class);
                // Extras are passed through unchanged. If the starting intent lacked them,
                // getStringExtra gives null and null is forwarded.
                intent.putExtra("age", getIntent().getStringExtra("age"));
                intent.putExtra("sex", getIntent().getStringExtra("sex"));
                intent.putExtra("levelReached", levelReached);
                intent.putExtra("levelReached2", levelReached2);
                startActivity(intent);
                break;
            case R.id.imgLeft:
                finish();
                break;
        }
    }
}

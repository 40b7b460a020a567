/*
 * Final step of the selection flow: it picks a target and a grade, then submits them with the
 * values carried in from the previous screens. age, sex, levelReached and levelReached2 arrive as
 * intent extras. The two wheels overwrite levelTarget and levelTarget2, which start at the wheels'
 * initial positions. Submit sends everything through SelectOnePresenter, and showDataInfo opens
 * MainActivity only when the result reports success.
 */
package com.lannotor.xylophone.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannotor.xylophone.MainActivity;
import com.lannotor.xylophone.R;
import com.lannotor.xylophone.basemodule.module.BaseModule;
import com.lannotor.xylophone.basemodule.network.ParameterMap;
import com.lannotor.xylophone.basemodule.network.contract.DataContract;
import com.lannotor.xylophone.basemodule.network.presenter.child.SelectOnePresenter;
import com.lannotor.xylophone.basemodule.ui.base.BaseActivity;
import com.lannotor.xylophone.basemodule.ui.view.dialog.DialogLoading;
import com.lannotor.xylophone.basemodule.utils.EntityUtils;
import com.lannotor.xylophone.basemodule.utils.LogUtils;
import com.lannotor.xylophone.basemodule.utils.ToastUtils;
import com.lannotor.xylophone.basemodule.utils.sp.UserSP;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.List;

/**
 * 选择目标等级并提交信息界面
 */
public class SelectThreeActivity extends BaseActivity implements DataContract.View<BaseModule> {


    @BindView(R.id.three_skip)
    TextView three_skip;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.loopView1)
    LoopView loopView1;
    @BindView(R.id.loopView2)
    LoopView loopView2;

    /**
     * Built in initView and kept here; setPresenter below ignores its argument.
     */
    private SelectOnePresenter onePresenter;
    private DialogLoading dialogLoading;
    /**
     * Extras read with getStringExtra; any extra that is absent stays null.
     */
    private String age, sex, levelReached, levelReached2, levelTarget, levelTarget2;

    @Override
    protected int getViewID() {
        return R.layout.activity_select_three;
    }

    @Override
    protected void initView() {
        onePresenter = new SelectOnePresenter(this);
        dialogLoading = new DialogLoading(this);
        age = getIntent().getStringExtra("age");
        sex = getIntent().getStringExtra("sex");
        levelReached = getIntent().getStringExtra("levelReached");
        levelReached2 = getIntent().getStringExtra("levelReached2");
        // The target list is the same one PerfectInformationActivity uses as its first level;
        // indices 3 and 5 must exist in these lists.
        final List listTargetFont = EntityUtils.setTargetFont();
        final List listGrade = EntityUtils.getGrade2();
        // Seeded to match setInitPosition(3) and setInitPosition(5), so submitting without
        // scrolling sends those entries.
        levelTarget = (String) listTargetFont.get(3);
        levelTarget2 = (String) listGrade.get(5);

        loopView1.setNotLoop();
        //设置数据
        loopView1.setItems(listTargetFont);
        //设置初始位置
        loopView1.setInitPosition(3);
        loopView1.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                levelTarget = (String) listTargetFont.get(index);
            }
        });

        //设置不循环
        loopView2.setNotLoop();
        //设置数据
        loopView2.setItems(listGrade);
        //设置初始位置
        loopView2.setInitPosition(5);
        loopView2.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                levelTarget2 = (String) listGrade.get(index);
            }
        });

    }

    @Override
    protected void setListener() {

    }


    @OnClick({R.id.three_skip, R.id.submit, R.id.imgLeft})
    public void OnViewClick(View view) {
        switch (view.getId()) {
            case R.id.three_skip:
                // Skip goes straight to MainActivity without submitting anything.
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.submit:
                LogUtils.e("============age," + age + ",sex" + sex + ",levelReached" + levelReached + ",levelReached2" + levelReached2 + ",levelTarget+levelTarget2" + levelTarget + levelTarget2);
                // Each pair is joined with no separator, e.g. "A" + "B" gives "AB"; a null extra
                // joins as the text "null". The user id is turned into a string by appending "".
                onePresenter.loadData(ParameterMap.updateInfo(UserSP.getUserId() + "", age, levelReached + levelReached2, levelTarget + levelTarget2, sex));
                break;
            case R.id.imgLeft:
                finish();
                break;
        }
    }

    @Override
    public void showLoading() {
        dialogLoading.show();
    }

    @Override
    public void dismissLoading() {
        dialogLoading.dismiss();
    }


    @Override
    public void setPresenter(DataContract.Presenter presenter) {

    }

    @Override
    public void showDataInfo(BaseModule result) {
        // On a failed result nothing happens, so the user stays on this screen; errors reported
        // through showError appear as a toast.
        if (result.success) {
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    @Override
    public void showError(String strError) {
        ToastUtils.showToast(this, strError, R.color.themeColor);
    }
}

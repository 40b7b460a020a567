/*
 * Collects one practice-plan entry and sends it. The user picks a song in the music library, and
 * onActivityResult uses the result to fill songId, count and the song label. The user then picks a
 * duration and a section count from pickers built on the two TextViews. The submit branch of
 * onViewClick reads songId and both TextViews back and wraps them, with the user id and the
 * "strData" extra as plan date, into a PlanAddBean for ContactAddPlanPresenter. Replies arrive
 * through the DataContract.View methods: success closes the screen and errors appear as toasts.
 */
package com.lannotor.xylophone.homemodule.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lannotor.xylophone.basemodule.module.BaseModule;
import com.lannotor.xylophone.basemodule.module.child.PlanAddBean;
import com.lannotor.xylophone.basemodule.network.ParameterMap;
import com.lannotor.xylophone.basemodule.network.contract.DataContract;
import com.lannotor.xylophone.basemodule.network.presenter.child.ContactAddPlanPresenter;
import com.lannotor.xylophone.basemodule.tools.RouteSkip;
import com.lannotor.xylophone.basemodule.tools.Tools;
import com.lannotor.xylophone.basemodule.ui.base.BaseActivity;
import com.lannotor.xylophone.basemodule.ui.view.dialog.DialogLoading;
import com.lannotor.xylophone.basemodule.utils.EntityUtils;
import com.lannotor.xylophone.basemodule.utils.LogUtils;
import com.lannotor.xylophone.basemodule.utils.ToastUtils;
import com.lannotor.xylophone.basemodule.utils.sp.UserSP;
import com.lannotor.xylophone.homemodule.R;
import com.lannotor.xylophone.homemodule.R2;

import java.util.ArrayList;
import java.util.List;

public class PlanAddActivity extends BaseActivity implements DataContract.View<BaseModule> {
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.tvRight)
    TextView tvRight;
    @BindView(R2.id.operationQumu)
    TextView operationQumu;
    @BindView(R2.id.PracticeDurationTv)
    TextView PracticeDurationTv;
    @BindView(R2.id.ProgresssectionTv)
    TextView ProgresssectionTv;
    @BindView(R2.id.addplanBt)
    Button addplanBt;
    private DialogLoading dialogLoading;
    private ContactAddPlanPresenter contactAddPlanPresenter;
    /**
     * Stays 0 until a song comes back from the music library, and 0 is what the submit check
     * treats as no song; after a result it holds "dataID", or -1 when that extra is absent.
     */
    private int songId;
    private String strData;
    private OptionsPickerView pvNumberOptions,pvMinutesOptions,pvSectionOptions;
    /**
     * Section count of the chosen song: 0 before any choice, which blocks the section picker, and
     * -2 when the result lacks "dataCount".
     */
    private int   count;

    @Override
    protected int getViewID() {
        return R.layout.activity_plan_newadd;
    }

    @Override
    protected void initView() {
        // Sent unchanged as the plan date; null when the launching intent has no such extra.
        strData = getIntent().getStringExtra("strData");
        dialogLoading = new DialogLoading(this);
        // Passing this twice gives the presenter both the context and the view that receives
        // showLoading, showDataInfo and showError.
        contactAddPlanPresenter = new ContactAddPlanPresenter(this, this);

        tvTitle.setText("添加计划");
    }

    @Override
    protected void setListener() {

    }


    @OnClick({R2.id.imgLeft,R2.id.qumuLayout,R2.id.PracticeDurationLayout,R2.id.ProgresssectionLayout,R2.id.addplanBt})
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.imgLeft) finish();
        else if (id == R.id.qumuLayout) {//跳转到曲谱库
            RouteSkip.skipToMusicLibrary(PlanAddActivity.this,"student");

        } else if (id == R.id.PracticeDurationLayout) {//跳转到练习时长选择器
            // A new picker is built on every tap from the minute list and bound to
            // PracticeDurationTv, whose text the submit branch later sends as the minute value.
            pvMinutesOptions = Tools.initOptionsViews(
                    PlanAddActivity.this,
                    PracticeDurationTv,
                    EntityUtils.getMusicList(EntityUtils.minuteFont1),
                    "分钟",
                    "练习时长"
            );
            pvMinutesOptions.show(v);

        } else if (id == R.id.ProgresssectionLayout) {//跳转到前进小节选择器
            // count stays 0 until onActivityResult stores a song's section count, so sections are
            // offered only after a song is chosen; with count 8 the list comes from
            // getSectionFontList(8).
            if(count >0){
                pvSectionOptions = Tools.initOptionsViews(
                        PlanAddActivity.this,
                        ProgresssectionTv,
                        EntityUtils.getSectionFontList(count),
                        "小节",
                        "前进小节"
                );
                pvSectionOptions.show(v);
            }else{
                ToastUtils.showToast(PlanAddActivity.this, "请先选择曲目", R.color.themeColor);
            }


        } else if (id == R.id.addplanBt) {
            // Checks run in this order and only the first failure is reported, so a missing song
            // hides a missing duration.
            if(songId == 0){
                ToastUtils.showToast(PlanAddActivity.this, "请选择曲目", R.color.themeColor);

            }else if(TextUtils.isEmpty(PracticeDurationTv.getText().toString())){
                ToastUtils.showToast(PlanAddActivity.this, "请选择练习时长", R.color.themeColor);
            }else if(TextUtils.isEmpty(ProgresssectionTv.getText().toString())){
                ToastUtils.showToast(PlanAddActivity.this, "请选择练习小节", R.color.themeColor);
            }else{
                // The plan carries one song; ids become strings by concatenation, so songId 42 is
                // sent as "42".
                PlanAddBean.SongBean songBean = new PlanAddBean.SongBean();
                songBean.setSongId(songId + "");
                songBean.setMinute(PracticeDurationTv.getText().toString());
                songBean.setSection(ProgresssectionTv.getText().toString());
                List<PlanAddBean.SongBean> songBeanList = new ArrayList<>();
                songBeanList.add(songBean);

                PlanAddBean planAddBean = new PlanAddBean();
                planAddBean.setStudentId( UserSP.getUserId()+"" );
                planAddBean.setSongList(songBeanList);
                planAddBean.setPlanDate(strData);
                // Nothing on the screen is cleared here, so a failed send leaves the entries for
                // another try.
                contactAddPlanPresenter.addPlan(ParameterMap.addPlan(planAddBean));
            }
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
    public void showDataInfo(BaseModule baseModule) {
        // A response without success goes to showError instead, and the screen stays open with
        // its entries kept.
        if (baseModule.success) {
            finish();
        }
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {

    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.showToast(PlanAddActivity.this, errorMsg, R.color.themeColor);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the music library request that carry an intent are applied; other
        // request codes get only the super call.
        if(requestCode == RouteSkip.MUSIC_LIBRARY && data!=null){
            songId = data.getIntExtra("dataID",-1);
            int  dataCount = data.getIntExtra("dataCount",-2);
            String   dataName = data.getStringExtra("dataName");
            // An earlier section choice stays for another song unless that song has fewer
            // sections.
            count = dataCount;
            // Worked case: a section text of "12" is cleared when the new song has 10 sections and
            // kept when it has 16.
            if (!TextUtils.isEmpty(ProgresssectionTv.getText())
                    && Integer.parseInt(ProgresssectionTv.getText().toString()) > count) {
                ProgresssectionTv.setText("");
            }
            LogUtils.i("=================" + dataCount + "songId," + songId+"--dataName,"+dataName);
            operationQumu.setText(dataName);
        }

    }
}

/*
 * Shows the "mine" tab, in either a parents layout or a students layout chosen by isParents; that
 * flag starts false and this class never changes it, so the student path runs. getViewID, initView
 * and setListener must agree on that flag, because views are looked up by ids from the layout it
 * picked. Whenever the fragment resumes or becomes visible, it asks the injected presenter to load
 * data and posts a StuTabMsgEvent. Results return through showDataInfo and showThreeDataInfo,
 * which fill the header, badges and status rows. onClick sends each tapped row to its own screen.
 */
package com.lannotor.xylophone.minemodule.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.lannotor.xylophone.basemodule.module.BaseModule;
import com.lannotor.xylophone.basemodule.module.child.StuTabMsgEvent;
import com.lannotor.xylophone.basemodule.module.child.UserInfoModule;
import com.lannotor.xylophone.basemodule.network.WebViewInterface;
import com.lannotor.xylophone.basemodule.network.contract.DataThreeContract;
import com.lannotor.xylophone.basemodule.network.presenter.child.MinePresenter;
import com.lannotor.xylophone.basemodule.tools.GlideImageLoader;
import com.lannotor.xylophone.basemodule.tools.Tools;
import com.lannotor.xylophone.basemodule.ui.base.BaseFragment;
import com.lannotor.xylophone.basemodule.ui.base.WebViewActivity;
import com.lannotor.xylophone.basemodule.ui.view.dialog.DialogLoading;
import com.lannotor.xylophone.basemodule.ui.view.roundhead.RoundedImageView;
import com.lannotor.xylophone.basemodule.utils.AppUtils;
import com.lannotor.xylophone.basemodule.utils.EntityUtils;
import com.lannotor.xylophone.basemodule.utils.LogUtils;
import com.lannotor.xylophone.basemodule.utils.sp.UserSP;
import com.lannotor.xylophone.minemodule.R;
import com.lannotor.xylophone.minemodule.ui.activity.BindingAccountActivity;
import com.lannotor.xylophone.minemodule.ui.activity.FeedbackActivity;
import com.lannotor.xylophone.minemodule.ui.activity.MessageActivity;
import com.lannotor.xylophone.minemodule.ui.activity.MyTeacherActivity;
import com.lannotor.xylophone.minemodule.ui.activity.OtherActivity;
import com.lannotor.xylophone.minemodule.ui.activity.PersonalCenterActivity;
import com.lannotor.xylophone.minemodule.ui.activity.VersionActivity;
import com.lannotor.xylophone.minemodule.ui.adapter.OrderAdapter;
import com.lannotor.xylophone.minemodule.ui.adapter.parents.ChildsAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * View.setOnScrollChangeListener, used in setStudentListener, exists only from API 23, so the
 * whole fragment is limited to that level.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class MineFragment extends BaseFragment implements DataThreeContract.View<UserInfoModule, BaseModule, UserInfoModule>, View.OnClickListener {
    /**
     * One switch for layout, view lookup and listeners; it is private and only read here.
     */
    private boolean isParents = false;
    private DialogLoading dialogLoading;
    /**
     * Set only through setPresenter; loadData in onResume or setUserVisibleHint needs it to be
     * non-null by then.
     */
    private DataThreeContract.Presenter presenter;
    private MinePresenter minePresenter;
    private OrderAdapter orderAdapter;
    private ChildsAdapter childsAdapter;

    NestedScrollView svChild;
    private ImageView imgChildHead;
    private TextView tvAccount;
    private TextView tvTarget;
    private TextView tvOrderMessage;
    private TextView tvChildPhone;
    private TextView tvMessage;
    private TextView tvIsPwd;
    private View vPoint;
    private TextView tvVeriosnFont;

    /**
     * height is a scroll threshold in pixels; setStatusBarColor compares slidingHigh against it.
     */
    private int height;
    private int slidingHigh;
    private int titleColor;
    /**
     * Filled by showThreeDataInfo and forwarded to VersionActivity; it is still null if the
     * version row is tapped before that data arrives.
     */
    private String version;

    @Override
    protected int getViewID() {
        // The branch here must match initView, or findViewById would search a layout that lacks
        // the ids.
        if (isParents) {
            return R.layout.fragment_mine_parents;
        } else {
            return R.layout.fragment_mine_students;
        }
    }

    @Override
    protected void initView(View view) {
        if (isParents) {
            initParentsView(view);
        } else {
            initStudentView(view);
        }
    }

    @Override
    protected void setListener() {
        if (isParents) {
            setParentsListener();
        } else {
            setStudentListener();
        }
    }


    private void initStudentView(View view) {
        // 150dp is converted to pixels so it can be compared with scroll offsets, which are in
        // pixels.
        height = AppUtils.dip2px(getActivity(), 150);
        svChild = view.findViewById(R.id.svChild);
        imgChildHead = view.findViewById(R.id.imgChildHead);
        tvAccount = view.findViewById(R.id.tvAccount);
        tvTarget = view.findViewById(R.id.tvTarget);
        tvOrderMessage = view.findViewById(R.id.tvOrderMessage);
        tvChildPhone = view.findViewById(R.id.tvChildPhone);
        tvMessage = view.findViewById(R.id.tvMessage);
        tvIsPwd = view.findViewById(R.id.tvIsPwd);
        vPoint = view.findViewById(R.id.vPoint);
        tvVeriosnFont = view.findViewById(R.id.tvVeriosnFont);

        // Every clickable row shares this fragment as its listener; onClick tells them apart by
        // view id.
        view.findViewById(R.id.flMessage).setOnClickListener(this);

        view.findViewById(R.id.llPersonalCenter).setOnClickListener(this);
        view.findViewById(R.id.rlOrder).setOnClickListener(this);
        view.findViewById(R.id.rlPwdSet).setOnClickListener(this);
        view.findViewById(R.id.rlBinding).setOnClickListener(this);
        view.findViewById(R.id.tvMyTearche).setOnClickListener(this);
        view.findViewById(R.id.tvFeedBack).setOnClickListener(this);
        view.findViewById(R.id.rlVersion).setOnClickListener(this);
        view.findViewById(R.id.tvOther).setOnClickListener(this);

        // Created here, so showLoading or dismissLoading would meet a null dialog on the parents
        // path, which never creates it.
        dialogLoading = new DialogLoading(getActivity());
        minePresenter = new MinePresenter(this, getActivity());
    }

    /**
     * 滑动监听
     */
    public void setStudentListener() {
        svChild.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            }
        });
    }

    RecyclerView rvParentsChilds;
    RecyclerView rvOrder;
    RoundedImageView imgHead;
    TextView tvNickName;

    /**
     * Only looks up views; unlike the student path, it registers no click listeners.
     */
    public void initParentsView(View view) {
        imgHead = view.findViewById(R.id.imgHead);
        tvNickName = view.findViewById(R.id.tvNickName);
        rvParentsChilds = view.findViewById(R.id.rvParentsChilds);
        rvOrder = view.findViewById(R.id.rvOrder);
    }

    public void setParentsListener() {
        // The children list scrolls horizontally; the order list below uses the default vertical
        // manager.
        LinearLayoutManager mManager = new LinearLayoutManager(getActivity());
        mManager.setOrientation(RecyclerView.HORIZONTAL);
        rvParentsChilds.setLayoutManager(mManager);
        // Both adapters take their items from EntityUtils.getChilds().
        childsAdapter = new ChildsAdapter(R.layout.item_view_childs, EntityUtils.getChilds());
        rvParentsChilds.setAdapter(childsAdapter);

        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderAdapter = new OrderAdapter(R.layout.item_view_order, EntityUtils.getChilds());
        rvOrder.setAdapter(orderAdapter);

        // With nested scrolling off, these lists stop taking part in nested scrolling, so scroll
        // gestures move the enclosing container.
        rvParentsChilds.setNestedScrollingEnabled(false);
        rvOrder.setNestedScrollingEnabled(false);

        Glide.with(this)
                .load(UserSP.getPhoto())//要加载的图片路径
                .apply(GlideImageLoader.circularOptions())//圆角设置
                .into(imgHead);

        LogUtils.i("=============" + UserSP.getUserName());
        tvNickName.setText(UserSP.getUserName());
    }

    /**
     * White once the scroll offset reaches the threshold, the theme color below it; for example
     * slidingHigh 400 with height 300 gives white. Given the class-level API 23 requirement, the
     * Lollipop check always passes.
     */
    public void setStatusBarColor() {
        if (slidingHigh >= height) {
            titleColor = getActivity().getResources().getColor(R.color.whiteColor);
        } else {
            titleColor = getActivity().getResources().getColor(R.color.themeTwoColor);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(titleColor);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            presenter.loadData(null);
            StuTabMsgEvent event = new StuTabMsgEvent();
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadData(null);
        StuTabMsgEvent event = new StuTabMsgEvent();
        EventBus.getDefault().post(event);
        // The student header falls back from nickname to user name to the masked mobile number,
        // all read from stored preferences until fresh data arrives.
        if (!isParents) {
            if (!TextUtils.isEmpty(UserSP.getNickName())) {
                tvAccount.setText(UserSP.getNickName());
            } else if (!TextUtils.isEmpty(UserSP.getUserName())) {
                tvAccount.setText(UserSP.getUserName());
            } else {
                tvAccount.setText(Tools.phoneShield(UserSP.getUserMobile()));
            }
            // The phone line always shows the masked number, even when the header shows a name.
            tvChildPhone.setText(Tools.phoneShield(UserSP.getUserMobile()));
        }
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // All three branches pick white, so isParents does not change the status bar color here.
        int color = R.color.whiteColor;
        if (isParents) {
            color = R.color.whiteColor;
        } else {
            color = R.color.whiteColor;
        }
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarColor( color)
                .navigationBarColor(R.color.whiteColor)     //导航栏颜色，不写默认黑色
                .statusBarDarkFont(true, 0.2f)   //状态栏字体是深色，不写默认为亮色
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .setOnKeyboardListener(this)
                .init();
    }

    /**
     * The checks are independent ifs, but ids are distinct, so one tap matches at most one branch.
     */
    @Override
    public void onClick(View view) {
        /**个人中心**/
        if (view.getId() == R.id.llPersonalCenter) {
            startActivity(new Intent(getActivity(), PersonalCenterActivity.class));
        }
        /**
         密码设置
         */
        if (view.getId() == R.id.rlPwdSet) {
            // Opens the password screen by route path; the EnterType extra tells that screen it
            // was entered from here.
            ARouter.getInstance().build("/mine/setpassword").withString("EnterType", "MineFragment").navigation(getActivity());
        }
        /**消息**/
        if (view.getId() == R.id.flMessage) {
            startActivity(new Intent(getActivity(), MessageActivity.class));
        }
        /**绑定账号**/
        if (view.getId() == R.id.rlBinding) {
            startActivity(new Intent(getActivity(), BindingAccountActivity.class));
        }
        /**意见反馈**/
        if (view.getId() == R.id.tvFeedBack) {
            startActivity(new Intent(getActivity(), FeedbackActivity.class));
        }
        /**其他**/
        if (view.getId() == R.id.tvOther) {
            startActivity(new Intent(getActivity(), OtherActivity.class));
        }
        /**订单**/
        if (view.getId() == R.id.rlOrder) {
            // The order page is a web page; its URL is passed to WebViewActivity under the
            // "lodingUrl" key.
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            LogUtils.e("=======" + WebViewInterface.studentOrder);
            intent.putExtra("lodingUrl", WebViewInterface.studentOrder);
            startActivity(intent);
        }
        /**我的老师**/
        if (view.getId() == R.id.tvMyTearche) {
            startActivity(new Intent(getActivity(), MyTeacherActivity.class));
        }
        /**检查版本**/
        if (view.getId() == R.id.rlVersion) {
            Intent intent = new Intent(getActivity(), VersionActivity.class);
            // Passes whatever version the last showThreeDataInfo stored, which may be null.
            intent.putExtra("version", version);
            startActivity(intent);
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
    public void setPresenter(DataThreeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDataInfo(UserInfoModule model) {
        // Same fallback as in onResume, but it uses the server model: nickname, then name, then
        // the masked stored mobile.
        if (!TextUtils.isEmpty(model.getNickName())) {
            tvAccount.setText(model.getNickName());
        } else {
            if (!TextUtils.isEmpty(model.getName())) {
                tvAccount.setText(model.getName());
            } else {
                tvAccount.setText(Tools.phoneShield(UserSP.getUserMobile()));
            }
        }
        // tvTarget is also set from getTarget in showThreeDataInfo; whichever response arrives
        // last decides the text.
        tvTarget.setText(model.getGoal());
        Glide.with(this)
                .load(model.getImgUrl())//要加载的图片路径
                .apply(GlideImageLoader.circularOptions())//圆角设置
                .into(imgChildHead);
    }

    /**
     * Errors from all three loads are dropped here and in the other empty handlers, so the views
     * keep their earlier content.
     */
    @Override
    public void showError(String message) {

    }

    @Override
    public void showTwoDataInfo(BaseModule model) {

    }

    @Override
    public void showTwoError(String message) {

    }

    @Override
    public void showThreeDataInfo(UserInfoModule model) {
        // A null result is ignored, leaving version, badges and status rows as they were.
        if (model == null) {
            return;
        }
        version = model.getVersion();
        LogUtils.e("===" + model.getOrderNum());
        // The message badge is hidden at zero, shows the count up to 99 and shows "99+" above
        // that; 42 shows "42", 150 shows "99+".
        if (model.getMessageNum() == 0) {
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setVisibility(View.VISIBLE);
            /**未读消息**/
            if (model.getMessageNum() > 99) {
                tvMessage.setText("99+");
            } else {
                tvMessage.setText(model.getMessageNum() + "");
            }
        }
        tvTarget.setText(model.getTarget());
        /**订单数量**/
        if (model.getOrderNum() == 0) {
            tvOrderMessage.setVisibility(View.GONE);
        } else {
            tvOrderMessage.setVisibility(View.VISIBLE);
            tvOrderMessage.setText(model.getOrderNum() + "");
        }
        // A false isPassWord shows "已设置" in the grey six8Color. The other branch only changes the
        // text, so a color set earlier stays.
        if (!model.isPassWord()) {
            tvIsPwd.setText("已设置");
            tvIsPwd.setTextColor(getResources().getColor(R.color.six8Color));
        } else {
            tvIsPwd.setText("未设置");
        }
        /**是否有新版**/
        if (model.isUpdate()) {
            tvVeriosnFont.setText("有更新");
            vPoint.setVisibility(View.VISIBLE);
        } else {
            tvVeriosnFont.setText("已经是最新版本");
            vPoint.setVisibility(View.GONE);
        }

    }

    @Override
    public void showThreeError(String message) {

    }
}

/*
 * Shows and edits a child's profile: name, address, sex, birth date, goal content, goal month and
 * avatar. Three bottom-sheet pickers are built during setup, and the current profile is requested
 * through presenter; showDataInfo then fills the form from the reply. An avatar can come from the
 * camera, the gallery or a preset-avatar screen. The chosen file is uploaded to OSS on a worker
 * thread, and the resulting URL is kept in imgOssUrl. Confirm sends the collected fields through
 * centerPreshenter, and showTwoDataInfo handles success by saving the name and closing the screen.
 */
package com.lannotor.xylophone.minemodule.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lannotor.xylophone.basemodule.module.BaseModule;
import com.lannotor.xylophone.basemodule.module.child.UserInfoModule;
import com.lannotor.xylophone.basemodule.network.ParameterMap;
import com.lannotor.xylophone.basemodule.network.contract.DataTwoContract;
import com.lannotor.xylophone.basemodule.network.presenter.child.PersonalCenterPreshenter;
import com.lannotor.xylophone.basemodule.network.service.ALiYunOssService;
import com.lannotor.xylophone.basemodule.tools.GlideImageLoader;
import com.lannotor.xylophone.basemodule.ui.base.BaseActivity;
import com.lannotor.xylophone.basemodule.ui.view.dialog.DialogLoading;
import com.lannotor.xylophone.basemodule.ui.view.dialog.DialogSelectHead;
import com.lannotor.xylophone.basemodule.utils.DateUtil;
import com.lannotor.xylophone.basemodule.utils.DatesUtil;
import com.lannotor.xylophone.basemodule.utils.EntityUtils;
import com.lannotor.xylophone.basemodule.utils.LogUtils;
import com.lannotor.xylophone.basemodule.utils.ToastUtils;
import com.lannotor.xylophone.basemodule.utils.sp.UserSP;
import com.lannotor.xylophone.minemodule.R;
import com.lannotor.xylophone.minemodule.R2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 个人中心
 **/
@SuppressLint("WrongConstant")
public class PersonalCenterActivity extends BaseActivity implements DataTwoContract.View<UserInfoModule, BaseModule>, DialogSelectHead.onSelectHeadClick {

    /**
     * Enabled or disabled by onListeningChange as the child name changes, so confirm is only
     * usable while the name has non-blank text.
     */
    @BindView(R2.id.butConfirm)
    Button butConfirm;
    /**
     * Set through setPresenter; it must already be non-null when setListener calls loadData on it.
     */
    private DataTwoContract.Presenter presenter;//普通的获取数据的
    private PersonalCenterPreshenter centerPreshenter;//修改信息接口
    private OptionsPickerView pvTargetOptions;//目标内容选择
    private TimePickerView pvTargetTime;//目标时间
    private TimePickerView pvTime;//修改生日
    private DialogSelectHead dialogSelectHead;//选择图片对话框
    private DialogLoading dialogLoading;//上传图片等待对话框

    @BindView(R2.id.flEditPhoto)
    FrameLayout flEditPhoto;

    @BindView(R2.id.imgHeadPhoto)
    ImageView imgHeadPhoto;

    @BindView(R2.id.edChildName)
    EditText edChildName;//孩子名称
    @BindView(R2.id.edAddres)
    EditText edAddres;//用户地址
    @BindView(R2.id.tvTargetFont)
    TextView tvTargetFont;//目标内容
    @BindView(R2.id.tvTargetDate)
    TextView tvTargetDate;//目标日期
    @BindView(R2.id.tvManChild)
    TextView tvManChild;//我是男孩子
    @BindView(R2.id.tvWoManChild)
    TextView tvWoManChild;//我是女孩子
    @BindView(R2.id.tvDate)
    TextView tvDate;//显示的时间

    @BindView(R2.id.tvTitle)
    TextView tvTitle;

    /**
     * Stays null until an upload succeeds; the submit sends whatever value it holds at that
     * moment.
     */
    private String imgOssUrl;//上传图片的Url
    /**
     * goalDate holds the saved goal month parsed in showDataInfo, which is pushed into the
     * goal-month picker.
     */
    Calendar selectedDate, goalDate;
    /**
     * 0 highlights tvManChild; showDataInfo treats any other value as the tvWoManChild option.
     */
    private int selectSex = 0;//选择的性别
    /**
     * Filled in initOptionsView; options2Items is indexed in step with this list, so
     * options2Items.get(i) holds the second-level choices for options1Items.get(i).
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * These three strings stay empty until their pickers report a selection, and they are sent as
     * they stand on submit.
     */
    private String strTarget = "";//目标
    private String strTargetTime = "";//目标时间，
    private String strBirthdayTime = "";//出生日期

    @Override
    protected int getViewID() {
        return R.layout.activity_personal_center;
    }

    @Override
    protected void initView() {
        // The pickers are built here so pvTime, pvTargetTime and pvTargetOptions exist before any
        // click handler or showDataInfo uses them.
        tvTitle.setText(getResources().getText(R.string.personalCenter));
        initTimePicker();
        initTargetPicker();
        initOptionsView();
    }

    @Override
    protected void setListener() {
        edChildName.addTextChangedListener(onListeningChange);
        // Shows the cached photo straight away; showDataInfo replaces it once the server reply
        // carries an image URL.
        Glide.with(this).load(UserSP.getPhoto()).apply(GlideImageLoader.circularOptions()).into(imgHeadPhoto);//头像
        // Created here because onActivityResult calls show on it and the upload callbacks call
        // dismiss.
        dialogLoading = new DialogLoading(this);
        centerPreshenter = new PersonalCenterPreshenter(this, this);
        //获取账户信息
        presenter.loadData(ParameterMap.getUerInfo(UserSP.getUserId()));

        // This activity is passed as the click handler, so onCancel, shot, album and
        // personalityHead receive the dialog's choices.
        dialogSelectHead = new DialogSelectHead(this, this);
    }

    @OnClick({R2.id.imgLeft, R2.id.tvTargetDate, R2.id.tvManChild, R2.id.tvWoManChild,
            R2.id.tvDate, R2.id.butConfirm, R2.id.tvTargetFont, R2.id.flEditPhoto})
    public void OnViewClick(View v) {
        // Clicks are bound with R2 ids in the annotation but compared against R ids here.
        int id = v.getId();
        if (id == R.id.imgLeft) {
            finish();
        } else if (id == R.id.tvManChild) {
            // The first view passed is highlighted and the second is dimmed, so the order of the
            // two views together with the sex value picks the option.
            selectChildSex(tvManChild, tvWoManChild, 0);
        } else if (id == R.id.tvWoManChild) {
            selectChildSex(tvWoManChild, tvManChild, 1);
        } else if (id == R.id.tvDate) {//选择时间
            pvTime.show(v);
        } else if (id == R.id.tvTargetFont) {
            //目标内容
            pvTargetOptions.show();
        } else if (id == R.id.tvTargetDate) {
            pvTargetTime.show(v);
        } else if (id == R.id.butConfirm) {//保存提交
            //修改
            LogUtils.e("=====" + imgOssUrl);
            // The fields are read when the 500 ms delay ends, not at the click. An upload that
            // finishes within that window is therefore included in imgOssUrl.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String userName = edChildName.getText().toString();
                    String userAddress = edAddres.getText().toString();
                    centerPreshenter.updateUserInfo(ParameterMap.postStuUerInfo(UserSP.getUserId(), strTarget, strTargetTime, userName, strBirthdayTime, selectSex, userAddress, imgOssUrl));
                }
            }, 500);
        } else if (id == R.id.flEditPhoto) {
            dialogSelectHead.show();
        }
    }

    /**
     * 上传图片到阿里云
     *
     * @param localPath 本地图片路径
     */
    public void beginupload(String localPath) {
        // Runs on the worker thread started in onActivityResult. Each call creates and initialises
        // its own client.
        ALiYunOssService ossService = new ALiYunOssService(this);//创建对象，
        ossService.initOSSClient();
        // The object key is the current time in milliseconds plus .jpg, for example 1234.jpg. The
        // same name is used both for the upload and for building the URL.
        String name = System.currentTimeMillis() + ".jpg";
        ossService.setListenCallback(new ALiYunOssService.ListenCallback() {
            @Override
            public void onSuccessCallback(PutObjectResult putObjectResult) {
                dialogLoading.dismiss();
                // Builds a public URL from the bucket and the key name given to
                // ossService.beginupload below, so both calls must use the same name.
                imgOssUrl = ossService.getOss().presignPublicObjectURL("xmuqin-bucket", name);
                LogUtils.e("===UploadSuccess");
                LogUtils.e("===" + imgOssUrl);
                LogUtils.e(putObjectResult.getETag());
                LogUtils.e(putObjectResult.getRequestId());
            }

            @Override
            public void onProgressCallback(double progress) {

            }

            @Override
            public void onFailureCallback(ClientException e) {
                dialogLoading.dismiss();
                // The SDK calls back on its own thread, so the toast is shown on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(PersonalCenterActivity.this, "头像上传失败，请重试", R.color.themeColor);
                    }
                });
            }
        });
        ossService.beginupload(localPath, name);
    }

    /**
     * 性别选择
     */
    private void selectChildSex(TextView tv1, TextView tv2, int sex) {
        // Only colours and backgrounds change; the chosen value is kept in selectSex for the
        // submit.
        tv1.setTextColor(getResources().getColor(R.color.themeColor));
        tv1.setBackground(getResources().getDrawable(R.drawable.but_custom_style_bright));

        tv2.setTextColor(getResources().getColor(R.color.six3Color));
        tv2.setBackground(getResources().getDrawable(R.drawable.but_custom_style_dark));

        selectSex = sex;
    }


    /**
     * 选择时间
     */
    private void initTimePicker() {
        // Used as the upper bound of the range below, so no birth date after today can be picked.
        Calendar calendar = Calendar.getInstance();
        calendar.set(calendar.get(Calendar.YEAR), //要设置时间的年
                calendar.get(Calendar.MONTH),//要设置时间的月
                calendar.get(Calendar.DAY_OF_MONTH));//要设置时间的天
        // Keeps the formatted date both in strBirthdayTime for the submit and in tvDate for
        // display.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                strBirthdayTime = DatesUtil.getDates(date);
                tvDate.setText(strBirthdayTime);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.blueColor))
                .setSubmitText("完成")
                .setSubmitColor(getResources().getColor(R.color.blueColor))
                .setSubCalSize(15)
                .setTitleSize(15)
                .setTitleText("出生年月")
                .setRangDate(null, calendar)
                .setLabel("年", "月", "日", "", "", "")
                .setOutSideCancelable(true)
                .build();

        // Makes the picker dialog full width, pinned to the bottom, with a slide animation and a
        // 0.6 dim. This is skipped if the builder produced no dialog or window.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画
                dialogWindow.setGravity(Gravity.BOTTOM);//修改显示方向
                dialogWindow.setDimAmount(0.6f);//修改灰色背景的透明度
            }
        }
    }


    /**
     * 目标日期
     */
    private void initTargetPicker() {
        // Used as the lower bound of the range, so a goal month can only be today's month or
        // later.
        Calendar calendar = Calendar.getInstance();
        calendar.set(calendar.get(Calendar.YEAR), //要设置时间的年
                calendar.get(Calendar.MONTH),//要设置时间的月
                calendar.get(Calendar.DAY_OF_MONTH));//要设置时间的天
        // The picker shows only year and month; DatesUtil.getNowDate formats the chosen date into
        // strTargetTime.
        pvTargetTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                strTargetTime = DatesUtil.getNowDate(date);
                tvTargetDate.setText(strTargetTime);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.blueColor))
                .setSubmitText("完成")
                .setSubmitColor(getResources().getColor(R.color.blueColor))
                .setSubCalSize(15)
                .setTitleSize(15)
                .setTitleText("目标时间")
                .setRangDate(calendar, null)
                .setLabel("年", "月", "", "", "", "")
                .setOutSideCancelable(true)
                .build();

        // Gives this dialog the same bottom, full-width layout as the birth-date picker.
        Dialog mDialog = pvTargetTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTargetTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画
                dialogWindow.setGravity(Gravity.BOTTOM);//修改显示方向
                dialogWindow.setDimAmount(0.6f);//修改灰色背景的透明度
            }
        }
    }

    /**
     * 初始化目标内容选择
     */
    private void initOptionsView() {
        //两级选项的数据
        options1Items = EntityUtils.setTargetFont();
        // Must line up index for index with options1Items, because the selection handler reads
        // options2Items.get(options1).
        options2Items = EntityUtils.setTargetGrade();
        //选项选择器初始化
        pvTargetOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The entries 其他 and 无 are stored alone, with no second-level value.
                if (options1Items.get(options1).toString().equals("其他") || options1Items.get(options1).toString().equals("无")) {
                    strTarget = options1Items.get(options1).toString();
                } else {
                    // For any other entry, the two levels are joined with four spaces; first item
                    // A with second item B gives "A    B".
                    strTarget = options1Items.get(options1).toString() + "    " + options2Items.get(options1).get(options2);
                }
                tvTargetFont.setText(strTarget);
            }
        })
                .isDialog(true)
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.blueColor))
                .setSubmitText("完成")
                .isRestoreItem(false)
                .isCenterLabel(false)
                .setSubmitColor(getResources().getColor(R.color.blueColor))
                .setSubCalSize(15)
                .setTitleSize(15)
                .setTitleText("目标")
                .setOutSideCancelable(true)
                .build();
        // Attaches both levels so the second column follows the first; setPicker must run before
        // show is called in OnViewClick.
        pvTargetOptions.setPicker(options1Items, options2Items);//二级选择器

        // Gives this dialog the same bottom layout as the two date pickers.
        Dialog mDialog = pvTargetOptions.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTargetOptions.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画
                dialogWindow.setGravity(Gravity.BOTTOM);//修改显示方向
                dialogWindow.setDimAmount(0.6f);//修改灰色背景的透明度
            }
        }
    }


    /**
     * Presenter注册
     */
    @Override
    public void setPresenter(DataTwoContract.Presenter presenter) {
        // Called by the presenter side to register itself; loadData in setListener depends on this
        // having happened.
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    /**
     * 界面数据填充
     */
    @Override
    public void showDataInfo(UserInfoModule infoModule) {
        // A null reply leaves the form unchanged.
        if (infoModule == null) {
            return;
        }
        // The nickname wins over the name; if both are empty, the name field is left as it is.
        // Because the text watcher is already attached, setText here also updates butConfirm.
        if (!TextUtils.isEmpty(infoModule.getNickName())) {
            edChildName.setText(infoModule.getNickName());
        } else if (!TextUtils.isEmpty(infoModule.getName())) {
            edChildName.setText(infoModule.getName());
        }
        // Only the text views are filled here; strTarget, strTargetTime and strBirthdayTime keep
        // their values until a picker is used.
        selectSex = infoModule.getSex();
        if (selectSex == 0) {
            selectChildSex(tvManChild, tvWoManChild, selectSex);
        } else {
            selectChildSex(tvWoManChild, tvManChild, selectSex);
        }
        tvTargetFont.setText(infoModule.getGoal());
        if (!TextUtils.isEmpty(infoModule.getGoalDate())) {
            tvTargetDate.setText(infoModule.getGoalDate());
            // For example, "2020-05" parses into a Calendar for that month, so the goal picker
            // opens on the saved month.
            goalDate = DateUtil.getCalendar(infoModule.getGoalDate(), "yyyy-MM");
            if (pvTargetTime != null) {
                pvTargetTime.setDate(goalDate);
            }
        }
        if (!TextUtils.isEmpty(infoModule.getBirthDate())) {
            tvDate.setText(infoModule.getBirthDate());
        }
        if (!TextUtils.isEmpty(infoModule.getImgUrl())) {
            // The URL is cached so setListener can show it on the next visit before the reply
            // arrives.
            UserSP.setPhoto(infoModule.getImgUrl());
            Glide.with(this).load(infoModule.getImgUrl()).apply(GlideImageLoader.circularOptions()).into(imgHeadPhoto);
        }
        edAddres.setText(infoModule.getAddress());
    }


    /**
     * Called after the update request succeeds.
     */
    @Override
    public void showTwoDataInfo(BaseModule infoModule) {
        //修改成功
        UserSP.setUserName(edChildName.getText().toString());
        ToastUtils.showToast(this, "信息更新成功", R.color.themeColor);
        finish();
    }

    @Override
    public void showError(String message) {
        ToastUtils.showToast(this, message, R.color.themeColor);
    }

    @Override
    public void showTwoError(String message) {
        ToastUtils.showToast(this, message, R.color.themeColor);
    }

    /**
     * 取消选择
     */
    @Override
    public void onCancel() {
        // Closes the dialog with no other change to the form.
        LogUtils.e("===========onCancel===");
        dialogSelectHead.dismiss();
    }

    /**
     * 拍照
     */
    @Override
    public void shot() {
        // The camera flow crops at a 90:100 ratio with compression. Its result comes back under
        // request code 188, the same as the gallery.
        dialogSelectHead.dismiss();
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .compress(true)
                .theme(R.style.picture_white_style_tea)
                .glideOverride(160, 160)
                .withAspectRatio(90, 100)
                .freeStyleCropEnabled(true)
                .openClickSound(false)
                .previewEggs(false)
                .freeStyleCropEnabled(true)
                .setOutputCameraPath("/xiaomuqin")//自定义拍照保存路径
                .forResult(188);
    }

    /**
     * 相册
     */
    @Override
    public void album() {
        // Single-image gallery selection with a camera entry. It returns under 188, so both
        // sources share one upload path.
        dialogSelectHead.dismiss();
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/xiaomuqin")//自定义拍照保存路径
                .forResult(188);
    }

    /**
     * 系统头像的本地路径
     */
    private String personalityHeadPath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 188 is handled on success; any other OK result is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    Glide.with(this).load(selectList.get(0).getPath()).apply(GlideImageLoader.circularOptions()).into(imgHeadPhoto);
                    dialogLoading.show();
                    // The upload runs off the main thread, and dialogLoading stays visible until a
                    // callback dismisses it.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            beginupload(selectList.get(0).getPath());
                        }
                    }).start();
                    break;
            }
        } else if (requestCode == 99) {
            // Reached only when the result is not RESULT_OK. The path comes from the filePath
            // extra, and a result without data (back) or an empty value returns before any upload
            // starts.
            String filePath = data == null ? "" : data.getStringExtra("filePath");
            if (filePath.equals("")) {
                return;
            }
            dialogLoading.show();
            // The preset file is read from a folder on external storage; filePath a.png gives
            // "<external storage>/xiaomuqin/a.png".
            personalityHeadPath = Environment.getExternalStorageDirectory() + "/xiaomuqin/" + filePath;
            Glide.with(this).load(personalityHeadPath).apply(GlideImageLoader.circularOptions()).into(imgHeadPhoto);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    beginupload(personalityHeadPath);
                }
            }).start();

        }
    }

    /**
     * 性格头像
     */
    @Override
    public void personalityHead() {
        LogUtils.e("===========personalityHead===");
        dialogSelectHead.dismiss();
        // The chosen file name comes back as the filePath extra under request code 99.
        Intent intent = new Intent(this, SelectPersonalityHeadActivity.class);
        startActivityForResult(intent, 99);
    }

    /**
     * Each edit first disables confirm and then re-enables it only if the trimmed name is
     * non-empty, so a name of only spaces leaves confirm disabled.
     */
    public TextWatcher onListeningChange = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            butConfirm.setEnabled(false);
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (!TextUtils.isEmpty(edChildName.getText().toString().trim())) {
                butConfirm.setEnabled(true);
            }
        }
    };
}

/*
 * Shows a full-screen scrolling strip of images picked from the gallery, with controls for screen
 * brightness, a color-cycling background and a flashing camera torch. On creation the activity
 * opens a dialog where the user adds pictures one at a time through the system picker; each result
 * is appended to selectList, which the dialog's grid adapter also displays. Confirming the dialog
 * calls showAllPic, which builds one square view per image and then starts startScroll, an endless
 * translationX animation across the screen. Clicks are all routed through onClick, which toggles
 * the color-cycling WeakHandler, the SosThread torch loop, the scroll animation and the top and
 * bottom control panels. onDestroy stops each of these running parts.
 */
package com.lms.ledtool.ui.haspic;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lms.ledtool.R;
import com.lms.ledtool.record.BaseRecordActivity;
import com.lms.ledtool.ui.AboutMeActivity;
import com.lms.ledtool.util.AnimationUtil;
import com.lms.ledtool.util.CameraUtil;
import com.lms.ledtool.util.SPUtils;
import com.lms.ledtool.util.SosThread;
import com.lms.ledtool.util.ToastNativeLayoutUtils;
import com.zenviria.base.LogUtils;
import com.zenviria.handwriting.BaseDialog;
import com.zenviria.picture.library.lib.style.PictureCropParameterStyle;
import com.zenviria.picture.library.lib.style.PictureParameterStyle;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as its own click listener, as the flash callback that SosThread receives through selectSos,
 * and as the EasyPermissions callback target for forwarded permission results.
 */
public class HasPicForOtherActivity extends BaseRecordActivity implements View.OnClickListener, SosThread.IFlashControl, EasyPermissions.PermissionCallbacks {
    /**
     * Scroll container whose background color WeakHandler changes on each tick.
     */
    private HorizontalScrollView mSv;
    /**
     * Row that holds one inflated item per selected image; the scroll animation moves this row.
     */
    private LinearLayout mLl;
    private ObjectAnimator animObjectAnimator;
    /**
     * True while the scroll animation should play; the play button reads it to choose between
     * cancelling and restarting.
     */
    private boolean animObjectAnimatorIsStart;
    /**
     * Set only for the duration of the default-brightness click, so the SeekBar listener keeps the
     * default button shown as selected.
     */
    private boolean mClick;
    private View mViewBG;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private View mIncludeLayout;
    private WeakHandler weakHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar and lets the layout extend under it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);

        // Cutout mode needs API 28; SHORT_EDGES lets the content fill the notch area in portrait
        // and landscape.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        setContentView(R.layout.has_pic_layout);
        // Runs before mSv and mLl are looked up; initView does not use either of them.
        init();
        mSv = findViewById(R.id.has_pic_layout_sv);
        mLl = findViewById(R.id.has_pic_layout_ll);
        SPUtils.getBoolean("sp_file_name", "yidongfangxian", false);
        // The picker dialog opens at once, so the first scroll starts only after the user confirms
        // at least one image.
        showChoosePicDialog();
    }


    /**
     * showpicture
     */
    private void showAllPic() {
        // Rebuilds the strip from scratch. Clearing the views and resetting scrollWidth keeps the
        // total width from growing each time the dialog is confirmed again.
        mLl.removeAllViews();
        scrollWidth = 0;
        View llEmptyTips = findViewById(R.id.ll_empty_tips);
        if (llEmptyTips != null) {
            // The empty-state tip is visible only when no image is selected.
            llEmptyTips.setVisibility(selectList.isEmpty() ? View.VISIBLE : View.GONE);
        }

        for (int i = 0; i < selectList.size(); i++) {
            final View itemView = View.inflate(this, R.layout.item_image_horscrollview, null);
            ImageView photoView = itemView.findViewById(R.id.image);
            // Each image is a square whose side is the screen height, so it fills the strip
            // vertically. On a 1080×2340 display every item is 2340 × 2340 px.
            int with = getScreenHeight();
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(with, with);
            photoView.setLayoutParams(layoutParams);
            Uri resource = selectList.get(i);
            // centerCrop fills the square without distortion; the placeholder color is shown until
            // Glide finishes loading.
            RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(R.color.app_color_f6).diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(HasPicForOtherActivity.this).load(resource).apply(requestOptions).into(photoView);
            mLl.addView(itemView);
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY);
            int heightSpec = widthSpec;
            photoView.measure(widthSpec, heightSpec);
            //累加子控件的宽度
            itemView.post(new Runnable() {
                @Override
                public void run() {
                    int measuredWidth = itemView.getMeasuredWidth();
                    int measuredHeight = itemView.getMeasuredHeight();
                    HasPicForOtherActivity.this.scrollWidth = HasPicForOtherActivity.this.scrollWidth + measuredWidth;
                    LogUtils.Sming("measuredWidth  " + measuredWidth);
                    LogUtils.Sming("measuredHeight  " + measuredHeight);
                }
            });
        }
        // The 100 ms delay is there so the per-item runnables can add their widths first. If none
        // has run yet, scrollWidth is still 0, and startScroll creates no animation.
        mLl.postDelayed(new Runnable() {
            @Override
            public void run() {
                startScroll(scrollWidth);
            }
        }, 100);

    }

    /**
     * 开始滚屏
     *
     * @param scrollWidth 滚动的总宽度
     */
    private void startScroll(float scrollWidth) {
        // Cancels any earlier animation so that two animators never drive translationX on the same
        // row.
        if (animObjectAnimator != null) {
            animObjectAnimator.cancel();
        }
        mLl.clearAnimation();
        LogUtils.Sming(" startScroll scrollWidth " + scrollWidth);
        // 动画
        if (scrollWidth != 0) {
            // Moves the row from just off the right edge to fully past the left edge. With a 1080
            // px screen and scrollWidth 7020, translationX goes from 1080 to -7020.
            animObjectAnimator = ObjectAnimator.ofFloat(mLl, "translationX", getScreenWidth(), -scrollWidth);
            // Duration is 5 ms per pixel of content. 7020 px takes 35100 ms, so the speed stays
            // the same whatever the number of images.
            animObjectAnimator.setDuration((long) (5 * scrollWidth));

            animObjectAnimator.setInterpolator(new LinearInterpolator());
            // RESTART together with INFINITE makes the row jump back to the right edge and scroll
            // again after each pass.
            animObjectAnimator.setRepeatMode(ObjectAnimator.RESTART);
            animObjectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            animObjectAnimator.start();
            animObjectAnimatorIsStart = true;
        }
    }

    /**
     * 获取屏幕宽度
     *
     * @return 屏幕宽度（像素）
     */
    private int getScreenWidth() {
        // Gets the current size in pixels from the default display's metrics. These metrics may
        // leave out areas such as system bars, depending on the device.
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * Same lookup as getScreenWidth but returns the height, which showAllPic uses as the side of
     * each square image.
     */
    private int getScreenHeight() {
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen stays on only while the activity is in the foreground; onPause clears the
        // flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void init() {
        initView();
        // The choose-picture button reopens the same dialog through launchImagePicker.
        findViewById(R.id.xuanzetupian).setOnClickListener(this);

    }

    /**
     * Binds the control views and their listeners, then applies the current system brightness.
     * defaultBright must run last because it uses mSeekBarProgress.
     */
    private void initView() {
        mViewBG = findViewById(R.id.mViewBg);
        mAboutMe = findViewById(R.id.about_me);
        mPlayIcon = findViewById(R.id.play_icon);
        mTopLayout = findViewById(R.id.mTopLayout);
        mDefaultLight = findViewById(R.id.default_light);
        mSeekBarProgress = findViewById(R.id.progress);
        ic_text = findViewById(R.id.ic_text);
        ic_text.setVisibility(View.GONE);
        mIvImageBG = findViewById(R.id.mIvImageBG);  // 背景图标点击显示界面图片背景页面；
        mIVShowLight = findViewById(R.id.mIVShowLight);  // 是否闪烁界面
        mContentLayout = findViewById(R.id.rl_content);  // 内容页面；

        mContentLayout.setOnClickListener(this);
        mIvImageBG.setOnClickListener(this);
        mIVShowLight.setOnClickListener(this);

        mAboutMe.setOnClickListener(this);
        mPlayIcon.setOnClickListener(this);
        mDefaultLight.setOnClickListener(this);

        mAboutMe.setVisibility(View.GONE);
        mIncludeLayout = findViewById(R.id.include_layout);
        mSeekBarProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!mClick) {
                    mDefaultLight.setBackgroundResource(R.drawable.dialog_button_un_select_shape);
                }
                // The progress value is passed straight on as a 0–255 brightness level.
                changeBright(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Starts the slider and the window at the system brightness.
        defaultBright();
    }

    private void launchImagePicker() {
        showChoosePicDialog();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Forwards the results to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        LogUtils.Sming(" Override   requestCode " + requestCode);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Joins the denied permission names, one per line, for the log; nothing else happens when
        // a permission is denied.
        StringBuffer sb = new StringBuffer();
        for (String permission : perms) {
            sb.append(permission + "\n");
        }
        LogUtils.Sming("    onPermissionsDenied  sb " + sb);
    }


    /**
     * Eleven color resource IDs that WeakHandler applies in order and then repeats. Because the
     * list is static, it is filled once when the class loads.
     */
    public static ArrayList<Integer> mArrayLisy = new ArrayList<Integer>();

    static {
        mArrayLisy.add(R.color.te_img_right);
        mArrayLisy.add(R.color.crimson);
        mArrayLisy.add(R.color.te_img_right_top);
        mArrayLisy.add(R.color.te_img_top);
        mArrayLisy.add(R.color.te_img_left_top);
        mArrayLisy.add(R.color.oldlace);
        mArrayLisy.add(R.color.te_img_left);
        mArrayLisy.add(R.color.te_img_left_bottom);
        mArrayLisy.add(R.color.te_img_center);
        mArrayLisy.add(R.color.custom_progress_purple_progress);
        mArrayLisy.add(R.color.lime);
    }

    /**
     * Static field; onDestroy sets it back to null.
     */
    public static Handler myHandler = null;
    private TextView mDefaultLight;
    private SeekBar mSeekBarProgress;
    private View mAboutMe;
    private ImageView mPlayIcon;
    private String mTextContent;
    /**
     * Total width in pixels of all strip items, summed by the runnables that showAllPic posts.
     */
    float scrollWidth = 0;
    float scrollWidth1 = 0;
    private boolean mIVShowLightFlag = false;
    private ImageView mIVShowLight;
    /**
     * True while the color-cycling background is on.
     */
    private boolean mFlash = false;
    private ImageView mIvImageBG;

    private View mContentLayout;
    private View mTopLayout;
    private View ic_text;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.xuanzetupian) {
            launchImagePicker();
        } else if (id == R.id.mIvImageBG) {

            // Turning it on shows the overlay view and sends the first color message with no
            // delay. WeakHandler then schedules each next message itself.
            if (!mFlash) {
                mViewBG.setVisibility(View.VISIBLE);
                mIvImageBG.setImageResource(R.drawable.ic_lightbulb_outline_black_24dp);

                mFlash = true;

                if (weakHandler == null) {
                    weakHandler = new WeakHandler(this);
                }
                weakHandler.sendEmptyMessageDelayed(0, 0);
            } else {
                mViewBG.setVisibility(View.GONE);
                mIvImageBG.setImageResource(R.drawable.ic_lightbulb_outline_24dp);
                mFlash = false;

                if (weakHandler != null) {
                    // Removing every pending message ends the 500 ms chain. Setting the handler to
                    // null means the next toggle creates a new one, which starts again at the
                    // first color.
                    weakHandler.removeCallbacksAndMessages(null);
                    weakHandler = null;
                }
            }
        } else if (id == R.id.mIVShowLight) {

            // Each tap flips the torch loop on or off and swaps the icon to match.
            if (!mIVShowLightFlag) {
                mIVShowLight.setImageResource(R.drawable.ic_highlight_red);
                mIVShowLightFlag = true;
                selectSos(true);
            } else {
                mIVShowLight.setImageResource(R.drawable.ic_highlight_black_24dp);
                mIVShowLightFlag = false;
                selectSos(false);
            }

        } else if (id == R.id.ic_text) {
            LogUtils.Sming(" showBottomSheetIncludeLayout  ****  ");
            showBottomSheetIncludeLayout();
        } else if (id == R.id.rl_content) {
            showBottomSheetIncludeLayout();
        } else if (id == R.id.about_me) {
            showBottomSheetIncludeLayout();
            startActivity(new Intent(this, AboutMeActivity.class));
        } else if (id == R.id.play_icon) {
            // A null animator means no scroll has been started yet, so there is nothing to pause
            // or resume.
            if (animObjectAnimator == null) {
                ToastNativeLayoutUtils.toast(HasPicForOtherActivity.this, R.string.meiyouxuanzetupain);
                return;
            }
            if (animObjectAnimatorIsStart) {
                mPlayIcon.setImageResource(R.drawable.ic_pause_circle_outline_black_24dp);
                if (animObjectAnimator.isRunning()) {
                    // cancel() stops the animation where it is. Calling start() afterwards plays
                    // it again from the first value, so the row starts again from the right edge.
                    animObjectAnimator.cancel();
                }
                animObjectAnimatorIsStart = false;
            } else {
                if (!animObjectAnimator.isRunning()) {
                    animObjectAnimator.start();
                }
                animObjectAnimatorIsStart = true;
                mPlayIcon.setImageResource(R.drawable.ic_play_circle);
            }
        } else if (id == R.id.default_light) {
            // mClick is true only while defaultBright runs, because setProgress calls the SeekBar
            // listener synchronously. That keeps the listener from swapping the button back to the
            // unselected style.
            mClick = true;
            mDefaultLight.setBackgroundResource(R.drawable.dialog_button_select_shape);
            defaultBright();
            mClick = false;
        }
    }

    /**
     * The running torch loop; it is null when the loop is off.
     */
    private SosThread mSosThread;

    // 选择闪烁和窗口闪烁；
    private void selectSos(boolean flag) {
        // Stops any earlier loop before starting a new one, so only one thread ever switches the
        // torch. The torch is switched on first, before the thread starts.
        if (flag) {
            if (mSosThread != null) {
                mSosThread.stopThread();
            }
            openFlash();
            mSosThread = new SosThread(this);
            mSosThread.start();
        } else {
            // Stops the thread, then switches the torch off. Doing it in this order means the
            // thread cannot switch the light back on after closeFlash has run.
            if (mSosThread != null) {
                mSosThread.stopThread();
                mSosThread = null;
            }
            closeFlash();
        }
    }

    @Override
    public void openFlash() {
        // Switches the flash through CameraUtil and also sets torch mode on the first camera ID
        // reported by CameraManager. A CameraAccessException is only printed, so a failure here
        // leaves the torch state unchanged.
        CameraUtil.openFlash();
        CameraManager camManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            String cameraId = camManager.getCameraIdList()[0];
            camManager.setTorchMode(cameraId, true);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void closeFlash() {
        // Mirrors openFlash with torch mode false on the same first camera ID.
        CameraUtil.closeFlash();
        CameraManager camManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            String cameraId = camManager.getCameraIdList()[0];
            camManager.setTorchMode(cameraId, false);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 照片事件
     */
    private int maxSelectNum = 6;
    /**
     * Shared list of picked image URIs. The adapter receives this object through setList, the
     * dialog button reads it, and showAllPic builds the strip from it.
     */
    private List<Uri> selectList = new ArrayList<>();
    private GridImageForOtherAdapter adapter;

    // 添加图片：打开图库选择
    private GridImageForOtherAdapter.onAddPicClickListener onAddPicClickListener = new GridImageForOtherAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, 1000);
        }
    };


    private void showChoosePicDialog() {

        // Builds the dialog from a custom layout; the two dp_100 dimensions are passed to
        // setHeightAndWidthParent.
        BaseDialog baseDialog = new BaseDialog(this).setCustomerContent(R.layout.show_dialog_choose_pic_layout).setHeightAndWidthParent(getResources().getDimension(R.dimen.dp_100), getResources().getDimension(R.dimen.dp_100));
        final BaseDialog dialog = baseDialog;
        final Button queding_but = dialog.getContainerView().findViewById(R.id.queding_but);
        final View closeView = dialog.getContainerView().findViewById(R.id.mIvCloseDialog);
        RecyclerView mRecyclerView = baseDialog.getContainerView().findViewById(R.id.mRecyclerView);
        mRecyclerView.setHasFixedSize(true);
        // A three-column vertical grid of thumbnails.
        mRecyclerView.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        adapter = new GridImageForOtherAdapter(this, onAddPicClickListener);
        mRecyclerView.setAdapter(adapter);
        // The adapter is given selectList itself, so images picked before reopening the dialog are
        // shown again.
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        // Tapping outside does not close the dialog, but the back key still does because
        // cancelable is true.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();

        //检测选择图片列表是否为空；
        final Runnable updateButtonState = () -> {
            if (selectList == null || selectList.isEmpty()) {
                queding_but.setBackgroundResource(R.drawable.bg_dialog_btn_inactive);
                queding_but.setTextColor(Color.parseColor("#999999"));
            } else {
                queding_but.setBackgroundResource(R.drawable.bg_dialog_btn_active);
                queding_but.setTextColor(Color.WHITE);
            }
        };

        // 首次进入时就检查一次
        updateButtonState.run();

        // 监听列表数据变化
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateButtonState.run();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                updateButtonState.run();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                updateButtonState.run();
            }
        });

        // 确定：有图片时展示并关闭对话框
        queding_but.setOnClickListener(v -> {
            // Even though the button looks inactive, it can still be clicked, so the empty case is
            // checked again here and shows a toast.
            if (selectList == null || selectList.isEmpty()) {
                ToastNativeLayoutUtils.toast(HasPicForOtherActivity.this, R.string.meiyouxuanzetupain);
                return;
            }
            showAllPic();
            dialog.dismiss();
        });

        // Closing the dialog leaves selectList as it is and does not rebuild the strip.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastNativeLayoutUtils.toast(HasPicForOtherActivity.this, R.string.meiyouxuanzetupain);
                dialog.dismiss();
            }
        });

        adapter.setOnItemClickListener((position, v) -> LogUtils.Sming("  adapter  setOnItemClickListener "));
    }


    /// image Style
    private PictureCropParameterStyle mCropParameterStyle;
    private PictureParameterStyle mPictureParameterStyle;

    /**
     * 获取默认样式
     */
    private void getDefaultStyle() {
        // Fills the picture-selector style with fixed colors and library drawables.
        mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = false;
        // 状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 标题下拉箭头
        mPictureParameterStyle.pictureTitleUpResId = com.zenviria.picture.library.R.drawable.picture_icon_arrow_up;
        mPictureParameterStyle.pictureTitleDownResId = com.zenviria.picture.library.R.drawable.picture_icon_arrow_down;
        // 专辑列表勾选图片样式
        mPictureParameterStyle.pictureFolderCheckedDotStyle = com.zenviria.picture.library.R.drawable.picture_orange_oval;
        // 返回键图标
        mPictureParameterStyle.pictureLeftBackIcon = com.zenviria.picture.library.R.drawable.picture_icon_back;
        // 标题文字颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(this, com.zenviria.picture.library.R.color.picture_color_white);
        // 标题栏右侧 取消按钮文字颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(this, com.zenviria.picture.library.R.color.picture_color_white);
        // 图片列表勾选样式
        mPictureParameterStyle.pictureCheckedStyle = com.zenviria.picture.library.R.drawable.picture_checkbox_selector;
        // 底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(this, com.zenviria.picture.library.R.color.picture_color_fa);
        // 已选数字圆点背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = com.zenviria.picture.library.R.drawable.picture_num_oval;
        // 预览文字
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(this, com.zenviria.picture.library.R.color.picture_color_fa632d);
        // 不可预览文字
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, com.zenviria.picture.library.R.color.picture_color_9b);
        // 已完成文字
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(this, com.zenviria.picture.library.R.color.picture_color_fa632d);
        // 未完成文字
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, com.zenviria.picture.library.R.color.picture_color_9b);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, com.zenviria.picture.library.R.color.picture_color_grey_3e);
        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = com.zenviria.picture.library.R.drawable.picture_icon_delete;
        // 外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        // 导航栏颜色
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");

        // 裁剪主题默认风格(黑白切换)
        mCropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(this, R.color.app_color_grey),
                ContextCompat.getColor(this, R.color.app_color_grey),
                Color.parseColor("#393a3e"),
                ContextCompat.getColor(this, R.color.app_color_white),
                mPictureParameterStyle.isChangeStatusBarFontColor
        );

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从图库选择返回；
        if (requestCode == 1000) {
            // A cancelled pick can return null data; it is ignored.
            if (data == null) return;
            if (resultCode == RESULT_OK) {
                final Uri uri = data.getData();
                if (uri == null) {
                    return;
                } else {
                    // Each successful pick adds exactly one URI. Picking the same image twice adds
                    // it twice.
                    selectList.add(uri);
                    LogUtils.Sming("   selectList  " + selectList.size());
                    if (adapter != null) {
                        adapter.setList(selectList);
                        // A full refresh triggers the observer's onChanged, which turns the
                        // confirm button active.
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }

    }

    @Override
    protected void cancel() {
        super.cancel();
    }

    //DefaultBright
    private void defaultBright() {
        // If the setting cannot be read, brightness stays 0. changeBright then treats that as the
        // lowest level, not as off.
        int brightness = 0;
        try {
            brightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        // Setting the progress also calls the SeekBar listener, which sets the window brightness
        // too; the direct call below sets it again.
        mSeekBarProgress.setProgress(brightness);
        changeBright(brightness);
    }

    private void changeBright(int val) {
        Window localWindow = getWindow();
        WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
        // -1 gives a brightness of -1.0f, which tells the window to follow the system setting.
        if (val == -1) localLayoutParams.screenBrightness = -1.0f;
        else localLayoutParams.screenBrightness = (val <= 0 ? 1 : val) / 255.0f;
        localWindow.setAttributes(localLayoutParams);
    }

    /**
     * 切换显示/隐藏下方和顶部布局
     */
    private void showBottomSheetIncludeLayout() {
        // The top bar and the bottom panel are always shown or hidden together. The next
        // visibility is chosen from the bottom panel's current state.
        if (mIncludeLayout.getVisibility() == View.VISIBLE) {
            mIncludeLayout.setVisibility(View.GONE);
            mIncludeLayout.setAnimation(AnimationUtil.moveToViewBottom());
            mTopLayout.setVisibility(View.GONE);
            mTopLayout.setAnimation(AnimationUtil.moveToViewTop());
        } else {
            mIncludeLayout.setVisibility(View.VISIBLE);
            mIncludeLayout.setAnimation(AnimationUtil.moveToViewLocation());
            mTopLayout.setVisibility(View.VISIBLE);
            mTopLayout.setAnimation(AnimationUtil.moveToViewLocationTop());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.clear();
        // The static handler field is cleared here.
        myHandler = null;
        // Cancelling the infinite animator stops it from running on views that are being
        // destroyed.
        if (animObjectAnimator != null) {
            animObjectAnimator.cancel();
        }
        if (weakHandler != null) {
            weakHandler.removeCallbacksAndMessages(null);
            weakHandler = null;
        }
        // Goes through selectSos(false) so the thread is stopped before the torch is switched off.
        if (mSosThread != null) {
            selectSos(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected boolean needFullScreen() {
        // Tells the base activity to use full-screen mode.
        return true;
    }

    /**
     * Static, and holds the activity only through a WeakReference, so queued color messages do not
     * keep a destroyed activity in memory.
     */
    private static class WeakHandler extends Handler {
        /**
         * Index into mArrayLisy of the next color; it wraps back to 0 after the last entry.
         */
        private int curent_index = 0;
        private WeakReference<HasPicForOtherActivity> reference;

        public WeakHandler(HasPicForOtherActivity activity) {
            reference = new WeakReference<HasPicForOtherActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If the activity has been collected or mSv is missing, no new message is scheduled
            // and the cycle ends by itself.
            if (reference != null && reference.get() != null && reference.get().mSv != null) {
                int mDefaultColor = reference.get().getResources().getColor(mArrayLisy.get(curent_index));
                reference.get().mSv.setBackgroundColor(mDefaultColor);
                curent_index++;
                // With 11 colors the index runs 0 to 10; after 10 it becomes 11 and is reset to 0.
                // One full cycle takes 11 × 500 ms = 5.5 s.
                if (curent_index >= mArrayLisy.size()) {
                    curent_index = 0;
                }
                // Schedules the next color change in 500 ms. The loop stops only when
                // removeCallbacksAndMessages is called or the check above fails.
                sendEmptyMessageDelayed(0, 500);
            }
        }
    }
}

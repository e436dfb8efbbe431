/*
 * Lets the user pick up to six images in a grid dialog, then shows them as square tiles in a
 * horizontal row that scrolls across the screen without end. Alongside this it offers a brightness
 * seek bar that sets the window's brightness, an SOS torch toggle driven by an SosThread that
 * calls back into openFlash and closeFlash, and a colour cycler that repaints the scroll view's
 * background every 500 ms through WeakHandler. The picker's result comes back through
 * onActivityResult into the shared selectList field. The dialog's adapter displays that list, and
 * its confirm button passes the list to showAllPic. showAllPic sums the tile widths into
 * scrollWidth and then starts animObjectAnimator, which the play button pauses and resumes.
 */
package com.lms.ledtool.ui.haspic;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lms.ledtool.GlideEngine;
import com.lms.ledtool.R;
import com.lms.ledtool.record.BaseRecordActivity;
import com.lms.ledtool.ui.AboutMeActivity;
import com.lms.ledtool.util.AnimationUtil;
import com.lms.ledtool.util.CameraUtil;
import com.lms.ledtool.util.PermissionDialogUtils;
import com.lms.ledtool.util.SPUtils;
import com.lms.ledtool.util.SosThread;
import com.lms.ledtool.util.ToastNativeLayoutUtils;
import com.zenviria.base.LogUtils;
import com.zenviria.handwriting.BaseDialog;
import com.zenviria.picture.library.lib.PictureSelector;
import com.zenviria.picture.library.lib.config.PictureMimeType;
import com.zenviria.picture.library.lib.entity.LocalMedia;
import com.zenviria.picture.library.lib.style.PictureCropParameterStyle;
import com.zenviria.picture.library.lib.style.PictureParameterStyle;
import com.zenviria.picture.library.lib.tools.SdkVersionUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements SosThread.IFlashControl so the SOS thread it starts can switch the torch through
 * openFlash and closeFlash. It also receives EasyPermissions grant and deny callbacks.
 */
public class HasPicActivity extends BaseRecordActivity implements View.OnClickListener, SosThread.IFlashControl, EasyPermissions.PermissionCallbacks {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private View mAboutMe;
    private View mIncludeLayout;
    private TextView mDefaultLight;
    private ImageView mPlayIcon;
    /**
     * Total width of the shown tiles in pixels. showAllPic resets it to 0, each tile's posted
     * runnable adds its width, and startScroll uses the total as both scroll distance and duration
     * base.
     */
    float scrollWidth = 0f;
    float scrollWidth1 = 0f;
    private LinearLayout mLl;
    private HorizontalScrollView mSv;
    private ObjectAnimator animObjectAnimator;
    /**
     * True while the scroll counts as playing. startScroll sets it, and the play_icon click flips
     * it together with the icon.
     */
    private boolean animObjectAnimatorIsStart;

    private View mViewBG;
    private ImageView mIvImageBG;
    private View mTopLayout;

    private View mContentLayout;
    private ImageView mIVShowLight;
    /**
     * Whether SOS flashing is on. The mIVShowLight click flips it and passes the new state to
     * selectSos.
     */
    private boolean mIVShowLightFlag = false;
    /**
     * Whether background colour cycling is on. It decides whether an mIvImageBG click starts or
     * stops WeakHandler.
     */
    private boolean mFlash = false;
    private SosThread mSosThread;
    private SeekBar mSeekBarProgress;
    /**
     * True only inside the default_light click. During that time defaultBright's setProgress fires
     * onProgressChanged, and the flag stops that callback from un-highlighting the default button.
     */
    private boolean mClick;

    //闪烁的
    private WeakHandler weakHandler;
    public static Handler myHandler;
    /**
     * Colour resource ids that WeakHandler shows in list order, wrapping from the last back to the
     * first. The list is static, so all instances share it.
     */
    public static ArrayList<Integer> mArrayLisy = new ArrayList<Integer>();
    private View ic_text;
    private String mTextContent;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar and lets content lay out behind it before the layout is inflated.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
        // On API 28 and above, lets the window draw into the display cutout along the short edges,
        // so the scrolling row reaches the physical edge.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        setContentView(R.layout.has_pic_layout);
        init();
        mSv = findViewById(R.id.has_pic_layout_sv);
        mLl = findViewById(R.id.has_pic_layout_ll);
        SPUtils.getBoolean("sp_file_name", "yidongfangxian", false);
        // The picker dialog opens by itself only if media-read and camera permission are already
        // held. API 33 and above check READ_MEDIA_IMAGES, older versions READ_EXTERNAL_STORAGE.
        // Otherwise the user must tap xuanzetupian, which asks for the permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)) {
                showChoosePicDialog();
            }
        } else {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                showChoosePicDialog();
            }
        }
    }

    /**
     * Rebuilds the scrolling row from the given media. It removes the old tiles and resets
     * scrollWidth. For each item it inflates a tile, sizes the image square to the screen height,
     * and loads the path from getString through Glide with centerCrop and a placeholder colour.
     * With an empty list it shows the empty tips, adds nothing, and leaves scrollWidth at 0, so
     * startScroll creates no animator.
     */
    private void showAllPic(List<LocalMedia> selectList) {
        mLl.removeAllViews();
        scrollWidth = 0f;
        // 显示/隐藏空状态
        View emptyTips = findViewById(R.id.ll_empty_tips);
        if (emptyTips != null) {
            emptyTips.setVisibility(selectList.isEmpty() ? View.VISIBLE : View.GONE);
        }
        for (int i = 0; i < selectList.size(); i++) {
            final View itemView = View.inflate(this, R.layout.item_image_horscrollview, null);
            ImageView imageView = itemView.findViewById(R.id.image);
            int screenHeight = getScreenHeight();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenHeight, screenHeight);
            imageView.setLayoutParams(params);
            String string = getString(selectList, i);
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.app_color_f6)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(this).load(string).apply(requestOptions).into(imageView);
            mLl.addView(itemView);
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY);
            int heightMeasureSpec = widthMeasureSpec;
            imageView.measure(widthMeasureSpec, heightMeasureSpec);
            // The runnable reads itemView's measured width on a later main-thread turn, after the
            // row has been laid out. If three tiles each measure 1080 px, scrollWidth reaches
            // 3240.
            itemView.post(new Runnable() {
                @Override
                public void run() {
                    int measuredWidth = itemView.getMeasuredWidth();
                    int measuredHeight = itemView.getMeasuredHeight();
                    scrollWidth += measuredWidth;
                    LogUtils.Sming("measuredWidth  " + measuredWidth);
                    LogUtils.Sming("measuredHeight  " + measuredHeight);
                }
            });
        }
        // The 100 ms delay lets the tiles' posted runnables add their widths before startScroll
        // reads the total.
        mLl.postDelayed(new Runnable() {
            @Override
            public void run() {
                startScroll(scrollWidth);
            }
        }, 100);
    }

    /**
     * Chooses which file of a picked item to display. Cut but not compressed gives the crop path.
     * Any compressed item gives the compress path. Otherwise it uses the original, through the
     * Android Q path on Q and above. The picker here crops and does not compress, so a cropped
     * pick takes the first branch.
     */
    private static String getString(List<LocalMedia> result, int i) {
        LocalMedia media = result.get(i);
        String path;
        if (media.isCut() && !media.isCompressed()) {
            // 裁剪过
            path = media.getCutPath();
        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            path = media.getCompressPath();
        } else {
            // 原图
            path = SdkVersionUtils.checkedAndroid_Q() ?
                    media.getAndroidQToPath() : media.getPath();
        }
        return path;
    }

    /**
     * Moves the row linearly from translationX equal to the screen width, just off the right edge,
     * to -scrollWidth, fully off the left, and restarts forever. The duration is 5 ms per pixel of
     * row width: 3240 px gives 16200 ms per pass. A zero width leaves any existing animator
     * untouched and starts nothing.
     */
    private void startScroll(float scrollWidth) {

        // clearAnimation only removes view Animations. The ObjectAnimator is stopped separately
        // below, so that two animators never drive translationX at once.
        mLl.clearAnimation();
        LogUtils.Sming(" startScroll scrollWidth " + scrollWidth);
        if (scrollWidth != 0) {
            if (animObjectAnimator != null) {
                animObjectAnimator.cancel();
            }
            animObjectAnimator = ObjectAnimator.ofFloat(mLl, "translationX",
                    getScreenWidth(), -scrollWidth);
            animObjectAnimator.setDuration((long) (5 * scrollWidth));
            animObjectAnimator.setInterpolator(new LinearInterpolator());
            animObjectAnimator.setRepeatMode(ValueAnimator.RESTART);
            animObjectAnimator.setRepeatCount(ValueAnimator.INFINITE);
            animObjectAnimator.start();
            animObjectAnimatorIsStart = true;
        }
    }

    /**
     * Full display width from the default display's metrics. It is the scroll's starting offset.
     */
    private int getScreenWidth() {
        WindowManager wm = (WindowManager) getSystemService(android.content.Context.WINDOW_SERVICE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }

    /**
     * Full display height. It is used as the side of each square tile.
     */
    private int getScreenHeight() {
        WindowManager wm = (WindowManager) getSystemService(android.content.Context.WINDOW_SERVICE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.heightPixels;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the screen awake while visible. onPause clears the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void init() {
        // Binds all views, wires the click listeners, and applies the system brightness before the
        // row views are looked up in onCreate.
        initView();
        findViewById(R.id.xuanzetupian).setOnClickListener(this);
    }

    //View初始化
    private void initView() {
        mViewBG = findViewById(R.id.mViewBg);
        mAboutMe = findViewById(R.id.about_me);
        mPlayIcon = findViewById(R.id.play_icon);
        mTopLayout = findViewById(R.id.mTopLayout);
        mDefaultLight = findViewById(R.id.default_light);
        mSeekBarProgress = findViewById(R.id.progress);
        ic_text = findViewById(R.id.ic_text);
        // The text button and the about entry start hidden. Their click branches stay wired but
        // can only fire if the views are shown.
        ic_text.setVisibility(View.GONE);
        mIvImageBG = findViewById(R.id.mIvImageBG);
        mIVShowLight = findViewById(R.id.mIVShowLight);
        mContentLayout = findViewById(R.id.rl_content);
        mContentLayout.setOnClickListener(this);
        mIvImageBG.setOnClickListener(this);
        mIVShowLight.setOnClickListener(this);
        mAboutMe.setOnClickListener(this);
        mPlayIcon.setOnClickListener(this);
        mDefaultLight.setOnClickListener(this);
        mAboutMe.setVisibility(View.GONE);
        mIncludeLayout = findViewById(R.id.include_layout);
        // Every progress change goes to changeBright. A change that does not come from the
        // default-light click also drops the default button's selected background, showing that a
        // custom level is active.
        mSeekBarProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (!mClick) {
                    mDefaultLight.setBackgroundResource(R.drawable.dialog_button_un_select_shape);
                }
                changeBright(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Starts the seek bar and window at the current system brightness.
        defaultBright();
    }

    /**
     * 统一的图片选择入口方法
     */
    private void launchImagePicker() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13及以上：先检查是否已有权限
            if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)) {
                // 已有权限，直接启动
                showChoosePicDialog();
            } else {
                // 权限不足，检查并申请缺失的权限
                if (!EasyPermissions.hasPermissions(this, Manifest.permission.READ_MEDIA_IMAGES)) {
                    PermissionDialogUtils.getPermission(this, Manifest.permission.READ_MEDIA_IMAGES, "读取媒体图像", getString(R.string.why4));
                }
                if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
                    PermissionDialogUtils.getPermission(this, Manifest.permission.CAMERA, "读取媒体图像", getString(R.string.why4));
                }
            }
        } else {
            // Android 12及以下：先检查是否已有权限
            if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                // 已有权限，直接启动
                showChoosePicDialog();
            } else {
                // 权限不足，检查并申请缺失的权限
                if (!EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    PermissionDialogUtils.getPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, "读取外部存储", getString(R.string.why4));
                }
                if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
                    PermissionDialogUtils.getPermission(this, Manifest.permission.CAMERA, "读取媒体图像", getString(R.string.why4));
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to EasyPermissions, which turns it into the onPermissionsGranted or
        // onPermissionsDenied callbacks below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        LogUtils.Sming(" Override   requestCode " + requestCode);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only logs the denied permissions, one per line. No dialog or retry follows.
        StringBuffer sb = new StringBuffer();
        for (String s : perms) {
            sb.append(s);
            sb.append("\n");
        }
        LogUtils.Sming("    onPermissionsDenied  sb " + sb);
    }

    /**
     * Turning on stops any running SosThread first, so only one thread drives the torch. It then
     * lights the torch and starts a new thread with this activity as its flash control. Turning
     * off stops the thread, drops the reference, and switches the torch off.
     */
    private void selectSos(boolean flag) {
        if (flag) {
            if (mSosThread != null) {
                mSosThread.stopThread();
            }
            openFlash();
            mSosThread = new SosThread(this);
            mSosThread.start();

        } else {
            if (mSosThread != null) {
                mSosThread.stopThread();
                mSosThread = null;
            }
            closeFlash();
        }
    }

    @Override
    public void openFlash() {
        // Notifies CameraUtil, then switches the torch on through camera2 for the first id in
        // getCameraIdList. A CameraAccessException is only printed, so the call fails quietly.
        CameraUtil.openFlash();
        CameraManager mCameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        String mCameraId;
        try {
            mCameraId = mCameraManager.getCameraIdList()[0];  //手机后置摄像头的
            mCameraManager.setTorchMode(mCameraId, true);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void closeFlash() {
        // Mirror of openFlash. It turns the torch off on the same first camera id.
        CameraUtil.closeFlash();
        CameraManager mCameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        String mCameraId;
        try {
            mCameraId = mCameraManager.getCameraIdList()[0];  //手机后置摄像头的
            mCameraManager.setTorchMode(mCameraId, false);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.xuanzetupian) {
            // 点击选择图片按钮时使用统一权限检查和申请逻辑
            launchImagePicker();
            return;
        } else if (id == R.id.mIvImageBG) {
            // Starting shows the overlay view and queues the first colour at once (delay 0).
            // WeakHandler then reposts itself every 500 ms. Stopping hides the overlay and removes
            // every pending message, so the loop ends.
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
                    weakHandler.removeCallbacksAndMessages(null);
                    weakHandler = null;
                }
            }
        } else if (id == R.id.mIVShowLight) {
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
            // Also toggles the top and bottom bars before opening AboutMeActivity.
            Intent intent = new Intent(this, AboutMeActivity.class);
            startActivity(intent);
        } else if (id == R.id.play_icon) {
            // A null animator means no images have been shown yet, so the user is told to pick
            // some. Pausing cancels the animator, which leaves the row where it is. Resuming calls
            // start, which begins again from the screen's right edge rather than from where it
            // stopped.
            if (animObjectAnimator == null) {
                ToastNativeLayoutUtils.toast(this, R.string.meiyouxuanzetupain);
                return;
            }
            if (animObjectAnimatorIsStart) {
                mPlayIcon.setImageResource(R.drawable.ic_pause_circle_outline_black_24dp);
                if (animObjectAnimator.isRunning()) {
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
            // mClick is raised around defaultBright so the seek bar callback keeps the selected
            // background set on the line before.
            mClick = true;
            mDefaultLight.setBackgroundResource(R.drawable.dialog_button_select_shape);
            defaultBright();
            mClick = false;
        }
    }

    /**
     * Current selection, shared by the picker as preselected items, the dialog adapter, the
     * confirm button check and showAllPic. onActivityResult replaces the reference, so readers
     * must use the field at call time.
     */
    private List<com.zenviria.picture.library.lib.entity.LocalMedia> selectList = new ArrayList<>();
    /**
     * Caps both the picker's selection count and the adapter's slots at six.
     */
    private int maxSelectNum = 6;
    private GridImageAdapter adapter;
    private PictureParameterStyle mPictureParameterStyle;
    private PictureCropParameterStyle mCropParameterStyle;
    /**
     * Opens the gallery for images only, 1 to 6 items, four per row, with the camera button and a
     * free 1:1 crop. Compression is off. It relies on the style fields that showChoosePicDialog
     * fills through getDefaultStyle. The result returns to onActivityResult under request code
     * 188.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // 进入相册
            PictureSelector.create(HasPicActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .theme(com.zenviria.picture.library.R.style.picture_default_style)
                    .setLanguage(0)//默认中文,可设置国家化
                    .setPictureStyle(mPictureParameterStyle)
                    .setPictureCropStyle(mCropParameterStyle)
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 图片最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .cameraFileName("")//可自定义拍照保存图片文件名
                    .selectionMode(2)// 多选 or 单选
                    .isSingleDirectReturn(false)// 单选模式下是否直接返回
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(false)// 是否可预览视频
                    .enablePreviewAudio(false) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(true)// 是否裁剪
                    .compress(false)// 是否压缩
                    .compressQuality(80)// 图片压缩后输出质量
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .withAspectRatio(1, 1)// 比例 16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                    .isGif(false)// 是否显示gif图片 默认false
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(true)// 是否开启点击声音
                    .selectionMedia(selectList)// 是否选中过的图片 implements Serializable
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(188);//结果回调onActivityResult code
        }
    };

    private void showChoosePicDialog() {
        // Each call builds a new dialog and a new three-column adapter over selectList. The
        // adapter is stored in a field so that onActivityResult can push the picker's result into
        // it.
        final com.zenviria.handwriting.BaseDialog dialog = new com.zenviria.handwriting.BaseDialog(this)
                .setCustomerContent(R.layout.show_dialog_choose_pic_layout)
                .setHeightAndWidthParent(getResources().getDimension(R.dimen.dp_100), getResources().getDimension(R.dimen.dp_100));
        Button queding_but = dialog.getContainerView().findViewById(R.id.queding_but);
        View mIvClose = dialog.getContainerView().findViewById(R.id.mIvCloseDialog);
        RecyclerView mRecyclerView = dialog.getContainerView().findViewById(R.id.mRecyclerView);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        mRecyclerView.setAdapter(adapter);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();

        // 根据是否已选图片更新确认按钮的背景和文字颜色
        Runnable updateButtonState = new Runnable() {
            @Override
            public void run() {
                if (selectList != null && !selectList.isEmpty()) {
                    queding_but.setBackgroundResource(R.drawable.bg_dialog_btn_active);
                    queding_but.setTextColor(Color.WHITE);
                } else {
                    queding_but.setBackgroundResource(R.drawable.bg_dialog_btn_inactive);
                    queding_but.setTextColor(Color.parseColor("#999999"));
                }
            }
        };

        // 初始状态检查
        updateButtonState.run();

        // 观察数据变化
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

        queding_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // 图片非空校验
                if (selectList == null || selectList.isEmpty()) {
                    ToastNativeLayoutUtils.toast(HasPicActivity.this, R.string.meiyouxuanzetupain);
                    return;
                }
                showAllPic(selectList);
                dialog.dismiss();
            }
        });

        // Closing shows the no-image hint and leaves the current row and selection as they were.
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastNativeLayoutUtils.toast(HasPicActivity.this, R.string.meiyouxuanzetupain);
                dialog.dismiss();
            }
        });

        // Fills mPictureParameterStyle and mCropParameterStyle before any add or preview tap can
        // read them, since clicks only arrive after this method returns.
        getDefaultStyle();
        // Previews the tapped item by its mime kind. Per the branch comments, 2 is video and 3 is
        // audio. Anything else opens the image preview at that position over the whole selection,
        // with downloads off.
        adapter.setOnItemClickListener((position, v) -> {
            if (selectList.isEmpty()) {
                return;
            }
            LocalMedia media = selectList.get(position);
            int mimeType = PictureMimeType.getMimeType(media.getMimeType());
            switch (mimeType) {
                case 2:
                    // 预览视频
                    PictureSelector.create(HasPicActivity.this).externalPictureVideo(media.getPath());
                    break;
                case 3:
                    // 预览音频
                    PictureSelector.create(HasPicActivity.this).externalPictureAudio(media.getPath());
                    break;
                default:
                    // 预览图片
                    PictureSelector.create(HasPicActivity.this)
                            .setPictureStyle(mPictureParameterStyle)
                            .isNotPreviewDownload(true)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(position, selectList);
                    break;
            }
        });
    }

    /**
     * 获取默认Style
     */
    private void getDefaultStyle() {
        mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 开启完成按钮动画
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 开启勾选数字动画
        mPictureParameterStyle.isOpenCheckNumStyle = false;
        // 状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 相册标题箭头
        mPictureParameterStyle.pictureTitleUpResId = com.zenviria.picture.library.R.drawable.picture_icon_arrow_up;
        mPictureParameterStyle.pictureTitleDownResId = com.zenviria.picture.library.R.drawable.picture_icon_arrow_down;
        // 相册文件夹列表选中圆点
        mPictureParameterStyle.pictureFolderCheckedDotStyle = com.zenviria.picture.library.R.drawable.picture_orange_oval;
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = com.zenviria.picture.library.R.drawable.picture_icon_back;
        // 标题文字颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(this, com.zenviria.picture.library.R.color.picture_color_white);
        // 标题栏右侧文字颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(this, com.zenviria.picture.library.R.color.picture_color_white);
        // 相册列表勾选图片样式
        mPictureParameterStyle.pictureCheckedStyle = com.zenviria.picture.library.R.drawable.picture_checkbox_selector;
        // 相册列表底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(this, com.zenviria.picture.library.R.color.picture_color_fa);
        // 已选数量圆点背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = com.zenviria.picture.library.R.drawable.picture_num_oval;
        // 预览文字颜色
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(this, com.zenviria.picture.library.R.color.picture_color_fa632d);
        // 不可预览时文字颜色
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, com.zenviria.picture.library.R.color.picture_color_9b);
        // 完成文字颜色
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(this, com.zenviria.picture.library.R.color.picture_color_fa632d);
        // 未完成时文字颜色
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, com.zenviria.picture.library.R.color.picture_color_9b);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, com.zenviria.picture.library.R.color.picture_color_grey_3e);
        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = com.zenviria.picture.library.R.drawable.picture_icon_delete;
        // 外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        // 设置导航栏颜色
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
        // 裁剪主题
        mCropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(this, R.color.app_color_grey),
                ContextCompat.getColor(this, R.color.app_color_grey),
                Color.parseColor("#393a3e"),
                ContextCompat.getColor(this, R.color.app_color_white),
                mPictureParameterStyle.isChangeStatusBarFontColor);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 188 is used. A cancelled pick keeps the previous
        // selection. The adapter is refreshed only if a dialog has already created it.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
            selectList = mSelectList;
            if (adapter != null) {
                adapter.setList(mSelectList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void cancel() {
        // Adds nothing and defers fully to BaseRecordActivity.
        super.cancel();
    }

    /**
     * Sets the seek bar and window to the system brightness setting. If the setting is missing,
     * brightness stays 0, which changeBright raises to the lowest level. Example: a system value
     * of 128 gives progress 128 and a window brightness of about 0.502.
     */
    private void defaultBright() {
        int brightness = 0;
        try {
            brightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        mSeekBarProgress.setProgress(brightness);
        changeBright(brightness);
    }

    /**
     * Maps seek bar progress onto the window's screenBrightness. Progress -1 sets -1f, which lets
     * the window follow the system setting. Any value of 0 or below becomes 1, so the lowest level
     * is 1/255, about 0.0039, and never fully dark.
     */
    private void changeBright(int progress) {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (progress == -1) {
            layoutParams.screenBrightness = -1f;
        } else {
            if (progress <= 0) {
                progress = 1;
            }
            float tmpFloat = (float) progress / 255;
            if (tmpFloat > 0) {
                layoutParams.screenBrightness = tmpFloat;
            }
        }
        window.setAttributes(layoutParams);
    }

    //点击弹出底部布局
    private void showBottomSheetIncludeLayout() {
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
        // Tears down everything that outlives the screen: the SOS thread and torch, pending colour
        // messages, the endless scroll animator, RxJava disposables, and the static handler
        // reference.
        super.onDestroy();
        disposables.clear();
        myHandler = null;
        if (mSosThread != null) {
            selectSos(false);
        }
        if (weakHandler != null) {
            weakHandler.removeCallbacksAndMessages(null);
            weakHandler = null;
        }
        if (animObjectAnimator != null) {
            animObjectAnimator.cancel();
        }
    }

    /**
     * Holds the activity weakly, so queued colour messages do not keep a destroyed activity alive.
     * Each message paints mSv with the colour at curent_index, advances the index, wraps it at the
     * list size, and reposts after 500 ms. Example: index 10 shows the last of the eleven colours
     * and then wraps to 0. Once the activity is gone or mSv is null, no repost happens and the
     * loop ends.
     */
    private static class WeakHandler extends Handler {
        private WeakReference<HasPicActivity> reference;
        private int curent_index = 0;

        public WeakHandler(HasPicActivity activity) {
            this.reference = new WeakReference<HasPicActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (reference != null && reference.get() != null) {
                if (reference.get().mSv != null) {
                    int color = reference.get().getResources().getColor(mArrayLisy.get(curent_index));
                    reference.get().mSv.setBackgroundColor(color);
                    curent_index++;
                    if (curent_index >= mArrayLisy.size()) {
                        curent_index = 0;
                    }
                    sendEmptyMessageDelayed(0, 500);
                }
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Lets the screen sleep again once this activity is no longer in the foreground.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected boolean needFullScreen() {
        return true;
    }
}

/*
 * Builds a full-screen settings screen whose switches, seek bars and color pickers restore stored
 * values from SPUtils. As the user changes them, they post ExtendEvents with numeric codes on
 * ExtendSyncRxBus for other subscribers to act on. onCreate lays out the window, then initView
 * wires the seek bars and pickers, initListener fills the saved-text list and a grid of preset
 * color pairs, and the switches are set up last. The activity also listens on the same bus for
 * codes 121 and 122, which set the rainbow and flash_mode switches from outside. The bus
 * subscription is held in disposables and dropped in onDestroy.
 */
package com.lms.ledtool.newcode;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lms.ledtool.R;
import com.lms.ledtool.dao.OrderDaoOperate;
import com.lms.ledtool.dao.TextDataMsgBean;
import com.lms.ledtool.event.ExtendEvents;
import com.lms.ledtool.event.ExtendSyncRxBus;
import com.lms.ledtool.mvp.RecommendedColorsBean;
import com.lms.ledtool.ui.DataAdapter;
import com.lms.ledtool.util.SPUtils;
import com.lms.ledtool.util.ToastNativeLayoutUtils;
import com.lms.ledtool.weight.ColorPickerView;
import com.zenviria.base.ui.BaseUIActivity;
import com.suke.widget.SwitchButton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Also handles clicks for the content layout, finish button and delete button; onClick only has
 * branches for the latter two, so a click on the content layout does nothing.
 */
public class NewSettingActivity extends BaseUIActivity implements View.OnClickListener {
    private SwitchButton switchButton3, switchButton4;
    // Set while a switch is updated from a bus event, so its listener does not re-post
    private boolean isComeFrom;
    /**
     * Gates the finish button: when false, onClick shows a toast instead of closing.
     * RecommendedColorsAdapter sets it to true when a preset is tapped.
     */
    public boolean mFlag = true;
    private View mContentLayout, tv_finish, deleteTextData;
    private DataAdapter mAdapter;
    private RecyclerView mTextRecyclerView, mRecyclerView;
    /**
     * Holds the bus subscription made in onCreate so onDestroy can drop it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected boolean needFullScreen() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_settings_activity_layout);
        // Stretches the window to the full screen, anchors it to the bottom and clears the decor
        // view's padding so the layout reaches every edge.
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
        // initView must run before initListener, which uses the views it looks up.
        initView();
        initListener();
        SwitchButton switchButton1 = findViewById(R.id.switch_button1);
        // Each switch is set to its stored value before its listener is attached, so restoring it
        // posts nothing.
        switchButton1.setChecked(SPUtils.getBoolean("sp_file_name", "yidongfangxian", false));
        switchButton1.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                System.out.println("shiming isChecked " + isChecked);
                // Posts the new state under code 116 and then stores it. This switch and
                // switchButton2 have no isComeFrom check, since no bus event handled here sets
                // them.
                ExtendSyncRxBus.getInstance().post(new ExtendEvents<>(116, isChecked));
                SPUtils.saveValue("sp_file_name", "yidongfangxian", isChecked);
            }
        });
        SwitchButton switchButton2 = findViewById(R.id.switch_button2);
        switchButton2.setChecked(SPUtils.getBoolean("sp_file_name", "ledMode", false));
        switchButton2.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                System.out.println("shiming isChecked " + isChecked);
                ExtendSyncRxBus.getInstance().post(new ExtendEvents<>(117, isChecked));
                SPUtils.saveValue("sp_file_name", "ledMode", isChecked);
            }
        });
        switchButton3 = findViewById(R.id.switch_button_rainbow3);
        boolean switch_button_rainbow_checked = SPUtils.getBoolean("sp_file_name", "rainbow", false);
        switchButton3.setChecked(switch_button_rainbow_checked);
        switchButton3.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Returns early while a bus event for code 121 is applying its value, so that
                // value is not posted again under 118 nor saved a second time.
                if (isComeFrom) {
                    return;
                }
                System.out.println("shiming switchButton3 isChecked " + isChecked);
                ExtendSyncRxBus.getInstance().post(new ExtendEvents<>(118, isChecked));
                SPUtils.saveValue("sp_file_name", "rainbow", isChecked);
            }
        });
        switchButton4 = findViewById(R.id.switch_button4);
        boolean switch_button4_checked = SPUtils.getBoolean("sp_file_name", "flash_mode", false);
        switchButton4.setChecked(switch_button4_checked);
        switchButton4.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isComeFrom) {
                    return;
                }
                System.out.println("shiming switchButton4  isChecked " + isChecked);
                ExtendSyncRxBus.getInstance().post(new ExtendEvents<>(119, isChecked));
                SPUtils.saveValue("sp_file_name", "flash_mode", isChecked);
            }
        });
        // Subscribes on an IO thread but delivers on the main thread, since the handlers change
        // switch views. Every event on the bus arrives here; only codes 121 and 122 are handled,
        // and their content must be a Boolean for the cast to succeed.
        Disposable subscribe = ExtendSyncRxBus.getInstance().toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ExtendEvents>() {
                    @Override
                    public void accept(final ExtendEvents extendEvents) throws Exception {
                        if (extendEvents.getCode() == 121) {
                            isComeFrom = true;
                            boolean content = (boolean) extendEvents.getContent();
                            // Stores the value before touching the switch, so it is kept even
                            // though the switch's own listener is suppressed.
                            SPUtils.saveValue("sp_file_name", "rainbow", content);
                            switchButton3.setChecked(content);
                            // Keeps isComeFrom set for 500 ms after setChecked, so any listener
                            // call from the switch within that time returns early. Both handlers
                            // share the one flag, so when a 121 and a 122 arrive close together,
                            // each clears it 500 ms after its own update.
                            switchButton3.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    isComeFrom = false;
                                }
                            }, 500);
                        } else if (extendEvents.getCode() == 122) {
                            isComeFrom = true;
                            boolean content = (boolean) extendEvents.getContent();
                            SPUtils.saveValue("sp_file_name", "flash_mode", content);
                            switchButton4.setChecked(content);
                            switchButton4.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    isComeFrom = false;
                                }
                            }, 500);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
        disposables.add(subscribe);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the bus subscription so later events no longer reach this activity's switches.
        disposables.clear();
    }

    private void initListener() {
        mContentLayout.setOnClickListener(this);
        mTextRecyclerView.setHasFixedSize(true);
        mTextRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The stored text records are shown in reverse of the order the query returns them.
        List<TextDataMsgBean> textDataMsgBeans = OrderDaoOperate.queryTextDataMsgBean();
        Collections.reverse(textDataMsgBeans);
        mAdapter = new DataAdapter(this, textDataMsgBeans);
        mRecyclerView.setHasFixedSize(true);
        // The preset grid has three columns; the twelve entries added below fill four rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        ArrayList<RecommendedColorsBean> recommendedColorsBeans = new ArrayList<>();
        String wzb = getString(R.string.heizibaiping);
        String yzb = getString(R.string.huangzibaiping);
        String rzb = getString(R.string.hongzibaiping);
        String lzb = getString(R.string.luzibaingping);
        String tzw = getString(R.string.baiziheiping);
        // Each preset pairs a string-resource label with two ARGB colors. Some are parsed from hex
        // strings and some are given as int literals; both forms give opaque colors.
        recommendedColorsBeans.add(new RecommendedColorsBean(wzb, Color.parseColor("#000000"), Color.parseColor("#ffffff")));
        recommendedColorsBeans.add(new RecommendedColorsBean(yzb, Color.parseColor("#efdc05"), Color.parseColor("#ffffff")));
        recommendedColorsBeans.add(new RecommendedColorsBean(rzb, Color.parseColor("#ff1700"), Color.parseColor("#ffffff")));
        recommendedColorsBeans.add(new RecommendedColorsBean(lzb, Color.parseColor("#0f7f42"), Color.parseColor("#ffffff")));

        recommendedColorsBeans.add(new RecommendedColorsBean(tzw, Color.parseColor("#ffffff"), Color.parseColor("#000000")));
        String mHeizi_huangping = getString(R.string.heizihuangping);
        String mLuzi_hongping = getString(R.string.luzihongping);
        String mChengzi_lanping = getString(R.string.chengzilanping);
        String mZizi_huangping = getString(R.string.zizihuangping);
        recommendedColorsBeans.add(new RecommendedColorsBean(mHeizi_huangping, 0xFF090707, 0xFFEFDC05));
        recommendedColorsBeans.add(new RecommendedColorsBean(mLuzi_hongping, 0xFF0F7F42, 0xFFFF1700));
        recommendedColorsBeans.add(new RecommendedColorsBean(mChengzi_lanping, 0xFFEBAE1B, 0xFF1B57EB));
        recommendedColorsBeans.add(new RecommendedColorsBean(mZizi_huangping, 0xFF560294, 0xFF859402));
        recommendedColorsBeans.add(new RecommendedColorsBean(getString(R.string.zizihuangping11), Color.parseColor("#FF1493"), Color.parseColor("#FFFACD")));
        recommendedColorsBeans.add(new RecommendedColorsBean(getString(R.string.zizihuangping12), Color.parseColor("#FF00FF"), Color.parseColor("#FFE1FF")));
        recommendedColorsBeans.add(new RecommendedColorsBean(getString(R.string.zizihuangping13), Color.parseColor("#90EE90"), Color.parseColor("#00FFFF")));
        RecommendedColorsAdapter mRecommendedColorsAdapter = new RecommendedColorsAdapter(this,
                recommendedColorsBeans);
        mRecyclerView.setAdapter(mRecommendedColorsAdapter);
        mTextRecyclerView.setAdapter(mAdapter);
        tv_finish.setOnClickListener(this);
        deleteTextData.setOnClickListener(this);
    }

    private void initView() {
        mContentLayout = findViewById(R.id.all_content_layout);
        mTextRecyclerView = findViewById(R.id.mTextRecyclerView);
        tv_finish = findViewById(R.id.tv_finish);
        deleteTextData = findViewById(R.id.deleteTextData);
        mRecyclerView = findViewById(R.id.mRecyclerView);

        SeekBar seekbar1 = findViewById(R.id.seek_bar_font_size);
        // A stored 0 counts as no saved value and falls back to 500, so a saved progress of
        // exactly 0 is shown as 500. The listener is attached after setProgress, so the restore
        // posts no event.
        int anIntOne = SPUtils.getInt("sp_file_name", "seekbar_progress_font_size", 0);
        if (anIntOne == 0) {
            seekbar1.setProgress(500);
        } else {
            seekbar1.setProgress(anIntOne);
        }
        seekbar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                System.out.println("shiming setting ----" + progress);
                // Progress is only posted under code 102; it is not saved here.
                ExtendSyncRxBus.getInstance().post(new ExtendEvents<>(102, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        SeekBar seekbar2 = findViewById(R.id.seek_bar_speed);
        // Same rule as the font size bar, with a fallback of 30.
        int anIntTwo = SPUtils.getInt("sp_file_name", "seekbar_progress_speed", 0);
        System.out.println("shiming anIntTwo :" + anIntTwo);
        if (anIntTwo == 0) {
            seekbar2.setProgress(30);
        } else {
            seekbar2.setProgress(anIntTwo);
        }
        seekbar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Posts code 103 on every change, including each step of a drag.
                ExtendSyncRxBus.getInstance().post(new ExtendEvents<>(103, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        ColorPickerView mColorPickerViewPen = findViewById(R.id.mColorPickerViewPen);
        final ColorPickerView mColorPickerViewPenAlpha = findViewById(R.id.mColorPickerViewPenAlpha);
        // Seeds the alpha picker with the stored pen color, read as 0 when none is stored.
        mColorPickerViewPenAlpha.setColors(0, SPUtils.getInt("sp_file_name", "SEND_SEEKBAR_PEN_COLOR_MSG", 0));
        ColorPickerView.OnColorPickerChangeListener onColorPickerChangeListener = new ColorPickerView.OnColorPickerChangeListener() {
            @Override
            public void onColorChanged(ColorPickerView picker, int color) {
                // Both pen pickers share this listener. Only a change from the main picker resets
                // the alpha picker's colors, so dragging the alpha picker does not reset its own
                // colors. Either picker's color is posted under code 104.
                if (picker != mColorPickerViewPenAlpha) {
                    mColorPickerViewPenAlpha.setColors(0, color);
                }
                ExtendSyncRxBus.getInstance().post(new ExtendEvents<>(104, color));
            }

            @Override
            public void onStartTrackingTouch(ColorPickerView picker) {

            }

            @Override
            public void onStopTrackingTouch(ColorPickerView picker) {

            }
        };
        mColorPickerViewPen.setOnColorPickerChangeListener(onColorPickerChangeListener);
        mColorPickerViewPenAlpha.setOnColorPickerChangeListener(onColorPickerChangeListener);
        ColorPickerView mColorPickerViewBG = findViewById(R.id.mColorPickerViewBG);
        final ColorPickerView mColorPickerViewBGAlpha = findViewById(R.id.mColorPickerViewBGAlpha);
        mColorPickerViewBGAlpha.setColors(0, SPUtils.getInt("sp_file_name", "SEND_SEEKBAR_BG_COLOR_MSG", 0));
        ColorPickerView.OnColorPickerChangeListener onColorPickerChangeListener2 = new ColorPickerView.OnColorPickerChangeListener() {
            @Override
            public void onColorChanged(ColorPickerView picker, int color) {
                // Same sharing as the pen pickers, with the color posted under code 105.
                if (picker != mColorPickerViewBGAlpha) {
                    mColorPickerViewBGAlpha.setColors(0, color);
                }
                System.out.println("shiming onColorChanged ColorPickerView ");
                // A background color change also unchecks the rainbow and flash_mode switches. Any
                // listener call this causes goes through their isComeFrom check, just like a user
                // tap.
                switchButton3.setChecked(false);
                switchButton4.setChecked(false);
                ExtendSyncRxBus.getInstance().post(new ExtendEvents<>(105, color));
            }

            @Override
            public void onStartTrackingTouch(ColorPickerView picker) {

            }

            @Override
            public void onStopTrackingTouch(ColorPickerView picker) {

            }
        };
        mColorPickerViewBG.setOnColorPickerChangeListener(onColorPickerChangeListener2);
        mColorPickerViewBGAlpha.setOnColorPickerChangeListener(onColorPickerChangeListener2);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The finish button closes the screen only while mFlag is true.
        if (id == R.id.tv_finish) {
            if (!mFlag) {
                ToastNativeLayoutUtils.toast(NewSettingActivity.this, getString(R.string.meiyouxuanzhongyanse));
                return;
            }
            finish();
        } else if (id == R.id.deleteTextData) {
            // Clears the stored text records, then empties the list adapter so the screen matches.
            OrderDaoOperate.clearData();
            ToastNativeLayoutUtils.toast(NewSettingActivity.this, getString(R.string.beidushujuqingchuchengong));
            mAdapter.setNullData();
        }
    }
}

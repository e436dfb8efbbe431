/*
 * A settings screen that fills the whole window and lets the user tune font size, scroll speed,
 * pen color and background color, pick one of nine preset color pairs, and clear saved text
 * records. initView looks up the views, restores saved values into the seek bars and color
 * pickers, and attaches their listeners. initListener then wires the two lists and the click
 * handlers. Each control change is posted on ExtendSyncRxBus as an ExtendEvents tagged with an int
 * code (102 to 105), so other screens can react while this one is open.
 */
package com.lms.ledtool.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lms.ledtool.R;
import com.lms.ledtool.base.BaseActivity;
import com.lms.ledtool.dao.OrderDaoOperate;
import com.lms.ledtool.dao.TextDataMsgBean;
import com.lms.ledtool.event.ExtendEvents;
import com.lms.ledtool.event.ExtendSyncRxBus;
import com.lms.ledtool.mvp.RecommendedColorsBean;
import com.lms.ledtool.util.SPUtils;
import com.lms.ledtool.util.ToastNativeLayoutUtils;
import com.lms.ledtool.weight.ColorPickerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 设置相关
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Kept as a field so the delete button in onClick can empty the same adapter that the text
     * list shows.
     */
    private DataAdapter mAdapter;
    private RecyclerView mTextRecyclerView;
    private View tv_finish;
    private View deleteTextData;
    private View mContentLayout;
    /**
     * Starts true, and onClick only lets the finish button close the screen while it is true; it
     * is public, so other code can block closing.
     */
    public boolean mFlag = true;
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity_layout);

        // 全屏
        Window window = getWindow();
        // Zero decor padding together with MATCH_PARENT width and height makes the window reach
        // every screen edge; the bottom gravity only matters if the window ends up smaller than
        // the screen.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   // 宽度充满全屏
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;  // 高度充满全屏
        lp.gravity = Gravity.BOTTOM;   // 底部
        window.setAttributes(lp);

        // Must run before initListener, which calls methods on the views that initView looks up;
        // in the reverse order those fields would still be null.
        initView();

        initListener();
    }

    private void initListener() {
        mContentLayout.setOnClickListener(this);
        // Tells RecyclerView that changes to the item list do not change the list's own size, so
        // adapter updates skip a full relayout.
        mTextRecyclerView.setHasFixedSize(true);
        mTextRecyclerView.setLayoutManager(new LinearLayoutManager(SettingActivity.this));
        List<TextDataMsgBean> mData = OrderDaoOperate.queryTextDataMsgBean();
        //逆序
        Collections.reverse(mData);
        mAdapter = new DataAdapter(SettingActivity.this, mData);
        mRecyclerView.setHasFixedSize(true);
        // Three columns, so the nine presets below form a 3×3 grid.
        mRecyclerView.setLayoutManager(new GridLayoutManager(SettingActivity.this, 3));
        ArrayList<RecommendedColorsBean> recommendedColorsBeanArrayList = new ArrayList<>();
        // Each preset is a label plus two color ints; Color.parseColor turns the "#rrggbb" strings
        // into the same packed ARGB int form that the later entries give as literals.
        recommendedColorsBeanArrayList.add(new RecommendedColorsBean("黑字白屏", Color.parseColor("#000000"), Color.parseColor("#ffffff")));
        recommendedColorsBeanArrayList.add(new RecommendedColorsBean("黄字白屏", Color.parseColor("#efdc05"), Color.parseColor("#ffffff")));
        recommendedColorsBeanArrayList.add(new RecommendedColorsBean("红字白屏", Color.parseColor("#ff1700"), Color.parseColor("#ffffff")));
        recommendedColorsBeanArrayList.add(new RecommendedColorsBean("绿字白屏", Color.parseColor("#0f7f42"), Color.parseColor("#ffffff")));
        recommendedColorsBeanArrayList.add(new RecommendedColorsBean("白字黑屏", Color.parseColor("#ffffff"), Color.parseColor("#000000")));
        // These literals are already packed ARGB ints, which is why they are negative (the alpha
        // byte sets the sign bit).
        recommendedColorsBeanArrayList.add(new RecommendedColorsBean("黑字黄屏", -16185593, -1057787));
        recommendedColorsBeanArrayList.add(new RecommendedColorsBean("绿字红屏", -15761598, -59648));
        recommendedColorsBeanArrayList.add(new RecommendedColorsBean("橙字蓝屏", -1331685, -14985237));
        recommendedColorsBeanArrayList.add(new RecommendedColorsBean("紫字黄屏", -11140460, -8023038));
        RecommendedColorsAdapter mRecommendedColorsAdapter = new RecommendedColorsAdapter(this, recommendedColorsBeanArrayList);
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
        //调节字体大小
        SeekBar seekBarFontSize = findViewById(R.id.seek_bar_font_size);
        // A stored 0 means no saved value, and the bar then starts at 20; a saved progress of
        // exactly 0 therefore also comes back as 20.
        int anIntTwo = SPUtils.getInt("sp_file_name", "seekbar_progress_font_size", 0);
        if (anIntTwo == 0) {
            seekBarFontSize.setProgress(20);
        } else {
            seekBarFontSize.setProgress(anIntTwo);
        }
        // The listener is attached after setProgress, so restoring the saved value posts no event;
        // only later changes are sent.
        seekBarFontSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                System.out.println("shiming setting ----" + progress);
                // Tag 102 carries the raw font-size progress. It fires on every step of a drag,
                // not just when the drag ends.
                ExtendSyncRxBus.getInstance().post(new ExtendEvents<>(102, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //调节速度
        SeekBar seekBar = findViewById(R.id.seek_bar_speed);
        // Same restore rule as the font-size bar: 0 or no saved value falls back to 20.
        int anIntSpeed = SPUtils.getInt("sp_file_name", "seekbar_progress_speed", 0);
        System.out.println("shiming anIntTwo :" + anIntSpeed);
        if (anIntSpeed == 0) {
            seekBar.setProgress(20);
        } else {
            seekBar.setProgress(anIntSpeed);
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Tag 103 carries the raw speed progress on every change.
                ExtendSyncRxBus.getInstance().post(new ExtendEvents<>(103, i));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        //调节画笔颜色
        ColorPickerView mColorPickerViewPen = findViewById(R.id.mColorPickerViewPen);
        ColorPickerView mColorPickerViewPenAlpha = findViewById(R.id.mColorPickerViewPenAlpha);
        // The alpha picker is seeded with 0 and the stored pen color, which is 0 when nothing is
        // saved.
        int penColor = SPUtils.getInt("sp_file_name", "SEND_SEEKBAR_PEN_COLOR_MSG", 0);
        mColorPickerViewPenAlpha.setColors(0, penColor);

        ColorPickerView.OnColorPickerChangeListener listener1 = new ColorPickerView.OnColorPickerChangeListener() {
            @Override
            public void onColorChanged(ColorPickerView picker, int color) {
                // A change on the main picker re-seeds the alpha picker with the new color. When
                // the alpha picker itself changes, this step is skipped so it is not rebuilt from
                // its own output while being dragged.
                if (picker != mColorPickerViewPenAlpha) {
                    mColorPickerViewPenAlpha.setColors(0, color);
                }
                //把要发送的消息扔出去
                ExtendSyncRxBus.getInstance().post(new ExtendEvents<>(104, color));
            }

            @Override
            public void onStartTrackingTouch(ColorPickerView picker) {

            }

            @Override
            public void onStopTrackingTouch(ColorPickerView picker) {

            }
        };
        // One listener serves both pen pickers, so both post the same tag and the identity check
        // above tells them apart.
        mColorPickerViewPen.setOnColorPickerChangeListener(listener1);
        mColorPickerViewPenAlpha.setOnColorPickerChangeListener(listener1);

        //调节背景颜色
        ColorPickerView mColorPickerViewBG = findViewById(R.id.mColorPickerViewBG);
        ColorPickerView mColorPickerViewBGAlpha = findViewById(R.id.mColorPickerViewBGAlpha);
        int bgColor = SPUtils.getInt("sp_file_name", "SEND_SEEKBAR_BG_COLOR_MSG", 0);
        // Same seeding as the pen pickers, using the stored background color.
        mColorPickerViewBGAlpha.setColors(0, bgColor);
        ColorPickerView.OnColorPickerChangeListener listener2 = new ColorPickerView.OnColorPickerChangeListener() {
            @Override
            public void onColorChanged(ColorPickerView picker, int color) {
                if (picker != mColorPickerViewBGAlpha) {
                    mColorPickerViewBGAlpha.setColors(0, color);
                }
                //把要发送的消息扔出去
                ExtendSyncRxBus.getInstance().post(new ExtendEvents<>(105, color));
            }

            @Override
            public void onStartTrackingTouch(ColorPickerView picker) {

            }

            @Override
            public void onStopTrackingTouch(ColorPickerView picker) {

            }
        };

        mColorPickerViewBG.setOnColorPickerChangeListener(listener2);
        mColorPickerViewBGAlpha.setOnColorPickerChangeListener(listener2);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_finish:
                // Closing stays blocked with a toast while mFlag is false.
                if (!mFlag) {
                    ToastNativeLayoutUtils.toast(this, "亲！画笔或者是画布的颜色可能没有选中哦");
                    return;
                }
                SettingActivity.this.finish();
                break;
            case R.id.deleteTextData:
                // Clears the stored records first, then empties the adapter so the visible list
                // matches storage without querying it again.
                OrderDaoOperate.clearData();
                ToastNativeLayoutUtils.toast(this, "本地数据清除成功");
                mAdapter.setNullData();
                break;
            default:
                break;
        }
    }

}

/*
 * Builds the lab screen: two four-column grids of feature tiles, a help dialog, an optional
 * beat-sync card and two collapsible sections whose open state is kept in shared preferences. Each
 * grid gets a list of UnitDataBean from getDemoData or getTimeData. A tap passes the tile's unitID
 * to handleDemoClick or handleClick, which map that number to an activity to start. The same
 * unitID can appear in both lists because each list has its own dispatcher. Both dispatchers first
 * call the inherited onGoToWatchTheMotivationalVideo and open nothing when it returns true.
 */
package com.lms.ledtool.homefragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lms.ledtool.R;
import com.lms.ledtool.ad.MediationRewardActivity;
import com.lms.ledtool.beatsync.BeatSyncActivity;
import com.lms.ledtool.lab.anniversary.AnniversaryListActivity;
import com.lms.ledtool.lab.color.ColorRecognitionActivity;
import com.lms.ledtool.lab.time.PomodoroActivity;
import com.lms.ledtool.path_view.PathViewActivity;
import com.lms.ledtool.ui.HuoHuaActivity;
import com.lms.ledtool.ui.greeting.GreetingBannerActivity;
import com.lms.ledtool.ui.greeting.GreetingCardActivity;
import com.lms.ledtool.ui.patheffect.PathEffectDemoActivity;
import com.lms.ledtool.ui.time.ClockTimeActivity;
import com.lms.ledtool.ui.time.DaoJiTimeActivity;
import com.lms.ledtool.ui.time.HonorClockTimeActivity;
import com.lms.ledtool.ui.time.LuoPanTimeActivity;
import com.lms.ledtool.ui.time.NewClockTimeActivity;
import com.lms.ledtool.ui.time.NowTimeActivity;
import com.lms.ledtool.util.DialogUtils;
import com.lms.ledtool.util.SPUtils;
import com.lms.ledtool.wall.WallEntryActivity;
import com.lms.ledtool.widget.burningdanmaku.BurningTextDanmakuDemoActivity;
import com.zenviria.handwriting.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 实验中心
 */
public class LaboratoryFragment extends LEDBaseFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_laboratory, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final RecyclerView demoRecyclerView = (RecyclerView) view.findViewById(R.id.demo_RecyclerView);
        // One layout animation controller is loaded once and given to both grids, so both lists
        // run the same entry animation.
        LayoutAnimationController layoutAnimationController = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.lib_res_anim_list_fall_down);
        demoRecyclerView.setLayoutAnimation(layoutAnimationController);
        // Nested scrolling is turned off, so this grid does not take part in nested scrolling with
        // a parent.
        demoRecyclerView.setNestedScrollingEnabled(false);
        // Four columns, vertical, not reversed: the nine demo tiles fill rows of 4, 4 and 1.
        demoRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false));
        // The listener forwards only the tapped bean's unitID, so the id set in getDemoData is all
        // that picks the activity in handleDemoClick.
        demoRecyclerView.setAdapter(new UnitItemAdapter(getActivity(), getDemoData(), new UnitItemAdapter.OnAdapterClickListener() {
            @Override
            public void onClick(UnitDataBean unitDataBean) {
                int unitID = unitDataBean.getUnitID();
                handleDemoClick(unitID);
            }
        }));
        // Time grid set up the same way; its six tiles give rows of 4 and 2, and its taps go to
        // handleClick, not handleDemoClick.
        RecyclerView changyongRecyclerView = (RecyclerView) view.findViewById(R.id.changyong_RecyclerView);
        changyongRecyclerView.setLayoutAnimation(layoutAnimationController);
        changyongRecyclerView.setNestedScrollingEnabled(false);
        changyongRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false));
        changyongRecyclerView.setAdapter(new UnitItemAdapter(getActivity(), getTimeData(), new UnitItemAdapter.OnAdapterClickListener() {
            @Override
            public void onClick(UnitDataBean unitDataBean) {
                int unitID = unitDataBean.getUnitID();
                handleClick(unitID);
            }
        }));


        // Two separate views open the same help dialog.
        View shiyansidedeng = view.findViewById(R.id.shiyansidedeng);
        View shiyansidedeng1 = view.findViewById(R.id.shiyansidedeng1);

        shiyansidedeng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showHelpMeDialog();
            }
        });
        shiyansidedeng1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showHelpMeDialog();
            }
        });
        // 节奏同步 LED 卡片入口
        View cardLabBeatSync = view.findViewById(R.id.card_lab_beat_sync);
        // The card may be absent from the layout; then no beat-sync entry is wired and nothing
        // else depends on it.
        if (cardLabBeatSync != null) {
            cardLabBeatSync.setOnClickListener(v -> {
                startActivity(new Intent(requireActivity(), BeatSyncActivity.class));
            });
        }
        setupCollapsibleSections(view);
    }

    /**
     * Restores the expanded or collapsed state of the time and demo sections from preferences and
     * makes each header toggle its own section and save the result.
     */
    private void setupCollapsibleSections(@NonNull View view) {
        View headerTimeSection = view.findViewById(R.id.header_time_section);
        View contentTimeSection = view.findViewById(R.id.content_time_section);
        ImageView chevronTimeSection = view.findViewById(R.id.chevron_time_section);
        View headerDemoSection = view.findViewById(R.id.header_demo_section);
        View contentDemoSection = view.findViewById(R.id.content_demo_section);
        ImageView chevronDemoSection = view.findViewById(R.id.chevron_demo_section);
        // If any one of the six views is missing, both sections keep their layout defaults and
        // neither header gets a listener.
        if (headerTimeSection == null || contentTimeSection == null || chevronTimeSection == null
                || headerDemoSection == null || contentDemoSection == null || chevronDemoSection == null) {
            return;
        }
        // 读取保存的分组展开状态，默认展开；点击标题切换并保存
        boolean timeSectionExpanded = SPUtils.getInt(SPUtils.fileName,
                "lab_section_time_expanded", 1) == 1;
        // Any stored value other than 1 counts as collapsed; the listeners below only ever write 1
        // or 0.
        boolean demoSectionExpanded = SPUtils.getInt(SPUtils.fileName,
                "lab_section_demo_expanded", 1) == 1;
        applySectionExpanded(contentTimeSection, chevronTimeSection, timeSectionExpanded);
        applySectionExpanded(contentDemoSection, chevronDemoSection, demoSectionExpanded);
        headerTimeSection.setOnClickListener(v -> {
            // The new state is read from the current visibility, not from a stored flag: a VISIBLE
            // section collapses and saves 0, while GONE or INVISIBLE expands and saves 1.
            boolean n = contentTimeSection.getVisibility() != View.VISIBLE;
            applySectionExpanded(contentTimeSection, chevronTimeSection, n);
            SPUtils.saveValue(SPUtils.fileName,
                    "lab_section_time_expanded", n ? 1 : 0);
        });
        headerDemoSection.setOnClickListener(v -> {
            boolean n = contentDemoSection.getVisibility() != View.VISIBLE;
            applySectionExpanded(contentDemoSection, chevronDemoSection, n);
            SPUtils.saveValue(SPUtils.fileName,
                    "lab_section_demo_expanded", n ? 1 : 0);
        });
    }

    /**
     * GONE removes the content from layout so the sections below move up; the chevron is turned
     * 180 degrees between the two states.
     */
    private static void applySectionExpanded(View content, ImageView chevron, boolean expanded) {
        content.setVisibility(expanded ? View.VISIBLE : View.GONE);
        chevron.setRotation(expanded ? -90f : 90f);
    }

    private void handleDemoClick(int unitID) {
        // When the inherited check returns true, the tap is used up and no activity starts.
        if (onGoToWatchTheMotivationalVideo()) {
            return;
        }
        // Separate ifs instead of else-if; because the ids differ, at most one branch runs, and an
        // id that matches none does nothing.
        if (unitID == 1) {
            startActivity(new Intent(getActivity(), PathViewActivity.class));
        }
        if (unitID == 2) {
            startActivity(new Intent(getActivity(), HuoHuaActivity.class));
        }
        if (unitID == 3) {
            startActivity(new Intent(getActivity(), DaoJiTimeActivity.class));
        }
        if (unitID == 4) {
            // A stored count of 0 shows a tip dialog first; any other value opens the reward
            // screen directly.
            if (SPUtils.getInt(SPUtils.fileName, "look_ad_times", 0) == 0) {
                DialogUtils.showADTipDialog(getActivity(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The count becomes 1 only when this listener runs, so the tip shows again
                        // on the next tap until it does.
                        SPUtils.saveValue(SPUtils.fileName, "look_ad_times", 1);
                        Intent intent = new Intent(getActivity(), MediationRewardActivity.class);
                        startActivity(intent);
                    }
                });
            } else {
                startActivity(new Intent(getActivity(), MediationRewardActivity.class));
            }

        }
        if (unitID == 5) {
            startActivity(new Intent(getActivity(), BurningTextDanmakuDemoActivity.class));
        }
        if (unitID == 6) {
            startActivity(new Intent(getActivity(), PathEffectDemoActivity.class));
        }
        if (unitID == 7) {
            startActivity(new Intent(getActivity(), GreetingCardActivity.class));
        }
        if (unitID == 8) {
            startActivity(new Intent(getActivity(), GreetingBannerActivity.class));
        }
        if (unitID == 9) {
            startActivity(new Intent(getActivity(), ColorRecognitionActivity.class));
        }
        if (unitID == 11) {
            startActivity(new Intent(getActivity(), WallEntryActivity.class));
        }
        if (unitID == 12) {
            startActivity(new Intent(getActivity(), AnniversaryListActivity.class));
        }
    }

    /**
     * The order of the calls sets the tile order. The ids used here are 1, 2, 3, 5, 6, 7, 9, 11
     * and 12, and changing one also needs the matching branch in handleDemoClick changed.
     */
    private List<UnitDataBean> getDemoData() {
        ArrayList<UnitDataBean> dataArrayList = new ArrayList<>();
        initUniDateBean(dataArrayList, getString(R.string.lujing_path), R.mipmap.lujing_path, 1, getString(R.string.lujing_path));
        initUniDateBean(dataArrayList, getString(R.string.huohuadonghua), R.mipmap.huohuadonghua, 2, getString(R.string.huohuadonghua));
        initUniDateBean(dataArrayList, getString(R.string.daojishi), R.mipmap.daojishi1, 3, getString(R.string.daojishi));
        initUniDateBean(dataArrayList, getString(R.string.burning_danmaku_lab_tile), R.drawable.ic_lab_burning_danmaku, 5, getString(R.string.burning_danmaku_lab_desc));
        initUniDateBean(dataArrayList, "路径特效", R.drawable.ic_lab_path_effect, 6, "酷炫路径文字显现");
        initUniDateBean(dataArrayList, "祝福卡片轮播", R.drawable.ic_lab_greeting_card, 7, "温馨贺卡，自动轮播");
        initUniDateBean(dataArrayList, getString(R.string.color_rec_lab_name), R.drawable.ic_lab_color_recognition, 9, getString(R.string.color_rec_lab_desc));
        initUniDateBean(dataArrayList, "蓝牙字幕墙", R.drawable.ic_lab_bluetooth_wall, 11, "多台手机组成字幕墙");
        initUniDateBean(dataArrayList, getString(R.string.anniversary_title), R.drawable.ic_anniversary_heart, 12, getString(R.string.anniversary_entry_desc));
        return dataArrayList;
    }


    /**
     * Builds the help dialog from a custom layout; each of its three controls only dismisses it.
     */
    private void showHelpMeDialog() {
        BaseDialog dlg = new BaseDialog(getActivity()).setCustomerContent(R.layout.shiyanshi_tip_layout);
        View mIvCloseDialog = dlg.getContainerView().findViewById(R.id.mIvCloseDialog);
        TextView tvGotoDoor = dlg.getContainerView().findViewById(R.id.tv_goto_door);
        View tvFinishExit = dlg.getContainerView().findViewById(R.id.tv_finish_exit);
        dlg.setCanceledOnTouchOutside(true);
        dlg.setCancelable(false);
        dlg.show();
        mIvCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
            }
        });
        tvFinishExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
            }
        });

        tvGotoDoor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
            }
        });
    }

    /**
     * 处理点击事件
     */
    private void handleClick(int unitID) {
        // Same inherited check as in handleDemoClick; a true result stops the tap here.
        if (onGoToWatchTheMotivationalVideo()) {
            return;
        }
        if (unitID == 1) {
            startActivity(new Intent(getActivity(), LuoPanTimeActivity.class));
        }
        if (unitID == 2) {
            startActivity(new Intent(getActivity(), NowTimeActivity.class));
        }
        if (unitID == 3) {
            startActivity(new Intent(getActivity(), ClockTimeActivity.class));
        }
        if (unitID == 4) {
            startActivity(new Intent(getActivity(), HonorClockTimeActivity.class));
        }

        if (unitID == 5) {
            startActivity(new Intent(getActivity(), NewClockTimeActivity.class));
        }
        // Placed among the others but not ordered by id; since only one branch can match, the
        // order of these checks does not matter.
        if (unitID == 10) {
            startActivity(new Intent(getActivity(), PomodoroActivity.class));
        }
        // Same first-time tip logic as in handleDemoClick, sharing the look_ad_times key, so
        // accepting the tip in either grid skips it in both.
        if (unitID == 6) {
            if (SPUtils.getInt(SPUtils.fileName, "look_ad_times", 0) == 0) {
                DialogUtils.showADTipDialog(getActivity(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SPUtils.saveValue(SPUtils.fileName, "look_ad_times", 1);
                        Intent intent = new Intent(getActivity(), MediationRewardActivity.class);
                        startActivity(intent);
                    }
                });
            } else {
                startActivity(new Intent(getActivity(), MediationRewardActivity.class));
            }
        }
    }

    /**
     * Ids 1 to 5 and 10 map to branches in handleClick. Ids 1 to 5 also appear in the demo list,
     * but they open different activities because this list uses its own dispatcher.
     */
    private List<UnitDataBean> getTimeData() {
        ArrayList<UnitDataBean> dataArrayList = new ArrayList<>();
        initUniDateBean(dataArrayList, getString(R.string.chengjishizhong1), R.mipmap.shijianluopan, 1, getString(R.string.chengjishizhong1));
        initUniDateBean(dataArrayList, getString(R.string.chengjishizhong), R.mipmap.cengjishizhong, 2, getString(R.string.chengjishizhong));
        initUniDateBean(dataArrayList, getString(R.string.time_zhenzhi), R.mipmap.zhizhengshizhong, 3, getString(R.string.time_zhenzhi));
        initUniDateBean(dataArrayList, getString(R.string.lunpanshizhong), R.mipmap.lunpanshizhong, 4, getString(R.string.lunpanshizhong));
        initUniDateBean(dataArrayList, getString(R.string.dianzhizhong), R.mipmap.dianzizhong, 5, getString(R.string.dianzhizhong));
        initUniDateBean(dataArrayList, getString(R.string.pomodoro_lab_name), R.drawable.ic_lab_pomodoro, 10, getString(R.string.pomodoro_lab_desc));
        return dataArrayList;
    }

    /**
     * Appends one new bean to the given list, so the order of calls is the display order. Name and
     * description may be the same string, as most time tiles pass one resource for both.
     */
    public static void initUniDateBean(ArrayList<UnitDataBean> arrayList, String name, int bgres, int unitID, String des) {
        UnitDataBean unitDataBean = new UnitDataBean();
        unitDataBean.setUnitName(name);
        unitDataBean.setUnitBGRes(bgres);
        unitDataBean.setUnitID(unitID);
        unitDataBean.setDes(des);
        arrayList.add(unitDataBean);
    }

}

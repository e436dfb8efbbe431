/*
 * Builds the home screen grid: a two-column RecyclerView of feature tiles filled from getData,
 * with a fall-down entry animation. Tapping a tile makes MianUnitItemAdapter pass its UnitDataBean
 * back, and the tile's unit ID goes to handleClick. handleClick first asks the base-class check
 * onGoToWatchTheMotivationalVideo and starts the activity mapped to that ID only when the check
 * returns false. The integers set in getData and the values tested in handleClick must agree for a
 * tile to open anything.
 */
package com.lms.ledtool.homefragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lms.ledtool.MyApplication;
import com.lms.ledtool.NewHomeActivity;
import com.lms.ledtool.R;
import com.lms.ledtool.scrollinglight.LyricsActivity;
import com.lms.ledtool.scrollinglight.PixelLedEditorActivity;
import com.lms.ledtool.scrollinglight.ScrollingLightMainActivity;
import com.lms.ledtool.ui.dotmatrix.DotMatrixActivity;
import com.lms.ledtool.ui.effect.LedEffectActivity;
import com.lms.ledtool.ui.fullscreen.FullScreenTextActivity;
import com.lms.ledtool.ui.glowstick.GlowStickActivity;
import com.lms.ledtool.ui.handwriting.FieldCharacterShapeActivity;
import com.lms.ledtool.ui.haspic.HasPicActivity;
import com.lms.ledtool.ui.haspic.HasPicForOtherActivity;
import com.lms.ledtool.ui.jianyiled.LedSettingsActivity;
import com.lms.ledtool.ui.kapina.KapianTimeActivity;
import com.lms.ledtool.ui.patheffect.PathEffectDemoActivity;
import com.lms.ledtool.ui.time.NewDaoJiTimeActivity;
import com.lms.ledtool.ui.typewriter.TypeWriterActivity;

import java.util.ArrayList;
import java.util.List;

public class NewHomeFragment extends LEDBaseFragment {


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root the layout is inflated unattached, and its root layout parameters are
        // not resolved against a parent; the fragment framework then adds the returned view to its
        // container.
        return inflater.inflate(R.layout.new_home_fragment_layout, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.changyong_RecyclerView);
        //列表入场动画

        LayoutAnimationController layoutAnimationController = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.lib_res_anim_list_fall_down);
        // It is set before the adapter is attached, so the first layout of the tiles plays it.
        recyclerView.setLayoutAnimation(layoutAnimationController);


        // getData is called once here, so the tile list is fixed for this view and the adapter
        // keeps that list.
        MianUnitItemAdapter myHomeAdapter = new MianUnitItemAdapter(getActivity(), getData(),
                new MianUnitItemAdapter.OnAdapterClickListener() {
                    @Override
                    public void onClick(UnitDataBean unitDataBean) {

                        int unitID = unitDataBean.getUnitID();
                        handleClick(unitID);
                    }
                });
        // GridLayoutManager is a subclass of LinearLayoutManager, so the variable type holds it;
        // with 2 columns scrolling vertically, tiles are placed two per row.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(myHomeAdapter);
    }

    /**
     * Maps a tile's unit ID to the screen it opens. The checks are separate ifs, but the tested
     * IDs are distinct, so at most one matches, and an ID outside 1 to 15 starts nothing. For
     * example, ID 9 opens ScrollingLightMainActivity, and ID 3 picks between two activities by
     * build channel.
     */
    private void handleClick(int unitID) {
        // When this returns true, the tap is taken by the base class and no screen is opened.
        boolean goToWatchTheMotivationalVideo = onGoToWatchTheMotivationalVideo();
        if (!goToWatchTheMotivationalVideo) {
            if (unitID == 1) {
                Intent intent = new Intent(getActivity(), NewHomeActivity.class);
                startActivity(intent);
            }
            if (unitID == 2) {
                Intent intent = new Intent(getActivity(), FieldCharacterShapeActivity.class);
                startActivity(intent);
            }
            if (unitID == 3) {
                // MyApplication.channel is compared as a string. One particular channel value gets
                // HasPicForOtherActivity and every other value gets HasPicActivity. Because equals
                // is called on channel, it has to be non-null here.
                if (MyApplication.channel.equals("vivo")) {
                    Intent intent = new Intent(getActivity(), HasPicForOtherActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), HasPicActivity.class);
                    startActivity(intent);
                }

            }
            if (unitID == 4) {
                Intent intent = new Intent(getActivity(), FullScreenTextActivity.class);
                startActivity(intent);
            }
            if (unitID == 5) {
                Intent intent = new Intent(getActivity(), KapianTimeActivity.class);
                startActivity(intent);
            }
            if (unitID == 6) {
                Intent intent = new Intent(getActivity(), LedSettingsActivity.class);
                startActivity(intent);
            }
            if (unitID == 7) {
                Intent intent = new Intent(getActivity(), NewDaoJiTimeActivity.class);
                startActivity(intent);
            }
            if (unitID == 8) {
                Intent intent = new Intent(getActivity(), TypeWriterActivity.class);
                startActivity(intent);
            }
            if (unitID == 9) {
                Intent intent = new Intent(getActivity(), ScrollingLightMainActivity.class);
                startActivity(intent);
            }
            if (unitID == 10) {
                Intent intent = new Intent(getActivity(), LyricsActivity.class);
                startActivity(intent);
            }
            if (unitID == 11) {
                Intent intent = new Intent(getActivity(), PixelLedEditorActivity.class);
                startActivity(intent);
            }
            if (unitID == 12) {
                Intent intent = new Intent(getActivity(), GlowStickActivity.class);
                startActivity(intent);
            }
            if (unitID == 13) {
                Intent intent = new Intent(getActivity(), DotMatrixActivity.class);
                startActivity(intent);
            }
            if (unitID == 14) {
                Intent intent = new Intent(getActivity(), LedEffectActivity.class);
                startActivity(intent);
            }
            if (unitID == 15) {
                Intent intent = new Intent(getActivity(), PathEffectDemoActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Each call hands LaboratoryFragment.initUniDateBean the target list, a title, an image
     * resource, an integer and a second text. The integers used here, 1 to 14, are the values
     * handleClick tests, so changing one here needs the matching branch there.
     */
    private List<UnitDataBean> getData() {
        ArrayList<UnitDataBean> stringList = new ArrayList<>();
        // Titles and second texts come from string resources, so getString needs the fragment to
        // be attached to a context when this runs.
        LaboratoryFragment.initUniDateBean(stringList, getString(R.string.paomadeng), R.mipmap.ic_home_marquee, 9, getString(R.string.paomadeng));
        LaboratoryFragment.initUniDateBean(stringList, getString(R.string.wenbentishiqi), R.mipmap.ic_home_prompter, 10, getString(R.string.wenbentishiqi));
        LaboratoryFragment.initUniDateBean(stringList, getString(R.string.pixel_led_title), R.mipmap.ic_home_pixel_led, 11, getString(R.string.pixel_led_subtitle));
        LaboratoryFragment.initUniDateBean(stringList, getString(R.string.jindianledmode), R.mipmap.ic_home_classic_led, 1, getString(R.string.jindianledmode));
        LaboratoryFragment.initUniDateBean(stringList, getString(R.string.shouxiemoshi), R.mipmap.ic_home_handwriting, 2, getString(R.string.shouxiemoshi));
        LaboratoryFragment.initUniDateBean(stringList, getString(R.string.danmuyoutu), R.mipmap.ic_home_bullet_screen, 3, getString(R.string.danmuyoutu));
        LaboratoryFragment.initUniDateBean(stringList, getString(R.string.zishiyingzimu), R.mipmap.ic_home_adaptive, 4, getString(R.string.zishiyingzimu));
        LaboratoryFragment.initUniDateBean(stringList, getString(R.string.pingguoshizhong), R.mipmap.ic_home_apple_clock, 5, getString(R.string.pingguoshizhong));
        LaboratoryFragment.initUniDateBean(stringList, getString(R.string.jianyizimu), R.mipmap.ic_home_simple_subtitles, 6, getString(R.string.jianyizimu));
        LaboratoryFragment.initUniDateBean(stringList, getString(R.string.daojishi), R.mipmap.ic_home_countdown, 7, getString(R.string.daojishi));
        LaboratoryFragment.initUniDateBean(stringList, getString(R.string.dazijizimu), R.mipmap.ic_home_typewriter, 8, getString(R.string.dazijizimu));
        // These three entries use literal text instead of string resources, so they are not
        // translated with the rest.
        LaboratoryFragment.initUniDateBean(stringList, "荧光棒", R.mipmap.ic_glow_stick, 12, "模拟荧光灯发光效果");
        LaboratoryFragment.initUniDateBean(stringList, "头像点阵", R.mipmap.ic_home_pixel_led, 13, "头像/Logo点阵化");
        LaboratoryFragment.initUniDateBean(stringList, "灯效特效", R.mipmap.ic_home_classic_led, 14, "SOS/呼吸灯/频闪等");
        return stringList;
    }

}

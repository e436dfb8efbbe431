/*
 * Base fragment whose onGoToWatchTheMotivationalVideo decides whether a tool tap first plays a
 * rewarded video; members, and taps made while no video is ready, go straight to the tool.
 */
package com.lms.ledtool.base;

import androidx.fragment.app.Fragment;

import com.lms.ledtool.ad.AdInitUtils;
import com.lorradex.AdSdk;

/**
 * 首页各工具入口的基类：打开工具前，若可以展示广告且激励视频已就绪，先播放激励视频。
 */
public class WatchTheMotivationalVideoFragment extends Fragment {

    /**
     * @return true 表示已转去播放激励视频，本次点击不再打开工具；false 表示直接打开。
     */
    public boolean onGoToWatchTheMotivationalVideo() {
        // Returns false, so the caller opens the tool, for members or when no rewarded video is
        // loaded.
        if (!AdInitUtils.isCanShowAd() || !AdInitUtils.isRewardAdReady()) {
            return false;
        }
        // Every callback is empty, so nothing opens the tool or records a reward after the video;
        // the caller only sees true.
        AdInitUtils.showRewardAd(requireActivity(), new AdSdk.RewardAdListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onError(int code, String message) {
            }
        });
        return true;
    }
}

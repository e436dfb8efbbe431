/*
 * Plays a rewarded video as soon as the page opens. A verified reward writes the int 1 under the
 * preferences key and file named in the launch extras. The page finishes when the ad closes, when
 * the SDK reports an error, or when the toolbar back button is used.
 */
package com.lms.ledtool.ad;

import android.os.Bundle;

import com.lms.ledtool.R;
import com.lms.ledtool.databinding.ActivityRewardVideoBinding;
import com.lms.ledtool.util.SPUtils;
import com.lms.ledtool.util.ToastNativeLayoutUtils;
import com.lorradex.AdSdk;
import com.zenviria.base.ui.BaseUIActivity;

/**
 * 激励视频页：播放激励视频，获得奖励后在 extras 指定的 SP 文件/键写入 1（看广告解锁），关闭后返回。
 */
public class MediationRewardActivity extends BaseUIActivity {

    /**
     * Extra naming the preferences key that receives 1; without it the reward is not recorded.
     */
    public static final String EXTRA_REWARD_UNLOCK_SP_KEY = "extra_reward_unlock_sp_key";
    /**
     * Extra naming the preferences file that the key is written into.
     */
    public static final String EXTRA_REWARD_SP_FILE_NAME = "extra_reward_sp_file_name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRewardVideoBinding binding = ActivityRewardVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.mToolBar.setNavigationOnClickListener(v -> finish());

        String unlockKey = getIntent().getStringExtra(EXTRA_REWARD_UNLOCK_SP_KEY);
        String spFileName = getIntent().getStringExtra(EXTRA_REWARD_SP_FILE_NAME);
        AdInitUtils.showRewardAd(this, new AdSdk.RewardAdListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                // Only a verified reward counts; a missing key skips the write, and the page still
                // closes on onAdClose.
                if (rewardVerify && unlockKey != null) {
                    SPUtils.saveValue(spFileName, unlockKey, 1);
                }
            }

            @Override
            public void onAdClose() {
                finish();
            }

            @Override
            public void onError(int code, String message) {
                // Any SDK error shows the not-ready toast and closes the page, leaving the key
                // unwritten.
                ToastNativeLayoutUtils.toast(MediationRewardActivity.this, R.string.reward_ad_not_ready);
                finish();
            }
        });
    }
}

package com.lms.ledtool.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lms.ledtool.util.SPUtils;
import com.lorradex.AdSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MediationRewardActivityTest {

    private static final String KEY = "reward_unlock_test_feature";

    @Before
    public void setUp() {
        // the ad SDK as the app starts it once the privacy policy is accepted
        AdInitUtils.init(RuntimeEnvironment.getApplication());
        AdInitUtils.init("LED字幕", "YOUR_AD_APP_ID", "YOUR_AD_CODE_ID_1", "YOUR_AD_CODE_ID_2", "个好运");
    }

    private static MediationRewardActivity watch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediationRewardActivity.class)
                .putExtra("extra_reward_unlock_sp_key", KEY)
                .putExtra("extra_reward_sp_file_name", SPUtils.fileName);
        return Robolectric.buildActivity(MediationRewardActivity.class, intent).setup().get();
    }

    @Test
    public void aGrantedRewardUnlocksTheFeature() {
        AdSdk.grantNextRewardForTest();
        MediationRewardActivity activity = watch();
        assertEquals(1, SPUtils.getInt(SPUtils.fileName, KEY, 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutARewardNothingIsUnlocked() {
        MediationRewardActivity activity = watch();
        assertEquals(0, SPUtils.getInt(SPUtils.fileName, KEY, 0));
        assertEquals("暂无可播放的激励视频，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}

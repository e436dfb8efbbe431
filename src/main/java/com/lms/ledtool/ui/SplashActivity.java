/*
 * Shows the splash layout, reads a channel string from the app's manifest meta-data and logs it,
 * then starts LEDNewMainActivity and finishes itself at once. Because it finishes, the splash is
 * not left on the back stack.
 */
package com.lms.ledtool.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.lms.ledtool.LEDNewMainActivity;
import com.lms.ledtool.R;
import com.lms.ledtool.base.BaseActivity;
import com.lms.ledtool.util.SPUtils;

public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_layout);
        SPUtils.getBoolean("sp_file_name", "tiao_guo", false);
        try {
            String channel1 = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL");
            System.out.println(" BuildConfig.FLAVOR channel1 " + channel1);
            if (!TextUtils.isEmpty(channel1)) {
                if (channel1.equals("Xiaomi")) {
                } else if (channel1.equals("GooglePlay")) {
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Runs whether or not the meta-data lookup threw, since the catch only prints the stack
        // trace.
        startActivity(new Intent(this, LEDNewMainActivity.class));
        finish();
    }

}

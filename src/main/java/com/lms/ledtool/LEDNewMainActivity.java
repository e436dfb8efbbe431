/*
 * Hosts the app's four main pages in a ViewPager2 that is driven by a TabLayout with custom
 * icon-and-label tabs, and on start decides which startup dialog to show. onCreate builds the
 * pages and tabs, reads the channel from manifest meta-data, then calls handleFirstStart, which
 * works from counters in the "sp_file_name" preferences file. Until the first-start flag is saved,
 * a consent dialog that cannot be cancelled is shown, and accepting it starts the analytics, ad,
 * WeChat and crash-reporting SDKs for that session. After several later launches, a store-rating
 * dialog may appear, capped by its own counter.
 */
package com.lms.ledtool;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lms.ledtool.ad.AdInitUtils;
import com.lms.ledtool.homefragment.LEDBaseFragment;
import com.lms.ledtool.homefragment.LaboratoryFragment;
import com.lms.ledtool.homefragment.MyFragmentAdapter;
import com.lms.ledtool.homefragment.NewHomeFragment;
import com.lms.ledtool.homefragment.UserFragment;
import com.lms.ledtool.homefragment.graffiti.DrawHomeFragment;
import com.lms.ledtool.ui.PrivacyActivity;
import com.lms.ledtool.ui.UserXIEYIActivity;
import com.lms.ledtool.util.MarketOpenHelper;
import com.lms.ledtool.util.SPUtils;
import com.zenviria.base.LogUtils;
import com.zenviria.handwriting.BaseDialog;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 描述：主页面
 */
public class LEDNewMainActivity extends AppCompatActivity {
    /**
     * Set in onCreate from the UMENG_CHANNEL manifest meta-data, or to "" if the package lookup
     * fails. It is separate from MyApplication.channel, which the SDK init below uses.
     */
    public static String channel = "";
    private List<LEDBaseFragment> fragments = new ArrayList<>();
    private ViewPager2 viewPager;

    private NewHomeFragment homeFragment;
    private DrawHomeFragment graffitiFragment;
    private LaboratoryFragment laboratoryFragment;
    private UserFragment userFragment;

    /**
     * Indexed by tab position, so both icon arrays must stay in the same order as the pages added
     * to fragments: home, graffiti, laboratory, user.
     */
    private int[] selectedArr = {R.drawable.zhuye_select_true,
            R.drawable.tuya_true,
            R.drawable.tab_shiyanshi_pressed,
            R.drawable.wode_true};
    private int[] unSelectedArr = {R.drawable.zhuye_select_false,
            R.drawable.tuya_false,
            R.drawable.tab_shiyanshi_normal,
            R.drawable.wode_false};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_led_new);

        TabLayout tabLayout = findViewById(R.id.layout_shopping_list_tab_layout);
        viewPager = findViewById(R.id.layout_shopping_list_viewPager);

        homeFragment = new NewHomeFragment();
        graffitiFragment = new DrawHomeFragment();
        laboratoryFragment = new LaboratoryFragment();
        userFragment = new UserFragment();

        // Insertion order fixes each page's position, which the tab lambda and both icon arrays
        // depend on.
        fragments.add(homeFragment);
        fragments.add(graffitiFragment);
        fragments.add(laboratoryFragment);
        fragments.add(userFragment);

        MyFragmentAdapter adapter = new MyFragmentAdapter(this, fragments);

        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // Swiping is disabled, so pages change only through tab taps.
        viewPager.setUserInputEnabled(false);

        // The lambda runs once per page when attach() is called and builds each tab's custom view.
        // Position 0 is styled as selected here because the selection listener is registered only
        // after attach, when the first tab is already selected.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {

            View view = getLayoutInflater().inflate(R.layout.custom_tab, null);

            ImageView imageView = view.findViewById(R.id.tab_icon);
            TextView textView = view.findViewById(R.id.tab_text);
            // The unselected icon and grey text are the defaults, and the branch below overrides
            // them for the first tab.
            imageView.setImageResource(unSelectedArr[position]);
            textView.setTextColor(getColor(R.color.lib_res_color_black_717171));

            if (position == 0) {
                textView.setText(getString(R.string.danmu));
                imageView.setImageResource(selectedArr[0]);
                textView.setTextColor(getColor(R.color.background_dark));
                // Scales the view to 110% around its center, and setFillAfter keeps it enlarged
                // after the 300 ms run, matching the state onTabSelected leaves.
                Animation scaleAnimation = new ScaleAnimation(
                        1f, 1.1f,
                        1f, 1.1f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(300);
                scaleAnimation.setFillAfter(true);
                view.startAnimation(scaleAnimation);
            } else if (position == 1) {
                textView.setText(getString(R.string.tuya));
                imageView.setImageResource(R.drawable.tuya_false);
            } else if (position == 2) {
                textView.setText(getString(R.string.shiyanshi));
                imageView.setImageResource(R.drawable.tab_shiyanshi_normal);
            } else {
                textView.setText(getString(R.string.guanyu));
                imageView.setImageResource(R.drawable.wode_false);
            }
            tab.setCustomView(view);
        }).attach();

        // The selected and unselected handlers mirror each other: an icon from the matching array,
        // a text color swap, and a 1.0↔1.1 scale. A tab's look is therefore rebuilt from its
        // position alone.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtils.Sming(" onTabSelected ****  " + " " + tab.getPosition());
                View customView = tab.getCustomView();
                ImageView imageView = customView.findViewById(R.id.tab_icon);
                imageView.setImageResource(selectedArr[tab.getPosition()]);
                TextView tab_text = customView.findViewById(R.id.tab_text);
                tab_text.setTextColor(getResources().getColor(R.color.background_dark));
                // Sends an analytics event whose value is the tab's visible label text, so the
                // reported value follows the current language strings.
                MobclickAgent.onEvent(LEDNewMainActivity.this,"onTabSelected",tab_text.getText().toString());
                Animation scaleAnimation = new ScaleAnimation(
                        1f, 1.1f,
                        1f, 1.1f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(300);
                scaleAnimation.setFillAfter(true);
                customView.startAnimation(scaleAnimation);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LogUtils.Sming(" onTabUnselected " + " " + tab.getPosition());
                View customView = tab.getCustomView();
                ImageView imageView = customView.findViewById(R.id.tab_icon);
                imageView.setImageResource(unSelectedArr[tab.getPosition()]);
                TextView tab_text = customView.findViewById(R.id.tab_text);
                tab_text.setTextColor(getResources().getColor(R.color.lib_res_color_black_717171));

                // Reverses the selection scale from 1.1 back to 1.0 and keeps the final size.
                Animation scaleAnimation = new ScaleAnimation(
                        1.1f, 1f,
                        1.1f, 1f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(300);
                scaleAnimation.setFillAfter(true);
                customView.startAnimation(scaleAnimation);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        try {
            // If the meta-data bundle has no UMENG_CHANNEL key, getString returns null and channel
            // becomes null rather than "".
            ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            channel = ai.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            channel = "";
        }

        // Runs on every creation of this activity, including recreation after a configuration
        // change, so the launch counters advance each time onCreate runs.
        handleFirstStart();
    }

    /**
     * Chooses between the consent dialog and the rating prompt from two saved ints. first_start
     * stays 0 until consent is accepted. After that, first_start_num climbs 0→1→2→3 over the next
     * three launches, and only from the fourth launch after consent does the rating check run.
     */
    private void handleFirstStart() {
        SimpleDateFormat formattedDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The timestamp text is formatted in the device's default time zone and locale, and the
        // check below searches the whole string.
        String date = formattedDate.format(Calendar.getInstance().getTime().getTime());

        int first_start = SPUtils.getInt("sp_file_name", "first_start", 0);
        int first_start_num = SPUtils.getInt("sp_file_name", "first_start_num", 0);
        if (first_start == 0) {
            //提示隐私协议
            showFirstDialog();
        } else {
            // Once the counter reaches 3 it is no longer written, so it stays at 3 for all later
            // launches.
            if (first_start_num < 3) {
                first_start_num += 1;
                SPUtils.saveValue("sp_file_name", "first_start_num", first_start_num);
            } else {
                //不是首次启动 且启动次数不少于3次
                if (!TextUtils.isEmpty(date) && (date.contains("10")
                        || date.contains("15")
                        || date.contains("16")
                        || date.contains("19")
                        || date.contains("22")
                        || date.contains("12")
                        || date.contains("8")
                        || date.contains("6"))) {
                    // The substring tests above match anywhere in the formatted text, including
                    // the year, month, day, minute and second digits, not just the hour. This call
                    // is reached whenever any listed digit run appears.
                    checkRatingStar();
                }

            }
        }
    }

    /**
     * Shows the rating dialog only while show_dialog is still "1" and fewer than three prompts
     * have been shown. count is raised as soon as the dialog is shown, whatever the user taps, so
     * the dialog appears at most three times (count 0, 1, 2). Tapping the store button sets
     * show_dialog to "2", which stops all later prompts.
     */
    private void checkRatingStar() {
        String show_dialog = SPUtils.getString("sp_file_name", "show_dialog", "1");
        if (show_dialog.equals("1")) {
            int count = SPUtils.getInt("sp_file_name", "count", 0);
            if (count < 3) {
                BaseDialog dialogView = new BaseDialog(this)
                        .setCustomerContent(R.layout.go_to_door_layout);
                TextView tv_finish = (TextView) dialogView.getContainerView().findViewById(R.id.tv_finish);
                TextView tv_goto_door = (TextView) dialogView.getContainerView().findViewById(R.id.tv_goto_door);
                View mIvCloseDialog = dialogView.getContainerView().findViewById(R.id.mIvCloseDialog);
                dialogView.setCanceledOnTouchOutside(true);
                dialogView.setCancelable(true);
                dialogView.show();
                mIvCloseDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogView.dismiss();
                    }
                });
                tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogView.dismiss();
                    }
                });
                tv_goto_door.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Saved before leaving for the store, so the prompt stays suppressed
                        // regardless of what the store page does.
                        SPUtils.saveValue("sp_file_name", "show_dialog", "2");
                        openAppInPlayStore(getPackageName());
                        dialogView.dismiss();
                    }
                });
                SPUtils.saveValue("sp_file_name", "count", count + 1);
            }
        }
    }

    private void openAppInPlayStore(String str) {
        // The referrer text passes "=" already percent-encoded as %3D, followed by the localized
        // app name.
        MarketOpenHelper.openAppMarketPage(this, str, "utm_source%3D" + getString(R.string.app_name));
    }


    /**
     * This dialog cannot be cancelled by back press or by touching outside, and its close icon is
     * hidden, so the user must either accept or exit. The two policy links open their pages
     * without dismissing the dialog, so it is still showing when the user returns.
     */
    private void showFirstDialog() {
        com.lms.ledtool.weight.BaseDialog mDialogNoticeInfo = new com.lms.ledtool.weight.BaseDialog(this)
                .setCustomerContent(R.layout.show_first_layout);
        TextView tv_finish = mDialogNoticeInfo.findViewById(R.id.tv_finish);
        TextView tv_yonghuxieyi = mDialogNoticeInfo.findViewById(R.id.tv_yonghuxieyi);
        TextView tv_goto_door = mDialogNoticeInfo.findViewById(R.id.tv_goto_door);
        View mIvCloseDialog = mDialogNoticeInfo.findViewById(R.id.mIvCloseDialog);

        View tv_finish_exit = mDialogNoticeInfo.findViewById(R.id.tv_finish_exit);

        mDialogNoticeInfo.setCanceledOnTouchOutside(false);
        mDialogNoticeInfo.setCancelable(false);

        mIvCloseDialog.setVisibility(View.GONE);

        mDialogNoticeInfo.show();

        mIvCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogNoticeInfo.dismiss();
            }
        });
        tv_finish.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(LEDNewMainActivity.this, PrivacyActivity.class));
            }
        });
        tv_yonghuxieyi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(LEDNewMainActivity.this, UserXIEYIActivity.class));
            }
        });
        tv_finish_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogNoticeInfo.dismiss();
                // Declining closes this activity without saving first_start, so the dialog appears
                // again on the next launch.
                LEDNewMainActivity.this.finish();
            }
        });
        tv_goto_door.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialogNoticeInfo.dismiss();
                // Saved first so that on later process starts MyApplication sees the flag and
                // initializes the SDKs itself. The calls below do the same initialization for this
                // session, which began before consent.
                SPUtils.saveValue("sp_file_name", "first_start", 1);
                // 初始化友盟统计
                UMConfigure.init(LEDNewMainActivity.this, MyApplication.youmengID, MyApplication.channel, UMConfigure.DEVICE_TYPE_PHONE, "");
                // The ad SDK is configured only when AdInitUtils reports that ads may be shown.
                if (AdInitUtils.isCanShowAd()) {
                    AdInitUtils.init(LEDNewMainActivity.this);
                    // 初始化广告
                    AdInitUtils.init("LED字幕", "YOUR_AD_APP_ID", "YOUR_AD_CODE_ID_1", "YOUR_AD_CODE_ID_2", "个好运");
                }
                String wxAppId = "YOUR_WECHAT_APP_ID";
                final IWXAPI api = WXAPIFactory.createWXAPI(LEDNewMainActivity.this, wxAppId, true);
                boolean flag = api.registerApp(wxAppId);
                LogUtils.Sming(" WeChat SDK registration: " + flag);
                CrashReport.initCrashReport(LEDNewMainActivity.this, "YOUR_BUGLY_APP_ID", false);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the analytics SDK the process is ending whenever this activity is destroyed.
        MobclickAgent.onKillProcess(this);
    }
}

/*
 * Builds the user tab as an AboutPage with an about entry, an ideas dialog, a contact group, a
 * list of other apps opened through the app market (only for some channels), and a profile header.
 * onCreateView assembles the page once, and the header shown there depends on whether the user is
 * logged in. refreshProfileHeader later finds the header, membership, logout and delete-account
 * views by id under getView() and restyles them for one of three states: logged-in VIP, logged-in
 * normal, or logged out. It runs on every onResume, and through a broadcast receiver that is
 * registered in onStart and unregistered in onStop, so login and purchase broadcasts only reach it
 * while the fragment is started. The static sPendingShowMembershipPlan flag lets other code ask
 * for the membership plan dialog on the next resume.
 */
package com.lms.ledtool.homefragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lms.ledtool.MyApplication;
import com.lms.ledtool.R;
import com.lms.ledtool.model.UserManager;
import com.lms.ledtool.ui.about.AboutAppActivity;
import com.lms.ledtool.ui.about.AboutItem;
import com.lms.ledtool.ui.about.AboutPage;
import com.lms.ledtool.ui.membership.MembershipBenefitsActivity;
import com.lms.ledtool.ui.membership.UserProfileDetailActivity;
import com.lms.ledtool.util.MarketOpenHelper;
import com.lms.ledtool.util.MembershipPurchaseHelper;
import com.lms.ledtool.util.ToastNativeLayoutUtils;
import com.lms.ledtool.util.WeChatLoginHelper;
import com.zenviria.base.LogUtils;
import com.zenviria.handwriting.BaseDialog;

/**
 * User tab fragment; header state is stored in the views themselves and rebuilt from UserManager
 * on each refresh.
 */
public class UserFragment extends LEDBaseFragment {

    /**
     * Built in onCreateView; refreshProfileHeader does not use it and works on the returned view
     * tree through getView().
     */
    private AboutPage mAboutPage;

    /** 置 true 后由 onResume 消耗并显示会员方案弹框 */
    public static boolean sPendingShowMembershipPlan;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // addGroup returns the page itself, which is why calls are chained here and at the contact
        // group below.
        mAboutPage = new AboutPage(getActivity())
                .addGroup(getString(R.string.app_lib_about_us));
        AboutItem aboutMeItem = new AboutItem();
        aboutMeItem.iconIds = R.drawable.ic_about_app;
        aboutMeItem.title = getString(R.string.about_app_title);
        // The lambda calls getActivity() when clicked, so it uses whichever activity the fragment
        // is attached to at that moment.
        aboutMeItem.clickListener = v ->
                startActivity(new Intent(getActivity(), AboutAppActivity.class));
        mAboutPage.addItem(aboutMeItem);
                        // Clicking the ideas entry opens showIdeasDialog.
                        mAboutPage.addIdeas(getString(R.string.niyouidea), v -> showIdeasDialog());

        mAboutPage.addAdGexinghua();
        mAboutPage.addGroup(getString(R.string.gaunfangqunzhu))
                .addQQ(getString(R.string.qqguangfangqun1));
        String channel = MyApplication.channel;
        LogUtils.Sming(" MyApplication.channel " + channel);
        // The whole "more apps" group and its six entries are skipped when the channel equals the
        // one excluded value; every other channel gets them.
        if (!channel.equals("xiaomi")){
            mAboutPage.addGroup(getString(R.string.app_lib_more_app));
            AboutItem about01 = new AboutItem();
            about01.title = getString(R.string.yigegongfang);
            about01.subtitle = getString(R.string.yigegongfang_des);
            about01.packageName = "com.zenviria.workshop";
            about01.iconIds = R.mipmap.yigegongfang;
            // doSome replaces the item's clickListener with one that opens the market page for
            // packageName, and it reads packageName only when clicked.
            doSome(about01);
            mAboutPage.addItem(about01);

            AboutItem about02 = new AboutItem();
            about02.title = getString(R.string.unitconversion);
            about02.subtitle = getString(R.string.unitconversion_des);
            about02.packageName = "com.banya.unitconversion";
            about02.iconIds = R.mipmap.unit_pass_icon;
            doSome(about02);
            mAboutPage.addItem(about02);

            AboutItem about03 = new AboutItem();
            about03.title = getString(R.string.shengying);
            about03.subtitle = getString(R.string.shengying_des);
            about03.packageName = "com.zenviria.hzsound";
            about03.iconIds = R.mipmap.shenyingpingluqi;
            doSome(about03);
            mAboutPage.addItem(about03);

            AboutItem about04 = new AboutItem();
            about04.title = getString(R.string.shenghuobeiwanglv);
            about04.subtitle = getString(R.string.shenghuobeiwanglv_des);
            about04.packageName = "com.zenviria.lifelist";
            about04.iconIds = R.mipmap.new_bg_logo;
            doSome(about04);
            mAboutPage.addItem(about04);

            AboutItem about05 = new AboutItem();
            about05.title = getString(R.string.banyahuaban);
            about05.subtitle = getString(R.string.banyahuaban_des);
            about05.packageName = "com.bykj.cooldrawingboard";
            about05.iconIds = R.mipmap.cool_box_icon;
            doSome(about05);
            mAboutPage.addItem(about05);

            AboutItem about06 = new AboutItem();
            about06.title = getString(R.string.banyagongjuxiang);
            about06.subtitle = getString(R.string.banyagongjuxiang_des);
            about06.packageName = "com.zenviria.div.andriodtools";
            about06.iconIds = R.mipmap.img_2;
            doSome(about06);
            mAboutPage.addItem(about06);
        }

        // 个人信息 header（头像 + 用户名 + 副标题）
        UserManager userManager = UserManager.getInstance();
        // Sets the header shown on first draw: the logged-in form opens the profile detail screen,
        // the logged-out form starts login. VIP styling is not applied here; the onResume refresh
        // adds it.
        if (userManager.isLoggedIn()) {
            String nickname = userManager.getNickname();
            String avatarUrl = userManager.getAvatarUrl();
            String badgeText = "已登录";
            mAboutPage.setProfileHeader(nickname, avatarUrl, badgeText, v -> {
                startActivity(new Intent(getActivity(), UserProfileDetailActivity.class));
            });
        } else {
            // Logged out: no avatar URL is passed, and tapping the header starts login.
            mAboutPage.setProfileHeader("未登录", null, "登录后开启更多功能", v -> doWeChatLogin());
        }

        // The returned view becomes getView(), and refreshProfileHeader looks up profileWrapper
        // and the other ids beneath it.
        return mAboutPage.build();
    }

    /**
     * Starts login only; the header is updated later, when the receiver below gets the
     * login-success broadcast.
     */
    private void doWeChatLogin() {
        WeChatLoginHelper.launchWeChatLogin(getActivity());
    }

    /**
     * 刷新页面内嵌的个人信息 header
     */
    private void refreshProfileHeader() {
        // Called from onResume and from the receiver, so it returns early when the fragment is
        // detached or has no view. Only profileWrapper being absent stops the refresh; the other
        // optional views are null-checked one by one.
        if (!isAdded() || getView() == null) return;
        UserManager userManager = UserManager.getInstance();
        View profileRoot = getView().findViewById(R.id.profileCardContainer);
        View profileWrapper = getView().findViewById(R.id.profileWrapper);
        if (profileWrapper == null) return;

        View avatarWrapper = profileWrapper.findViewById(R.id.profileAvatarWrapper);
        View vipBadge = profileWrapper.findViewById(R.id.profileVipBadge);
        // nameView, subtitleView and avatarView are used without null checks, so they must exist
        // inside profileWrapper.
        TextView nameView = profileWrapper.findViewById(R.id.profileName);
        TextView subtitleView = profileWrapper.findViewById(R.id.profileSubtitle);
        android.widget.ImageView avatarView = profileWrapper.findViewById(R.id.profileAvatar);

        // 会员权益按钮
        View membershipWrapper = getView().findViewById(R.id.membershipItemWrapper);
        // 退出登录 & 删除账户按钮
        View logoutWrapper = getView().findViewById(R.id.logoutItemWrapper);
        View deleteAccountWrapper = getView().findViewById(R.id.deleteAccountItemWrapper);

        // The views are reused across refreshes, so each branch resets background, elevation,
        // badge, text style and listeners. Otherwise styling from the previous state, such as the
        // VIP ring, would stay after logging out or after membership ends.
        if (userManager.isLoggedIn()) {
            String nickname = userManager.getNickname();
            boolean isVip = userManager.isVip();
            if (isVip) {
                // VIP 样式
                if (profileRoot != null) {
                    profileRoot.setBackgroundResource(R.drawable.bg_profile_vip_card);
                    profileRoot.setElevation(10f);
                }
                if (avatarWrapper != null) {
                    avatarWrapper.setBackgroundResource(R.drawable.bg_avatar_vip_ring);
                }
                if (vipBadge != null) {
                    vipBadge.setVisibility(View.VISIBLE);
                    TextView vipBadgeText = vipBadge.findViewById(R.id.profileVipBadgeText);
                    if (vipBadgeText != null) {
                        String planName = userManager.getVipPlanName();
                        // An empty or null plan name falls back to a generic member label, not
                        // blank text.
                        vipBadgeText.setText(planName != null && !planName.isEmpty() ? planName : "尊享会员");
                    }
                }
                // Name text falls back to a default label when the nickname is null or empty, then
                // gets a fixed color, bold paint and a 24sp size.
                nameView.setText(nickname != null && !nickname.isEmpty() ? nickname : "VIP会员");
                nameView.setTextColor(0xFF6B5410);
                nameView.getPaint().setFakeBoldText(true);
                nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);

                // 副标题：计划名称与到期日
                String planName = userManager.getVipPlanName();
                String expireTime = userManager.getVipExpireTime();
                // Keeps only the part before the first "T", so a value like "dayTtime" shows as
                // "day".
                if (expireTime != null && !expireTime.isEmpty() && expireTime.contains("T")) {
                    expireTime = expireTime.substring(0, expireTime.indexOf("T"));
                }
                StringBuilder subtitle = new StringBuilder();
                if (planName != null && !planName.isEmpty()) {
                    subtitle.append(planName);
                }
                // Expiry is added only when the plan name does not mark a permanent plan. For
                // example, plan "年度会员" with expiry "d" gives "年度会员 · 到期：d"; a null plan gives just
                // "到期：d"; if plan and expiry are both empty, the fallback line below is shown.
                if (planName == null || (!planName.contains("永久") && !"永久会员".equals(planName))) {
                    if (expireTime != null && !expireTime.isEmpty()) {
                        if (subtitle.length() > 0) subtitle.append(" · ");
                        subtitle.append("到期：").append(expireTime);
                    }
                }
                subtitleView.setText(subtitle.length() > 0 ? subtitle.toString() : "尊享会员权益");
                subtitleView.setTextColor(0xFFB8860B);
            } else {
                // 普通样式
                if (profileRoot != null) {
                    profileRoot.setBackgroundResource(R.drawable.bg_profile_normal_card);
                    profileRoot.setElevation(2f);
                }
                if (avatarWrapper != null) {
                    // Removes the VIP ring so a user who was VIP on the last refresh loses it.
                    avatarWrapper.setBackground(null);
                }
                if (vipBadge != null) vipBadge.setVisibility(View.GONE);
                nameView.setText(nickname != null && !nickname.isEmpty() ? nickname : "已登录");
                nameView.setTextColor(0xFF333333);
                nameView.getPaint().setFakeBoldText(false);
                nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                subtitleView.setText("已登录");
                subtitleView.setTextColor(0xFF888888);
            }
            subtitleView.setVisibility(View.VISIBLE);
            // 头像加载
            String avatarUrl = userManager.getAvatarUrl();
            // Glide loads a non-empty URL with a circle crop; otherwise the built-in app icon is
            // shown at once.
            if (avatarUrl != null && !avatarUrl.isEmpty()) {
                Glide.with(this).load(avatarUrl).circleCrop().into(avatarView);
            } else {
                avatarView.setImageResource(R.mipmap.led);
            }
            // In the logged-in state, both the header and the settings button open the profile
            // detail screen.
            profileWrapper.setOnClickListener(v ->
                    startActivity(new Intent(getActivity(), UserProfileDetailActivity.class)));
            // 设置按钮：已登录时显示，点击进入个人信息详情页
            View profileSettings = getView().findViewById(R.id.profileSettingsBtn);
            if (profileSettings != null) {
                profileSettings.setVisibility(View.VISIBLE);
                profileSettings.setOnClickListener(v ->
                        startActivity(new Intent(getActivity(), UserProfileDetailActivity.class)));
            }

            // 会员权益按钮：已登录时显示
            if (membershipWrapper != null) {
                membershipWrapper.setVisibility(View.VISIBLE);
                // 更新标题和图标，隐藏副标题
                TextView msTitle = membershipWrapper.findViewById(R.id.membershipItemTitle);
                android.widget.ImageView msIcon = membershipWrapper.findViewById(R.id.membershipItemIcon);
                TextView msSubtitle = membershipWrapper.findViewById(R.id.membershipItemSubtitle);
                if (msTitle != null) msTitle.setText(R.string.member_benefits);
                if (msIcon != null) msIcon.setImageResource(R.drawable.ic_vip_crown);
                if (msSubtitle != null) msSubtitle.setVisibility(View.GONE);
                membershipWrapper.setOnClickListener(v ->
                        startActivity(new Intent(getActivity(), MembershipBenefitsActivity.class)));
            }

            // 隐藏退出登录和删除账户按钮
            if (logoutWrapper != null) {
                // Logout and delete-account entries are hidden in both states.
                logoutWrapper.setVisibility(View.GONE);
            }
            if (deleteAccountWrapper != null) {
                deleteAccountWrapper.setVisibility(View.GONE);
            }
        } else {
            if (profileRoot != null) {
                profileRoot.setBackgroundResource(R.drawable.bg_profile_normal_card);
                profileRoot.setElevation(2f);
            }
            if (avatarWrapper != null) {
                avatarWrapper.setBackground(null);
            }
            if (vipBadge != null) vipBadge.setVisibility(View.GONE);
            nameView.setText("未登录");
            nameView.getPaint().setFakeBoldText(false);
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            subtitleView.setText("登录后开启更多功能");
            subtitleView.setVisibility(View.VISIBLE);
            // Clearing first cancels any pending Glide load, so an avatar request from a logged-in
            // refresh cannot finish later and replace the default icon.
            Glide.with(this).clear(avatarView);
            avatarView.setImageResource(R.mipmap.led);
            profileWrapper.setOnClickListener(v -> doWeChatLogin());
            // 设置按钮：未登录时隐藏
            View profileSettingsNotLogin = getView().findViewById(R.id.profileSettingsBtn);
            if (profileSettingsNotLogin != null) {
                profileSettingsNotLogin.setVisibility(View.GONE);
                // The listener is also removed, so the hidden button keeps no action from the
                // logged-in state.
                profileSettingsNotLogin.setOnClickListener(null);
            }

            // 未登录时显示会员权益按钮
            if (membershipWrapper != null) {
                membershipWrapper.setVisibility(View.VISIBLE);
                TextView msTitle = membershipWrapper.findViewById(R.id.membershipItemTitle);
                android.widget.ImageView msIcon = membershipWrapper.findViewById(R.id.membershipItemIcon);
                TextView msSubtitle = membershipWrapper.findViewById(R.id.membershipItemSubtitle);
                if (msTitle != null) msTitle.setText(R.string.member_benefits);
                if (msIcon != null) msIcon.setImageResource(R.drawable.ic_vip_crown);
                if (msSubtitle != null) msSubtitle.setVisibility(View.GONE);
                membershipWrapper.setOnClickListener(v ->
                        startActivity(new Intent(getActivity(), MembershipBenefitsActivity.class)));
            }

            if (logoutWrapper != null) logoutWrapper.setVisibility(View.GONE);
            if (deleteAccountWrapper != null) deleteAccountWrapper.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the dialog is shown, so one request shows the plan dialog
        // only once, even if the fragment resumes again.
        if (sPendingShowMembershipPlan) {
            sPendingShowMembershipPlan = false;
            MembershipPurchaseHelper.showPlanDialog(getActivity());
        }
        // Runs on every resume, which catches login or VIP changes made while the receiver was
        // unregistered.
        refreshProfileHeader();
    }

    /**
     * 登录或会员购买成功后刷新页面
     */
    private final android.content.BroadcastReceiver weChatLoginReceiver = new android.content.BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Both actions lead to the same refresh; refreshProfileHeader itself checks isAdded()
            // and the view.
            if ("com.lms.ledtool.WECHAT_LOGIN_SUCCESS".equals(action)) {
                refreshProfileHeader();
            } else if ("com.lms.ledtool.VIP_PURCHASE_SUCCESS".equals(action)) {
                // 会员购买成功后刷新会员卡样式
                if (isAdded()) {
                    refreshProfileHeader();
                }
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // The filter matches the two action strings handled in onReceive; a broadcast with any
        // other action never reaches the receiver.
        IntentFilter filter = new IntentFilter("com.lms.ledtool.WECHAT_LOGIN_SUCCESS");
        filter.addAction("com.lms.ledtool.VIP_PURCHASE_SUCCESS");
        // From API 33 the overload that takes an export flag is used; older versions use the
        // two-argument form.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(weChatLoginReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            requireActivity().registerReceiver(weChatLoginReceiver, filter);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Balances the registration in onStart. Any exception, such as the one thrown when the
            // receiver is not registered, is swallowed so onStop always completes.
            requireActivity().unregisterReceiver(weChatLoginReceiver);
        } catch (Exception ignored) {}
    }

    private void showIdeasDialog() {
        // Builds the dialog from a custom layout; the views below are looked up inside that
        // content.
        BaseDialog mDialog = new BaseDialog(getContext()).setCustomerContent(R.layout.show_ideas_layout);
        TextView weixin = mDialog.findViewById(R.id.yijingzhidaole);
        View mIvClose = mDialog.findViewById(R.id.mIvCloseDialog);
        View yijingzhidaole = mDialog.findViewById(R.id.tv_finish_exit);
        WebView webview = mDialog.findViewById(R.id.webview);
        // The dialog body is a local HTML page loaded from the app's assets.
        webview.loadUrl("file:///android_asset/ideas.html");
        // Taps outside and the back key do not close the dialog, so only the close icon, the
        // finish view or the copy action dismiss it.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.show();
        mIvClose.setOnClickListener(v -> mDialog.dismiss());
        yijingzhidaole.setOnClickListener(v -> mDialog.dismiss());
        // The copy action puts a fixed text labelled "wechat" on the clipboard, shows a
        // confirmation toast and closes the dialog.
        weixin.setOnClickListener(v -> {
            ClipboardManager cmb=(ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cmb.setPrimaryClip(ClipData.newPlainText("wechat", "sample_wechat_id"));
            ToastNativeLayoutUtils.toast(getActivity(), R.string.wechat_success);
            mDialog.dismiss();
        });

    }

    /**
     * Gives an app entry a click action that opens the market page for its packageName.
     */
    private void doSome(AboutItem aboutItem) {
        aboutItem.clickListener = v -> {
            boolean sAppInstalled = MarketOpenHelper.openAppMarketPage(getActivity(), aboutItem.packageName);
            // When openAppMarketPage returns false, a toast tells the user the page could not be
            // opened; nothing else happens.
            if (!sAppInstalled) {
                ToastNativeLayoutUtils.toast(getActivity(), getString(R.string.bunengdakai));
            }
        };
    }

}

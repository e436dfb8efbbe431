/*
 * Builds an about/profile screen by inflating rows straight into one root layout, in the order the
 * add methods are called. Each add method returns this, so calls can be chained, and each row gets
 * its click action at that time. The header shows the app version unless setProfileHeader replaces
 * it with a profile card. build() wraps the root in a ScrollView and, if a toolbar was set, stacks
 * the toolbar above it. build() can run again after more rows are added.
 */
package com.lms.ledtool.ui.about;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;
import com.lms.ledtool.R;
import com.lms.ledtool.databinding.AboutItemBinding;
import com.lms.ledtool.databinding.AboutSectionBinding;
import com.lms.ledtool.databinding.AboutpageBinding;
import com.lms.ledtool.ui.AboutMeWebActivity;
import com.lms.ledtool.util.MarketOpenHelper;
import com.lms.ledtool.util.SPUtils;
import com.lms.ledtool.util.ToastNativeLayoutUtils;

/**
 * “关于 / 我的”页面构建器：头部（应用信息或个人信息卡片）、分组标题与条目，build() 返回整页 View。
 */
public class AboutPage {

    /** 一键加群的 QQ 群 key（QQ 群管理后台生成） */
    private static final String QQ_GROUP_KEY = "YOUR_QQ_GROUP_KEY";
    private static final String QQ_TEST_GROUP_KEY = "YOUR_QQ_TEST_GROUP_KEY";
    /** 个性化广告推荐开关 */
    public static final String SP_KEY_AD_GEXINGHUA = "ad_gexinghua";

    private final Context mContext;
    private final LayoutInflater mInflater;
    private final AboutpageBinding mBinding;
    private View mToolbar;

    public AboutPage(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mBinding = AboutpageBinding.inflate(mInflater);
        // Looks up this package's own versionName; if the lookup fails, the version label is
        // hidden.
        try {
            String versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            mBinding.appVersion.setText(context.getString(R.string.version_add_msg, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            mBinding.appVersion.setVisibility(View.GONE);
        }
    }

    public AboutPage addGroup(String name) {
        // With attachToRoot true, the section is appended to the page root at once.
        AboutSectionBinding section = AboutSectionBinding.inflate(mInflater, mBinding.getRoot(), true);
        section.title.setText(name);
        return this;
    }

    public AboutPage addItem(AboutItem item) {
        AboutItemBinding itemBinding = AboutItemBinding.inflate(mInflater, mBinding.getRoot(), true);
        itemBinding.title.setText(item.title);
        // An empty or null subtitle hides its view, so the row shows only the title.
        if (TextUtils.isEmpty(item.subtitle)) {
            itemBinding.subtitle.setVisibility(View.GONE);
        } else {
            itemBinding.subtitle.setText(item.subtitle);
        }
        // A resource icon wins over an image URL; with neither, the icon view is hidden.
        if (item.iconIds != 0) {
            itemBinding.image.setImageResource(item.iconIds);
        } else if (!TextUtils.isEmpty(item.iconIdUrl)) {
            // Glide loads the URL asynchronously into the icon view.
            Glide.with(mContext).load(item.iconIdUrl).into(itemBinding.image);
        } else {
            itemBinding.image.setVisibility(View.GONE);
        }
        // The item keeps references to its title and icon views, so it can update them after the
        // page is built.
        item.setTitleView(itemBinding.title);
        item.setIconView(itemBinding.image);
        // The listener goes on the whole row; a null listener leaves the row with no click action.
        itemBinding.getRoot().setOnClickListener(item.clickListener);
        return this;
    }

    /**
     * Shortcut for rows that have only a title and an action.
     */
    private AboutPage addItem(String title, View.OnClickListener clickListener) {
        AboutItem item = new AboutItem();
        item.title = title;
        item.clickListener = clickListener;
        return addItem(item);
    }

    /** 开发者主页 */
    public AboutPage addDeveloper(String title) {
        return addItem(title, v -> mContext.startActivity(new Intent(mContext, AboutMeWebActivity.class)));
    }

    /** 去应用市场评分 */
    public AboutPage addRate(String title) {
        return addItem(title, v -> {
            // When no market page can be opened, a toast is shown instead.
            if (!MarketOpenHelper.openAppMarketPage(mContext, mContext.getPackageName())) {
                ToastNativeLayoutUtils.toast(mContext, R.string.can_not_open_shichang);
            }
        });
    }

    /** 隐私政策 */
    public AboutPage addYinSi(String title, View.OnClickListener clickListener) {
        return addItem(title, clickListener);
    }

    /** 用户协议 */
    public AboutPage addUser(String title, View.OnClickListener clickListener) {
        return addItem(title, clickListener);
    }

    /** 意见反馈 */
    public AboutPage addIdeas(String title, View.OnClickListener clickListener) {
        return addItem(title, clickListener);
    }

    /** 官方 QQ 群 */
    public AboutPage addQQ(String title) {
        return addItem(title, v -> joinQQGroup(QQ_GROUP_KEY));
    }

    /** 测试 QQ 群 */
    public AboutPage addTestQQ(String title) {
        return addItem(title, v -> joinQQGroup(QQ_TEST_GROUP_KEY));
    }

    /** 个性化广告推荐：点击切换开关 */
    public AboutPage addAdGexinghua() {
        AboutItem item = new AboutItem();
        item.title = mContext.getString(R.string.ad_gexinghua_title);
        item.subtitle = adGexinghuaState();
        item.clickListener = v -> {
            // Reads the current value (default on), stores its inverse, then reads it again for
            // the label, so the subtitle always matches storage; v is the clicked row's root, so
            // the subtitle is found inside that row.
            boolean on = SPUtils.getBoolean(SPUtils.fileName, SP_KEY_AD_GEXINGHUA, true);
            SPUtils.saveValue(SPUtils.fileName, SP_KEY_AD_GEXINGHUA, !on);
            ((android.widget.TextView) v.findViewById(R.id.subtitle)).setText(adGexinghuaState());
        };
        return addItem(item);
    }

    /**
     * Label for the stored switch state; a missing value reads as on.
     */
    private String adGexinghuaState() {
        return mContext.getString(SPUtils.getBoolean(SPUtils.fileName, SP_KEY_AD_GEXINGHUA, true)
                ? R.string.ad_gexinghua_on : R.string.ad_gexinghua_off);
    }

    private void joinQQGroup(String key) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        // Starting the deep link fails when no app handles it, and any exception shows the
        // not-installed toast.
        try {
            mContext.startActivity(intent);
        } catch (Exception e) {
            ToastNativeLayoutUtils.toast(mContext, R.string.qq_not_installed);
        }
    }

    /** 页面顶部的标题栏 */
    public AboutPage setToolbar(View toolbar) {
        mToolbar = toolbar;
        return this;
    }

    /** 以个人信息卡片代替应用信息头部 */
    public AboutPage setProfileHeader(String nickname, String avatarUrl, String badgeText, View.OnClickListener clickListener) {
        // Hides the app header and shows the profile card in its place; the card's whole wrapper
        // gets the click listener.
        mBinding.headerWrapper.setVisibility(View.GONE);
        mBinding.profileCardContainer.setVisibility(View.VISIBLE);
        mBinding.profileName.setText(nickname);
        mBinding.profileSubtitle.setText(badgeText);
        // With a URL, Glide loads the avatar and crops it to a circle; without one, the led mipmap
        // image is shown.
        if (!TextUtils.isEmpty(avatarUrl)) {
            Glide.with(mContext).load(avatarUrl).circleCrop().into(mBinding.profileAvatar);
        } else {
            mBinding.profileAvatar.setImageResource(R.mipmap.led);
        }
        mBinding.profileWrapper.setOnClickListener(clickListener);
        return this;
    }

    public View build() {
        View content = mBinding.getRoot();
        // The root may still sit in the ScrollView from an earlier build, and a view can have only
        // one parent.
        detach(content);
        ScrollView scrollView = new ScrollView(mContext);
        scrollView.addView(content);
        if (mToolbar == null) {
            return scrollView;
        }
        detach(mToolbar);
        LinearLayout page = new LinearLayout(mContext);
        page.setOrientation(LinearLayout.VERTICAL);
        // The toolbar takes its own height; the ScrollView gets zero height with weight 1, so it
        // fills the rest of the page.
        page.addView(mToolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        page.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return page;
    }

    /** build() 可多次调用（如异步追加条目后），先从上一次的父布局移除 */
    private static void detach(View view) {
        // Only a ViewGroup parent can remove a child; a view with no parent is left as it is.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}

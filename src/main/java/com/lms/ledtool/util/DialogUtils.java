/*
 * Builds the app's modal prompts: paywalls that send the user to a login or membership screen or
 * to a rewarded ad, a color-bar picker, and several ad and notice tip dialogs. The reward path
 * runs through an integer flag in shared preferences. The ad screen receives the flag's key and
 * file name, and an observer on the host's lifecycle reads and clears that flag on resume, running
 * the caller's callback once the flag was 1. Subscribe buttons open the login guide when no user
 * is logged in and the benefits screen otherwise, then finish the host unless it is
 * LEDNewMainActivity.
 */
package com.lms.ledtool.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lms.ledtool.LEDNewMainActivity;
import com.lms.ledtool.R;
import com.lms.ledtool.ad.AdInitUtils;
import com.lms.ledtool.ad.MediationRewardActivity;
import com.lms.ledtool.model.UserManager;
import com.lms.ledtool.ui.membership.LoginGuideActivity;
import com.lms.ledtool.ui.membership.MembershipBenefitsActivity;
import com.lms.ledtool.weight.BaseDialog;
import com.lms.ledtool.weight.ColorPickerView;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.IntConsumer;

public final class DialogUtils {

    /**
     * 仅需会员可解锁：立即订阅 / 取消，无广告选项。
     */
    public static void showVipOnlyDialog(FragmentActivity activity) {
        BaseDialog dialog = new BaseDialog(activity).setCustomerContent(R.layout.dialog_vip_only);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();

        View root = dialog.getContainerView();
        root.findViewById(R.id.tv_vip_cancel).setOnClickListener(v -> dialog.dismiss());
        // The dialog closes before navigation. Finishing every host except LEDNewMainActivity
        // means back navigation from the login or benefits screen skips that host.
        root.findViewById(R.id.tv_vip_subscribe).setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent;
            if (!UserManager.getInstance().isLoggedIn()) {
                intent = new Intent(activity, LoginGuideActivity.class);
            } else {
                intent = new Intent(activity, MembershipBenefitsActivity.class);
            }
            activity.startActivity(intent);
            if (!(activity instanceof LEDNewMainActivity)) {
                activity.finish();
            }
        });
    }

    /** 读取并清除看广告解锁标记。 */
    public static boolean isFeatureUnlockedByReward(String unlockKey) {
        // Any stored value other than 1, including the default 0 for a missing key, counts as
        // locked. The key is reset to 0 on every call, so one reward passes at most one check: a
        // flag of 1 returns true, and the next call returns false.
        boolean consumed = SPUtils.getInt(SPUtils.fileName, unlockKey, 0) == 1;
        SPUtils.saveValue(SPUtils.fileName, unlockKey, 0);
        return consumed;
    }

    /**
     * 非会员点击高级能力：立即订阅或先看激励广告再解锁。
     */
    public static void showVipOrRewardAdDialog(FragmentActivity activity, String unlockSpKey, Runnable onAfterUnlockedRunnable) {
        BaseDialog dialog = new BaseDialog(activity).setCustomerContent(R.layout.dialog_vip_or_reward_ad);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();

        View root = dialog.getContainerView();
        TextView tvWatchReward = root.findViewById(R.id.tv_watch_reward_ad);
        // Hides the ad option up front when ads cannot be shown. The click handler checks again at
        // click time; if ads are unavailable then, it only toasts and leaves the dialog open.
        if (!AdInitUtils.isCanShowAd()) {
            tvWatchReward.setVisibility(View.GONE);
        }

        root.findViewById(R.id.tv_vip_ad_cancel).setOnClickListener(v -> dialog.dismiss());
        root.findViewById(R.id.tv_vip_ad_subscribe).setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent;
            if (!UserManager.getInstance().isLoggedIn()) {
                intent = new Intent(activity, LoginGuideActivity.class);
            } else {
                intent = new Intent(activity, MembershipBenefitsActivity.class);
            }
            activity.startActivity(intent);
            if (!(activity instanceof LEDNewMainActivity)) {
                activity.finish();
            }
        });

        tvWatchReward.setOnClickListener(v -> {
            if (!AdInitUtils.isCanShowAd()) {
                Toast.makeText(activity, R.string.vip_or_ad_no_ad_tip, Toast.LENGTH_SHORT).show();
                return;
            }
            dialog.dismiss();
            // Attached before the ad activity starts, so the host's ON_RESUME when the user comes
            // back is observed.
            attachRewardUnlockResumeObserver(activity, unlockSpKey, onAfterUnlockedRunnable);
            Intent intent = new Intent(activity, MediationRewardActivity.class);
            // The ad screen gets the same key and SPUtils.fileName that isFeatureUnlockedByReward
            // reads.
            intent.putExtra("extra_reward_unlock_sp_key", unlockSpKey);
            intent.putExtra("extra_reward_sp_file_name", SPUtils.fileName);
            activity.startActivity(intent);
        });
    }

    /**
     * 宿主 onResume 时若 {@code unlockSpKey} 已标记解锁，则执行一次解锁后的回调。
     */
    private static void attachRewardUnlockResumeObserver(FragmentActivity activity, String unlockSpKey, Runnable afterUnlock) {
        // With no callback, nothing is observed, and the flag stays set for a later
        // isFeatureUnlockedByReward call to consume.
        if (afterUnlock == null) {
            return;
        }
        // done guards against running the callback twice if another resume arrives before removal
        // takes effect.
        AtomicBoolean done = new AtomicBoolean(false);
        LifecycleEventObserver[] holder = new LifecycleEventObserver[1];
        holder[0] = new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                // Removing on destroy stops a host that closes without an unlock from keeping this
                // observer.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    return;
                }
                if (event == Lifecycle.Event.ON_RESUME) {
                    // Each resume check consumes the flag, so a read of 0 simply writes 0 again.
                    // AndroidX replays events up to the current state when an observer is added,
                    // so a host that is resumed at attach time also gets this check once
                    // immediately. On success the observer removes itself before running the
                    // callback.
                    if (!done.get() && isFeatureUnlockedByReward(unlockSpKey)) {
                        done.set(true);
                        source.getLifecycle().removeObserver(this);
                        afterUnlock.run();
                    }
                }
            }
        };
        activity.getLifecycle().addObserver(holder[0]);
    }

    /**
     * 标题加一条渐变色条的对话框：在色条上点选或拖动，选中的颜色交给 onColor。
     */
    public static void showColorBarDialog(Context context, int title, IntConsumer onColor) {
        ColorPickerView picker = new ColorPickerView(context);
        // onColor is called for every color change reported while tapping or dragging, not only
        // once. The positive button has no listener and only closes the dialog, because
        // AlertDialog dismisses after a button click.
        picker.setOnColorPickerChangeListener(new ColorPickerView.OnColorPickerChangeListener() {
            @Override
            public void onColorChanged(ColorPickerView p, int color) {
                onColor.accept(color);
            }

            @Override
            public void onStartTrackingTouch(ColorPickerView p) {
            }

            @Override
            public void onStopTrackingTouch(ColorPickerView p) {
            }
        });
        new AlertDialog.Builder(context).setTitle(title).setView(picker)
                .setPositiveButton(R.string.queding, null).show();
    }

    /**
     * Ad tip with a confirm card and two ways out. The close icon and the buzaitixing card both
     * store 2 under tip_look_ad in sp_file_name. Confirming stores nothing, closes the dialog,
     * then passes the clicked view to sureClickListener. Back and outside touch also store
     * nothing.
     */
    public static void showWenZiADTipDialog(FragmentActivity activity, View.OnClickListener sureClickListener) {
        BaseDialog dialog = new BaseDialog(activity).setCustomerContent(R.layout.ad_new_tip_layout);
        View mIvCloseDialog = dialog.getContainerView().findViewById(R.id.mIvCloseDialog);
        TextView mTvCloseBtn = dialog.getContainerView().findViewById(R.id.ad_tip_tv);
        CardView mSureBtn = dialog.getContainerView().findViewById(R.id.mSureCardView);
        CardView buzaitixing = dialog.getContainerView().findViewById(R.id.buzaitixing);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        buzaitixing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SPUtils.saveValue("sp_file_name", "tip_look_ad", 2);
                dialog.dismiss();
            }
        });
        mIvCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.saveValue("sp_file_name", "tip_look_ad", 2);
                dialog.dismiss();
            }
        });
        mSureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                sureClickListener.onClick(v);
            }
        });

    }

    /**
     * Same three controls as showWenZiADTipDialog on ad_tip_layout, but the buzaitixing card and
     * the close icon only dismiss and record nothing. Only the confirm card calls
     * sureClickListener.
     */
    public static void showADTipDialog(FragmentActivity activity, View.OnClickListener sureClickListener) {
        BaseDialog dialog = new BaseDialog(activity).setCustomerContent(R.layout.ad_tip_layout);
        dialog.findViewById(R.id.mTitle);
        View mIvCloseDialog = dialog.getContainerView().findViewById(R.id.mIvCloseDialog);
        CardView mSureBtn = dialog.getContainerView().findViewById(R.id.mSureCardView);
        CardView buzaitixing = dialog.getContainerView().findViewById(R.id.buzaitixing);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        buzaitixing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        mIvCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mSureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                sureClickListener.onClick(v);
            }
        });
    }

    /**
     * Notice dialog from show_tip_layout with the layout's own text. The close icon, tv_zhidaole,
     * back and outside touch all just dismiss it.
     */
    public static void shouTipDialog(Context context) {
        BaseDialog dialog = new BaseDialog(context).setCustomerContent(R.layout.show_tip_layout);
        View mIvCloseDialog = dialog.getContainerView().findViewById(R.id.mIvCloseDialog);
        View zhidaole = dialog.getContainerView().findViewById(R.id.tv_zhidaole);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        mIvCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        zhidaole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Same notice dialog, but setHeightAndWidthParent gets the dp_100 dimension in pixels for both
     * arguments. tv_show_tip shows the meiyouquanxiantixing string instead of the layout's text.
     */
    public static void shouTipDialog1(Context context) {
        BaseDialog dialog = new BaseDialog(context).setCustomerContent(R.layout.show_tip_layout)
                .setHeightAndWidthParent(context.getResources().getDimension(R.dimen.dp_100), context.getResources().getDimension(R.dimen.dp_100));
        View mIvCloseDialog = dialog.getContainerView().findViewById(R.id.mIvCloseDialog);
        View zhidaole = dialog.getContainerView().findViewById(R.id.tv_zhidaole);
        TextView tv_show_tip = dialog.getContainerView().findViewById(R.id.tv_show_tip);
        tv_show_tip.setText(context.getString(R.string.meiyouquanxiantixing));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        mIvCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        zhidaole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}

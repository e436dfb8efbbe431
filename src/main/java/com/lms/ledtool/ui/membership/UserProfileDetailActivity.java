/*
 * Shows the profile page: nickname, user ID, last login time, avatar and VIP status, all filled
 * once in onCreate from UserManager. It also offers logout and account deletion. Logout acts at
 * once. Deletion asks for confirmation, calls the server through WeChatApiClient, and clears the
 * local login only after the server reports success.
 */
package com.lms.ledtool.ui.membership;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.lms.ledtool.R;
import com.lms.ledtool.databinding.ActivityUserProfileDetailBinding;
import com.lms.ledtool.model.UserManager;
import com.lms.ledtool.model.WeChatUserInfo;
import com.lms.ledtool.network.WeChatApiClient;
import com.lms.ledtool.util.ToastNativeLayoutUtils;
import com.zenviria.base.ui.BaseUIActivity;

/**
 * 个人信息详情：昵称、头像、用户 ID、最近登录时间、会员状态；退出登录与注销账号。
 */
public class UserProfileDetailActivity extends BaseUIActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUserProfileDetailBinding binding = ActivityUserProfileDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(v -> finish());

        UserManager userManager = UserManager.getInstance();
        WeChatUserInfo info = userManager.getUserInfo();
        // Without stored user info, the three text fields keep their layout defaults.
        if (info != null) {
            binding.tvDetailNickname.setText(info.getNickname());
            binding.tvUserIdValue.setText(String.valueOf(info.getUserId()));
            binding.tvLoginTimeValue.setText(info.getLastLoginTime());
        }
        if (!TextUtils.isEmpty(userManager.getAvatarUrl())) {
            // The avatar is loaded only for a non-empty URL, cropped to a circle.
            Glide.with(this).load(userManager.getAvatarUrl()).circleCrop().into(binding.ivDetailAvatar);
        }
        if (userManager.isVip()) {
            binding.flAvatarRing.setBackgroundResource(R.drawable.bg_avatar_vip_ring);
            String planName = userManager.getVipPlanName();
            String expireTime = userManager.getVipExpireTime();
            // Falls back to a fixed member label when the plan name is null or empty; the expiry
            // is appended after a separator only when it is non-null.
            StringBuilder vip = new StringBuilder(TextUtils.isEmpty(planName) ? "尊享会员" : planName);
            if (expireTime != null) {
                vip.append(" · 到期：").append(expireTime);
            }
            binding.tvVipValue.setText(vip);
        } else {
            binding.tvVipValue.setText(R.string.vip_not_opened);
        }

        binding.rowLogout.setOnClickListener(v -> {
            UserManager.getInstance().logout();
            ToastNativeLayoutUtils.toast(this, "已退出登录");
            finish();
        });
        // The positive button runs deleteAccount; the negative one just dismisses the dialog.
        binding.rowDeleteAccount.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle(R.string.delete_account_title)
                .setMessage(R.string.delete_account_confirm)
                .setNegativeButton(R.string.quxiao, null)
                .setPositiveButton(R.string.queding, (dialog, which) -> deleteAccount())
                .show());
    }

    private void deleteAccount() {
        WeChatApiClient.getInstance().deleteAccount(new WeChatApiClient.DeleteAccountCallback() {
            @Override
            public void onSuccess() {
                // Clears the login before finishing, so pages that check UserManager on resume,
                // such as the membership pages, see the user as logged out.
                UserManager.getInstance().logout();
                ToastNativeLayoutUtils.toast(UserProfileDetailActivity.this, "账号已注销");
                finish();
            }

            @Override
            public void onError(String message) {
                // On failure the page stays open, the login state is left as it is, and the
                // server's message is shown.
                ToastNativeLayoutUtils.toast(UserProfileDetailActivity.this, message);
            }
        });
    }
}

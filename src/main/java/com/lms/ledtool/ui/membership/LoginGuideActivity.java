/*
 * Shows a login prompt whose button hands off to the WeChat login helper. Each time the page
 * resumes it checks the login state; once the user is logged in, it opens the membership benefits
 * page and closes itself.
 */
package com.lms.ledtool.ui.membership;

import android.content.Intent;
import android.os.Bundle;

import com.lms.ledtool.databinding.ActivityLoginGuideBinding;
import com.lms.ledtool.model.UserManager;
import com.lms.ledtool.util.WeChatLoginHelper;
import com.zenviria.base.ui.BaseUIActivity;

/**
 * 登录引导：会员功能需先登录；微信登录成功回到本页后进入会员权益页。
 */
public class LoginGuideActivity extends BaseUIActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLoginGuideBinding binding = ActivityLoginGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(v -> finish());
        binding.btnWechatLogin.setOnClickListener(v -> WeChatLoginHelper.launchWeChatLogin(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, so a user who is already logged in passes straight
        // through without seeing this page.
        if (UserManager.getInstance().isLoggedIn()) {
            startActivity(new Intent(this, MembershipBenefitsActivity.class));
            finish();
        }
    }
}

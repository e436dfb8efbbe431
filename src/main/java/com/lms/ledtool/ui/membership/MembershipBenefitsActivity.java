/*
 * Shows the membership benefits page, whose bottom area switches between an already-member panel
 * and a subscribe button according to the current VIP state. The subscribe button sends users who
 * are not logged in to the login guide and otherwise opens the plan dialog.
 */
package com.lms.ledtool.ui.membership;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lms.ledtool.databinding.ActivityMembershipBenefitsBinding;
import com.lms.ledtool.model.UserManager;
import com.lms.ledtool.ui.UserXIEYIActivity;
import com.lms.ledtool.util.MembershipPurchaseHelper;
import com.zenviria.base.ui.BaseUIActivity;

/**
 * 会员权益：介绍会员权益；非会员可开通（未登录先去登录引导页），会员显示已开通。
 */
public class MembershipBenefitsActivity extends BaseUIActivity {

    private ActivityMembershipBenefitsBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityMembershipBenefitsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.ivBack.setOnClickListener(v -> finish());
        mBinding.tvMemberServiceAgreement.setOnClickListener(v ->
                startActivity(new Intent(this, UserXIEYIActivity.class)));
        mBinding.btnSubscribe.setOnClickListener(v -> {
            if (!UserManager.getInstance().isLoggedIn()) {
                startActivity(new Intent(this, LoginGuideActivity.class));
            } else {
                MembershipPurchaseHelper.showPlanDialog(this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume rather than once in onCreate, so the panels update after
        // returning from login or purchase.
        boolean vip = UserManager.getInstance().isVip();
        mBinding.llAlreadyVip.setVisibility(vip ? View.VISIBLE : View.GONE);
        mBinding.llSubscribeCta.setVisibility(vip ? View.GONE : View.VISIBLE);
    }
}

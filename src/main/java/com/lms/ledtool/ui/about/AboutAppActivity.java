/*
 * Builds the about screen: it loads the layout, shows a fixed version label and wires each row to
 * an action. Most rows open another screen with an explicit intent. The rate row asks a market
 * helper to open the app's store page and shows a short toast when that fails. Both the back icon
 * and the action bar home item close the screen.
 */
package com.lms.ledtool.ui.about;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lms.ledtool.R;
import com.lms.ledtool.ui.AboutMeWebActivity;
import com.lms.ledtool.ui.PrivacyActivity;
import com.lms.ledtool.ui.UserXIEYIActivity;
import com.lms.ledtool.util.MarketOpenHelper;
import com.zenviria.base.ui.BaseUIActivity;

public class AboutAppActivity extends BaseUIActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);

        View back = findViewById(R.id.iv_back);
        // The back icon is looked up with a null check, so a layout without it does not crash
        // here.
        if (back != null) back.setOnClickListener(v -> finish());

        TextView versionText = findViewById(R.id.tv_app_version);
        // The label is a literal in code, not read from the installed package info.
        versionText.setText("Version 2026.03.28");

        findViewById(R.id.rl_about_me).setOnClickListener(v ->
                startActivity(new Intent(this, AboutMeWebActivity.class)));
        findViewById(R.id.rl_rate).setOnClickListener(v -> {
            // The helper returns false when no store page could be opened, and only then is the
            // toast shown.
            if (!MarketOpenHelper.openAppMarketPage(AboutAppActivity.this, getPackageName())) {
                Toast.makeText(AboutAppActivity.this, R.string.can_not_open_shichang, Toast.LENGTH_SHORT).show();
            }
        });
        findViewById(R.id.tv_user_agreement).setOnClickListener(v ->
                startActivity(new Intent(this, UserXIEYIActivity.class)));
        findViewById(R.id.tv_privacy_policy).setOnClickListener(v ->
                startActivity(new Intent(this, PrivacyActivity.class)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

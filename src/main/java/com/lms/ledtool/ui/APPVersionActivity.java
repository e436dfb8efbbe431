/*
 * Shows the app's version name in a label and closes the screen when the toolbar's navigation
 * button is pressed. The version is read from the package manager for the app's own package.
 */
package com.lms.ledtool.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lms.ledtool.R;
import com.lms.ledtool.base.BaseActivity;

public class APPVersionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_version_activity_layout);


        TextView textView=(TextView)findViewById(R.id.version_label);

        // The version name is placed into the version_add_msg string resource as its format
        // argument, so the resource controls the text around it.
        textView.setText(getString(R.string.version_add_msg,getAppVersionName(this.getApplicationContext())));

        Toolbar toolbar=(Toolbar)findViewById(R.id.mToolBar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                APPVersionActivity.this.finish();
            }
        });


    }



    /**
     * Looks up this app's own package with flags 0 and returns its versionName. A
     * NameNotFoundException is rethrown unchecked, so a failed lookup ends onCreate with a crash
     * rather than an empty label.
     */
    private String  getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo;
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        return versionName;
    }

}

/*
 * Lets the user choose list or grid layout for the doodle list, and writes the choice to shared
 * preferences on every change. The static refreshLayout flag is cleared on each open and becomes
 * true on any change, so a caller can tell on return whether to rebuild its layout.
 */
package com.lms.ledtool.homefragment.graffiti;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import com.lms.ledtool.R;
import com.lms.ledtool.util.SPUtils;
import com.zenviria.base.ui.BaseUIActivity;

/**
 * 涂鸦设置：列表（一列）或网格（两列）显示，存在 SP "is_liebiao_mode"（"1" 为列表）。
 */
public class HandleWriteSettingsActivity extends BaseUIActivity {

    /** 改了显示方式，涂鸦列表回到前台时重新布局 */
    public static boolean refreshLayout = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshLayout = false;
        setContentView(R.layout.handle_write_settings_layout);
        Toolbar toolbar = findViewById(R.id.handle_write_settings_ToolBar);
        toolbar.setNavigationOnClickListener(v -> finish());
        RadioGroup radioGroup = findViewById(R.id.handle_write_settings_mode);
        // Any stored value other than "1", including the default "2" used when nothing was saved,
        // selects the grid button.
        boolean liebiao = SPUtils.getString(SPUtils.fileName, "is_liebiao_mode", "2").equals("1");
        radioGroup.check(liebiao ? R.id.handle_write_settings_list : R.id.handle_write_settings_grid);
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Saved at once on each change with no confirm step, so leaving through the back arrow
            // keeps the choice.
            SPUtils.saveValue(SPUtils.fileName, "is_liebiao_mode", checkedId == R.id.handle_write_settings_list ? "1" : "2");
            refreshLayout = true;
        });
    }
}

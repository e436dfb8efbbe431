/*
 * Shows a SparkView created in code as the whole content of the screen, and asks the base class
 * for full-screen mode through needFullScreen.
 */
package com.lms.ledtool.ui;

import android.os.Bundle;

import com.lms.ledtool.weight.spark.SparkView;
import com.zenviria.base.ui.BaseUIActivity;

public class HuoHuaActivity extends BaseUIActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SparkView sparkView = new SparkView(this);
        setContentView(sparkView);
    }

    @Override
    protected boolean needFullScreen() {
        return true;
    }

}

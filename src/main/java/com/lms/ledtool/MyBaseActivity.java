/*
 * Loads five typefaces when created and builds a list of font choices for subclasses. The entry
 * whose 1-based number is saved as PEN_NUM in preferences is marked as selected.
 */
package com.lms.ledtool;

import android.graphics.Typeface;
import android.os.Bundle;

import com.lms.ledtool.ui.TextAdapterBean;
import com.lms.ledtool.util.SPUtils;
import com.zenviria.base.ui.BaseUIActivity;

import java.util.ArrayList;

public class MyBaseActivity extends BaseUIActivity {
    public Typeface monospace1;//原始
    public Typeface monospace2;
    public Typeface monospace3;//手写风
    public Typeface monospace4;//香蕉
    public Typeface monospace5;//毛笔

    public ArrayList<TextAdapterBean> mTextAdapterBeans;

    public int PEN_NUM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        monospace1 = Typeface.MONOSPACE;
        monospace2 = Typeface.createFromAsset(getAssets(), "id-ftmaru400b-2.otf");
        monospace3 = Typeface.createFromAsset(getAssets(), "liguofu-1.ttf");
        monospace4 = Typeface.createFromAsset(getAssets(), "XiangJiaoZhenZhuNaiChaLingGanTi-2.ttf");
        monospace5 = Typeface.createFromAsset(getAssets(), "HanBiaoBangYangMaoBiPinYin-2.ttf");

        // Defaults to 1, the system monospace face. A saved value outside 1–5 leaves no entry
        // selected.
        PEN_NUM = SPUtils.getInt("sp_file_name", "PEN_NUM", 1);
        mTextAdapterBeans = new ArrayList<>();
        // List order matches PEN_NUM numbering, so index i holds font number i+1. For example, a
        // saved 3 marks the third entry as selected.
        mTextAdapterBeans.add(new TextAdapterBean(monospace1, PEN_NUM == 1));
        mTextAdapterBeans.add(new TextAdapterBean(monospace2, PEN_NUM == 2));
        mTextAdapterBeans.add(new TextAdapterBean(monospace3, PEN_NUM == 3));
        mTextAdapterBeans.add(new TextAdapterBean(monospace4, PEN_NUM == 4));
        mTextAdapterBeans.add(new TextAdapterBean(monospace5, PEN_NUM == 5));
    }

}

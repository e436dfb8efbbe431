/*
 * Builds the about screen from AboutPage groups and items, then sets the result as the content
 * view. A rating entry is shown only when the channel is not "rongyao", and the "more apps" group
 * with its fixed app items is shown only when the channel is not "xiaomi". Every app item gets its
 * click handler from doSome, which opens the app's market page. After the first build, an
 * AppInfoPresenter loads more app entries. Its success and error callbacks append items to the
 * same mAboutPage and call build() again to replace the content view.
 */
package com.lms.ledtool.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.lms.ledtool.MyApplication;
import com.lms.ledtool.R;
import com.lms.ledtool.mvp.AppInfoBean;
import com.lms.ledtool.mvp.AppInfoPresenter;
import com.lms.ledtool.mvp.AppInfoView;
import com.lms.ledtool.ui.about.AboutItem;
import com.lms.ledtool.ui.about.AboutPage;
import com.lms.ledtool.util.MarketOpenHelper;
import com.lms.ledtool.util.ToastNativeLayoutUtils;
import com.zenviria.base.LogUtils;
import com.zenviria.base.ui.BaseUIActivity;

import java.util.ArrayList;

public class AboutMeActivity extends BaseUIActivity implements View.OnClickListener, AppInfoView {

    /**
     * Shared between onCreate and the presenter callbacks. It must be assigned before loadData
     * runs, because the callbacks add to it and rebuild it.
     */
    private AboutPage mAboutPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //增加group
        if (!MyApplication.channel.equals("rongyao")){
            mAboutPage = new AboutPage(this)
                    .addGroup(getString(R.string.app_lib_about_us))
                    .addDeveloper(getString(R.string.app_lib_developer))
                    .addRate(getString(R.string.app_lib_rate));
        }else{
            mAboutPage = new AboutPage(this)
                    .addGroup(getString(R.string.app_lib_about_us))
                    .addDeveloper(getString(R.string.app_lib_developer));
        }

        // The privacy and user-agreement entries open local activities instead of web links.
        mAboutPage
                .addYinSi(getString(R.string.app_yinsi), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(AboutMeActivity.this, PrivacyActivity.class));
                    }
                })
                .addUser(getString(R.string.yonghuxieyi_des), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(AboutMeActivity.this,UserXIEYIActivity.class));
                    }
                });


        mAboutPage.addGroup(getString(R.string.gaunfangqunzhu))
                .addQQ( getString(R.string.qqguangfangqun1))
                .addTestQQ(getString(R.string.qqguangfangqun2));


        // The toolbar is inflated with no parent and handed to AboutPage rather than set as the
        // content view. Its navigation button finishes this activity.
        View view= LayoutInflater.from(this).inflate(R.layout.toolbar,null);
        Toolbar toolbar=(Toolbar)view.findViewById(R.id.mToolBar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutMeActivity.this.finish();
            }
        });
        mAboutPage.setToolbar(view);

        LogUtils.Sming(" MyApplication.channel "+MyApplication.channel);

        if (!MyApplication.channel.equals("xiaomi")){

            mAboutPage.addGroup(getString(R.string.app_lib_more_app));


            // Each fixed app item needs a title, a subtitle, the package name used for the market
            // lookup and a local mipmap icon. doSome must run before addItem so the item carries
            // its listener.
            AboutItem yigegongfang=new AboutItem();
            yigegongfang.title=getString(R.string.yigegongfang);
            yigegongfang.subtitle=getString(R.string.yigegongfang_des);
            yigegongfang.packageName="com.zenviria.workshop";
            yigegongfang.iconIds=R.mipmap.yigegongfang;
            doSome(yigegongfang);
            mAboutPage.addItem(yigegongfang);



            AboutItem shenghuobeiwanglv=new AboutItem();
            shenghuobeiwanglv.title=getString(R.string.shenghuobeiwanglv);
            shenghuobeiwanglv.subtitle=getString(R.string.shenghuobeiwanglv_des);
            shenghuobeiwanglv.packageName="com.zenviria.lifelist";
            shenghuobeiwanglv.iconIds=R.mipmap.new_bg_logo;
            doSome(shenghuobeiwanglv);
            mAboutPage.addItem(shenghuobeiwanglv);




            AboutItem shengyingpingluqi=new AboutItem();
            shengyingpingluqi.title=getString(R.string.shengying);
            shengyingpingluqi.subtitle=getString(R.string.shengying_des);
            shengyingpingluqi.packageName="com.zenviria.hzsound";
            shengyingpingluqi.iconIds=R.mipmap.shenyingpingluqi;
            doSome(shengyingpingluqi);
            mAboutPage.addItem(shengyingpingluqi);

            AboutItem unitconversion=new AboutItem();
            unitconversion.title=getString(R.string.unitconversion);
            unitconversion.subtitle=getString(R.string.unitconversion_des);
            unitconversion.packageName="com.banya.unitconversion";
            unitconversion.iconIds=R.mipmap.unit_pass_icon;
            doSome(unitconversion);

            mAboutPage.addItem(unitconversion);



            AboutItem cggjx=new AboutItem();
            cggjx.title=getString(R.string.banyahuaban);
            cggjx.subtitle=getString(R.string.banyahuaban_des);
            cggjx.packageName="com.bykj.cooldrawingboard";
            cggjx.iconIds=R.mipmap.img_1;
            doSome(cggjx);
            mAboutPage.addItem(cggjx);


            AboutItem BANYAAboutItem=new AboutItem();
            BANYAAboutItem.title=getString(R.string.banyagongjuxiang);
            BANYAAboutItem.subtitle=getString(R.string.banyagongjuxiang_des);
            BANYAAboutItem.packageName="com.zenviria.div.andriodtools";
            BANYAAboutItem.iconIds=R.mipmap.img_2;
            doSome(BANYAAboutItem);
            mAboutPage.addItem(BANYAAboutItem);

        }
        // The first build is shown at once. Presenter results later append to the same page and
        // rebuild it.
        setContentView(mAboutPage.build());
        // The view is attached before loadData so the result callbacks have somewhere to go.
        AppInfoPresenter appInfoPresenter = new AppInfoPresenter();
        appInfoPresenter.attachView(this);
        appInfoPresenter.loadData();

    }



    /**
     * Gives the item a listener that reads item.packageName at click time. If openAppMarketPage
     * returns false, meaning no market page could be opened, a toast reports it instead.
     */
    private void doSome(final AboutItem item){
        item.clickListener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!MarketOpenHelper.openAppMarketPage(AboutMeActivity.this,item.packageName)){

                    ToastNativeLayoutUtils.toast(AboutMeActivity.this,getString(R.string.bunengdakai));
                }
            }
        };
    }

    @Override
    public void onClick(View v) {

    }






    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home menu item closes the screen. Every other item goes to the superclass.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }





    /**
     * Each fetched bean becomes an AboutItem with a remote icon in iconIdUrl instead of a local
     * iconIds. A null or empty list adds nothing, but the page is still rebuilt.
     */
    @Override
    public void findAllAppInfoSuccess(ArrayList<AppInfoBean> info) {

        if (info != null && info.size() > 0) {
            for (AppInfoBean item : info) {
                AboutItem aboutItem=new AboutItem();
                aboutItem.title=item.title;
                aboutItem.subtitle=item.subtitle;
                aboutItem.packageName=item.packageName;
                aboutItem.iconIdUrl=item.iconIds;
                doSome(aboutItem);
                mAboutPage.addItem(aboutItem);

            }

        }
        setContentView(mAboutPage.build());


    }

    /**
     * A failure code leaves the page as it was first built.
     */
    @Override
    public void getDataFail(String code, String msg) {

    }

    /**
     * On an error, one fixed bookkeeping-app entry with a local icon is appended and the page is
     * rebuilt. Each error call appends another copy.
     */
    @Override
    public void onError(Throwable e) {

        AboutItem BANYAAboutItem=new AboutItem();
        BANYAAboutItem.title="记账清单";
        BANYAAboutItem.subtitle="生活记账好帮手";
        BANYAAboutItem.packageName="com.zenviria.bookkeeping";
        BANYAAboutItem.iconIds=R.mipmap.unnamed;
        doSome(BANYAAboutItem);
        mAboutPage.addItem(BANYAAboutItem);
        setContentView(mAboutPage.build());



    }
}

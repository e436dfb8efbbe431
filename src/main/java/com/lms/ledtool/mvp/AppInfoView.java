/*
 * Callback through which AppInfoPresenter delivers the fetched app list on success.
 */
package com.lms.ledtool.mvp;

import com.zenviria.net.IMvpView;

import java.util.ArrayList;

public interface AppInfoView extends IMvpView {

    void findAllAppInfoSuccess(ArrayList<AppInfoBean> list);
}

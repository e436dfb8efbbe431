/*
 * Callback through which NetPresenter delivers the getToday list on success.
 */
package com.lms.ledtool.mvp;

import com.zenviria.net.IMvpView;

import java.util.ArrayList;

public interface NetView extends IMvpView {

    void getDataSuccess(ArrayList<NetBean> list);
}

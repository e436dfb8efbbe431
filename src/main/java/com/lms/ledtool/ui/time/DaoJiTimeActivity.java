package com.lms.ledtool.ui.time;

/**
 * 实验室列表里的倒计时，与首页的倒计时是同一个页面，沿用 {@link NewDaoJiTimeActivity}。
 */
public class DaoJiTimeActivity extends NewDaoJiTimeActivity {
}

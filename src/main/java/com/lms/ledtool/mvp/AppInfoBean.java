/*
 * Plain data holder for one entry of the findAllAppInfo response list.
 */
package com.lms.ledtool.mvp;

public class AppInfoBean {
    public String time;
    public String iconIds;
    public String name;
    public String packageName;
    public String title;
    public String subtitle;
}

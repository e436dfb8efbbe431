/*
 * Element type of the getToday response list. Four fields are private behind getters and setters,
 * while show_pay is public.
 */
package com.lms.ledtool.mvp;

public class NetBean {
    private String image;
    /**
     * The only field without accessors, so callers read and write it directly.
     */
    public String show_pay;
    private String channel;
    private String jdadurl;
    private String title;

    public void setImage(String image){
        this.image = image;
    }
    public void setChannel(String channel) {
        this.channel = channel;
    }
    public void setJdadurl(String jdadurl) {
        this.jdadurl = jdadurl;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getImage() {
        return image;
    }

    public String getChannel() {
        return channel;
    }

    public String getJdadurl() {
        return jdadurl;
    }

    public String getTitle() {
        return title;
    }
}

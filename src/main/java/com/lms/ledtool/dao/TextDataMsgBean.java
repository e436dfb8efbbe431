/*
 * Holds one saved text as dataMsg, set by the constructor or setter and read by getDataMsg.
 */
package com.lms.ledtool.dao;

/**
 * 输入过的文字（历史记录），表 TEXT_DATA_MSG_BEAN。
 */
public class TextDataMsgBean {

    private String dataMsg;

    public TextDataMsgBean(String dataMsg) {
        this.dataMsg = dataMsg;
    }

    public String getDataMsg() {
        return dataMsg;
    }

    public void setDataMsg(String dataMsg) {
        this.dataMsg = dataMsg;
    }
}

/*
 * Serializable, so an item can travel between screens as an intent extra. The time string is fixed
 * at construction and also names the item's image file.
 */
package com.lms.ledtool.homefragment.graffiti;

import java.io.Serializable;

/**
 * 一幅涂鸦：颜色（画笔初始颜色，列表里文字的颜色）、描述文字、创建时间（同时是图片文件名的来源）。
 */
public class ToDoItem implements Serializable {

    private int mTodoColor;
    private String mToDoText;
    private String mTime;

    public ToDoItem(int todoColor, String toDoText, String time) {
        mTodoColor = todoColor;
        mToDoText = toDoText;
        mTime = time;
    }

    public int getTodoColor() {
        return mTodoColor;
    }

    public String getToDoText() {
        return mToDoText;
    }

    public void setToDoText(String toDoText) {
        mToDoText = toDoText;
    }

    public String getTime() {
        return mTime;
    }

    /**
     * 涂鸦图片的文件名：创建时间里的数字
     */
    public String getImageName() {
        // Every non-digit is stripped. For example, a time "12:34:56" gives "123456.png", and two
        // items whose times have the same digits map to one file name.
        return mTime.replaceAll("\\D", "") + ".png";
    }
}

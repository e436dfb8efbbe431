/*
 * Immutable pair of an integer event code and a payload; receivers cast the payload according to
 * the code.
 */
package com.lms.ledtool.event;

/**
 * 总线事件：code 区分事件类型，content 为携带的数据。
 */
public class ExtendEvents<T> {

    private final int code;
    private final T content;

    public ExtendEvents(int code, T content) {
        this.code = code;
        this.content = content;
    }

    public int getCode() {
        return code;
    }

    public T getContent() {
        return content;
    }
}

/*
 * Immutable holder for one plain-text message; a null text is stored as an empty string.
 */
package com.lms.ledtool.widget.burningdanmaku;

/**
 * 单条纯文字消息
 */
public final class BurningTextItem {
    private final String text;

    public BurningTextItem(String text) {
        this.text = text == null ? "" : text;
    }

    public String getText() {
        return text;
    }
}

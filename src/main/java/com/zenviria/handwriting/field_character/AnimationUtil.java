/*
 * Builds 300 ms vertical TranslateAnimations measured in multiples of the view's own height: 0 is
 * the resting position, 1 a full height below and -1 a full height above. Each hide method is
 * mirrored by a matching show method.
 */
package com.zenviria.handwriting.field_character;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 顶部栏、底部栏滑入滑出的位移动画（按自身高度移动）。
 */
public class AnimationUtil {

    private static final long DURATION = 300;

    /** 底部栏：从原位置滑到下方隐藏 */
    public static TranslateAnimation moveToViewBottom() {
        return move(0f, 1f);
    }

    /** 顶部栏：从原位置滑到上方隐藏 */
    public static TranslateAnimation moveToViewTop() {
        return move(0f, -1f);
    }

    /** 底部栏：从下方滑回原位置 */
    public static TranslateAnimation moveToViewLocation() {
        return move(1f, 0f);
    }

    /** 顶部栏：从上方滑回原位置 */
    public static TranslateAnimation moveToViewLocationTop() {
        return move(-1f, 0f);
    }

    private static TranslateAnimation move(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        return animation;
    }
}

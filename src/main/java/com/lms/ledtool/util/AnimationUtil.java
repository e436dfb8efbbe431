package com.lms.ledtool.util;

/**
 * 顶部栏、底部栏的滑入滑出动画：与手写库的 {@link com.zenviria.handwriting.field_character.AnimationUtil} 是同一套。
 */
public class AnimationUtil extends com.zenviria.handwriting.field_character.AnimationUtil {
}

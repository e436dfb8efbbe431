/*
 * Holds an immutable snapshot of the path-effect wallpaper settings, stored in a private
 * SharedPreferences file. saveConfig writes all four values in one commit, and load reads them
 * back with defaults, so the key strings in the two methods must stay identical.
 */
package com.lms.ledtool.ui.patheffect;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

/**
 * 路径特效动态壁纸的参数：演示页保存，壁纸服务读取。
 */
public class PathEffectWallpaperConfig {

    private static final String PREFS = "path_effect_wallpaper";

    public final String text;
    public final int color;
    public final int bgColor;
    public final int effectIndex;

    private PathEffectWallpaperConfig(String text, int color, int bgColor, int effectIndex) {
        this.text = text;
        this.color = color;
        this.bgColor = bgColor;
        this.effectIndex = effectIndex;
    }

    /** @return 是否已写入 */
    public static boolean saveConfig(Context context, String text, int color, int bgColor, int effectIndex) {
        // commit writes synchronously and returns whether the write succeeded, and that result is
        // what this method returns.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("text", text)
                .putInt("color", color)
                .putInt("bg_color", bgColor)
                .putInt("effect_index", effectIndex)
                .commit();
    }

    public static PathEffectWallpaperConfig load(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Defaults apply per key when nothing was saved: white text on a transparent background
        // with effect index 0.
        return new PathEffectWallpaperConfig(
                sp.getString("text", "LED Tool"),
                sp.getInt("color", Color.WHITE),
                sp.getInt("bg_color", Color.TRANSPARENT),
                sp.getInt("effect_index", 0));
    }
}

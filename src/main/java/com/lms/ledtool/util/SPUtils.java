/*
 * Thin static wrappers over Android SharedPreferences. Each call opens the named private
 * preference file through the context returned by MyApplication.getContext(), so callers need no
 * Context of their own. Writes go through apply(), which updates the in-memory map at once and
 * writes to disk in the background.
 */
package com.lms.ledtool.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lms.ledtool.MyApplication;

/**
 * SharedPreferences 读写：第一个参数为文件名，第二个为键。
 */
public final class SPUtils {

    /** 应用统一使用的 SP 文件名 */
    public static final String fileName = "sp_file_name";
    /** 导出图片时是否带上日期等附加信息 */
    public static final String need_data = "need_data";

    private SPUtils() {
    }

    /**
     * MODE_PRIVATE keeps the file readable only by this app; the same file name always maps to the
     * same preference store.
     */
    private static SharedPreferences sp(String file) {
        return MyApplication.getContext().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static void saveValue(String file, String key, int value) {
        sp(file).edit().putInt(key, value).apply();
    }

    public static void saveValue(String file, String key, String value) {
        sp(file).edit().putString(key, value).apply();
    }

    public static void saveValue(String file, String key, boolean value) {
        sp(file).edit().putBoolean(key, value).apply();
    }

    /**
     * Returns defValue when the key is absent; reading a key that was stored with another type
     * throws ClassCastException from SharedPreferences.
     */
    public static int getInt(String file, String key, int defValue) {
        return sp(file).getInt(key, defValue);
    }

    public static String getString(String file, String key, String defValue) {
        return sp(file).getString(key, defValue);
    }

    public static boolean getBoolean(String file, String key, boolean defValue) {
        return sp(file).getBoolean(key, defValue);
    }
}

/*
 * Keeps the marquee history as one JSON array in a private SharedPreferences file. Each operation
 * reads the whole list back from JSON, changes that copy and writes all of it again. Lists handed
 * to callers are therefore snapshots that never update on their own. A new entry goes to index 0
 * after earlier entries with equal text are removed.
 */
package com.lms.ledtool.scrollinglight;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 跑马灯历史记录：每次全屏展示的配置存入 SharedPreferences（JSON），最新的在前。
 * 同样的文字只保留最新一条。
 */
public class HistoryManager {

    private static final String SP_NAME = "marquee_history";
    private static final String KEY_HISTORY = "history_list";

    private final SharedPreferences sp;
    private final Gson gson = new Gson();

    /** 一条历史记录 */
    public static class HistoryItem {
        public MarqueeConfig config;
        public long time;

        HistoryItem(MarqueeConfig config, long time) {
            this.config = config;
            this.time = time;
        }
    }

    public HistoryManager(Context context) {
        // Using the application context keeps the manager from holding on to an activity.
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void addHistory(MarqueeConfig config) {
        List<HistoryItem> list = getHistoryList();
        Iterator<HistoryItem> it = list.iterator();
        while (it.hasNext()) {
            // The text comparison is exact and case-sensitive, and every earlier match is removed,
            // not just the first.
            if (it.next().config.getText().equals(config.getText())) {
                it.remove();
            }
        }
        list.add(0, new HistoryItem(config, System.currentTimeMillis()));
        save(list);
    }

    public List<HistoryItem> getHistoryList() {
        String json = sp.getString(KEY_HISTORY, null);
        if (json == null) {
            return new ArrayList<>();
        }
        // TypeToken keeps the element type, so Gson builds HistoryItem objects instead of maps; a
        // null parse result becomes an empty list.
        List<HistoryItem> list = gson.fromJson(json, new TypeToken<List<HistoryItem>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public void deleteHistory(int position) {
        List<HistoryItem> list = getHistoryList();
        // Out-of-range positions, such as −1, are ignored and nothing is written.
        if (position >= 0 && position < list.size()) {
            list.remove(position);
            save(list);
        }
    }

    public void clearHistory() {
        // With the key removed, the next read returns a new empty list.
        sp.edit().remove(KEY_HISTORY).apply();
    }

    private void save(List<HistoryItem> list) {
        sp.edit().putString(KEY_HISTORY, gson.toJson(list)).apply();
    }
}

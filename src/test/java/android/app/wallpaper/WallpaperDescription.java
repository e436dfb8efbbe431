package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

/**
 * Host glue, tests only: Robolectric 4.18.1's own WallpaperManager shadow names this SDK 36 type, which the SDK 35
 * android-all jar lacks, so WallpaperManager can't load under SDK 35 without it. Only what the shadow calls.
 */
public final class WallpaperDescription {

    /**
     * Always a new, empty array, so the shadow finds no crop hints and nothing carries over
     * between calls.
     */
    public SparseArray<Rect> getCropHints() {
        return new SparseArray<>();
    }
}

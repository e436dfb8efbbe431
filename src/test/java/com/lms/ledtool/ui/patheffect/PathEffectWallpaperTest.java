/*
 * Tests the live wallpaper path from start to end. A config is saved, LiveWallpaperLaunchHelper
 * starts the system's live wallpaper preview for the service, and the service's engine draws on a
 * bitmap-backed SurfaceHolder. The test checks that the saved blue background fills the screen. It
 * also checks that theme 6 draws strokes in several hues, even though the saved colour is red.
 */
package com.lms.ledtool.ui.patheffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.lms.ledtool.testutil.Pixels;
import com.lms.ledtool.testutil.VsyncFrames;
import com.lms.ledtool.util.LiveWallpaperLaunchHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** "Set as live wallpaper": saved config → system preview of our service → the service plays it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PathEffectWallpaperTest {

    @Rule
    public final VsyncFrames frames = new VsyncFrames();

    @Test
    public void savedTextAndThemePlayInTheLiveWallpaperPreview() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName service = new ComponentName(app, PathEffectWallpaperService.class);
        // Saves the text "WALL", red text on blue and theme 6; saveConfig returns true when the
        // save succeeds.
        assertTrue(PathEffectWallpaperConfig.saveConfig(app, "WALL", Color.RED, Color.BLUE, 6));

        Activity demo = Robolectric.buildActivity(Activity.class).setup().get();
        // RESULT_PREVIEW is returned when the preview intent for the given service class is
        // started.
        assertEquals(LiveWallpaperLaunchHelper.RESULT_PREVIEW,
                LiveWallpaperLaunchHelper.openLiveWallpaperPreview(demo, PathEffectWallpaperService.class));
        Intent preview = shadowOf(demo).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.getAction());
        assertEquals(service, preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

        // the preview runs the service's engine
        WallpaperService.Engine engine = Robolectric.setupService(PathEffectWallpaperService.class).onCreateEngine();
        BitmapSurface surface = new BitmapSurface(320, 240);
        // The engine gets a 320×240 surface and then becomes visible. After 3500 ms of frames the
        // text is fully drawn and holding.
        engine.onSurfaceChanged(surface, PixelFormat.RGBA_8888, 320, 240);
        engine.onVisibilityChanged(true);
        frames.advance(3500);                         // drawn through, holding

        Bitmap shown = surface.bitmap;
        // The corner pixel is the saved blue background.
        assertEquals(Color.BLUE, shown.getPixel(0, 0));
        // theme 6 is the rainbow wave: strokes in several hues
        assertTrue(Pixels.count(shown, 0, 320, c -> Color.red(c) > 200 && Color.blue(c) < 100) > 0);
        // Both reddish and greenish pixels must appear, which shows the theme draws more than the
        // single saved colour.
        assertTrue(Pixels.count(shown, 0, 320, c -> Color.green(c) > 200 && Color.blue(c) < 100) > 0);
    }

    /** The screen the engine draws on. */
    private static final class BitmapSurface implements SurfaceHolder {
        final Bitmap bitmap;

        BitmapSurface(int w, int h) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }

        @Override public Canvas lockCanvas() { return new Canvas(bitmap); }
        @Override public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
        @Override public void unlockCanvasAndPost(Canvas canvas) { }
        /**
         * The reported frame is the bitmap's full size.
         */
        @Override public Rect getSurfaceFrame() { return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()); }
        @Override public Surface getSurface() { return null; }
        @Override public boolean isCreating() { return false; }
        @Override public void addCallback(Callback callback) { }
        @Override public void removeCallback(Callback callback) { }
        @Override public void setType(int type) { }
        @Override public void setFixedSize(int width, int height) { }
        @Override public void setSizeFromLayout() { }
        @Override public void setFormat(int format) { }
        @Override public void setKeepScreenOn(boolean screenOn) { }
    }
}

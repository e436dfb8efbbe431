/*
 * Live wallpaper that draws an off-screen PathEffectTextView onto the wallpaper surface at about
 * 30 frames per second. Each engine owns one effect view. onSurfaceChanged sizes that view to the
 * surface. onVisibilityChanged reloads PathEffectWallpaperConfig and starts the effect when the
 * wallpaper is shown, or stops it when hidden. drawFrame paints the view onto a locked canvas and
 * reschedules itself only while visible. Surface destruction and engine destruction both run the
 * hidden path first.
 */
package com.lms.ledtool.ui.patheffect;

import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.view.View;

import java.util.Collections;

/**
 * 「路径排版特效壁纸」：在桌面上循环播放演示页保存的文字、颜色、背景与特效（{@link PathEffectWallpaperConfig}）。
 */
public class PathEffectWallpaperService extends WallpaperService {

    /**
     * 33 ms per frame gives about 30 frames per second.
     */
    private static final long FRAME_MS = 33L;

    @Override
    public Engine onCreateEngine() {
        return new PathEffectEngine();
    }

    /** 顺序同演示页的特效单选（getEffectTypeIndex）。 */
    static EffectRenderer createRenderer(int index) {
        // Index 0 and any value outside 1 to 10 fall through to BurningRenderer.
        switch (index) {
            case 1: return new ElectricStrokeRenderer();
            case 2: return new NeonLightRenderer();
            case 3: return new LaserScanRenderer();
            case 4: return new FrostRenderer();
            case 5: return new MoltenMetalRenderer();
            case 6: return new RainbowWaveRenderer();
            case 7: return new ParticleTrailRenderer();
            case 8: return new GlitchRenderer();
            case 9: return new InkBleedRenderer();
            case 10: return new ShiningStarRenderer();
            default: return new BurningRenderer();
        }
    }

    private class PathEffectEngine extends Engine {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable frame = this::drawFrame;
        /**
         * Never attached to a window, so this engine drives its measure, layout and draw itself.
         */
        private final PathEffectTextView effectView = new PathEffectTextView(PathEffectWallpaperService.this);
        private SurfaceHolder holder;
        private boolean visible;

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            this.holder = holder;
            // EXACTLY specs make the view fill the surface; without this layout it would have zero
            // size and draw nothing.
            effectView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            effectView.layout(0, 0, width, height);
            drawFrame();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            if (visible) {
                // 每次可见时重读配置：用户可能刚在演示页换了文字或特效
                PathEffectWallpaperConfig config = PathEffectWallpaperConfig.load(PathEffectWallpaperService.this);
                effectView.setRenderer(createRenderer(config.effectIndex));
                effectView.setPrimaryColor(config.color);
                effectView.setEffectBackgroundColor(config.bgColor);
                effectView.setLoop(true);
                // A single message with looping on makes the saved text replay continuously.
                effectView.setMessages(Collections.singletonList(config.text));
                effectView.start();
                drawFrame();
            } else {
                effectView.stop();
                handler.removeCallbacks(frame);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            // Runs the hidden path first so the frame callback is cancelled before the holder is
            // cleared.
            onVisibilityChanged(false);
            this.holder = null;
            super.onSurfaceDestroyed(holder);
        }

        @Override
        public void onDestroy() {
            onVisibilityChanged(false);
            super.onDestroy();
        }

        private void drawFrame() {
            // Cancelling any pending frame first keeps repeated calls from onSurfaceChanged or
            // onVisibilityChanged from starting a second frame chain.
            handler.removeCallbacks(frame);
            if (holder == null) return;
            Canvas canvas = null;
            try {
                // lockCanvas can return null while the surface is not ready, in which case the
                // frame is skipped. The finally block posts the canvas even if drawing throws.
                canvas = holder.lockCanvas();
                if (canvas != null) {
                    canvas.drawColor(Color.BLACK);
                    effectView.draw(canvas);
                }
            } finally {
                if (canvas != null) holder.unlockCanvasAndPost(canvas);
            }
            // A hidden engine ends the loop here; showing it again restarts the loop through
            // onVisibilityChanged.
            if (visible) handler.postDelayed(frame, FRAME_MS);
        }
    }
}

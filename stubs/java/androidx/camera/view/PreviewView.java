package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for CameraX's {@code androidx.camera.view.PreviewView} (androidx.camera:camera-view), which is served only
 * in versions whose resources aapt v1 can't take. The real view shows the camera feed; the camera is a device and is
 * not rebuilt, so this one shows only its own background and children. {@link #getBitmap()} returns what the view
 * shows, as the real one returns the current preview frame (null while it has no size).
 */
public class PreviewView extends FrameLayout {

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Bitmap getBitmap() {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }
}

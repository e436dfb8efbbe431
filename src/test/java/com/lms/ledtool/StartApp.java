/*
 * Resolves the launcher activity from the package manager, builds it and then the activity it
 * starts, and accepts the consent dialog if one is showing. It then renders the main window to a
 * PNG and writes its visible texts. Classes are loaded by name from the intents, so the run
 * follows whatever the manifest and splash screen choose.
 */
package com.lms.ledtool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lms.ledtool.testutil.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.List;

/**
 * The start command (README): Robolectric, as the host, starts the app from its launcher intent with the stand-in
 * API server running, accepts the first-run consent, and leaves a screenshot of the main screen and the text visible
 * on it in target/screens/. Not part of the test suite: run it with
 * {@code mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * JUnit starts this rule before the test and stops it after, so the server is up for the whole
     * launch.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        // Naming the resolved component on the intent lets getComponent() supply the class to
        // load.
        launcher.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class), launcher).setup().get();

        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        // The dialog only appears on a first run, so a missing or closed one is skipped rather
        // than failing.
        if (consent != null && consent.isShowing()) {
            consent.findViewById(R.id.tv_goto_door).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();

        View root = main.getWindow().getDecorView();
        // The window size follows the @Config qualifiers; native graphics mode is what makes
        // drawing into this bitmap produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));          // the first frame starts the tiles' entry animation,
        endAnimations(root);                    // which a display would have played by the time it is looked at
        // Clears the first frame to transparent so the second draw does not land on the animated
        // one's leftovers.
        bitmap.eraseColor(0);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "main.png"))) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter text = new PrintWriter(new File(dir, "main.txt"), "UTF-8")) {
            writeVisibleText(root, text);
        }
        System.out.println("Started " + main.getClass().getName() + "; screenshot and text in " + dir.getAbsolutePath());
    }

    private static void endAnimations(View view) {
        view.clearAnimation();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                endAnimations(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void writeVisibleText(View view, PrintWriter out) {
        // isShown is false when this view or any ancestor is not visible, so a hidden branch is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Any TextView subclass with text, such as buttons and edit fields, is written one line
        // per view, depth first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                writeVisibleText(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

/*
 * Drives the graffiti tab end to end. It covers DrawHomeFragment in a themed FragmentActivity, the
 * editor, viewer and settings activities it launches, and the drawings kept by
 * MemoLocallyStoredDataUtils. Native graphics mode gives real bitmap pixels, so the share test can
 * decode the exported file and measure it. Launched activities do not run by themselves. Each test
 * takes the next started intent, builds that activity, acts in it, and then returns to the tab
 * with backToTab so the delayed refresh runs.
 */
package com.lms.ledtool.homefragment.graffiti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lms.ledtool.R;
import com.lms.ledtool.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawHomeFragmentTest {

    /**
     * The controller is kept rather than just the activity so backToTab can drive pause and resume
     * on the host.
     */
    private ActivityController<FragmentActivity> host;
    private DrawHomeFragment fragment;

    @Before
    public void showTab() {
        host = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is applied before setup so it is already in place when the fragment's views
        // inflate.
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        fragment = new DrawHomeFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The main looper is paused under Robolectric; a short idle runs the tasks posted while
        // the fragment started.
        idle(Duration.ofMillis(10));
    }

    private static void idle(Duration duration) {
        // idleFor advances the main looper's clock by the duration and runs every task that comes
        // due within it.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** 回到涂鸦页：onResume 一秒后按各页面留下的标记刷新 */
    private void backToTab() {
        // Pause comes first so the host really passes through onResume again; resume on an already
        // resumed activity would not.
        host.pause().resume();
        idle(Duration.ofSeconds(1));
    }

    /**
     * Generic, so callers assign the result without a cast; the lookup is scoped to the fragment's
     * view rather than the whole activity.
     */
    private <T extends View> T tab(int id) {
        return fragment.requireView().findViewById(id);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls walk through
     * launches in order; a mismatched class fails the test here.
     */
    private Intent nextStarted(Class<?> expected) {
        Intent intent = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * A minimal gesture of down, one move at the midpoint, then up, at event times 0, 10 and 20
     * ms; for (20,40) to (120,90) the move lands at (70,65).
     */
    private static void stroke(View view, float x0, float y0, float x1, float y1) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @Test
    public void drawingSavedInTheEditorAppearsInTheList() {
        assertEquals(View.VISIBLE, tab(R.id.toDoEmptyView).getVisibility());

        tab(R.id.mFloatingActionButtonHandleWrite).performClick();
        Intent intent = nextStarted(HandleWriteActivity.class);
        // The item the tab hands the editor; its time is later compared with the time text of the
        // saved row.
        ToDoItem newItem = (ToDoItem) intent.getSerializableExtra("HandleWriteActivity");
        HandleWriteActivity editor = Robolectric.buildActivity(HandleWriteActivity.class, intent).setup().get();

        // nothing drawn yet: not saved
        editor.findViewById(R.id.baocunhuabuxiang).performClick();
        assertEquals(editor.getString(R.string.graffiti_draw_first), ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());

        // One stroke is enough for the save below to accept the drawing, unlike the empty canvas
        // above.
        stroke(editor.findViewById(R.id.mDoodleView), 20, 40, 120, 90);
        ((EditText) editor.findViewById(R.id.userToDoDescription)).setText("小猫");
        editor.findViewById(R.id.baocunhuabuxiang).performClick();
        // A finishing editor means the drawing was accepted and saved.
        assertTrue(editor.isFinishing());

        backToTab();
        RecyclerViewEmptySupport list = tab(R.id.toDoRecyclerView);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, tab(R.id.toDoEmptyView).getVisibility());
        // Exactly one drawing is stored, and the empty view gives way to the list.
        assertEquals(1, list.getAdapter().getItemCount());
        // getChildAt(0) relies on the list having laid out during backToTab's idle.
        View row = list.getChildAt(0);
        assertEquals("小猫", ((TextView) row.findViewById(R.id.mTitleTipTextViewImage)).getText().toString());
        // The row shows the item's time formatted by ViewUtils.convertTimeYear, not the raw time
        // string.
        assertEquals(ViewUtils.convertTimeYear(newItem.getTime()),
                ((TextView) row.findViewById(R.id.mTitleTipTextViewImageTime)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.image)).getDrawable());
    }

    @Test
    public void openedDrawingIsSharedWithAWatermarkAndDeleted() throws Exception {
        ToDoItem item = new ToDoItem(Color.BLUE, "花", "2024-05-01 10:00:00:000");
        // Written straight to storage without the editor; the 600 by 400 bitmap sets up the size
        // check in the share step.
        MemoLocallyStoredDataUtils.saveDrawData(host.get(), item, Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888));
        // pull to refresh (SwipeRefreshLayout's listener) reloads the stored drawings
        fragment.onRefresh();
        idle(Duration.ofMillis(200));
        // The refresh ends with the same string resource toast that the delete shows later.
        assertEquals(host.get().getString(R.string.shanchuchenggong), ShadowToast.getTextOfLatestToast());

        RecyclerViewEmptySupport list = tab(R.id.toDoRecyclerView);
        // Tapping the first row opens the viewer for that drawing.
        list.getChildAt(0).performClick();
        Intent intent = nextStarted(HandleWriteShowActivity.class);
        HandleWriteShowActivity show = Robolectric.buildActivity(HandleWriteShowActivity.class, intent).setup().get();
        assertEquals("花", ((TextView) show.findViewById(R.id.handle_write_show_text)).getText().toString());
        Bitmap shown = ((BitmapDrawable) ((ImageView) show.findViewById(R.id.handle_write_show_image)).getDrawable()).getBitmap();
        // The viewer shows the stored bitmap at its stored height of 400.
        assertEquals(400, shown.getHeight());

        // share: the drawing scaled to the watermark's 1080 px width, with a 250 px watermark band below it
        show.findViewById(R.id.handle_write_show_share).performClick();
        Intent chooser = shadowOf(show).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The share goes through a content URI from the app's file provider under its led path;
        // the last segment names the file in ViewUtils.getHandPath that gets decoded below.
        assertEquals("content://com.lms.ledtool.graffiti.fileprovider/led/" + uri.getLastPathSegment(), uri.toString());
        try (InputStream in = new FileInputStream(new File(ViewUtils.getHandPath(show), uri.getLastPathSegment()))) {
            Bitmap exported = BitmapFactory.decodeStream(in);
            assertEquals(1080, exported.getWidth());
            // The 600 px width scaled to 1080 is a factor of 1.8, so the 400 px height becomes
            // 720, and the 250 px band makes 970.
            assertEquals(720 + 250, exported.getHeight());
        }

        show.findViewById(R.id.handle_write_show_delete).performClick();
        assertTrue(show.isFinishing());
        assertEquals(show.getString(R.string.shanchuchenggong), ShadowToast.getTextOfLatestToast());
        // Delete removes both the list entry and the image file on disk.
        assertTrue(MemoLocallyStoredDataUtils.getDrawData().isEmpty());
        assertFalse(MemoLocallyStoredDataUtils.getDrawFile(show, item).exists());

        backToTab();
        // On return the list reloads to empty and the empty view is shown again.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, tab(R.id.toDoEmptyView).getVisibility());
    }

    @Test
    public void settingsSwitchTheListBetweenGridAndOneColumn() {
        RecyclerViewEmptySupport list = tab(R.id.toDoRecyclerView);
        // With no setting stored, the list starts as a two-column staggered grid.
        assertEquals(2, ((StaggeredGridLayoutManager) list.getLayoutManager()).getSpanCount());

        tab(R.id.shezhi_draw).performClick();
        HandleWriteSettingsActivity settings = Robolectric.buildActivity(HandleWriteSettingsActivity.class,
                nextStarted(HandleWriteSettingsActivity.class)).setup().get();
        settings.findViewById(R.id.handle_write_settings_list).performClick();
        // Choosing the list layout stores "1" under is_liebiao_mode; the default "2" passed here
        // means an unwritten key reads as grid.
        assertEquals("1", SPUtils.getString(SPUtils.fileName, "is_liebiao_mode", "2"));
        backToTab();
        // The tab picks up the stored layout only in the refresh after returning, hence backToTab
        // before the check.
        assertEquals(1, ((StaggeredGridLayoutManager) list.getLayoutManager()).getSpanCount());

        // the settings screen opens on the stored choice; grid goes back to two columns
        settings = Robolectric.buildActivity(HandleWriteSettingsActivity.class).setup().get();
        assertTrue(((android.widget.RadioButton) settings.findViewById(R.id.handle_write_settings_list)).isChecked());
        settings.findViewById(R.id.handle_write_settings_grid).performClick();
        backToTab();
        assertEquals(2, ((StaggeredGridLayoutManager) list.getLayoutManager()).getSpanCount());
    }
}

/*
 * Tests the file-backed store of drawings: a JSON list in the app files directory plus one PNG per
 * drawing under led. The first test starts with no list file, then with unreadable content, and
 * checks that such content is read as empty and preserved aside on the next save. The second test
 * checks newest-first order, persisting a reordered list, and deleting by time.
 */
package com.lms.ledtool.homefragment.graffiti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.lms.ledtool.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MemoLocallyStoredDataUtilsTest {

    /**
     * Reads the list from storage on every call and keeps only each item's time, so order checks
     * see exactly what was saved, in stored order.
     */
    private static List<String> storedTimes() {
        List<String> times = new ArrayList<>();
        for (ToDoItem item : MemoLocallyStoredDataUtils.getDrawData()) {
            times.add(item.getTime());
        }
        return times;
    }

    @Test
    public void noFileOrUnreadableFileGivesAnEmptyListAndTheUnreadableFileIsKept() throws Exception {
        assertTrue(MemoLocallyStoredDataUtils.getDrawData().isEmpty());

        // Truncated JSON is written straight into the file the store reads, simulating a corrupt
        // list.
        try (FileOutputStream out = new FileOutputStream(
                new File(MyApplication.getContext().getFilesDir(), "graffiti_draw_data.json"))) {
            out.write("[{\"mTime\": ".getBytes(StandardCharsets.UTF_8));
        }
        // Unparseable content is read as an empty list instead of throwing.
        assertTrue(MemoLocallyStoredDataUtils.getDrawData().isEmpty());

        // the unreadable list is kept aside, so the next save does not overwrite it
        MemoLocallyStoredDataUtils.saveToNewOrderFile(new ArrayList<>());
        // Exactly one .bak file exists, and it holds the unreadable bytes unchanged.
        File[] kept = MyApplication.getContext().getFilesDir().listFiles((dir, name) -> name.endsWith(".bak"));
        assertEquals(1, kept.length);
        assertEquals("[{\"mTime\": ", new String(Files.readAllBytes(kept[0].toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void newestFirstReorderKeptAndDeleteRemovesOnlyThatDrawingAndItsImage() {
        Activity act = Robolectric.buildActivity(Activity.class).get();
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        ToDoItem first = new ToDoItem(Color.RED, "一", "2024-05-01 10:00:00:001");
        ToDoItem second = new ToDoItem(Color.BLUE, "二", "2024-05-01 10:00:00:002");
        MemoLocallyStoredDataUtils.saveDrawData(act, first, bitmap);
        MemoLocallyStoredDataUtils.saveDrawData(act, second, bitmap);
        // The drawing saved later comes first, so the list is kept newest first.
        assertEquals(Arrays.asList(second.getTime(), first.getTime()), storedTimes());
        assertEquals("二", MemoLocallyStoredDataUtils.getDrawData().get(0).getToDoText());
        // The image is named after the item's time with all separators dropped, so a time ending
        // in :002 gives a name ending in 002.png under led.
        assertEquals(new File(act.getFilesDir(), "led/20240501100000002.png"),
                MemoLocallyStoredDataUtils.getDrawFile(act, second));
        assertTrue(MemoLocallyStoredDataUtils.getDrawFile(act, second).exists());

        ArrayList<ToDoItem> reordered = MemoLocallyStoredDataUtils.getDrawData();
        // Moves the first item to the end; saving this list swaps the two entries on disk.
        reordered.add(reordered.remove(0));
        MemoLocallyStoredDataUtils.saveToNewOrderFile(reordered);
        assertEquals(Arrays.asList(first.getTime(), second.getTime()), storedTimes());

        // found by its time (the item handed to the show screen is a copy)
        MemoLocallyStoredDataUtils.deleteDrawData(act, new ToDoItem(Color.RED, "一", first.getTime()));
        assertEquals(Arrays.asList(second.getTime()), storedTimes());
        // Only the deleted drawing's image goes away; the other drawing's file remains.
        assertFalse(MemoLocallyStoredDataUtils.getDrawFile(act, first).exists());
        assertTrue(MemoLocallyStoredDataUtils.getDrawFile(act, second).exists());
    }
}

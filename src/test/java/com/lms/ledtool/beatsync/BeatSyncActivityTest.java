/*
 * Runs BeatSyncActivity under Robolectric with a scripted microphone to check beat counting, flash
 * timing, the change of colour and the one-time permission request. playDrums installs a
 * ShadowAudioRecord source that numbers each read in blocks. listenPast advances the main looper
 * 20 ms at a time, matching the activity's poll interval, until a given block has been read.
 * clearMicrophone removes the source after each test.
 */
package com.lms.ledtool.beatsync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lms.ledtool.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BeatSyncActivityTest {

    /**
     * Count of reads served by the scripted source, so the next read returns block number blocks.
     */
    private int blocks;

    @After
    public void clearMicrophone() {
        ShadowAudioRecord.clearSource();
    }

    /** Microphone: quiet room noise, with a loud drum hit on every 25th block from the 50th on. */
    private void playDrums() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                int k = blocks++;
                // Hits land on blocks 50, 75, 100 and 125, each 25 polls (about 500 ms) apart,
                // well over the 150 ms minimum gap.
                boolean hit = k >= 50 && k % 25 == 0;
                for (int i = 0; i < size; i++) {
                    // A hit is a ±12000 square wave, far above the energy floor, while the rest is
                    // a -60..60 ramp that stays below it, so noise alone never makes a beat.
                    data[offset + i] = (short) (hit ? (i % 2 == 0 ? 12000 : -12000) : (i % 7) * 20 - 60);
                }
                return size;
            }
        });
    }

    private void listenPast(int block) {
        // Returns right after that block is read, before flashOff's 180 ms can pass, so a flash
        // from that block is still lit.
        while (blocks <= block) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static String text(BeatSyncActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void screenFlashesOnEachBeatFromTheMicrophone() {
        // Granting the permission before setup lets onResume start recording straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        playDrums();
        BeatSyncActivity activity = Robolectric.buildActivity(BeatSyncActivity.class).setup().get();
        View flash = activity.findViewById(R.id.view_beat_flash);

        // 900 ms is about 45 polls, short of block 50, so only noise has been heard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900)); // noise only
        assertEquals("节拍 0", text(activity, R.id.tv_beat_count));
        assertEquals(0f, flash.getAlpha(), 0);

        listenPast(50);
        assertEquals("节拍 1", text(activity, R.id.tv_beat_count));
        assertEquals(1f, flash.getAlpha(), 0); // lit
        // Colour of the first beat, COLORS[1].
        int first = ((ColorDrawable) flash.getBackground()).getColor();

        listenPast(125); // hits at blocks 75, 100, 125
        // 200 ms lets the flashOff scheduled after the block-125 hit run; the fourth beat shows
        // COLORS[4], which differs from the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("节拍 4", text(activity, R.id.tv_beat_count));
        assertEquals(0f, flash.getAlpha(), 0); // off again between beats
        assertNotEquals(first, ((ColorDrawable) flash.getBackground()).getColor());
    }

    @Test
    public void withoutTheMicrophonePermissionItAsksOnceAndSaysSo() {
        ActivityController<BeatSyncActivity> controller = Robolectric.buildActivity(BeatSyncActivity.class).setup();
        BeatSyncActivity activity = controller.get();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, asked.requestedPermissions[0]);
        controller.pause();                                                     // the system's dialog covers it
        // 2001 matches the activity's request code; any other code would be ignored.
        activity.onRequestPermissionsResult(2001, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_DENIED});
        controller.resume();
        // The same request object shows that the resume did not ask a second time.
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());    // not asked again
        assertEquals("需要麦克风权限才能跟随音乐闪烁", text(activity, R.id.tv_beat_status));
    }
}

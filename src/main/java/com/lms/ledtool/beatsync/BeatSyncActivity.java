/*
 * Flashes the whole screen in a new colour on each beat heard through the microphone, and counts
 * the beats. onResume starts recording once RECORD_AUDIO is granted; otherwise it asks for the
 * permission, but only the first time, and onPause stops and releases the recorder. While
 * recording, the poll runnable reads a block of samples every 20 ms on the main thread and hands
 * it to onBlock. onBlock compares the block's mean-square energy with a ring buffer of recent
 * energies. A beat runs onBeat, which lights the flash view and schedules flashOff to hide it
 * again.
 */
package com.lms.ledtool.beatsync;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lms.ledtool.R;

/**
 * 节拍灯：用麦克风听音乐，检测到节拍时整屏闪一下，颜色依次变换。
 * 节拍检测：每块采样的能量与最近约 1 秒的平均能量比较，明显高出即为一拍。
 */
public class BeatSyncActivity extends AppCompatActivity {

    private static final int REQ_RECORD_AUDIO = 2001;
    private static final int SAMPLE_RATE = 44100;
    /**
     * 1024 samples at 44100 Hz is about 23 ms of sound, a little longer than POLL_MS, so each poll
     * can find close to a full block waiting.
     */
    private static final int BLOCK = 1024;           // 约 23 ms
    private static final long POLL_MS = 20;
    /**
     * 43 blocks of about 23 ms cover about one second; the beat test also waits for 43 / 4 = 10
     * stored blocks before it can fire.
     */
    private static final int HISTORY = 43;           // 约 1 秒
    private static final double SENSITIVITY = 1.5;   // 高于平均能量的倍数
    /**
     * Mean-square floor, which is an RMS amplitude of 500 on the 16-bit sample scale.
     */
    private static final double MIN_ENERGY = 500.0 * 500.0; // 太小的声音不算
    private static final long MIN_BEAT_GAP_MS = 150;
    private static final long FLASH_MS = 180;
    private static final int[] COLORS = {0xFFFF1744, 0xFF00E5FF, 0xFFFFEA00, 0xFF76FF03, 0xFFD500F9, 0xFFFF9100};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final short[] buffer = new short[BLOCK];
    private final double[] history = new double[HISTORY];
    private int historyCount;
    private int historyPos;
    private long lastBeatAt;
    private int beatCount;
    /**
     * Set once the permission has been requested, so the resume that follows a denial does not ask
     * again.
     */
    private boolean permissionAsked;

    private AudioRecord record;
    private View flash;
    private TextView tvStatus;
    private TextView tvCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beat_sync);
        flash = findViewById(R.id.view_beat_flash);
        tvStatus = findViewById(R.id.tv_beat_status);
        tvCount = findViewById(R.id.tv_beat_count);
        findViewById(R.id.iv_beat_back).setOnClickListener(v -> finish());
        tvCount.setText(getString(R.string.beat_sync_count, 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            startListening();
        } else if (!permissionAsked) {
            permissionAsked = true;
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, REQ_RECORD_AUDIO);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopListening();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQ_RECORD_AUDIO) return;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startListening();
        } else {
            tvStatus.setText(R.string.beat_sync_need_permission);
        }
    }

    private void startListening() {
        if (record != null) return;
        int min = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // The buffer holds at least 1024 × 2 bytes × 8 = 16384 bytes, room for eight blocks of
        // 16-bit mono samples between polls.
        AudioRecord r = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(min, BLOCK * 2 * 8));
        // A recorder that failed to initialise is released at once and record stays null, so a
        // later onResume tries again.
        if (r.getState() != AudioRecord.STATE_INITIALIZED) {
            r.release();
            tvStatus.setText(R.string.beat_sync_mic_error);
            return;
        }
        record = r;
        record.startRecording();
        // History is emptied so the first ten blocks after each start only fill the average and
        // cannot count as beats.
        historyCount = 0;
        historyPos = 0;
        tvStatus.setText(R.string.beat_sync_listening);
        handler.post(poll);
    }

    private void stopListening() {
        // Both runnables are removed so nothing touches the view or the recorder after pause, and
        // alpha 0 hides a flash that was cut short.
        handler.removeCallbacks(poll);
        handler.removeCallbacks(flashOff);
        flash.setAlpha(0f);
        if (record != null) {
            record.stop();
            record.release();
            // Clearing record lets startListening build a new recorder on the next resume and
            // makes any poll still queued return.
            record = null;
        }
    }

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            if (record == null) return;
            // A non-blocking read returns only samples already captured, possibly none, so the
            // main thread never waits; the runnable reschedules itself either way.
            int n = record.read(buffer, 0, BLOCK, AudioRecord.READ_NON_BLOCKING);
            if (n > 0) {
                onBlock(n);
            }
            handler.postDelayed(this, POLL_MS);
        }
    };

    private void onBlock(int n) {
        double energy = 0;
        for (int i = 0; i < n; i++) {
            energy += (double) buffer[i] * buffer[i];
        }
        // Dividing by n makes the energy independent of block length: a ±12000 square wave gives
        // 144,000,000, while noise within ±60 gives at most 3600.
        energy /= n;

        double avg = 0;
        for (int i = 0; i < historyCount; i++) avg += history[i];
        // The average is taken before the current block is stored, so a spike is not compared
        // against itself.
        avg = historyCount > 0 ? avg / historyCount : 0;
        long now = SystemClock.uptimeMillis();
        // Example: after ten blocks near 1,000 the average is about 1,000, so a block must exceed
        // 250,000 (the MIN_ENERGY floor, higher than 1.5 × 1,000) and come at least 150 ms after
        // the last beat.
        boolean beat = historyCount >= HISTORY / 4
                && energy > MIN_ENERGY
                && energy > avg * SENSITIVITY
                && now - lastBeatAt >= MIN_BEAT_GAP_MS;

        // Every block, beat or not, enters the ring; historyPos wraps at 43, so once historyCount
        // reaches 43 the oldest energy is overwritten.
        history[historyPos] = energy;
        historyPos = (historyPos + 1) % HISTORY;
        if (historyCount < HISTORY) historyCount++;

        if (beat) {
            lastBeatAt = now;
            onBeat();
        }
    }

    private void onBeat() {
        beatCount++;
        tvCount.setText(getString(R.string.beat_sync_count, beatCount));
        // The colour is picked after the increment, so the first beat uses COLORS[1] and the
        // colours repeat every six beats.
        flash.setBackgroundColor(COLORS[beatCount % COLORS.length]);
        flash.setAlpha(1f);
        // Dropping the pending flashOff first keeps the flash lit for a full 180 ms after the
        // latest of two beats that come close together.
        handler.removeCallbacks(flashOff);
        handler.postDelayed(flashOff, FLASH_MS);
    }

    private final Runnable flashOff = () -> flash.setAlpha(0f);
}

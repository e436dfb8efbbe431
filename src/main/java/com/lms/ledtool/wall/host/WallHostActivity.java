/*
 * Host screen of the caption wall. It advertises through HostBluetoothManager, lists the slaves
 * sorted by position, and turns button, slider and swatch actions into broadcast control packets.
 * The host draws no scroll itself but keeps a model of the distance: advance() adds slider speed
 * times elapsed time while playing, and the sync runnable broadcasts that distance every SYNC_MS
 * so that the slaves' own clocks are pulled back together. Text is broadcast when it changes on
 * Start, and again whenever a slave reports ready.
 */
package com.lms.ledtool.wall.host;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lms.ledtool.R;
import com.lms.ledtool.databinding.ActivityWallHostBinding;
import com.lms.ledtool.wall.common.BleProtocol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 字幕墙主机：广播并等待从机连接，输入字幕，控制播放、速度、字号和颜色，通过 {@link HostBluetoothManager} 推送给从机。
 */
public class WallHostActivity extends AppCompatActivity implements HostBluetoothManager.HostCallback {

    /**
     * Tapping a template only fills the input field; nothing is sent until Start is pressed.
     */
    private static final String[] TEMPLATES = {"欢迎光临", "生日快乐", "我爱你", "加油加油", "新年快乐", "Happy Birthday"};
    /**
     * Each swatch broadcasts its ARGB int as the control value, so slaves receive the color
     * itself.
     */
    private static final int[] TEXT_COLORS = {Color.WHITE, 0xFFFF1744, 0xFFFFEA00, 0xFF00E676, 0xFF00E5FF, 0xFFD500F9};
    private static final int[] BG_COLORS = {Color.BLACK, 0xFF0D47A1, 0xFFB71C1C, 0xFF1B5E20, 0xFF4A148C, Color.WHITE};
    /** 同步滚动位置的间隔 */
    private static final long SYNC_MS = 3000;

    private ActivityWallHostBinding binding;
    private HostBluetoothManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<HostBluetoothManager.SlaveDevice> slaves = new ArrayList<>();
    private final SlaveAdapter slaveAdapter = new SlaveAdapter();

    /**
     * The last text broadcast to slaves. It is null until the first Start, which also keeps
     * onSlaveReady from sending content before any exists.
     */
    private String content;
    /**
     * playing and lastTick form the host's scroll clock. Call advance() before flipping playing,
     * so the time just elapsed is credited under the state that held during it.
     */
    private boolean playing;
    /** 已滚动的距离（dp），主机按同样的速度推算，定时同步给从机 */
    private float scrolledDp;
    private long lastTick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWallHostBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnBack.setOnClickListener(v -> finish());
        binding.rvSlaves.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSlaves.setAdapter(slaveAdapter);
        binding.rvTemplates.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvTemplates.setAdapter(new TemplateAdapter());
        addSwatches(binding.llTextColors, TEXT_COLORS, BleProtocol.CMD_SET_TEXT_COLOR);
        addSwatches(binding.llBgColors, BG_COLORS, BleProtocol.CMD_SET_BG_COLOR);

        binding.seekSpeed.setOnSeekBarChangeListener(new SeekStop(BleProtocol.CMD_SET_SPEED));
        binding.seekTextSize.setOnSeekBarChangeListener(new SeekStop(BleProtocol.CMD_SET_TEXT_SIZE));

        binding.btnStart.setOnClickListener(v -> start());
        // Pause banks the distance scrolled so far before stopping, so a later Start resumes from
        // the right point.
        binding.btnPause.setOnClickListener(v -> {
            advance();
            playing = false;
            manager.broadcastControl(BleProtocol.CMD_PAUSE, 0);
        });
        // Reset zeroes the distance without advance(); lastTick is refreshed by the next start().
        binding.btnReset.setOnClickListener(v -> {
            playing = false;
            scrolledDp = 0;
            manager.broadcastControl(BleProtocol.CMD_RESET, 0);
        });

        manager = new HostBluetoothManager(this, this);
        manager.startAdvertising();
        refreshSlaves();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(sync);
        manager.stop();
    }

    private void start() {
        String text = binding.etContent.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(this, R.string.wall_need_text, Toast.LENGTH_SHORT).show();
            return;
        }
        // Unchanged text keeps the current distance, so Start after Pause resumes. New text
        // restarts from 0 and is broadcast before CMD_START.
        if (!text.equals(content)) {
            content = text;
            scrolledDp = 0;
            manager.broadcastContent(text);
        }
        // When not yet playing, this only resets lastTick, so paused time is never counted as
        // scrolling.
        advance();
        playing = true;
        manager.broadcastControl(BleProtocol.CMD_START, 0);
        // Removing before posting keeps repeated Start taps from running two sync loops.
        handler.removeCallbacks(sync);
        handler.postDelayed(sync, SYNC_MS);
    }

    /** 按当前速度累计滚动距离 */
    private void advance() {
        long now = android.os.SystemClock.uptimeMillis();
        if (playing) {
            // For example, progress 120 with 3000 ms elapsed adds 120 × 3000 / 1000 = 360 dp.
            scrolledDp += binding.seekSpeed.getProgress() * (now - lastTick) / 1000f;
        }
        lastTick = now;
    }

    private final Runnable sync = new Runnable() {
        @Override
        public void run() {
            // The loop ends once paused or reset; start() posts it again.
            if (!playing) return;
            advance();
            // Fractional dp are truncated before sending.
            manager.broadcastControl(BleProtocol.CMD_SYNC_POS, (int) scrolledDp);
            handler.postDelayed(this, SYNC_MS);
        }
    };

    private void addSwatches(LinearLayout row, int[] colors, byte cmd) {
        // Each swatch is a square of this size, with a right gap of half its width.
        int size = getResources().getDimensionPixelSize(R.dimen.color_rec_swatch);
        for (int c : colors) {
            View swatch = new View(this);
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(c);
            d.setStroke(2, Color.GRAY);
            swatch.setBackground(d);
            // The lambda captures this swatch's color and command, so each circle sends its own
            // value.
            swatch.setOnClickListener(v -> manager.broadcastControl(cmd, c));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.rightMargin = size / 2;
            row.addView(swatch, lp);
        }
    }

    /**
     * The slider value is sent only when the finger lifts, not on every step of a drag.
     */
    private class SeekStop implements SeekBar.OnSeekBarChangeListener {
        private final byte cmd;

        SeekStop(byte cmd) {
            this.cmd = cmd;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (cmd == BleProtocol.CMD_SET_SPEED) advance(); // 旧速度累计到此刻
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            manager.broadcastControl(cmd, seekBar.getProgress());
        }
    }

    // ===================== 从机回调 =====================

    @Override
    public void onSlaveConnected(HostBluetoothManager.SlaveDevice slave) {
        refreshSlaves();
    }

    @Override
    public void onSlaveDisconnected(String address) {
        refreshSlaves();
    }

    @Override
    public void onSlaveReady(HostBluetoothManager.SlaveDevice slave) {
        refreshSlaves();
        // 从机数变了，各屏的份数随之变化：重发内容
        if (content != null) manager.broadcastContent(content);
    }

    @Override
    public void onAdvertiseError(String error) {
        // The advertise error replaces the waiting hint and is also shown as a toast.
        binding.tvWaiting.setText(error);
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Rebuilds the list from the manager's current state on every callback, then sorts it by
     * position so rows follow screen order.
     */
    private void refreshSlaves() {
        slaves.clear();
        slaves.addAll(manager.getSlaves());
        Collections.sort(slaves, Comparator.comparingInt(s -> s.position));
        slaveAdapter.notifyDataSetChanged();
        // The badge shows the ready count against the connected count.
        binding.tvBadge.setText(getString(R.string.wall_badge, manager.getReadyCount(), manager.getSlaveCount()));
        binding.tvWaiting.setVisibility(slaves.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private static TextView rowText(ViewGroup parent) {
        TextView tv = new TextView(parent.getContext());
        // 10 dp of padding converted to pixels.
        int pad = (int) (parent.getResources().getDisplayMetrics().density * 10);
        tv.setPadding(pad, pad, pad, pad);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(14);
        return tv;
    }

    /**
     * Both adapters share this plain TextView holder.
     */
    private static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    private class SlaveAdapter extends RecyclerView.Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(rowText(parent));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            HostBluetoothManager.SlaveDevice s = slaves.get(position);
            // The number in the row is the slave's screen position, not the adapter row index.
            holder.text.setText(getString(s.ready ? R.string.wall_slave_ready : R.string.wall_slave_connecting,
                    s.position, s.getDisplayName()));
        }

        @Override
        public int getItemCount() {
            return slaves.size();
        }
    }

    private class TemplateAdapter extends RecyclerView.Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(rowText(parent));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.text.setText(TEMPLATES[position]);
            // The template list is fixed, so the captured row index stays valid.
            holder.text.setOnClickListener(v -> binding.etContent.setText(TEMPLATES[position]));
        }

        @Override
        public int getItemCount() {
            return TEMPLATES.length;
        }
    }
}

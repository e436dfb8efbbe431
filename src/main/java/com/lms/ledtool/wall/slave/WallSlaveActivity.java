/*
 * Slave screen of the wall. It keeps the display on, starts a BLE scan through
 * SlaveBluetoothManager, and shows progress in an overlay until the first content packet arrives.
 * Content sets this screen's slice and hides the overlay. Each control packet maps onto one
 * SlaveScrollView method, with value carrying speed, position, an ARGB color or a text size
 * depending on the command. On disconnect the overlay returns and scanning starts again.
 */
package com.lms.ledtool.wall.slave;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.lms.ledtool.R;
import com.lms.ledtool.databinding.ActivityWallSlaveBinding;
import com.lms.ledtool.wall.common.BleProtocol;

/** 字幕墙从机：自动搜索并连接主机，显示主机分给本屏的那一段滚动字幕 */
public class WallSlaveActivity extends AppCompatActivity implements SlaveBluetoothManager.SlaveCallback {

    private ActivityWallSlaveBinding binding;
    private SlaveBluetoothManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWallSlaveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // FLAG_KEEP_SCREEN_ON holds the display on while this window is visible, without a wake
        // lock.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        binding.tvConnecting.setText(R.string.wall_searching);
        manager = new SlaveBluetoothManager(this, this);
        manager.startScan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any scan and drops the GATT link along with the screen.
        manager.stop();
    }

    @Override
    public void onHostFound(String name) {
        binding.tvConnecting.setText(getString(R.string.wall_connecting, name));
    }

    @Override
    public void onReady() {
        binding.tvConnecting.setText(R.string.wall_waiting_host);
    }

    @Override
    public void onContent(int index, int total, String text) {
        // index is 0-based on the wire; the status bar gets index + 1, so index 1 of 3 passes 2
        // and 3.
        binding.scrollView.setContent(text, index, total);
        binding.connectingOverlay.setVisibility(View.GONE);
        binding.tvStatusBar.setText(getString(R.string.wall_status, index + 1, total));
    }

    @Override
    public void onControl(byte cmd, int value) {
        // Start, pause and reset ignore value; unknown commands are ignored.
        switch (cmd) {
            case BleProtocol.CMD_START:
                binding.scrollView.start();
                break;
            case BleProtocol.CMD_PAUSE:
                binding.scrollView.pause();
                break;
            case BleProtocol.CMD_RESET:
                binding.scrollView.reset();
                break;
            case BleProtocol.CMD_SET_SPEED:
                // value is dp per second, taken from the host's speed slider.
                binding.scrollView.setSpeed(value);
                break;
            case BleProtocol.CMD_SYNC_POS:
                // value is the host's scrolled distance in whole dp.
                binding.scrollView.syncPosition(value);
                break;
            case BleProtocol.CMD_SET_TEXT_COLOR:
                binding.scrollView.setTextColor(value);
                break;
            case BleProtocol.CMD_SET_BG_COLOR:
                binding.scrollView.setBgColor(value);
                break;
            case BleProtocol.CMD_SET_TEXT_SIZE:
                binding.scrollView.setTextSizeSp(value);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDisconnected() {
        binding.connectingOverlay.setVisibility(View.VISIBLE);
        binding.tvConnecting.setText(R.string.wall_searching);
        binding.tvStatusBar.setText(R.string.wall_disconnected);
        // Rescans at once; the manager cleared its gatt before posting this, so the next
        // advertisement is accepted.
        manager.startScan();
    }

    @Override
    public void onError(String error) {
        // Errors only change the text; no rescan is started here.
        binding.tvConnecting.setText(error);
    }
}

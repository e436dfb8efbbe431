/*
 * Entry screen for the Bluetooth caption wall. The host card and the slave card each open their
 * screen only when every Bluetooth permission for the running Android version is granted. If one
 * is missing, the target class is kept in pending and the whole set is requested;
 * onRequestPermissionsResult then opens that class only if every result came back granted. The
 * guide is an overlay view stacked over the content, and it removes itself when dismissed.
 */
package com.lms.ledtool.wall;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lms.ledtool.R;
import com.lms.ledtool.databinding.ActivityWallEntryBinding;
import com.lms.ledtool.wall.common.WallGuideView;
import com.lms.ledtool.wall.host.WallHostActivity;
import com.lms.ledtool.wall.slave.WallSlaveActivity;

/** 蓝牙字幕墙入口：选择「我是主机」或「我是从机」，可查看使用指南 */
public class WallEntryActivity extends AppCompatActivity {

    private static final int REQ_BLUETOOTH = 3001;

    private ActivityWallEntryBinding binding;
    /** 权限授予后要打开的页面 */
    private Class<?> pending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWallEntryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnBack.setOnClickListener(v -> finish());
        binding.btnGuide.setOnClickListener(v -> showGuide());
        binding.cardHost.setOnClickListener(v -> open(WallHostActivity.class));
        binding.cardSlave.setOnClickListener(v -> open(WallSlaveActivity.class));
    }

    private void showGuide() {
        WallGuideView guide = new WallGuideView(this);
        // The guide detaches from whatever parent addContentView gave it, so each tap adds its own
        // overlay and later removes it.
        guide.setOnDismiss(() -> ((ViewGroup) guide.getParent()).removeView(guide));
        addContentView(guide, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * On API 31 and above the split BLUETOOTH_SCAN, ADVERTISE and CONNECT runtime permissions are
     * needed; older versions need fine location for BLE scan results. Host and slave share this
     * one set.
     */
    private static String[] requiredPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE,
                    Manifest.permission.BLUETOOTH_CONNECT};
        }
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    }

    private void open(Class<?> screen) {
        // A single missing permission triggers a request for the full set; only when all are
        // granted does the screen open at once.
        for (String p : requiredPermissions()) {
            if (checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                pending = screen;
                requestPermissions(requiredPermissions(), REQ_BLUETOOTH);
                return;
            }
        }
        startActivity(new Intent(this, screen));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array signals an interrupted request, which is ignored without a
        // toast.
        if (requestCode != REQ_BLUETOOTH || pending == null || grantResults.length == 0) return;
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, R.string.wall_need_permission, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        startActivity(new Intent(this, pending));
        // Cleared after launching, so a later result cannot reopen the same screen.
        pending = null;
    }
}

/*
 * BLE central for a wall slave. It scans only for advertisements carrying the wall service UUID,
 * connects to the first hit, and then walks a strict GATT chain in which each callback starts the
 * next step: request MTU, discover services, enable content notifications, enable control
 * notifications, then write a register packet. Notifications are decoded in onPacket and posted to
 * SlaveCallback on the main thread. The gatt field doubles as the busy flag: scan results are
 * ignored while it is set, and it is cleared on disconnect and in stop() so a later scan can
 * connect again.
 */
package com.lms.ledtool.wall.slave;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import com.lms.ledtool.wall.common.BleProtocol;
import com.zenviria.base.LogUtils;

import java.util.Collections;

/**
 * 从机端蓝牙管理器（与 {@link com.lms.ledtool.wall.host.HostBluetoothManager} 对应）
 * 负责：扫描主机 → GATT 连接 → 放大 MTU → 订阅内容/控制 Notify → 写入注册 → 接收推送
 */
public class SlaveBluetoothManager {

    /**
     * Most events are posted through mainHandler; onError raised inside startScan itself runs
     * directly on the calling thread.
     */
    public interface SlaveCallback {
        /** 扫描到主机，正在连接 */
        void onHostFound(String name);
        /** 已订阅并注册，等待主机推送 */
        void onReady();
        /** 内容包：本屏编号（从 0 开始）、总屏数、文字 */
        void onContent(int index, int total, String text);
        /** 控制包 */
        void onControl(byte cmd, int value);
        /** 与主机断开 */
        void onDisconnected();
        void onError(String error);
    }

    /**
     * The requested ATT MTU. onMtuChanged goes on to discovery whatever size is granted.
     */
    private static final int MTU = 512;

    private final Context ctx;
    private final SlaveCallback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BluetoothLeScanner scanner;
    private BluetoothGatt gatt;
    private boolean scanning;

    public SlaveBluetoothManager(Context ctx, SlaveCallback callback) {
        // The application context is kept, so the scan and GATT connection hold no reference to
        // the Activity.
        this.ctx = ctx.getApplicationContext();
        this.callback = callback;
    }

    // ===================== 扫描 =====================

    public void startScan() {
        try {
            BluetoothManager btm = (BluetoothManager) ctx.getSystemService(Context.BLUETOOTH_SERVICE);
            BluetoothAdapter adapter = btm.getAdapter();
            // A missing or disabled adapter is reported instead of scanning; nothing retries until
            // startScan() is called again.
            if (adapter == null || !adapter.isEnabled()) {
                callback.onError("蓝牙未开启");
                return;
            }
            scanner = adapter.getBluetoothLeScanner();
            if (scanner == null) {
                callback.onError("设备不支持 BLE 扫描");
                return;
            }
            // Filtering on the service UUID means only hosts advertising the wall service reach
            // onScanResult.
            ScanFilter filter = new ScanFilter.Builder()
                    .setServiceUuid(new ParcelUuid(BleProtocol.SERVICE_UUID))
                    .build();
            ScanSettings settings = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .build();
            // Set before starting the scan, since onScanResult drops any result while this flag is
            // false.
            scanning = true;
            scanner.startScan(Collections.singletonList(filter), settings, scanCallback);
            LogUtils.Sming("Slave: 开始扫描主机");
        } catch (SecurityException e) {
            callback.onError("缺少蓝牙权限: " + e.getMessage());
        }
    }

    private void stopScan() {
        try {
            // Does nothing when no scan is running; the flag is cleared either way.
            if (scanning && scanner != null) scanner.stopScan(scanCallback);
        } catch (SecurityException e) {
            LogUtils.Sming("Slave: 停止扫描权限异常");
        }
        scanning = false;
    }

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // The first matching advertisement wins. Later results, and results arriving after
            // stop, are dropped.
            if (!scanning || gatt != null) return;
            stopScan();
            BluetoothDevice device = result.getDevice();
            String name = null;
            try {
                name = device.getName();
                // autoConnect false makes a direct connection attempt, and TRANSPORT_LE forces BLE
                // on dual-mode hosts.
                gatt = device.connectGatt(ctx, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
            } catch (SecurityException e) {
                callback.onError("缺少蓝牙权限: " + e.getMessage());
                return;
            }
            // Falls back to the hardware address when no device name is available.
            String shown = name != null ? name : device.getAddress();
            LogUtils.Sming("Slave: 发现主机 " + shown);
            mainHandler.post(() -> callback.onHostFound(shown));
        }

        @Override
        public void onScanFailed(int errorCode) {
            // Scanning ends here with no retry; the UI only shows the error code.
            scanning = false;
            mainHandler.post(() -> callback.onError("扫描失败 (错误码: " + errorCode + ")"));
        }
    };

    // ===================== GATT 客户端 =====================

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            try {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    LogUtils.Sming("Slave: 已连接主机，请求 MTU");
                    // 默认 MTU 只能带 20 字节，先放大再发现服务
                    if (!g.requestMtu(MTU)) g.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    LogUtils.Sming("Slave: 与主机断开");
                    // close() releases the client, and clearing gatt lets onScanResult accept a
                    // host on the next scan.
                    g.close();
                    gatt = null;
                    mainHandler.post(callback::onDisconnected);
                }
            } catch (SecurityException e) {
                LogUtils.Sming("Slave: 连接状态权限异常");
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            try {
                // Discovery starts whatever the MTU status is; status is not checked.
                g.discoverServices();
            } catch (SecurityException e) {
                LogUtils.Sming("Slave: discoverServices 权限异常");
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            BluetoothGattService service = g.getService(BleProtocol.SERVICE_UUID);
            // A failed discovery, or a host without the service, ends the chain with an error
            // while the connection stays open.
            if (status != BluetoothGatt.GATT_SUCCESS || service == null) {
                mainHandler.post(() -> callback.onError("主机没有字幕墙服务"));
                return;
            }
            // First link of the subscribe chain; onDescriptorWrite continues it.
            subscribe(g, BleProtocol.CHAR_CONTENT);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            // GATT 一次只能有一个操作：内容订阅完成 → 订阅控制 → 写入注册
            if (BleProtocol.CHAR_CONTENT.equals(descriptor.getCharacteristic().getUuid())) {
                subscribe(g, BleProtocol.CHAR_CONTROL);
            } else {
                register(g);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            // Only the register write counts as readiness; other characteristic writes are ignored
            // here.
            if (BleProtocol.CHAR_REGISTER.equals(characteristic.getUuid())) {
                LogUtils.Sming("Slave: 已注册");
                mainHandler.post(callback::onReady);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            // The API 33+ overload passes the value directly; the older overload below reads it
            // from the characteristic.
            onPacket(characteristic.getUuid(), value);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            // Android 13 以下走这里
            onPacket(characteristic.getUuid(), characteristic.getValue());
        }
    };

    @SuppressWarnings("deprecation")
    private void subscribe(BluetoothGatt g, java.util.UUID charUuid) {
        try {
            // setCharacteristicNotification only routes callbacks locally; writing
            // ENABLE_NOTIFICATION_VALUE to the CCCD is what asks the host to start sending.
            BluetoothGattCharacteristic c = g.getService(BleProtocol.SERVICE_UUID).getCharacteristic(charUuid);
            g.setCharacteristicNotification(c, true);
            BluetoothGattDescriptor cccd = c.getDescriptor(BleProtocol.CCCD_UUID);
            cccd.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            // The write completes in onDescriptorWrite, which starts the next step, so only one
            // GATT operation is in flight at a time.
            g.writeDescriptor(cccd);
        } catch (SecurityException e) {
            LogUtils.Sming("Slave: 订阅权限异常");
        }
    }

    @SuppressWarnings("deprecation")
    private void register(BluetoothGatt g) {
        try {
            BluetoothGattCharacteristic c = g.getService(BleProtocol.SERVICE_UUID)
                    .getCharacteristic(BleProtocol.CHAR_REGISTER);
            // 屏编号由主机按连接顺序分配，这里只报到
            c.setValue(BleProtocol.buildRegisterPacket(0));
            c.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
            // WRITE_TYPE_DEFAULT asks for a response, which produces onCharacteristicWrite and
            // with it onReady.
            g.writeCharacteristic(c);
        } catch (SecurityException e) {
            LogUtils.Sming("Slave: 注册权限异常");
        }
    }

    private void onPacket(java.util.UUID uuid, byte[] value) {
        if (BleProtocol.CHAR_CONTENT.equals(uuid)) {
            // Byte 0 is the screen index, read unsigned (0–255); a null or empty payload gives 0.
            int index = value != null && value.length > 0 ? value[0] & 0xFF : 0;
            int total = BleProtocol.parseContentTotal(value);
            String text = BleProtocol.parseContentText(value);
            mainHandler.post(() -> callback.onContent(index, total, text));
        } else if (BleProtocol.CHAR_CONTROL.equals(uuid)) {
            byte cmd = BleProtocol.parseControlCmd(value);
            int v = BleProtocol.parseControlValue(value);
            // Parsing runs on the GATT callback thread; only the parsed values are posted to the
            // main thread.
            mainHandler.post(() -> callback.onControl(cmd, v));
        }
    }

    // ===================== 停止 =====================

    public void stop() {
        // Scanning stops first. Then disconnect() is followed at once by close(), which releases
        // the client, so no onDisconnected is expected to follow.
        stopScan();
        try {
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
            }
        } catch (SecurityException e) {
            LogUtils.Sming("Slave: 断开权限异常");
        }
        // Cleared even if disconnect throws, so a later scan can connect again.
        gatt = null;
    }
}

/*
 * Runs the host side of a BLE link: it advertises a connectable service, serves it through a GATT
 * server, tracks each connecting peer as a SlaveDevice, and pushes packets to peers as
 * notifications. startAdvertising must run first, because it creates the GATT server and the
 * characteristics that the notify path later looks up. Server callbacks fill the shared slaves map
 * and subscribedDevices set, then pass events to HostCallback on the main looper. broadcastContent
 * and broadcastControl read the same state to choose which peers receive each notification, and
 * stop tears everything down and empties both collections.
 */
package com.lms.ledtool.wall.host;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import com.lms.ledtool.wall.common.BleProtocol;
import com.zenviria.base.LogUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 主机端蓝牙管理器
 * 负责：BLE 广播 + GATT Server + 多连接管理 + Notify 推送
 */
public class HostBluetoothManager {

    /**
     * Events from the GATT server and advertise callbacks are posted to the main looper, but the
     * early error paths inside startAdvertising call onAdvertiseError directly on the caller's
     * thread.
     */
    public interface HostCallback {
        /** 从机连接成功 */
        void onSlaveConnected(SlaveDevice slave);
        /** 从机断开 */
        void onSlaveDisconnected(String address);
        /** 从机注册就绪（写入 CHAR_REGISTER） */
        void onSlaveReady(SlaveDevice slave);
        /** 广播启动失败 */
        void onAdvertiseError(String error);
    }

    /**
     * Mutable record for one connected peer, created on connect and removed on disconnect; ready
     * is changed from GATT callbacks, and the same instance is handed to HostCallback.
     */
    public static class SlaveDevice {
        public BluetoothDevice device;
        public int position;  // 位置编号，从 1 开始
        public boolean ready; // 是否已注册就绪
        public String name;

        /**
         * Falls back to the last five characters of the address when the name is null or empty, so
         * "AA:BB:CC:DD:EE:FF" gives "设备 EE:FF"; device must be set.
         */
        public String getDisplayName() {
            if (name != null && !name.isEmpty()) return name;
            String addr = device.getAddress();
            return "设备 " + addr.substring(addr.length() - 5);
        }
    }

    private final Context ctx;
    private final HostCallback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BluetoothGattServer gattServer;
    private BluetoothLeAdvertiser advertiser;

    // 已连接的从机列表
    private final Map<String, SlaveDevice> slaves = new ConcurrentHashMap<>();
    // 已订阅 Notify 的设备
    private final Set<BluetoothDevice> subscribedDevices = ConcurrentHashMap.newKeySet();

    /**
     * Keeps only the application context, so the manager does not retain a shorter-lived context
     * such as an activity.
     */
    public HostBluetoothManager(Context ctx, HostCallback callback) {
        this.ctx = ctx.getApplicationContext();
        this.callback = callback;
    }

    // ===================== 广播 =====================

    public void startAdvertising() {
        // Each early return reports through onAdvertiseError and leaves advertising off.
        try {
            BluetoothManager btm = (BluetoothManager) ctx.getSystemService(Context.BLUETOOTH_SERVICE);
            BluetoothAdapter adapter = btm.getAdapter();
            if (adapter == null || !adapter.isEnabled()) {
                callback.onAdvertiseError("蓝牙未开启");
                return;
            }
            // Kept in a field so stop() can later stop the advertisement.
            advertiser = adapter.getBluetoothLeAdvertiser();
            if (advertiser == null) {
                callback.onAdvertiseError("设备不支持 BLE 广播");
                return;
            }

            // 创建 GATT Server
            gattServer = btm.openGattServer(ctx, serverCallback);
            // The server must exist before advertising starts, since a peer can connect as soon as
            // the connectable advertisement goes out and serverCallback is what records it.
            if (gattServer == null) {
                callback.onAdvertiseError("无法创建 GATT Server");
                return;
            }

            // 添加 Service
            BluetoothGattService service = new BluetoothGattService(
                    BleProtocol.SERVICE_UUID,
                    BluetoothGattService.SERVICE_TYPE_PRIMARY);

            // 内容特征（Notify）
            BluetoothGattCharacteristic cContent = new BluetoothGattCharacteristic(
                    BleProtocol.CHAR_CONTENT,
                    BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                    BluetoothGattCharacteristic.PERMISSION_READ);
            // The CCCD lets a peer turn on notifications; writes to it reach
            // onDescriptorWriteRequest, which adds the peer to subscribedDevices.
            cContent.addDescriptor(new BluetoothGattDescriptor(
                    BleProtocol.CCCD_UUID,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(cContent);

            // 控制特征（Notify）
            BluetoothGattCharacteristic cControl = new BluetoothGattCharacteristic(
                    BleProtocol.CHAR_CONTROL,
                    BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                    BluetoothGattCharacteristic.PERMISSION_READ);
            cControl.addDescriptor(new BluetoothGattDescriptor(
                    BleProtocol.CCCD_UUID,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(cControl);

            // 注册特征（Write）
            BluetoothGattCharacteristic cRegister = new BluetoothGattCharacteristic(
                    BleProtocol.CHAR_REGISTER,
                    BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                    BluetoothGattCharacteristic.PERMISSION_WRITE);
            // Peers write here to announce they are ready; only the fact of the write matters, the
            // bytes are never read.
            service.addCharacteristic(cRegister);

            // notifyAll later looks up this service by SERVICE_UUID and its characteristics by
            // UUID, so notifications depend on this registration having happened.
            gattServer.addService(service);

            // 开始广播
            AdvertiseSettings settings = new AdvertiseSettings.Builder()
                    .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                    .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                    .setConnectable(true)
                    .setTimeout(0) // 持续广播
                    .build();

            // The main packet carries only the service UUID so peers can filter scans by it; the
            // device name goes in the scan response instead.
            AdvertiseData data = new AdvertiseData.Builder()
                    .setIncludeDeviceName(false) // 省空间，名字放在扫描响应
                    .addServiceUuid(new ParcelUuid(BleProtocol.SERVICE_UUID))
                    .build();

            AdvertiseData scanResponse = new AdvertiseData.Builder()
                    .setIncludeDeviceName(true)
                    .build();

            // Success or failure arrives later on advertiseCallback; returning from here does not
            // mean advertising began.
            advertiser.startAdvertising(settings, data, scanResponse, advertiseCallback);
            LogUtils.Sming("Host: 开始 BLE 广播");

        } catch (SecurityException e) {
            // Bluetooth calls throw SecurityException when runtime permissions are missing, so it
            // is caught before the generic handler to give a specific message.
            callback.onAdvertiseError("缺少蓝牙权限: " + e.getMessage());
        } catch (Exception e) {
            callback.onAdvertiseError("广播启动失败: " + e.getMessage());
        }
    }

    /**
     * Held as one final instance because stopAdvertising identifies the advertisement by this same
     * callback object.
     */
    private final AdvertiseCallback advertiseCallback = new AdvertiseCallback() {
        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            LogUtils.Sming("Host: BLE 广播成功");
        }

        @Override
        public void onStartFailure(int errorCode) {
            LogUtils.Sming("Host: BLE 广播失败, errorCode=" + errorCode);
            // Posted to the main looper so this error reaches HostCallback on the same thread as
            // the connection events.
            mainHandler.post(() -> callback.onAdvertiseError("广播失败 (错误码: " + errorCode + ")"));
        }
    };

    // ===================== GATT Server 回调 =====================

    private final BluetoothGattServerCallback serverCallback = new BluetoothGattServerCallback() {

        @Override
        public void onConnectionStateChange(BluetoothDevice device, int status, int newState) {
            try {
                // Each connect builds a fresh SlaveDevice with the lowest free position and ready
                // false; a second connect under an address already in the map replaces that entry.
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    LogUtils.Sming("Host: 从机连接 " + device.getAddress());
                    SlaveDevice slave = new SlaveDevice();
                    slave.device = device;
                    slave.position = lowestFreePosition();
                    slave.ready = false;
                    // getName can throw SecurityException without the connect permission; the name
                    // then stays null and getDisplayName uses the address.
                    try { slave.name = device.getName(); } catch (SecurityException ignored) {}
                    slaves.put(device.getAddress(), slave);
                    mainHandler.post(() -> callback.onSlaveConnected(slave));

                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    LogUtils.Sming("Host: 从机断开 " + device.getAddress());
                    // Removing the entry frees its position, so lowestFreePosition can hand it to
                    // the next peer that connects.
                    slaves.remove(device.getAddress());
                    // A reconnecting peer must write the CCCD again before it receives
                    // notifications.
                    subscribedDevices.remove(device);
                    mainHandler.post(() -> callback.onSlaveDisconnected(device.getAddress()));
                }
            } catch (Exception e) {
                LogUtils.Sming("Host: onConnectionStateChange 异常: " + e.getMessage());
            }
        }

        @Override
        public void onCharacteristicReadRequest(BluetoothDevice device, int requestId, int offset,
                                                 BluetoothGattCharacteristic characteristic) {
            try {
                // Replies with the whole current value at offset 0, ignoring the requested offset;
                // a characteristic whose value was never set yields an empty array.
                gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, 0,
                        characteristic.getValue() != null ? characteristic.getValue() : new byte[0]);
            } catch (SecurityException e) {
                LogUtils.Sming("Host: read 权限异常");
            }
        }

        @Override
        public void onCharacteristicWriteRequest(BluetoothDevice device, int requestId,
                                                  BluetoothGattCharacteristic characteristic,
                                                  boolean preparedWrite, boolean responseNeeded,
                                                  int offset, byte[] value) {
            try {
                // Only writes to CHAR_REGISTER change state; writes to anything else are just
                // acknowledged.
                if (characteristic.getUuid().equals(BleProtocol.CHAR_REGISTER)) {
                    SlaveDevice slave = slaves.get(device.getAddress());
                    // A write from an address not in slaves is ignored, while repeated writes from
                    // a known peer fire onSlaveReady again each time.
                    if (slave != null) {
                        slave.ready = true;
                        LogUtils.Sming("Host: 从机 " + device.getAddress() +
                                " 注册就绪, position=" + slave.position);
                        mainHandler.post(() -> callback.onSlaveReady(slave));
                    }
                }
                // A reply goes out only for write-with-response requests; write-without-response
                // requests get none.
                if (responseNeeded) {
                    gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, 0, null);
                }
            } catch (SecurityException e) {
                LogUtils.Sming("Host: write 权限异常");
            }
        }

        @Override
        public void onDescriptorWriteRequest(BluetoothDevice device, int requestId,
                                              BluetoothGattDescriptor descriptor,
                                              boolean preparedWrite, boolean responseNeeded,
                                              int offset, byte[] value) {
            try {
                // The written value is not examined, so any CCCD write, on either characteristic,
                // marks the device subscribed, and that single flag covers both content and
                // control notifications.
                if (BleProtocol.CCCD_UUID.equals(descriptor.getUuid())) {
                    subscribedDevices.add(device);
                    LogUtils.Sming("Host: 设备 " + device.getAddress() + " 订阅 Notify");
                }
                if (responseNeeded) {
                    gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, 0, null);
                }
            } catch (SecurityException e) {
                LogUtils.Sming("Host: descriptor write 权限异常");
            }
        }

        @Override
        public void onDescriptorReadRequest(BluetoothDevice device, int requestId,
                                             int offset, BluetoothGattDescriptor descriptor) {
            try {
                // Always answers with the enable-notification value, whatever the device's entry
                // in subscribedDevices.
                gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, 0,
                        BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            } catch (SecurityException e) {
                LogUtils.Sming("Host: descriptor read 权限异常");
            }
        }
    };

    // ===================== 发送 Notify =====================

    /** 给所有已订阅的从机推送内容包 */
    public void broadcastContent(String text) {
        // Counts every connected slave, ready or not, with a floor of 1: no slaves gives 1, three
        // connected gives 3.
        int total = Math.max(1, slaves.size());
        byte[] payload = BleProtocol.buildContentPacket(0, total, text);

        LogUtils.Sming("Host: broadcastContent total=" + total +
                " text=" + text + " subscribedCount=" + subscribedDevices.size());
        // notifyAll overwrites the payload's first byte for each recipient with that slave's
        // screen index.
        notifyAll(BleProtocol.CHAR_CONTENT, payload);
    }

    /** 给所有已订阅的从机推送控制包 */
    public void broadcastControl(byte cmd, int value) {
        byte[] payload = BleProtocol.buildControlPacket(cmd, value);
        LogUtils.Sming("Host: broadcastControl cmd=" + cmd +
                " value=" + value + " subscribedCount=" + subscribedDevices.size());
        notifyAll(BleProtocol.CHAR_CONTROL, payload);
    }

    /**
     * Sends only to slaves that are also in subscribedDevices; it returns silently when the
     * server, service or characteristic is missing, as before startAdvertising.
     */
    private void notifyAll(UUID charUuid, byte[] value) {
        if (gattServer == null) return;
        try {
            BluetoothGattService service = gattServer.getService(BleProtocol.SERVICE_UUID);
            if (service == null) return;
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(charUuid);
            if (characteristic == null) return;

            characteristic.setValue(value);
            for (SlaveDevice slave : slaves.values()) {
                if (subscribedDevices.contains(slave.device)) {
                    // For content, byte 0 becomes position minus one, so position 1 gets 0 and
                    // position 3 gets 2; the array is changed in place and ends up holding the
                    // last recipient's index.
                    if (BleProtocol.CHAR_CONTENT.equals(charUuid)) value[0] = (byte) (slave.position - 1); // 每台从机收到自己的屏编号
                    // Setting the value again per slave makes the characteristic carry that
                    // slave's index when notified; false asks for a notification rather than an
                    // indication.
                    characteristic.setValue(value);
                    gattServer.notifyCharacteristicChanged(slave.device, characteristic, false);
                }
            }
        } catch (SecurityException e) {
            LogUtils.Sming("Host: notify 权限异常: " + e.getMessage());
        }
    }

    // ===================== 查询 =====================

    public List<SlaveDevice> getSlaves() {
        // Returns a snapshot list, so later connects or disconnects do not change it, though the
        // SlaveDevice objects inside are shared.
        return new ArrayList<>(slaves.values());
    }

    public int getSlaveCount() {
        // Includes slaves that have not yet written CHAR_REGISTER.
        return slaves.size();
    }

    /**
     * Returns the smallest positive integer not used by any slave: with {1, 2, 4} taken it returns
     * 3, with none it returns 1.
     */
    private int lowestFreePosition() {
        Set<Integer> taken = new HashSet<>();
        for (SlaveDevice s : slaves.values()) {
            taken.add(s.position);
        }
        int p = 1;
        while (taken.contains(p)) {
            p++;
        }
        return p;
    }

    /**
     * Counts only slaves whose CHAR_REGISTER write has arrived.
     */
    public int getReadyCount() {
        int count = 0;
        for (SlaveDevice s : slaves.values()) {
            if (s.ready) count++;
        }
        return count;
    }

    // ===================== 停止 =====================

    public void stop() {
        // Each teardown step has its own try, so a failure while stopping advertising still lets
        // the server close.
        try {
            if (advertiser != null) {
                advertiser.stopAdvertising(advertiseCallback);
            }
        } catch (Exception e) {
            LogUtils.Sming("Host: 停止广播异常: " + e.getMessage());
        }
        try {
            if (gattServer != null) {
                gattServer.close();
            }
        } catch (Exception e) {
            LogUtils.Sming("Host: 关闭 GATT Server 异常: " + e.getMessage());
        }
        // This method does not itself call onSlaveDisconnected for the slaves it drops.
        slaves.clear();
        subscribedDevices.clear();
        LogUtils.Sming("Host: 已停止");
    }
}

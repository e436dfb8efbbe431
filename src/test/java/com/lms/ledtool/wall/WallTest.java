/*
 * Exercises the multi-phone LED wall over Robolectric's Bluetooth shadows, with scan, advertise
 * and connect permissions granted and the adapter enabled before each test. The host test goes
 * from the entry screen to the host screen, takes its GATT server by reflection, and simulates two
 * phones connecting, subscribing and registering. It then checks the slave list, template fill,
 * the content and control packets sent on Start, and a disconnect and reconnect. The slave test
 * feeds a scan result that carries the wall's service UUID, supplies the host's GATT table by
 * hand, and follows registration, the pushed content and start, and disconnection.
 */
package com.lms.ledtool.wall;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lms.ledtool.R;
import com.lms.ledtool.wall.common.BleProtocol;
import com.lms.ledtool.wall.common.WallGuideView;
import com.lms.ledtool.wall.host.WallHostActivity;
import com.lms.ledtool.wall.slave.WallSlaveActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGattServer;
import org.robolectric.util.ReflectionHelpers;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class WallTest {

    private BluetoothAdapter adapter;

    @Before
    public void bluetoothOn() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so both activities can scan, advertise and connect without a request
        // step.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.BLUETOOTH_CONNECT);
        adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void hostAdvertisesTakesSlavesAndSendsEachItsScreen() {
        WallEntryActivity entry = Robolectric.buildActivity(WallEntryActivity.class).setup().get();
        // The guide button adds a WallGuideView as the last child of the content frame.
        entry.findViewById(R.id.btnGuide).performClick();
        android.view.ViewGroup screen = entry.findViewById(android.R.id.content);
        assertEquals(WallGuideView.class, screen.getChildAt(screen.getChildCount() - 1).getClass());
        entry.findViewById(R.id.cardHost).performClick();
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(WallHostActivity.class.getName(), next.getComponent().getClassName());

        WallHostActivity host = Robolectric.buildActivity(WallHostActivity.class, next).setup().get();
        // Opening the host screen starts exactly one advertisement.
        assertEquals(1, shadowOf(adapter.getBluetoothLeAdvertiser()).getAdvertisementRequestCount());
        // The server is reached through the private fields manager and gattServer by name, so
        // renaming either breaks this test.
        BluetoothGattServer server = ReflectionHelpers.getField(ReflectionHelpers.getField(host, "manager"), "gattServer");
        ShadowBluetoothGattServer radio = shadowOf(server);
        BluetoothGattServerCallback cb = radio.getGattServerCallback();
        BluetoothGattService service = server.getService(BleProtocol.SERVICE_UUID);
        BluetoothGattCharacteristic content = service.getCharacteristic(BleProtocol.CHAR_CONTENT);

        // two phones connect (screens 1 and 2); the second subscribes and registers
        BluetoothDevice left = ShadowBluetoothDevice.newInstance("00:11:22:33:44:01");
        BluetoothDevice right = ShadowBluetoothDevice.newInstance("00:11:22:33:44:02");
        // Connection order decides the screen numbers: left is screen 1 and right is screen 2.
        radio.notifyConnection(left);
        radio.notifyConnection(right);
        // Writing the enable-notification value to the content characteristic's CCCD subscribes
        // right. Register packet 0 is then written to the register characteristic.
        cb.onDescriptorWriteRequest(right, 1, content.getDescriptor(BleProtocol.CCCD_UUID), false, true, 0,
                BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        radio.notifyOnCharacteristicWriteRequest(right, 2, service.getCharacteristic(BleProtocol.CHAR_REGISTER),
                false, true, 0, BleProtocol.buildRegisterPacket(0));
        idle();
        // Only right has both subscribed and registered, so 1 of 2 phones is ready, and the
        // waiting hint is hidden while phones are connected.
        assertEquals("1/2 台就绪", text(host, R.id.tvBadge));
        assertEquals(View.GONE, host.findViewById(R.id.tvWaiting).getVisibility());
        RecyclerView rows = host.findViewById(R.id.rvSlaves);
        // These RecyclerViews get no layout pass from a window here, so they are measured and laid
        // out by hand to bind their rows.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        assertEquals(2, rows.getChildCount());
        // The row label combines the one-based screen number with the last two bytes of the device
        // address.
        assertEquals("2 号屏 · 设备 44:02 · 已就绪", ((TextView) rows.getChildAt(1)).getText().toString());

        // a template fills the text; Start sends it with the right-hand screen's own index, then START
        RecyclerView templates = host.findViewById(R.id.rvTemplates);
        templates.measure(0, 0);
        templates.layout(0, 0, 2000, 200);
        templates.getChildAt(0).performClick();
        assertEquals("欢迎光临", ((EditText) host.findViewById(R.id.etContent)).getText().toString());
        host.findViewById(R.id.btnStart).performClick();
        // The content packet carries the zero-based index 1 for screen 2 and the total of 2
        // screens. The characteristic holds the last value sent, and the control value shows START
        // followed the content.
        assertArrayEquals(BleProtocol.buildContentPacket(1, 2, "欢迎光临"), content.getValue());
        assertArrayEquals(BleProtocol.buildControlPacket(BleProtocol.CMD_START, 0),
                service.getCharacteristic(BleProtocol.CHAR_CONTROL).getValue());

        radio.notifyDisconnection(left);
        radio.notifyDisconnection(right);
        idle();
        // With every phone gone, the waiting hint is shown again.
        assertEquals(View.VISIBLE, host.findViewById(R.id.tvWaiting).getVisibility());

        // a phone that comes back takes the first free screen again
        radio.notifyConnection(left);
        idle();
        // Laying out again rebinds the rows. Left is back as screen 1 but is still connecting
        // because it has not registered again.
        rows.layout(0, 0, 1000, 1000);
        assertEquals("1 号屏 · 设备 44:01 · 连接中", ((TextView) rows.getChildAt(0)).getText().toString());
    }

    @Test
    public void slaveFindsTheHostSubscribesRegistersAndShowsItsSlice() {
        // a host in range, advertising the wall's service UUID
        byte[] uuid = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
                .putLong(BleProtocol.SERVICE_UUID.getLeastSignificantBits())
                .putLong(BleProtocol.SERVICE_UUID.getMostSignificantBits()).array();
        // One AD structure: a length byte of 17 covers the type byte plus 16 UUID bytes, and type
        // 0x07 is the complete list of 128-bit service UUIDs, giving 18 bytes in all.
        byte[] adv = new byte[18];
        adv[0] = 17;
        adv[1] = 0x07;
        System.arraycopy(uuid, 0, adv, 2, 16);
        BluetoothDevice hostDevice = ShadowBluetoothDevice.newInstance("00:11:22:33:44:99");
        shadowOf(hostDevice).setName("Host");
        shadowOf(adapter.getBluetoothLeScanner())
                .addScanResult(new ScanResult(hostDevice, ScanRecord.parseFromBytes(adv), -50, 0));

        WallSlaveActivity slave = Robolectric.buildActivity(WallSlaveActivity.class).setup().get();
        idle();
        // The slave picks up the scan result and shows the host's device name while it connects.
        assertEquals("正在连接 Host", text(slave, R.id.tvConnecting));

        // the host's GATT table, as HostBluetoothManager builds it
        BluetoothGatt gatt = shadowOf(hostDevice).getBluetoothGatts().get(0);
        BluetoothGattService service = new BluetoothGattService(BleProtocol.SERVICE_UUID,
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        // Content and control are notify characteristics, each with a CCCD the slave can subscribe
        // through. Register is writable.
        for (java.util.UUID id : new java.util.UUID[]{BleProtocol.CHAR_CONTENT, BleProtocol.CHAR_CONTROL}) {
            BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(id,
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
            c.addDescriptor(new BluetoothGattDescriptor(BleProtocol.CCCD_UUID,
                    BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(c);
        }
        BluetoothGattCharacteristic register = new BluetoothGattCharacteristic(BleProtocol.CHAR_REGISTER,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(register);
        shadowOf(gatt).addDiscoverableService(service);
        // Once connected, the slave discovers the service and writes register packet 0.
        shadowOf(hostDevice).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        idle();
        assertArrayEquals(BleProtocol.buildRegisterPacket(0), shadowOf(gatt).getLatestWrittenBytes());
        assertEquals("已连接，等待主机开始", text(slave, R.id.tvConnecting));

        // the host pushes: this phone is screen 2 of 3
        BluetoothGattCallback cb = shadowOf(gatt).getGattCallback();
        // Index 1 of 3 is shown one-based as screen 2 / 3, and START hides the connecting overlay.
        cb.onCharacteristicChanged(gatt, service.getCharacteristic(BleProtocol.CHAR_CONTENT),
                BleProtocol.buildContentPacket(1, 3, "生日快乐"));
        cb.onCharacteristicChanged(gatt, service.getCharacteristic(BleProtocol.CHAR_CONTROL),
                BleProtocol.buildControlPacket(BleProtocol.CMD_START, 0));
        idle();
        assertEquals(View.GONE, slave.findViewById(R.id.connectingOverlay).getVisibility());
        assertEquals("第 2 / 3 屏", text(slave, R.id.tvStatusBar));

        // A disconnect brings the overlay back and the status bar reports the lost host.
        shadowOf(hostDevice).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS,
                BluetoothProfile.STATE_DISCONNECTED);
        idle();
        assertEquals(View.VISIBLE, slave.findViewById(R.id.connectingOverlay).getVisibility());
        assertEquals("与主机断开", text(slave, R.id.tvStatusBar));
    }
}

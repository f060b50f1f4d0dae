/*
 * Robolectric tests for opening doors over BLE. The test instance subscribes to the default
 * EventBus, so results published under OPEN_RESULT collect in results: Bundles as "ret message"
 * strings and Integers as they are. Each test drives one opener and idles the main looper so
 * queued main-thread work runs before the asserts. The last test checks that saved open records
 * round-trip.
 */
package com.demo.support.ble;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.demo.support.ble.rfble.RfBle;
import com.demo.support.ble.smartBle.BluetoothUUID;
import com.demo.support.ble.smartBle.FoocaaBle1;
import com.demo.support.net.Config;
import com.lib.common.eventbus.EventBus;
import com.lib.common.eventbus.Subscriber;
import com.lib.common.eventbus.ThreadMode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.com.reformer.rfBleService.BleService;

@RunWith(RobolectricTestRunner.class)
public class DoorKeysTest {
    private final List<Object> results = new ArrayList<>();
    private Activity activity;

    /**
     * Both handlers share the tag and POST mode, so delivery happens inline on the posting thread.
     * The bus picks one by whether the event is a Bundle or an Integer.
     */
    @Subscriber(tag = DoorViewModel.OPEN_RESULT, mode = ThreadMode.POST)
    public void onResult(Bundle result) {
        results.add(result.getInt("ret") + " " + result.getString("message"));
    }

    @Subscriber(tag = DoorViewModel.OPEN_RESULT, mode = ThreadMode.POST)
    public void onLost(Integer ret) {
        results.add(ret);
    }

    @Before
    public void setUp() {
        // The bus is a shared singleton, so each test registers here and unregisters in tearDown;
        // otherwise earlier test instances would keep collecting results.
        EventBus.getDefault().register(this);
        activity = Robolectric.setupActivity(Activity.class);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs every task queued on the main looper up to now.
     */
    private static void idle() { shadowOf(getMainLooper()).idle(); }

    @Test
    public void rfBleOpensByKeyAndReportsEachResult() {
        ComponentName name = new ComponentName(activity, BleService.class);
        // Makes bindService for BleService hand back the binder of a real, set-up service
        // instance.
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(name,
                Robolectric.setupService(BleService.class).onBind(null));
        RfBle rfBle = new RfBle(activity);
        rfBle.bindService();
        idle();
        rfBle.openDoor("A1B2C3D4E5F6");
        idle();
        rfBle.openDoor("A1B2C3"); // not a 6-byte address
        idle();
        byte[] mac = {1, 2, 3, 4, 5, 6};
        // The two direct key calls give the third and fourth expected results, in the order listed
        // below.
        Config.rfBleKey.openDoor(mac, 50, "1111");
        idle();
        Config.rfBleKey.openDoor(mac, 0, "31313131313131313131313131313131");
        idle();
        ServiceConnection connection = shadowOf(activity.getApplication()).getBoundServiceConnections().get(0);
        // With false, unbinding no longer fires onServiceDisconnected, so the test calls it itself
        // further down.
        shadowOf(activity.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false); // as Android does
        rfBle.unBindService();
        assertEquals(asList(connection), shadowOf(activity.getApplication()).getUnboundServiceConnections());
        // Opening after unbinding yields the fifth result.
        rfBle.openDoor("A1B2C3D4E5F6");
        idle();
        // The disconnect callback publishes DoorViewModel.FAILED as an Integer and clears
        // Config.bleService.
        connection.onServiceDisconnected(name);
        assertEquals(asList("1000 success", "999 蓝牙通讯错误，请重试", "999 开门密码错误", "999 开门超时,请重试",
                "999 开门失败,请重试", DoorViewModel.FAILED), results);
        assertNull(Config.bleService);
    }

    @Test
    public void foocaaWritesTheOpenOrderToTheFoundDoor() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice door = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(door).setName("FC-101");
        BluetoothGattService service = new BluetoothGattService(BluetoothUUID.SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(BluetoothUUID.WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        // Every GATT connected to the door gets a discoverable service holding the write
        // characteristic, so service discovery finds where to write.
        shadowOf(door).setGattConnectionInterceptor(gatt -> shadowOf(gatt).addDiscoverableService(service));
        byte[] ad = {7, 0x09, 'F', 'C', '-', '1', '0', '1'};
        ShadowBluetoothLeScanner air = Shadow.extract(adapter.getBluetoothLeScanner());
        // The shadow scanner reports the door, under the name FC-101 set above, to scans started
        // on it.
        air.addScanResult(new ScanResult(door, ScanRecord.parseFromBytes(ad), -50, 0));

        new FoocaaBle1(activity).openDoor("FC-101");
        BluetoothGatt gatt = shadowOf(door).getBluetoothGatts().get(0);
        // Reports the connection as established to the opener's GATT callback.
        shadowOf(gatt).notifyConnection(door.getAddress());
        idle();
        // The exact open-order bytes must be the last write, followed by a success result and a
        // disconnect.
        assertArrayEquals(new byte[]{(byte) 0xA0, 2, 1, 1, 0x0A}, shadowOf(gatt).getLatestWrittenBytes());
        assertEquals(asList("0 success"), results);
        assertFalse(shadowOf(gatt).isConnected());

        results.clear();
        new FoocaaBle1(activity).openDoor("FC-999");
        // No device has that name. Advancing main-looper time by three seconds lets the search
        // give up and report it, without opening another GATT.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(asList("1 没有找到设备,请重新尝试"), results);
        assertEquals(1, shadowOf(door).getBluetoothGatts().size());
    }

    @Test
    public void openRecordsAreSavedAndCleaned() {
        assertTrue(BluetoothModel.getRecordForOpenDoors().isEmpty());
        // Saving returns true, and the list reads back in the same order until it is cleaned.
        assertTrue(BluetoothModel.saveRecordForOpenDoors(new ArrayList<>(asList("FC-101", "A1B2C3D4E5F6"))));
        assertEquals(asList("FC-101", "A1B2C3D4E5F6"), BluetoothModel.getRecordForOpenDoors());
        assertTrue(BluetoothModel.cleanRecordForOpenDoors());
        assertTrue(BluetoothModel.getRecordForOpenDoors().isEmpty());
    }
}

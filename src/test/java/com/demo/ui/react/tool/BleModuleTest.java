/*
 * Tests the NativeBluetooth module's fetchNeighbouringDeviceCallBack for three states of the
 * device. With Bluetooth on and location granted it scans shadowed adverts, and about a second
 * later calls back once with 0 and a list of distinct names. At that point the scan has stopped.
 * With Bluetooth off, or with location denied, it calls back at once with 1 and a message. It then
 * either asks to enable Bluetooth with request code 10000 or shows a dialog about location
 * permission.
 */
package com.demo.ui.react.tool;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.widget.TextView;

import com.demo.ReactTestSupport;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BleModuleTest {
    private static final String[] LOCATION = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    private final List<Object[]> calls = new ArrayList<>();
    private Activity activity;
    private ReactContext react;
    private BluetoothAdapter adapter;

    @Before
    public void setUp() {
        // The activity is started on the "Door" component, and its React context carries the
        // module under test.
        activity = ReactTestSupport.start("Door").get();
        react = ReactTestSupport.reactContext(activity);
        adapter = BluetoothAdapter.getDefaultAdapter();
    }

    private void fetch() {
        // The whole argument array of every callback call is stored.
        react.callNativeMethod("NativeBluetooth", "fetchNeighbouringDeviceCallBack", (Callback) args -> calls.add(args));
    }

    /**
     * Builds a raw advertising record for the device with two fields: a complete local name, then
     * a list of one 16-bit service UUID.
     */
    private ScanResult advert(String address, String name, int uuid) {
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream ad = new ByteArrayOutputStream();
        // A field's length byte counts its type byte plus its data: "Door1" is 5 bytes, so the
        // length is 6.
        ad.write(n.length + 1);
        ad.write(0x09); // name, then the 16-bit service UUID
        ad.write(n, 0, n.length);
        // Length 3 and type 0x03 (complete list of 16-bit service UUIDs), then the UUID low byte
        // first: 0xFFF0 becomes F0 FF.
        ad.write(new byte[]{3, 0x03, (byte) uuid, (byte) (uuid >> 8)}, 0, 4);
        return new ScanResult(device, ScanRecord.parseFromBytes(ad.toByteArray()), -60, 0);
    }

    @Test
    public void scanGivesDoorNamesOnceWithoutPDemo() {
        shadowOf(adapter).setEnabled(true);
        shadowOf(activity.getApplication()).grantPermissions(LOCATION);
        ShadowBluetoothLeScanner air = Shadow.extract(adapter.getBluetoothLeScanner());
        // Two devices both say "Door1". The expected list holds it once, and only Door1 and Door2
        // appear.
        air.addScanResult(advert("00:11:22:33:44:01", "Door1", 0xFFF0));
        air.addScanResult(advert("00:11:22:33:44:02", "Door1", 0xFFF0));
        air.addScanResult(advert("00:11:22:33:44:03", "PDemo", 0xFDE6));
        air.addScanResult(advert("00:11:22:33:44:04", "Door2", 0xFDE6));
        air.addScanResult(advert("00:11:22:33:44:05", "Watch", 0x180F));
        fetch();
        // No callback comes during the call; results wait for the scan period.
        assertTrue(calls.isEmpty());

        // Advancing the clock by one second ends the scan and fires the single callback.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, calls.size());
        assertEquals(0, calls.get(0)[0]);
        List<Object> names = ((WritableArray) calls.get(0)[1]).toArrayList();
        assertEquals(2, names.size());
        assertTrue(names.containsAll(asList("Door1", "Door2")));
        // No scan may still be running afterwards.
        assertTrue(air.getActiveScans().isEmpty());
    }

    @Test
    public void bluetoothOffAsksToTurnItOn() {
        shadowOf(adapter).setEnabled(false);
        fetch();
        assertEquals(asList(1, "请从新加载蓝牙门禁"), asList(calls.get(0)));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.getAction());
        // The enable request is sent with request code 10000.
        assertEquals(10000, request.requestCode);
    }

    @Test
    public void noLocationPermissionShowsTheDialog() {
        shadowOf(adapter).setEnabled(true);
        shadowOf(activity.getApplication()).denyPermissions(LOCATION);
        fetch();
        assertEquals(asList(1, "请从新加载蓝牙门禁"), asList(calls.get(0)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("地理位置权限"));
    }
}

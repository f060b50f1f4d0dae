/*
 * Opens a door by finding a device with a given name, connecting to it and, once its services are
 * discovered, writing a fixed command to the write characteristic of the main service. Each step
 * is driven by callbacks: the scan callback stores the matching device and connects, the connect
 * listener triggers the write after service discovery, and the write listener reports the outcome.
 * Results go through BluetoothModel.sendResultForUi with 0 for success, 1 for failure and 2 for a
 * disconnect. The constructor registers the listeners under the class's simple name, and onDestroy
 * calls the library's destroy and close methods.
 */
package com.demo.support.ble.smartBle;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.demo.support.ble.BluetoothModel;
import com.demo.support.ble.IBleDevice;
import com.lib.common.tool.StringUtils;
import com.lib.photopicker.utils.LogUtils;
import com.qindachang.bluetoothle.BluetoothLe;
import com.qindachang.bluetoothle.OnLeConnectListener;
import com.qindachang.bluetoothle.OnLeScanListener;
import com.qindachang.bluetoothle.OnLeWriteCharacteristicListener;
import com.qindachang.bluetoothle.exception.ConnBleException;
import com.qindachang.bluetoothle.exception.ScanBleException;
import com.qindachang.bluetoothle.exception.WriteBleException;
import com.qindachang.bluetoothle.scanner.ScanRecord;
import com.qindachang.bluetoothle.scanner.ScanResult;

import java.util.List;

public class FoocaaBle1 implements IBleDevice {

  private BluetoothLe mBluetoothLe;
  private Activity activity;
  private String deviceName;
  private BluetoothDevice mBluetoothDevice;

  public FoocaaBle1(Activity activity) {
    this.activity = activity;
    mBluetoothLe = BluetoothLe.getDefault();
    // When the adapter reports Bluetooth off, enableBluetooth is called with the activity.
    if (!mBluetoothLe.isBluetoothOpen()) {
      mBluetoothLe.enableBluetooth(activity);
    }
    // Tags are cancelled before setListener registers this instance's listeners under its class
    // name.
    mBluetoothLe.cancelAllTag();
    setListener();
  }

  /**
   * Skips scanning when the caller already has the device: the name and device are stored and a
   * connection starts at once.
   */
  public void openDoor(String deviceName, BluetoothDevice mBluetoothDevice) {
    this.deviceName = deviceName;
    this.mBluetoothDevice = mBluetoothDevice;
    connect();
  }

  /**
   * Records the name and scans for it; a match is connected.
   */
  @Override public void openDoor(String deviceName) {
    this.deviceName = deviceName;
    scannerBle();
  }

  /**
   * 搜索外围设备 以deviceName过滤
   */
  private void scannerBle() {

    // The scan uses a period of 3000 and a report delay of 0 and filters by the stored name, and
    // each hit arrives in onScanResult.
    mBluetoothLe.setScanPeriod(3000)
        .setScanWithDeviceName(deviceName)
        .setReportDelay(0)
        .startScan(activity, new OnLeScanListener() {
          @Override public void onScanResult(BluetoothDevice device, int rssi, ScanRecord record) {
            String foundName = device.getName();
            // The name is checked again here, and a match with a null or empty name is ignored.
            // The first exact match is kept, scanning stops and a connection starts.
            if (!StringUtils.isEmpty(foundName) && foundName.equals(deviceName)) {
              mBluetoothDevice = device;
              stopScanner();
              connect();
            }
          }

          @Override public void onBatchScanResults(List<ScanResult> results) {
          }

          @Override public void onScanCompleted() {
            // mBluetoothDevice is never reset between calls, so "not found" is posted only when
            // this instance has never stored a device.
            if (mBluetoothDevice == null) {
              BluetoothModel.sendResultForUi(1, "没有找到设备,请重新尝试");
            }
          }

          @Override public void onScanFailed(ScanBleException e) {
            BluetoothModel.sendResultForUi(1, "没有找到设备,请重新尝试");
          }
        });
  }

  /**
   * 停止扫描
   */
  private void stopScanner() {
    mBluetoothLe.stopScan();
  }


  /**
   * 连接
   */
  private void connect() {
    // The outcome of the connection arrives through the connect listener registered in
    // setListener.
    mBluetoothLe.startConnect(false, mBluetoothDevice);
  }

  /**
   * 向设备写入开门指令
   */
  private void sendOpenDoorOrder() {
    // 160 needs a cast because byte only holds -128 to 127, so it is stored as 160 - 256 = -96.
    byte[] order = new byte[] { (byte) 160, 2, 1, 1, (byte) 10 };

    mBluetoothLe.writeDataToCharacteristic(order, BluetoothUUID.SERVICE, BluetoothUUID.WRITE);
  }

  private void disConnect() {

    mBluetoothLe.disconnect();
  }

  public void onDestroy() {
    mBluetoothLe.destroy();
    mBluetoothLe.destroy(getClass().getSimpleName());
    mBluetoothLe.close();
  }

  /**
   * @return 清除设备缓存
   */
  public boolean clearCache() {

    // Returns false without touching the cache when no device is connected.
    if (!mBluetoothLe.getConnected()) {
      return false;
    }
    return mBluetoothLe.clearDeviceCache();
  }

  private void setListener() {
    mBluetoothLe.setOnConnectListener(getClass().getSimpleName(), new OnLeConnectListener() {
      @Override public void onDeviceConnecting() {
        LogUtils.e("==========onDeviceConnecting=============");
      }

      @Override public void onDeviceConnected() {
        LogUtils.e("==========onDeviceConnected=============");
      }

      @Override public void onDeviceDisconnected() {
        LogUtils.e("==========onDeviceDisconnected=============");
        // Code 2 is posted on every disconnect callback.
        BluetoothModel.sendResultForUi(2, "蓝牙断开连接");
      }

      @Override public void onServicesDiscovered(BluetoothGatt gatt) {
        LogUtils.e("==========onServicesDiscovered=============");
        // The write waits for service discovery, because the characteristic of SERVICE can only be
        // found after discovery.
        sendOpenDoorOrder();
      }

      @Override public void onDeviceConnectFail(ConnBleException e) {
        BluetoothModel.sendResultForUi(1, "蓝牙连接失败，请重试");
        // The failure is posted first, and then the link is disconnected.
        disConnect();
      }
    });

    mBluetoothLe.setOnWriteCharacteristicListener(getClass().getSimpleName(),
        new OnLeWriteCharacteristicListener() {
          @Override public void onSuccess(BluetoothGattCharacteristic characteristic) {
            // On a successful write, success is posted, then the link is disconnected and destroy
            // is called on the shared instance.
            BluetoothModel.sendResultForUi(0, "success");
            disConnect();
            mBluetoothLe.destroy();
          }

          @Override public void onFailed(WriteBleException e) {
            BluetoothModel.sendResultForUi(1, "开门失败，请重新尝试");
          }
        });
  }
}

/*
 * Opens doors through a bound BleService. bindService starts the binding, and when the connection
 * arrives the service and its key object go into static Config fields, and the key gets a listener
 * that maps result codes to DoorViewModel codes and posts them to the UI. onResume, openDoor and
 * unBindService use that key only when it is non-null, so calls made before the service connects
 * skip the key. unBindService unbinds serviceConnection from the same activity that bindService
 * used.
 */
package com.demo.support.ble.rfble;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import cn.com.reformer.rfBleService.BleService;
import cn.com.reformer.rfBleService.OnCompletedListener;

import com.demo.support.ble.BluetoothModel;
import com.demo.support.ble.DoorViewModel;
import com.demo.support.ble.IBleDevice;
import com.demo.support.net.Config;
import com.lib.common.eventbus.EventBus;

public class RfBle implements IBleDevice  {

    private Activity activity;

    public RfBle(Activity activity) {
        this.activity = activity;
    }

    public void bindService() {
        Intent gattServiceIntent = new Intent(activity, BleService.class);
        // BIND_AUTO_CREATE creates the service if it is not running, and the binder arrives later
        // in serviceConnection rather than here.
        activity.bindService(gattServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private final ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName,
                                       IBinder service) {
            // The service and key are stored in static Config fields, so any other code reading
            // Config sees the same objects.
            Config.bleService  = ((BleService.LocalBinder) service).getService();
            Config.rfBleKey  = Config.bleService .getRfBleKey();
            Config.rfBleKey.init(null);
            Config.rfBleKey.setOnCompletedListener(new OnCompletedListener() {

                @Override
                public void OnCompleted(byte[] data, int result) {
                    int ret;
                    String message;
                    // Result 0 maps to SUCCESS, and 1, 2 and 3 map to FAILED with messages for a
                    // wrong password, a communication error and a timeout. Any other value gets a
                    // generic failure message.
                    switch (result) {
                        case  0:
                            ret = DoorViewModel.SUCCESS;
                            message = "success";
                            break;
                        case 1:
                            ret = DoorViewModel.FAILED;
                            message = "开门密码错误";
                            break;
                        case 2:
                            ret = DoorViewModel.FAILED;
                            message = "蓝牙通讯错误，请重试";
                            break;
                        case 3:
                            ret = DoorViewModel.FAILED;
                            message = "开门超时,请重试";
                            break;
                        default:
                            ret = DoorViewModel.FAILED;
                            message = "开门失败,请重试";
                            break;
                    }
                    BluetoothModel.sendResultForUi(ret,message);
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // 服务意外断开
            Config.bleService  = null;
            Config.rfBleKey = null;
            // This post sends the bare FAILED int as payload, not the Bundle that sendResultForUi
            // posts, so OPEN_RESULT subscribers receive two payload types.
            EventBus.getDefault().post(DoorViewModel.FAILED, DoorViewModel.OPEN_RESULT);
        }
    };

    public void onResume() {
        if (Config.rfBleKey != null) {
            // Re-initialises the key when the screen resumes, but only once the service has
            // connected.
            Config.rfBleKey.init(null);
        }
    }

    @Override
    public void openDoor(String deviceName) {
        if (Config.rfBleKey != null) {
            // RfUtil turns the device name into bytes, which are passed with 50 and a fixed key
            // string. The outcome arrives later through OnCompleted, not as a return value.
            Config.rfBleKey.openDoor(RfUtil.stringToBytes(deviceName),50,"31313131313131313131313131313131");
        }
    }

    public void unBindService() {
        if (Config.rfBleKey != null){
            // The key is freed before unbinding. The Config fields are not cleared here, so they
            // keep their references after unbinding.
            Config.rfBleKey.free();
        }
        activity.unbindService(serviceConnection);
    }
}

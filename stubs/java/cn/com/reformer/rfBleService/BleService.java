// Stand-in for the door device SDK cn.com.reformer.rfBleService: the bound service holding the key.
package cn.com.reformer.rfBleService;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class BleService extends Service {
    private final RfBleKey rfBleKey = new RfBleKey();
    private final IBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
        public BleService getService() {
            return BleService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public RfBleKey getRfBleKey() {
        return rfBleKey;
    }
}

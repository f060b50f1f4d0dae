// Stand-in for the door device SDK cn.com.reformer.rfBleService (device): the key answers an open order
// from its input alone, on the main thread, as the door would.
package cn.com.reformer.rfBleService;

import android.os.Handler;
import android.os.Looper;

public class RfBleKey {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnCompletedListener listener;
    private boolean ready;

    /** @param macs the doors to keep to, or null for any */
    public void init(String[] macs) {
        ready = true;
    }

    public void free() {
        ready = false;
    }

    public void setOnCompletedListener(OnCompletedListener listener) {
        this.listener = listener;
    }

    /**
     * Answers 0 opened, 1 password refused (not 16 bytes in hex), 2 no link (address not 6 bytes),
     * 3 no answer within outTime, 4 key not initialised.
     */
    public void openDoor(final byte[] mac, int outTime, String pwd) {
        final int result = !ready ? 4
                : mac == null || mac.length != 6 ? 2
                : pwd == null || !pwd.matches("[0-9a-fA-F]{32}") ? 1
                : outTime <= 0 ? 3 : 0;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.OnCompleted(mac, result);
                }
            }
        });
    }
}

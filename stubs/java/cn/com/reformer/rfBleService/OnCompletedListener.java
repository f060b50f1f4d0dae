// Stand-in for the door device SDK cn.com.reformer.rfBleService: the answer of an open order.
package cn.com.reformer.rfBleService;

public interface OnCompletedListener {
    /** @param data the address the order went to; @param result 0 opened, else the failure code */
    void OnCompleted(byte[] data, int result);
}

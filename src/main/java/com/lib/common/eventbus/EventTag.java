/*
 * String tag constants for event-bus events; a Subscriber method's tag attribute names which tag
 * it receives, and is "default_tag" when unset.
 */
package com.lib.common.eventbus;

public class EventTag {
    /**
     * 修改APP置顶状态
     */
    public static final String YEEKII_SETTOPAPP = "yeekii_settopapp";

    /**
     * 推送已接收到设备id
     */
    public static final String YEEKII_XGPUSHDIDRECEIVE = "yeekii_xgpushdidreceive";
    public static final String YEEKII_XGPUSH_UPDATE_FLAT = "yeekii_xgpush_update_flat";
    public static final String YEEKII_MOBPUSH = "yeekii_mobpush";
}

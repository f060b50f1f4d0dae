/*
 * Delivery thread choices for a Subscriber method; Subscriber.mode defaults to MAIN.
 */
package com.lib.common.eventbus;

public enum ThreadMode {
	MAIN, POST, ASYNC
}

/*
 * Static shortcuts that show a UIToast with the application context. Resource-id overloads resolve
 * the string first, and the forms without a flag pass longType false.
 */
package com.demo.support.tool;

import com.demo.MainApplication;
import com.lib.common.tool.ResourceUtils;
import com.lib.widget.toast.UIToast;

@SuppressWarnings("unused")
public class ToastUtil {

	public static void showToast(String msg) {
		showToast(msg, false);
	}

	public static void showToast(int msgResId) {
		showToast(ResourceUtils.getStr(MainApplication.getContext(), msgResId));
	}

	public static void showToast(int msgResId, boolean longType) {
		showToast(ResourceUtils.getStr(MainApplication.getContext(), msgResId), longType);
	}

	public static void showToast(String msg, boolean longType) {
		UIToast.showToast(MainApplication.getContext(), msg, longType);
	}
}

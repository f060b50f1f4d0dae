/*
 * Static helpers that check whether a package is installed, whether this app's process is in the
 * foreground, and that bring this app's task to the front. setTopApp calls isRunningForeground
 * first, so it acts only when the app is in the background.
 */
package com.demo.support.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * 获取当前运行的应用
 */
public class SystemHelper {

	public static boolean appIsExist(Context mContext, String packageName) {
		// A null name throws here. A blank or whitespace-only name returns false without a query,
		// while the match below uses the name untrimmed.
		if (!"".equals(packageName.trim())) {
			List<PackageInfo> installedPackages =
				mContext.getPackageManager().getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
			for (PackageInfo info : installedPackages) {
				if (info.packageName.equals(packageName)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 将本应用的任务移到栈顶。
	 * <p>
	 * 若本应用不在前台{@link #isRunningForeground(android.content.Context context)}，
	 * 则遍历正在运行的任务，找到本应用的任务并将其移到栈顶。
	 * </p>
	 *
	 * @param context
	 */
	public static void setTopApp(Context context) {
		if (isRunningForeground(context)) {// 已在前台就不切换了
			return;
		}

		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Looks at no more than 100 running tasks and moves the first one whose top activity
		// belongs to this package.
		for (ActivityManager.RunningTaskInfo task : activityManager.getRunningTasks(100)) {
			if (task.topActivity.getPackageName().equals(context.getPackageName())) {
				activityManager.moveTaskToFront(task.id, 0);
				return;
			}
		}
	}

	/**
	 * 判断当前的应用是否在前台运行。
	 * <p>
	 * 遍历正在运行的进程，若有进程的
	 * {@link android.app.ActivityManager.RunningAppProcessInfo#importance}为
	 * {@link android.app.ActivityManager.RunningAppProcessInfo#IMPORTANCE_FOREGROUND}，
	 * 且{@link android.app.ActivityManager.RunningAppProcessInfo#processName}与本应用的进程名相同，
	 * 则认为本应用在前台运行。
	 * </p>
	 *
	 * @param context
	 * @return 是否在前台运行
	 */
	public static boolean isRunningForeground(Context context) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> appProcessInfos = activityManager.getRunningAppProcesses();
		// 枚举进程
		for (ActivityManager.RunningAppProcessInfo info : appProcessInfos) {
			if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				// Only the process whose name equals the application's process name counts, so a
				// foreground process of this app with a different name gives false.
				if (info.processName.equals(context.getApplicationInfo().processName)) {
					return true;
				}
			}
		}
		return false;
	}
}

/*
 * Saves and reads app settings through SettingHelper, always with the application instance as
 * context. Each setter and getter pair shares one string key. Each getter returns its own default
 * when the key is unset: "" for most keys, 0 for the badge and "0" for the push flag. The private
 * constructor keeps the class static-only.
 */
package com.demo.support.tool.settinghelper;

import android.content.Context;

import com.demo.MainApplication;

/**
 * 设置信息
 */
public class SettingUtility {

	/**
	 * 是否是第一次启动应用
	 */
	private static final String FIRSTSTART = "firststart";

	/**
	 * 私有构造器，不允许实例化
	 */
	private SettingUtility() {
	}

	private static Context getContext() {
		return MainApplication.getInstance();
	}

	/**
	 * 存储账号
	 *
	 * @param account 账号
	 */
	public static void setAccount(String account) {
		SettingHelper.setEditor(getContext(), "account", account);
	}

	/**
	 * @return 返回账号
	 */
	public static String getAccount() {
		return SettingHelper.getSharedPreferences(getContext(), "account", "");
	}

	/**
	 * 设备token
	 */
	public static void setDevtoken(String devtoken) {
		SettingHelper.setEditor(getContext(), "devtoken", devtoken);
	}

	public static String getDevtoken() {
		return SettingHelper.getSharedPreferences(getContext(), "devtoken", "");
	}

	/**
	 * 角标数字
	 */
	public static void setBadge(int value) {
		// The badge is the one value stored and read as an int, so its key must keep using the int
		// form on both sides.
		SettingHelper.setEditor(getContext(), "badge", value);
	}

	public static int getBadge() {
		return SettingHelper.getSharedPreferences(getContext(), "badge", 0);
	}

	/**
	 * 是否处在主界面
	 */
	public static void setIsHome(String value) {
		// Stored as a String, not a boolean; callers compare text, and an unset value reads as "".
		SettingHelper.setEditor(getContext(), "isHome", value);
	}

	public static String getIsHome() {
		return SettingHelper.getSharedPreferences(getContext(), "isHome", "");
	}

	/**
	 * 是否有Push
	 */
	public static void setIsHasMobPush(String push) {
		SettingHelper.setEditor(getContext(), "IsHasMobPush", push);
	}

	public static String getIsHasMobPush() {
		// Unlike the other String getters, this one defaults to "0" rather than "".
		return SettingHelper.getSharedPreferences(getContext(), "IsHasMobPush", "0");
	}

	/**
	 * 存储Push推送消息
	 */
	public static void setMobPush(String pushJsonMsg) {
		// The key differs from the method name; getMobPush must keep the identical literal to read
		// it back.
		SettingHelper.setEditor(getContext(), "yeekii_mob_push_msg", pushJsonMsg);

	}

	public static String getMobPush() {
		return SettingHelper.getSharedPreferences(getContext(), "yeekii_mob_push_msg", "");
	}

	/**
	 * 存储后台对应判断字段
	 */
	public static void setMain(String judgeWord) {
		SettingHelper.setEditor(getContext(), "yeekii_main_push", judgeWord);
	}

	public static String getMain() {
		return SettingHelper.getSharedPreferences(getContext(), "yeekii_main_push", "");
	}

	/**
	 * 存储品牌设置相关信息
	 */
	public static void setBrandSetting(String json) {
		SettingHelper.setEditor(getContext(), "yeekii_brand_setting", json);
	}


	public static String getBrandSetting() {
		return SettingHelper.getSharedPreferences(getContext(), "yeekii_brand_setting", "");
	}

}

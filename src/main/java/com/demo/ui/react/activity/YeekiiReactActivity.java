/*
 * Hosts a React Native screen. onCreate builds a ReactInstanceManager with the bundled JS and
 * native packages, then starts the root component "yeekii" with initial props taken from the
 * launching intent. Lifecycle callbacks and back presses go to that manager. The activity stays
 * registered with EventBus from onCreate until onDestroy. EasyPermissions routes runtime
 * permission results to onPermissionsDenied and onPermissionsGranted.
 */
package com.demo.ui.react.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import com.demo.MainApplication;
import com.demo.R;
import com.lib.common.tool.ManifestUtils;
import com.demo.support.tool.ToastUtil;
import com.demo.ui.react.tool.AndroidReactPackage;
import com.demo.ui.react.tool.imagepicker.PickerPackage;
import com.demo.ui.react.tool.rnwebview.RNWebViewPackage;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.shell.MainReactPackage;
import com.imagepicker.ImagePickerPackage;
import com.lib.common.eventbus.EventBus;
import com.lib.common.tool.PermissionUtil;

import fr.bamlab.rnimageresizer.ImageResizerPackage;

import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class YeekiiReactActivity extends Activity implements DefaultHardwareBackBtnHandler,EasyPermissions.PermissionCallbacks
{
	private ReactInstanceManager mReactInstanceManager;
	private ReactRootView mReactRootView;

	/**
	 * Matched in onActivityResult, where a successful return on Android M or later still shows a
	 * toast if overlay drawing is not allowed.
	 */
	private static final int OVERLAY_PERMISSION_REQ_CODE = 11;

	private static final int IMAGE_PICKER_REQUEST = 61110;

	private static final int CAMERA_PICKER_REQUEST = 61111;
	private static final int PIC_SIZE =1;

	private static final int CAMERA_RESULT = 0;//照相机对应的返回路径

	private static final int PIC_RESULT = 1;//照片数据对应的返回路径

	/**
	 * Overwritten by each successful camera or picture result; for a picture list it ends up
	 * holding the last path.
	 */
	private String picPath;

	private String Id="";

	private String componentName="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		EventBus.getDefault().register(this);
		// Opening the screen clears the launcher badge that FCNativeEvent.saveBadge sets.
		ShortcutBadger.removeCount(MainApplication.getContext());

		PermissionUtil.checkAppPermission(this);//检查app所需权限，动态请求权限

		// The manager loads index.android.bundle from assets, with developer support off, and
		// starts in the RESUMED state.
		mReactRootView = new ReactRootView(this);
		// RN 数据层
		mReactInstanceManager = ReactInstanceManager.builder().setApplication(getApplication())
				.setBundleAssetName("index.android.bundle")
				.setJSMainModulePath("index").addPackage(new MainReactPackage())
				.addPackage(new AndroidReactPackage())
				.addPackage(new RNWebViewPackage())
				.addPackage(new ImagePickerPackage())
				.addPackage(new ImageResizerPackage())
				.addPackage(new PickerPackage())
				.setUseDeveloperSupport(false).setInitialLifecycleState(LifecycleState.RESUMED).build();

		// The bundle becomes the JS initial props, and "yeekii" must match the component name
		// registered on the JS side.
		Bundle bundle=getBundle();
		mReactRootView.startReactApplication(mReactInstanceManager, "yeekii", bundle);

		setContentView(mReactRootView);
	}

	/**
	 * Reads Id and componentName from the intent; getStringExtra yields null for a missing extra,
	 * so the "" defaults are then replaced by null. For componentName "Notice" the result is
	 * {loginInfo: {}, Component: "Notice"}, and loginInfo is always an empty bundle.
	 */
	private Bundle getBundle()
	{
		Intent intent = getIntent();
		if(intent != null)
		{
			Id=intent.getStringExtra("Id");
			componentName=intent.getStringExtra("componentName");
		}

		ManifestUtils.getVersionName(this.getApplicationContext());

		Bundle bundle=new Bundle();
		Bundle loginInfo=new Bundle();
		bundle.putBundle("loginInfo",loginInfo);
		bundle.putString("Component",componentName);
		return bundle;
	}

	/**
	 * React Native calls this when JS does not handle back; it calls super directly because
	 * onBackPressed below hands back presses to the manager and would loop.
	 */
	@Override
	public void invokeDefaultOnBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onBackPressed() {
		if (mReactInstanceManager != null) {
			mReactInstanceManager.onBackPressed();
		} else {
			super.onBackPressed();
		}

	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU && mReactInstanceManager != null) {
			mReactInstanceManager.showDevOptionsDialog();
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Emits a named event to JS listeners; getCurrentReactContext is used without a check, so the
	 * React context must already exist.
	 */
	protected void sendEvent(String eventName, @Nullable WritableMap params) {
		mReactInstanceManager
				.getCurrentReactContext()
				.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
				.emit(eventName, params);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		Activity currentActivity =getParent();
		super.onActivityResult(requestCode, resultCode, intent);
		// Canceled or failed results are ignored for every request code.
		if(resultCode == RESULT_OK) {
			switch (requestCode) {
				case OVERLAY_PERMISSION_REQ_CODE:
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						if (!Settings.canDrawOverlays(this)) {
							ToastUtil.showToast("开启悬浮窗权限，才能打开调试菜单");
						}
					}
					break;
				case CAMERA_RESULT:
					picPath = intent.getStringExtra("path");
					break;
				case PIC_RESULT:
					Bundle bundle =intent.getExtras();
					// An empty or null list leaves picPath unchanged; for [a, b, c] the loop
					// assigns each in turn and ends with c.
					ArrayList<String> piclist = (ArrayList<String>) bundle.getSerializable("dataList");

					if(piclist!=null && !piclist.isEmpty())
					{
						for(int i=0;i<piclist.size();i++)
						{
							picPath=piclist.get(i);
						}
					}
					break;
			}
		}
	}


	@Override
	protected void onPause() {
		super.onPause();
		if (mReactInstanceManager != null) {
			mReactInstanceManager.onHostPause(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mReactInstanceManager != null) {
			// Passing this as the back-button handler lets the manager call
			// invokeDefaultOnBackPressed.
			mReactInstanceManager.onHostResume(this, this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		if (mReactInstanceManager != null) {
			mReactInstanceManager.onHostDestroy(this);
		}
	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		// Only a permanently denied permission opens the dialog leading to app settings; other
		// denials do nothing here.
		if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
			new AppSettingsDialog.Builder(this, getString(R.string.rationale_ask_again))
					.setTitle("权限请求")
					.setPositiveButton(getString(R.string.setting))
					.setNegativeButton(getString(R.string.cancel), null)
					.build()
					.show();
		}
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		//回调方法
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}
}

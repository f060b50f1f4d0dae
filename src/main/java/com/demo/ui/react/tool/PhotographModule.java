/*
 * Exposes a React Native module named "Photograph" with two JS-callable methods that take an image
 * from the camera or the gallery through PhotoTool. Each first requires the camera permission
 * check to pass for the current activity. It then registers a callback that, on failure, shows a
 * toast. On success, the callback stores the file path on the AttachBean and sends a "PhotoFile"
 * event carrying the file URI, the original name and the attachment info string. The two methods
 * differ only in whether showCamera or openAlbum is called.
 */
package com.demo.ui.react.tool;

import android.app.Activity;

import com.demo.support.tool.FileUtils;
import com.demo.support.tool.ToastUtil;
import com.demo.support.utils.photo.IUploadFilecallBack;
import com.demo.support.utils.photo.PhotoTool;
import com.demo.ui.react.tool.BaiduMap.BaseModule;
import com.demo.ui.viewList.AttachBean;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.lib.common.tool.PermissionUtil;

import java.io.File;
import java.util.ArrayList;

public class PhotographModule extends BaseModule {
    public PhotographModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mContext=reactContext;
    }
    private ReactApplicationContext mContext;
    private static final int PIC_SIZE = 1;
    private static final int CAMERA_RESULT = 0;// 请求码
    private static final int PIC_RESULT = 1;// 请求码
    @Override
    public String getName() {
        // JavaScript reaches this module under this name.
        return "Photograph";
    }
    /**
     * 调起相机
     */
    @ReactMethod
    public void openCamera() {
        final Activity activity = getCurrentActivity();
        // When the check returns false, the method returns with no event and no toast, so the JS
        // side receives nothing.
        if (PermissionUtil.checkCameraPermission(activity)) {
            PhotoTool tool = new PhotoTool(activity, new IUploadFilecallBack() {
                @Override
                public void onUploadFileResult(int requestCode, AttachBean attachBean, final File file) {
                    // A null bean is the failure case, and file is read only in the else branch.
                    if (attachBean == null) {
                        ToastUtil.showToast("图片获取失败,请重新再试");
                    } else {
                        // The path is set before the bean is passed to getAttachInfo. That method
                        // takes a list, hence the one-element list below.
                        attachBean.setFilePath(file.getAbsolutePath());
                        ArrayList<AttachBean> attachBeans = new ArrayList<>();
                        attachBeans.add(attachBean);
                        WritableMap map = Arguments.createMap();
                        map.putString("uri", "file://" + file.getAbsolutePath());
                        // Concatenating with "" means a null original name arrives as the string
                        // "null" instead of a null value.
                        map.putString("fileName", attachBean.realmGet$original() + "");
                        map.putString("fileInfo", FileUtils.getAttachInfo(attachBeans));
                        // Camera and album results share this event name, so a JS listener cannot
                        // tell them apart from the event alone.
                        sendEvent("PhotoFile",map);
                    }
                }
            });
            // The flag is set before showCamera so it applies to this capture.
            tool.setIsmikigoo(false);
            tool.showCamera();
        }
    }
    /**
     * 调起相册获取图片
     */
    @ReactMethod
    public void openAlbum() {
        final Activity activity = getCurrentActivity();
        // The album path is gated by the same camera permission check as openCamera.
        if (PermissionUtil.checkCameraPermission(activity)) {
            PhotoTool tool = new PhotoTool(activity, new IUploadFilecallBack() {
                @Override
                public void onUploadFileResult(int requestCode, AttachBean attachBean, final File file) {
                    // This is handled the same way as in openCamera: a toast on a null bean,
                    // otherwise a PhotoFile event with uri, fileName and fileInfo.
                    if (attachBean == null) {
                        ToastUtil.showToast("图片获取失败,请重新再试");
                    } else {
                        attachBean.setFilePath(file.getAbsolutePath());
                        ArrayList<AttachBean> attachBeans = new ArrayList<>();
                        attachBeans.add(attachBean);
                        WritableMap map = Arguments.createMap();
                        map.putString("uri", "file://" + file.getAbsolutePath());
                        map.putString("fileName", attachBean.realmGet$original() + "");
                        map.putString("fileInfo", FileUtils.getAttachInfo(attachBeans));
                        sendEvent("PhotoFile",map);
                    }
                }
            });
            tool.setIsmikigoo(false);
            // This differs from openCamera only here: the gallery is opened instead of the camera.
            tool.openAlbum();
        }
    }
}

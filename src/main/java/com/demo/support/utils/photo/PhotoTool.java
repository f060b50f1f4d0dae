/*
 * Lets the user take a photo or pick one image from the gallery, then uploads it and reports to
 * the callback given at construction. The action sheet and the direct showCamera and openAlbum
 * methods all use the same result callback. That callback builds a new UploadFileUtil for the
 * chosen path on every success, so this class keeps no upload state.
 */
package com.demo.support.utils.photo;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

import com.demo.R;
import com.demo.support.AppConstants;
import com.demo.support.galleryfinal.GalleryFinal;
import com.demo.support.galleryfinal.model.PhotoInfo;
import com.demo.support.tool.ToastUtil;
import com.demo.ui.actionsheets.AndroidActionSheetFragment;
import com.lib.common.tool.ListUtils;

import java.util.List;

public class PhotoTool {

    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;
    private Activity activity;
    private IUploadFilecallBack uploadFilecallBack;
    /**
     * Read when a pick succeeds, not when the picker opens, and passed to UploadFileUtil to choose
     * the upload endpoint.
     */
    private boolean isMikigoo = false;

    public PhotoTool(Activity activity, IUploadFilecallBack uploadFilecallBack) {
        this.activity = activity;
        this.uploadFilecallBack = uploadFilecallBack;
    }

    public void setIsmikigoo(boolean isMikigoo) {
        this.isMikigoo = isMikigoo;
    }

    public void showPhotoAlert(FragmentManager fragmentManager) {
        AndroidActionSheetFragment.build(fragmentManager)
                .setChoice(AndroidActionSheetFragment.Builder.CHOICE.ITEM)
                .setItems(new String[]{AppConstants.getStr(R.string.online_repair_paizhao),
                        AppConstants.getStr(R.string.online_repair_xuanze_pic)})
                .setOnItemClickListener(new AndroidActionSheetFragment.OnItemClickListener() {
                    @Override
                    public void onItemClick(int index) {
                        // Index 0 is the first sheet item (take photo) and 1 is the second (choose
                        // picture), matching the setItems order.
                        switch (index) {
                            case 0:
                                GalleryFinal.openCamera(REQUEST_CODE_CAMERA, mOnHanlderResultCallback);
                                break;
                            case 1:
                                GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, mOnHanlderResultCallback);
                                break;
                            default:
                                break;
                        }
                    }
                })
                .show();
    }

    public void showCamera() {
        GalleryFinal.openCamera(REQUEST_CODE_CAMERA, mOnHanlderResultCallback);
    }

    public void openAlbum() {
        GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, mOnHanlderResultCallback);
    }

    /**
     * Shared by camera and gallery requests. The request code is not checked, so both are handled
     * the same way.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {

            if (resultList == null)
                return;

            // Only a list of exactly one photo starts an upload. An empty list or several photos
            // are ignored without any callback.
            if (ListUtils.getSize(resultList) == 1) {
                new UploadFileUtil(resultList.get(0).getPhotoPath(), isMikigoo).uploadFile(uploadFilecallBack);
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Failures show the message as a toast and never reach the upload callback.
            ToastUtil.showToast(errorMsg);
        }
    };
}

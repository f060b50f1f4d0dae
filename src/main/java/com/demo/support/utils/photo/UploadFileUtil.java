/*
 * Uploads a file as the multipart form part "tempFile" through the Retrofit service API, and can
 * shrink an image into a small JPEG. The path constructor fixes both the endpoint and the file.
 * uploadFile(callBack) then checks the file, subscribes, and maps the response to one of the
 * result codes below. Each subscription goes into a shared CompositeSubscription, which clear()
 * unsubscribes. compress does not depend on upload state.
 */
package com.demo.support.utils.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.demo.support.net.ApiResult;
import com.demo.support.net.BaseObserver;
import com.demo.support.net.RetrofitClient;
import com.demo.support.net.ServiceApi;
import com.demo.support.utils.io.stream.ByteArrayOutputStream;
import com.demo.ui.viewList.AttachBean;
import com.lib.common.net.DefaultTransform;
import com.lib.photopicker.tool.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;

public class UploadFileUtil {

    private static UploadFileUtil uploadFileUtil;
    private static final int MAX_HEIGHT = 400;
    private static final int MAX_WIDTH = 400;

    public static final int UPLOAD_SUCCESS = 0;

    public static final int UPLOAD_FAILED = -1;

    /**
     * 上传文件不存在
     */
    public static final int FILE_NO_EXIT = -2;

    public static final String GET_FILE_PATH = "get_file_path";

    public static final String GET_REAL_AND_CROP_FILE = "real_and_corp_file";

    public static final String FINISH_VIEW = "finish_view";

    /**
     * 上传文件的类型是图片
     */
    public static final String IMAGE = "image/*";

    /**
     * 上传文件的类型是音频文件
     */
    public static final String AUDIO = "audio/*";

    /**
     * Relative endpoint path chosen by the constructor flag; only uploadFile(String contentType)
     * uses it.
     */
    private String url;
    private File file;

    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    /**
     * 文件大小要100kb 以内长度
     */
    public static final long UPLOAD_FILE_MAX_SIZE = 1024 * 100;


    public UploadFileUtil() {

    }

    public UploadFileUtil(String fileUrl, boolean isMikigoo) {
        if (isMikigoo) {
            url = "api/order.php?method=temp_upload&rsa=";
        } else {
            url = "api/owner.php?method=temp_upload&rsa=YOUR_RSA_KEY";
        }

        // The path is only wrapped here. Whether the file exists is checked later, in
        // uploadFile(callBack).
        file = new File(fileUrl);
    }

    /**
     * Lazily creates one shared instance through the no-argument constructor, which leaves url and
     * file unset.
     */
    public static UploadFileUtil getInstance() {
        if (uploadFileUtil == null) {
            uploadFileUtil = new UploadFileUtil();
        }
        return uploadFileUtil;
    }

    public Observable<ApiResult<AttachBean>> uploadFile(String contentType) {
        RequestBody requestBody = RequestBody.create(MediaType.parse(contentType), file);
        MultipartBody.Part fileBody = MultipartBody.Part.createFormData("tempFile", file.getName(), requestBody);
        return RetrofitClient.getEggCareApi(ServiceApi.class).uploadFile(url, fileBody).compose(new DefaultTransform<ApiResult<AttachBean>>());
    }

    public Observable<ApiResult<AttachBean>> uploadFile(final String filePath, String contentType) {
        File file = new File(filePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse(contentType), file);
        MultipartBody.Part fileBody = MultipartBody.Part.createFormData("tempFile", file.getName(), requestBody);
        // This overload works from the given path and calls the service method without the
        // instance url, so it uses neither the url nor the file field.
        return RetrofitClient.getEggCareApi(ServiceApi.class).uploadFile(fileBody).compose(new DefaultTransform<ApiResult<AttachBean>>());
    }

    /**
     * @param callBack 上传文件后回调接口
     */
    public void uploadFile(final IUploadFilecallBack callBack) {
        // A missing file is reported at once as FILE_NO_EXIT, and no request is made.
        if (file.exists()) {
            Subscription subscription = uploadFile(IMAGE).doOnSubscribe(new Action0() {
                @Override
                public void call() {
                }
            }).doAfterTerminate(new Action0() {
                @Override
                public void call() {
                }
            }).subscribe(new BaseObserver<ApiResult<AttachBean>>() {
                @Override
                public void onSuccess(ApiResult<AttachBean> baseApiResult) {
                    // A ret of 0 counts as success. The returned attachment is tagged as an image
                    // before it is handed on with the source file.
                    if (baseApiResult.getRet() == 0) {
                        baseApiResult.getData().setFileType("image");
                        callBack.onUploadFileResult(UPLOAD_SUCCESS, baseApiResult.getData(), file);
                    } else {
                        // A nonzero ret is reported with FILE_NO_EXIT and no data, the same code a
                        // missing file gets.
                        callBack.onUploadFileResult(FILE_NO_EXIT, null, file);
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    // Errors reported through onFailed map to UPLOAD_FAILED with null data.
                    callBack.onUploadFileResult(UPLOAD_FAILED, null, file);
                }
            });

            // Kept so that a later clear() can unsubscribe it while the upload is still running.
            compositeSubscription.add(subscription);
        } else {
            callBack.onUploadFileResult(FILE_NO_EXIT, null, file);
        }
    }

    public void clear() {
        // CompositeSubscription.clear unsubscribes and removes every added subscription but leaves
        // the composite usable for later uploads.
        compositeSubscription.clear();
    }

    /**
     * 按冒号拆分字符串
     */
    public static String[] spitFilePath(String value) {
        // String.split drops trailing empty strings, so "a:b:" gives ["a", "b"]. A string without
        // a colon gives a one-element array.
        return value.split(":");
    }


    public File compress(String path) {
        // The output name comes from FileUtils helpers and ends in .jpg, because the data is
        // JPEG-encoded.
        String fileName = FileUtils.getAlbumName() + FileUtils.getFileName() + ".jpg";

        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode reads only the dimensions into options, without building a bitmap, so
        // the sample size can be chosen.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;
        int size = 0;
        if (w <= MAX_WIDTH && h <= MAX_HEIGHT) {
            size = 1;
        } else {
            // Scales by the longer side and rounds up to a power of two. For example, 1000x800
            // gives 2.5, log2 about 1.32, ceiling 2, and inSampleSize 4, decoding at 250x200.
            double scale = w >= h ? (double) w / MAX_WIDTH : (double) h / MAX_HEIGHT;
            double log = Math.log(scale) / Math.log(2);
            double logCeil = Math.ceil(log);
            size = (int) Math.pow(2, logCeil);
        }
        options.inSampleSize = size;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        System.out.println(bos.toByteArray().length);
        //如果仍然大于45KB
        while (bos.toByteArray().length > 45 * 1024 && quality > 0) {
            bos.reset();//重置bos即清空bos
            // Quality steps through 80, 60, 40, 20 and 0 until the JPEG fits in 45 * 1024 = 46080
            // bytes. At 0 the loop ends even if the data is still larger.
            quality -= 20;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);//这里压缩quality%，把压缩后的数据存放到bos中
            System.out.println(bos.toByteArray().length);
        }
        FileOutputStream out = null;
        try {
            // Write errors are only printed. The method still returns the File for this name.
            out = new FileOutputStream(fileName);
            bos.writeTo(out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                bos.flush();
                bos.close();
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return new File(fileName);
    }
}

package com.demo.support.net;

import com.demo.ui.viewList.AttachBean;

import okhttp3.MultipartBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;
import rx.Observable;

public interface ServiceApi {
    /** Uploads one file; the part must be named "tempFile". */
    @Multipart
    @POST("api/owner.php?method=temp_upload&rsa=YOUR_RSA_KEY")
    Observable<ApiResult<AttachBean>> uploadFile(@Part MultipartBody.Part file);

    /** Uploads one file to the given address, relative to the base URL. */
    @Multipart
    @POST
    Observable<ApiResult<AttachBean>> uploadFile(@Url String url, @Part MultipartBody.Part file);
}

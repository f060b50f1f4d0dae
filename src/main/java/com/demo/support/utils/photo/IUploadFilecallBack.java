/*
 * Receives the outcome of a file upload: a result code, the server's attachment data, and the file
 * that was sent.
 */
package com.demo.support.utils.photo;

import com.demo.ui.viewList.AttachBean;

import java.io.File;

public interface IUploadFilecallBack {
    public void onUploadFileResult(int resultCode, AttachBean attachBean,
                                   File sourceFile);
}

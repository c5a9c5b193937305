/*
 * The result of a file upload: the file's address, or an error code and message.
 */
package com.raltano.oqewrsg.cloud.base;

public interface UploadCallBack {
    void uploadSuccess(String imgUrl);

    void uploadFail(int code, String msg);
}

package com.velrotia.app.platform.filemanager;

/**
 * A listener receives onSuccess or onError(code). The default uploadEntities in FileOperationApi
 * calls neither.
 */
public interface FileOperationCallback {
    /**
     * 添加文件成功
     */
    void onSuccess();

    /**
     * 添加文件出错
     *
     * @param code 错误码
     */
    void onError(int code);
}

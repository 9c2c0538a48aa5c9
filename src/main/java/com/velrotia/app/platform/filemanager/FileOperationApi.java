package com.velrotia.app.platform.filemanager;

import com.velrotia.app.platform.alarmmanager.ServiceErrors;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * 文件操作API
 */
public interface FileOperationApi {
    /**
     * 上传文件实体列表
     *
     * @param fileEntityList 文件列表
     * @param applyId        应用ID
     * @param delegate       结果回调
     * @return 结果码
     */
    default int uploadEntities(List<FileEntity> fileEntityList, int applyId, FileOperationCallback delegate) {
        // The default returns 0 and never calls delegate. Without an override, no callback ever
        // arrives.
        return 0;
    }

    /**
     * 根据key上传文件实体列表
     *
     * @param fileEntityList 文件列表
     * @param key            文件实体字段key
     * @param applyId        应用ID
     * @param delegate       结果回调
     * @return 结果码
     */
    default int uploadEntitiesByKey(List<FileEntity> fileEntityList, String key, int applyId,
            FileOperationCallback delegate) {
        // Same as uploadEntities: 0 is returned and delegate is left uncalled.
        return 0;
    }

    /**
     * 上传文件
     *
     * @param uploadParams 上传文件的参数集
     * @return 上传文件进度项
     */
    default Observable<FileDownloadItem> uploadFile(FileUploadParams uploadParams) {
        // The default hands back an error result with "not support" instead of throwing.
        return ServiceErrors.errorResult("not support");
    }
}

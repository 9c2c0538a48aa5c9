package com.velrotia.app.platform.filemanager;

import com.velrotia.app.platform.alarmmanager.ServiceErrors;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.generalmanager.bean.ExportFileInfo;
import com.velrotia.app.platform.generalmanager.bean.ProgressInfo;
import com.velrotia.app.platform.generalmanager.bean.UpgradePackageInfo;
import com.velrotia.app.platform.generalmanager.bean.UpgradeVersionInfo;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import app.export.config.FileDownloadConfig;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * 文件管理API
 */
public interface FileManagerApi {
    /**
     * Plain numeric codes 1 to 14. The same numbers appear in FileUploadParams and
     * FileDownloadItem with other meanings, so keep each code with the API that reads it.
     */
    int FILE_TYPE_1 = 1;

    int FILE_TYPE_2 = 2;

    int FILE_TYPE_3 = 3;

    int FILE_TYPE_4 = 4;

    int FILE_TYPE_5 = 5;

    int FILE_TYPE_6 = 6;

    int FILE_TYPE_7 = 7;

    int FILE_TYPE_8 = 8;

    int FILE_TYPE_9 = 9;

    int FILE_TYPE_10 = 10;

    int FILE_TYPE_11 = 11;

    int FILE_TYPE_12 = 12;

    int FILE_TYPE_13 = 13;

    int FILE_TYPE_14 = 14;
    /**
     * CA证书文件名
     */
    String ROOT_CA_FILE_NAME = "Huawei Software Integrity Protection Root CA.der";

    /**
     * 根据类型下载文件
     *
     * @param type         文件操作的类型
     * @param needProgress 是否需要进度
     * @return 下载结果包含，进度等信息
     */
    default Observable<FileDownloadItem> downloadFileByType(int type, boolean needProgress) {
        // Every default here returns an error result with "not support" instead of throwing, so an
        // implementation overrides only what it supports. downloadFileByConfig is the only
        // abstract method.
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 根据类型下载文件
     *
     * @param type        文件操作的类型
     * @param exportParam 下载文件所需扩展参数
     * @return 下载结果包含，进度等信息
     */
    default Observable<FileDownloadItem> exportFileByType(int type, ExportParams exportParam) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 根据类型获取待下载文件的大小
     *
     * @param deviceId 设备ID
     * @param fileType 文件类型
     * @return 文件大小
     */
    default Observable<Long> queryFileSize(String deviceId, int fileType) {
        // queryFileSize and queryFileLength have separate defaults; overriding one leaves the
        // other returning an error.
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 根据类型获取待下载文件的大小
     *
     * @param deviceId 设备ID
     * @param fileType 文件类型
     * @return 文件长度
     */
    default Observable<Long> queryFileLength(String deviceId, int fileType) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 下载文件
     *
     * @param type 文件下载配置
     * @return 下载结果包含，进度等信息
     */
    Observable<FileDownloadItem> downloadFileByConfig(FileDownloadConfig type);

    default Observable<BaseResponse<List<FileDownloadItem>>> getDownloadFileList(FileDownloadConfig config) {
        return downloadFileByConfig(config).toList().map(BaseResponse::succeed).toObservable();
    }

    /**
     * 下载文件并且显示进度
     *
     * @param type         文件类型
     * @param params       文件参数
     * @param needProgress 是否需要进度
     * @return 带有进度信息的下载结果
     */
    default Observable<FileDownloadItem> exportFileWithProgress(int type, ExportParams params,
            boolean needProgress) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 获取下载或上传的状态
     *
     * @return 下载中或上传中的状态 true 表示还在操作过程中,false表示已经完成
     */
    default Observable<BaseResponse<Boolean>> queryStatus() {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 上传文件
     *
     * @param params 参数
     * @return 上传文件结果包含，进度等信息
     */
    default Observable<FileDownloadItem> uploadFile(FileUploadParams params) {
        // FileOperationApi declares the same default uploadFile. A class implementing both
        // interfaces must override it, or it does not compile.
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 上传多个证书文件
     *
     * @param certificateList 各证书的上传参数
     * @return 各文件的上传结果
     */
    default Observable<List<FileDownloadItem>> uploadCertificates(List<FileUploadParams> certificateList) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 提交升级包
     *
     * @param packageInfo 升级包相关信息
     * @return 升级包提交结果
     */
    default Observable<BaseResponse<Boolean>> submitUpgradePackage(UpgradePackageInfo packageInfo) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * query the upgradePackage
     *
     * @return upgradePackage info
     */
    default Observable<BaseResponse<List<UpgradePackageInfo>>> queryUpgradePackages() {
        return ServiceErrors.errorResult("not support");
    }


    /**
     * 上传证书
     *
     * @param certificateList 证书信息
     * @return 证书内容
     */
    default Observable<BaseResponse<CertificateListBean>> submitCertificates(
            List<CertificateInfo> certificateList) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 上传升级包 并且查询进度
     *
     * @param moId        当前设备的moId
     * @param packageInfo 升级包
     * @return 升级包提交结果
     */
    default Observable<ProgressInfo<Boolean>> upgradeWithProgress(String moId, UpgradePackageInfo packageInfo) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 查询当前升级的进度
     *
     * @return 升级进度
     */
    default Observable<ProgressInfo<Boolean>> queryUpgradeProgress() {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 下载文件 并且显示进度
     *
     * @param fileName 文件名
     * @return 文件传输进度反馈信息
     */
    default Observable<FileDownloadItem> downloadFile(String fileName) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * submit live signals to server
     *
     * @param deviceTypeId       device type id
     * @param deviceId           device id
     * @param liveSignalInfoList live signal info
     * @return the flag of LiveSignalSavedToServer
     */
    default Observable<BaseResponse<Boolean>> submitLiveSignals(String deviceTypeId, String deviceId,
                                                          List<LiveSignalInfo> liveSignalInfoList) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 查询可以升级的版本信息
     *
     * @return 可升级的版本信息
     */
    default Observable<BaseResponse<List<UpgradeVersionInfo>>> queryUpgradeVersions() {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 停止当前流程
     */
    default Observable<Integer> stop() {
        // The default gives an error result, so callers cannot count on stopping anything unless
        // this is overridden.
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 获取文件上传参数
     */
    default Observable<FileUploadParams> getUploadParams() {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 根据类型下载文件到指定目录
     *
     * @param type         文件操作的类型
     * @param params       下载文件所需扩展参数
     * @param needProgress 是否需要进度
     * @param saveFileDir  保存目录
     * @return 下载结果包含，进度等信息
     */
    default Observable<FileDownloadItem> exportFileToDir(int type, ExportParams params, boolean needProgress, String saveFileDir) {
        // Independent of exportFileWithProgress. Overriding that method does not give this one a
        // working saveFileDir path.
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 查询导出文件列表
     */
    default Observable<List<ExportFileInfo>> queryExportFiles() {
        return ServiceErrors.errorResult("not support");
    }

}

package com.velrotia.app.platform.filemanager;

import androidx.annotation.Keep;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 文件上传参数实体对象
 */
@Keep
public class FileUploadParams {
    /**
     * 参数key：设备ID
     */
    public static final String PARAM_DEVICE_ID = "param_device_id";

    /**
     * 参数key：参数值
     */
    public static final String PARAM_VALUE = "param_value";

    /**
     * 操作类型：上传证书
     */
    public static final int TYPE_FUNCTION_UPLOAD_CER = 1;

    /**
     * 操作类型：吊销证书
     */
    public static final int TYPE_FUNCTION_REVOCATION_CER = 2;

    /**
     * 证书上传 - CA证书
     */
    public static final int TYPE_CER_CA = 2;

    /**
     * 证书类型
     */
    public static final int TYPE_CER_VALUE = 5;
    /**
     * APP SMU升级
     */
    public static final int TYPE_SMU_UPGRADE = 1;
    /**
     * 上传升级差分文件(包)
     */
    public static final int TYPE_DIFFERENCE_FILE = 6;
    /**
     * 证书上传 - 证书文件
     */
    public static final int TYPE_CER_CER = 3;
    private static final String TAG = "FileUploadParams";
    /**
     * 证书上传 - 密钥文件
     */
    public static final int TYPE_CER_KEY = 4;
    /**
     * 吊销证书上传 -- 上传CRL
     */
    public static final int TYPE_REVOCATION_CRL = 7;

    /**
     * Lite CA证书上传
     */
    public static final int TYPE_LITE_CA = 8;

    /**
     * 操作类型， 具体有 证书上传/证书吊销 ...
     * 默认 上传证书
     */
    private int operationFunType = 1;
    /**
     * 上传文件类型，比如 上传 smu升级文件/上传证书文件 ...
     */
    private int fileType;
    /**
     * 压缩类型
     */
    private int compressType;
    /**
     * 证书相关 - 证书类型
     */
    private int certificatesType;

    /**
     * 需要上传的文件
     */
    private List<File> fileList;
    /**
     * 选择的文件路径
     */
    private String pickFilePath;

    /**
     * 当前文件的索引
     */
    private int position;

    /**
     * 上传当前文件的文件id
     */
    private int currentUploadFileId;

    /**
     * 上传文件的文件名
     */
    private String currentUploadFileName;

    /**
     * APP 弹出 progressBar 显示/隐藏
     */
    private boolean showProgress;

    /**
     * 上传文件进度
     */
    private int currentProgress;

    /**
     * 当前上传信息
     */
    private String currentLoadMessage;

    /**
     * sessionId
     */
    private int sessionId;

    /**
     * 比特流设备ID
     */
    private String bitStreamDeviceId;

    /**
     * 是否只上传单个CA证书
     */
    private boolean isUploadSingleCaCer;

    /**
     * 应用ID
     */
    private int mApplicationId;


    /**
     * 文件会话ID
     */
    private int fileSessionId = -1;

    /**
     * 文件所属applicationId
     */
    private int fileApplicationId = -1;
    /**
     * Defaults to true, the same as FileDownloadItem.needActive. A new instance asks for
     * activation unless this is cleared.
     */
    private boolean needActive = true;

    /**
     * Free-form extras keyed by PARAM_DEVICE_ID and PARAM_VALUE. The map is held by reference and
     * is null until set.
     */
    private Map<String, String> params;

    private boolean multiCa;

    /**
     * Kept as a private array: the setter and the getter both clone.
     */
    private byte[] resevedData;

    /**
     * 获取参数
     *
     * @return 参数
     */
    public Map<String, String> getParams() {
        // Returns the held map itself, so changes by the caller are seen by later readers.
        return params;
    }

    /**
     * 设置参数
     *
     * @param params 参数
     */
    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    /**
     * 获取 fileList
     *
     * @return List<File>
     */
    public List<File> getFileList() {
        // Returns the held list, not a copy. It is null until setFileList is called.
        return fileList;
    }

    /**
     * 设置 fileList
     *
     * @param fileList 需要上传的文件
     */
    public void setFileList(List<File> fileList) {
        this.fileList = fileList;
    }

    /**
     * 获取 operationFunType
     *
     * @return Integer
     */
    public int getOperationFunType() {
        return operationFunType;
    }

    /**
     * 设置 operationFunType
     *
     * @param operationFunType 操作类型，具体有 证书上传/证书吊销 ...
     */
    public void setOperationFunType(int operationFunType) {
        // Stored unchecked. Operation codes reuse the numbers of the file type codes: 1 is both
        // TYPE_FUNCTION_UPLOAD_CER and TYPE_SMU_UPGRADE, and 2 is both
        // TYPE_FUNCTION_REVOCATION_CER and TYPE_CER_CA. The field a value sits in, not the number,
        // says which set it belongs to.
        this.operationFunType = operationFunType;
    }

    /**
     * 获取 pickFilePath
     * 选择文件路径
     *
     * @return String
     */
    public String getPickFilePath() {
        return pickFilePath;
    }

    /**
     * 设置 pickFilePath
     *
     * @param pickFilePath 选择文件路径
     */
    public void setPickFilePath(String pickFilePath) {
        this.pickFilePath = pickFilePath;
    }

    /**
     * 获取 fileType
     *
     * @return int
     */
    public int getFileType() {
        return fileType;
    }

    /**
     * 设置 fileType
     *
     * @param fileType fileType
     */
    public void setFileType(int fileType) {
        // Any int is accepted. The TYPE_* constants overlap in value, so compare only against the
        // set that applies to fileType.
        this.fileType = fileType;
    }

    /**
     * 获取 compressType
     *
     * @return int
     */
    public int getCompressType() {
        return compressType;
    }

    /**
     * 设置 compressType
     *
     * @param compressType 设置当前上传的压缩类型
     */
    public void setCompressType(int compressType) {
        this.compressType = compressType;
    }

    /**
     * 获取 certificatesType
     * 证书类型
     *
     * @return int
     */
    public int getCertificatesType() {
        return certificatesType;
    }

    /**
     * 设置 certificatesType
     *
     * @param certificatesType 证书类型
     */
    public void setCertificatesType(int certificatesType) {
        this.certificatesType = certificatesType;
    }

    /**
     * 获取 position
     * 当前文件索引
     *
     * @return int
     */
    public int getPosition() {
        // Meant as an index into fileList, but it is never checked against that list's size.
        return position;
    }

    /**
     * 设置 position
     *
     * @param position 当前文件索引
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * 获取 currentUploadFileId
     * 上传当前文件的文件id
     *
     * @return int
     */
    public int getCurrentUploadFileId() {
        return currentUploadFileId;
    }

    /**
     * 设置 currentUploadFileId
     * 上传当前文件的文件id
     *
     * @param currentUploadFileId 上传当前文件的文件id
     */
    public void setCurrentUploadFileId(int currentUploadFileId) {
        this.currentUploadFileId = currentUploadFileId;
    }

    /**
     * 获取 currentUploadFileName
     *
     * @return String
     */
    public String getCurrentUploadFileName() {
        return currentUploadFileName;
    }

    /**
     * 设置 currentUploadFileName
     * 上传当前文件的文件名字
     *
     * @param currentUploadFileName 当前文件名
     */
    public void setCurrentUploadFileName(String currentUploadFileName) {
        this.currentUploadFileName = currentUploadFileName;
    }

    /**
     * 获取 showProgress
     *
     * @return boolean
     */
    public boolean isShowProgress() {
        return showProgress;
    }

    /**
     * 设置 showProgress
     * 上传进度条 显示/隐藏
     *
     * @param showProgress 上传进度条 显示/隐藏
     */
    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    /**
     * 获取 currentProgress
     * 当前上传进度
     *
     * @return int
     */
    public int getCurrentProgress() {
        return currentProgress;
    }

    /**
     * 设置 currentProgress
     * 当前上传进度
     *
     * @param currentProgress 当前上传进度
     */
    public void setCurrentProgress(int currentProgress) {
        // Stored as given, with no clamp to a percentage range.
        this.currentProgress = currentProgress;
    }

    /**
     * 获取 currentLoadMessage
     * 当前上传文件信息（显示在progress上的信息）
     *
     * @return String
     */
    public String getCurrentLoadMessage() {
        return currentLoadMessage;
    }

    /**
     * 设置 currentLoadMessage
     * 当前上传文件信息（显示在progress上的信息）
     *
     * @param currentLoadMessage 当前上传文件信息（显示在progress上的信息）
     */
    public void setCurrentLoadMessage(String currentLoadMessage) {
        this.currentLoadMessage = currentLoadMessage;
    }

    /**
     * 获取 sessionId
     *
     * @return int
     */
    public int getSessionId() {
        // Defaults to 0, unlike fileSessionId, which starts at -1.
        return sessionId;
    }

    /**
     * 设置 sessionId
     *
     * @param sessionId sessionId
     */
    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * 获取 bitStreamDeviceId
     *
     * @return String
     */
    public String getBitStreamDeviceId() {
        return bitStreamDeviceId;
    }

    /**
     * 设置 bitStreamDeviceId
     *
     * @param bitStreamDeviceId bitStreamDeviceId
     */
    public void setBitStreamDeviceId(String bitStreamDeviceId) {
        this.bitStreamDeviceId = bitStreamDeviceId;
    }

    /**
     * 获取 needActive
     *
     * @return boolean
     */
    public boolean isNeedActive() {
        return needActive;
    }

    /**
     * 设置 needActive
     *
     * @param needActive needActive
     */
    public void setNeedActive(boolean needActive) {
        this.needActive = needActive;
    }

    /**
     * 获取 isUploadSingleCaCer
     *
     * @return boolean
     */
    public boolean isUploadSingleCaCer() {
        return isUploadSingleCaCer;
    }

    /**
     * 设置 isUploadSingleCaCer
     *
     * @param uploadSingleCaCer uploadSingleCaCer
     */
    public void setUploadSingleCaCer(boolean uploadSingleCaCer) {
        isUploadSingleCaCer = uploadSingleCaCer;
    }

    /**
     * 获取 applicationId
     *
     * @return int
     */
    public int getApplicationId() {
        // The generic application id, separate from fileApplicationId. Setting one does not touch
        // the other.
        return mApplicationId;
    }

    /**
     * 设置 applicationId
     *
     * @param applicationId 应用ID
     */
    public void setApplicationId(int applicationId) {
        mApplicationId = applicationId;
    }

    /**
     * 获取 fileSessionId
     *
     * @return int
     */
    public int getFileSessionId() {
        // -1 until set, which tells an unset file session apart from the default 0 of sessionId.
        return fileSessionId;
    }

    /**
     * 设置 fileSessionId
     *
     * @param fileSessionId int
     */
    public void setFileSessionId(int fileSessionId) {
        this.fileSessionId = fileSessionId;
    }

    /**
     * 获取 fileApplicationId
     *
     * @return int
     */
    public int getFileApplicationId() {
        // -1 until set, while getApplicationId defaults to 0.
        return fileApplicationId;
    }

    /**
     * 设置 fileApplicationId
     *
     * @param fileApplicationId 文件所属applicationId
     */
    public void setFileApplicationId(int fileApplicationId) {
        this.fileApplicationId = fileApplicationId;
    }

    /**
     * 获取 multiCa
     * 证书上传过程中，是否是 多CA(标识)
     *
     * @return boolean
     */
    public boolean isMultiCa() {
        return multiCa;
    }

    /**
     * 设置 multiCa
     * 证书上传过程中，是否是 多CA(标识)
     *
     * @param multiCa boolean
     */
    public void setMultiCa(boolean multiCa) {
        this.multiCa = multiCa;
    }

    /**
     * 获得resevedData
     *
     * @return 保留字段
     */
    public byte[] getResevedData() {
        // Returns a fresh copy each call, or null if nothing was stored.
        return resevedData == null ? null : resevedData.clone();
    }

    /**
     * 设置resevedData
     *
     * @param reserved 保留字段
     */
    public void setResevedData(final byte[] reserved) {
        // Stores a copy, so later writes to the caller's array are not seen here.
        this.resevedData = reserved.clone();
    }
}

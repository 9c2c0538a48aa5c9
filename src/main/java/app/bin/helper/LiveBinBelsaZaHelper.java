/*
 * Uploads certificate files to a connected device over a binary link and reports progress and
 * results to an UploadListener. deliverCertificates registers the whole parameter list with the
 * platform service, then uploadCertificate reads the first file of the first entry that has files
 * and opens an upload session. From then on the device drives the transfer through onData: each
 * 0B05 frame asks for one chunk at a given offset, and a 0B04 frame carrying the current session
 * id closes the file. After a 0B04, the next non-empty entry is started, or
 * finishCertificateOperations confirms the upload and may request activation. The file bytes,
 * session id, device id, file index and counters are shared fields, so one instance handles one
 * upload list at a time.
 */
package app.bin.helper;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.log.AppLogger;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.IOExceptionMessageUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platform.filemanager.CertificateListBean;
import com.velrotia.app.platform.filemanager.CertificateInfo;
import com.velrotia.app.platform.filemanager.CertificateResponse;
import com.velrotia.app.platform.filemanager.FileUploadParams;
import com.velrotia.app.platimpl.R;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.PlatformServiceApi;

import app.bin.BinCapabilityCache;
import app.connector.ByteHexUtil;
import app.connector.util.SequenceGenerator;
import app.live.BinClient;
import app.live.ServiceConnector;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * 将证书文件通过live bin协议上传到设备里
 */
public class LiveBinBelsaZaHelper implements BinClient.DataListener {
    /**
     * 初始状态
     */
    public static final int STATE_IDLE = 0;
    /**
     * 证书升级request命令发出前后等待下位机reaponse的状态
     */
    public static final int STATE_PREPARED = 1;
    /**
     * 等待下位机0B05或正在分包传输证书的状态
     */
    public static final int STATE_WAITING_DEVICE = 2;
    /**
     * 收到0B04后向下位机上报传输结果的状态
     */
    public static final int STATE_TRANS_REPORT = 3;
    /**
     * 证书升级传输完成可以通知给下位机后的状态
     */
    public static final int STATE_COMPLETED = 4;
    /**
     * 通知下位机传输结果时使用的状态码
     */
    public static final int STATE_SEND_TRANS_REPORT = 4;
    /**
     * 证书升级过程中出现错误的状态
     */
    public static final int STATE_FAILED = 5;
    public static final int CERT_TYPE_LIMIT = 13;
    /**
     * 下位机请求上位机发送数据分包的command
     */
    public static final byte[] CMD_0B05_PREFIX = new byte[]{0x0B, 0x05};
    /**
     * 下位机告诉上位机传输完成的command
     */
    public static final byte[] CMD_0B04_PREFIX = new byte[]{0x0B, 0x04};

    public static final String TAG = "LiveBinCerManagerHelper";
    public final PlatformServiceApi platformServiceApi;
    /**
     * Whole contents of the file being sent, loaded by readFileIn and sliced into chunks by
     * startUploadCertificates; replaced for each file.
     */
    public byte[] fileData;
    /**
     * Taken from the current FileUploadParams in uploadCertificate; onData drops 0B04 frames with
     * a different id, and outgoing chunks and progress carry it.
     */
    public int sessionId;
    /**
     * Read from bytes 2-3 of every 0B05 frame and echoed in chunk uploads and in the transfer
     * report.
     */
    public int deviceId;
    public int currentState;
    /**
     * Number of entries whose file list is non-empty, counted in deliverCertificates; compared
     * with uploadedCount to decide when the last file is done.
     */
    public int fileCount;
    /**
     * Position in fileUploadParamsList of the entry being sent, counting skipped empty entries;
     * reportProgress derives the file type from it.
     */
    public int currentFileIndex;
    public String currentFileName;
    public UploadListener uploadListener;
    public List<FileUploadParams> fileUploadParamsList;
    /**
     * Incremented once per 0B04 whose session id matches; equal to fileCount means all files are
     * done.
     */
    public int uploadedCount = 0;

    /**
     * 构造函数
     *
     * @param modules modules
     */
    public LiveBinBelsaZaHelper(@NonNull ServiceConnector modules, UploadListener uploadListener) {
        // One service proxy is built here, and every platform and device request in this class
        // goes through it.
        this.platformServiceApi = modules.getServiceFactory().create(PlatformServiceApi.class);
        currentState = STATE_IDLE;
        this.uploadListener = uploadListener;
    }

    /**
     * 构造函数
     *
     * @param modules modules
     */
    public LiveBinBelsaZaHelper(@NonNull ServiceConnector modules) {
        // This constructor leaves uploadListener null, so reportResult and reportProgress return
        // before any callback.
        this.platformServiceApi = modules.getServiceFactory().create(PlatformServiceApi.class);
    }

    /**
     * An entry counts as a revocation entry when its operationFunType equals 2; the check is
     * delegated to checkRevocationType.
     */
    public static boolean isRevocationParams(FileUploadParams uploadParams) {
        return checkRevocationType(uploadParams);
    }

    public static boolean checkRevocationType(FileUploadParams uploadParams) {
        return (uploadParams.getOperationFunType() == 2);
    }

    /**
     * On failure the state becomes STATE_FAILED and the helper unregisters from BinClient, so
     * later device frames no longer reach onData; an empty message is replaced by a generic
     * upload-failure string. This bookkeeping happens even when no listener is set.
     */
    public final void reportResult(boolean isSuccess, int errCode, String msg) {
        if (!isSuccess) {
            currentState = STATE_FAILED;
            BinClient.removeListener(this);

            if (TextUtils.isEmpty(msg)) {
                msg = BaseApp.getContext().getString(R.string.upgrade_sys_upload_fail);
            }
        }
        if (uploadListener == null) {
            return;
        }
        CertificateResponse response = new CertificateResponse();
        response.setCode(errCode);
        response.setMessage(msg);
        response.setSuccess(isSuccess);
        uploadListener.onUploadResult(response);
    }

    /**
     * Builds a fresh progress snapshot on each call; sessionId fills both the file id and the
     * session id. Callers pass state 11 while chunks are requested and 10 after a file completes.
     */
    public final void reportProgress(int progress, int state) {
        if (uploadListener == null) {
            return;
        }
        FileUploadParams fileUploadParams = new FileUploadParams();
        fileUploadParams.setCurrentUploadFileId(sessionId);
        fileUploadParams.setSessionId(sessionId);
        fileUploadParams.setCurrentProgress(progress);
        fileUploadParams.setCurrentUploadFileName(currentFileName);
        int fileType;
        // Indexes 0, 1 and 2 map to file types 2, 3 and 4, and any later index gives 0; for
        // example, the entry at index 1 is reported as type 3.
        switch (currentFileIndex) {
            case 0:
                fileType = 2;
                break;
            case 1:
                fileType = 3;
                break;
            case 2:
                fileType = 4;
                break;
            default:
                fileType = 0;
                break;
        }
        fileUploadParams.setFileType(fileType);
        fileUploadParams.setCurrentLoadMessage(BaseApp.getContext().getString(R.string.upgrade_sys_upload_ing));
        uploadListener.onUploadProgress(fileUploadParams, state);
    }

    /**
     * 证书包传输的入口函数
     * 需要上传的文件参数列表
     */
    public void deliverCertificates(@NonNull List<FileUploadParams> fileUploadParamsList) {
        // Entries with an empty file list are not counted. For example, [empty, A, B] gives
        // fileCount 2, and the first file sent is from index 1.
        this.fileUploadParamsList = fileUploadParamsList;
        for (FileUploadParams fileUploadParams : fileUploadParamsList) {
            if (CollectionUtil.isEmpty(fileUploadParams.getFileList())) {
                continue;
            }
            fileCount++;
        }

        CertificateResponse responseCmd4922 = platformServiceApi.deliverAppCertificatesForNetworkElement(
                fileUploadParamsList);
        // A null response or a nonzero code aborts before any file is read, with code -11 and the
        // server message when it has one.
        if (responseCmd4922 == null || responseCmd4922.getCode() != 0) {
            if (responseCmd4922 != null && !Kits.isEmptySting(responseCmd4922.getMessage())) {
                reportResult(false, -11, responseCmd4922.getMessage());
            } else {
                reportResult(false, -11, Kits.getString(R.string.platform_certificates_fail));
            }
            return;
        }
        currentFileIndex = nextFileIndex(0);
        uploadCertificate(this.fileUploadParamsList.get(currentFileIndex));
    }

    /**
     * 下位机接口回调
     */
    @Override
    public void onData(byte[] bytes) {
        // Dispatches on the first two bytes: 0B05 requests a chunk, 0B04 ends a file, and any
        // other frame is only logged.
        if (bytes == null || bytes.length == 0) {
            return;
        }
        byte[] cmdBytes = ByteUtil.getBytes(bytes, 0, 2);
        if (Arrays.equals(cmdBytes, CMD_0B05_PREFIX)) {
            AppLogger.info(TAG, ByteHexUtil.appendHexTo(bytes,
                    new StringBuilder("onNoHandleData CMD_0B05:")));
            startUploadCertificates(bytes);
        } else if (Arrays.equals(cmdBytes, CMD_0B04_PREFIX)) {
            AppLogger.debug(TAG, ByteHexUtil.appendHexTo(bytes,
                    new StringBuilder("bin cer manager helper for onNoHandleData CMD_0B04:")));
            // The session id of a 0B04 frame is read from bytes 7-8; a frame for another session
            // changes no state.
            int sessionId = ByteUtil.bytesToIntString(ByteUtil.getBytes(bytes, 7, 2));
            //对比一下cmd04的sessionId这里是否一样
            if (sessionId != this.sessionId) {
                return;
            }
            uploadedCount++;
            // The device gets the transfer report before the next file is opened, because
            // uploadCertificate moves the state back to STATE_PREPARED.
            reportTransResult(bytes);
            // With fileCount 3, the first two matching 0B04 frames start the next file, and the
            // third one runs the finishing steps.
            if (uploadedCount < fileCount) {
                reportProgress(100, 10);
                currentFileIndex = nextFileIndex(currentFileIndex + 1);
                uploadCertificate(this.fileUploadParamsList.get(currentFileIndex));
            } else {
                currentState = STATE_COMPLETED;
                finishCertificateOperations();
            }
        } else {
            AppLogger.info(TAG, ByteHexUtil.appendHexTo(bytes,
                    new StringBuilder("bin cer manager helper for onNoHandleData data:")));
        }
    }

    public final void reportTransResult(byte[] resData) {
        currentState = STATE_TRANS_REPORT;
        // Byte 11 of the 0B04 frame holds the device's result; a frame of 11 bytes or fewer
        // defaults to 0x01, which is reported as failure.
        byte result = resData.length > 11 ? resData[11] : (byte) 0x01;
        // 0表示成功，其余均按失败上报
        int returnCode = (result == 0x00 ? 0 : 1);
        AppLogger.info(TAG, "deviceRequestSendTransReport Send CMD_0B04,mCurrentState = " + currentState + " returnCode = " + returnCode);
        // STATE_SEND_TRANS_REPORT has the same value as STATE_COMPLETED, 4; each report uses a new
        // sequence number.
        platformServiceApi.notifyUploadState(deviceId, SequenceGenerator.nextCursorOne(),
                STATE_SEND_TRANS_REPORT, sessionId, returnCode);
    }

    /**
     * 上传完成后的操作
     */
    public final void finishCertificateOperations() {
        // Progress 100 is sent with state 11 when any revocation entry is present and with state
        // 10 otherwise. The listener is removed before the confirm request, so no further device
        // frames are handled.
        reportProgress(100, hasRevocationCer() ? 11 : 10);
        BinClient.removeListener(this);
        CertificateResponse responseCmd4923 = platformServiceApi.confirmResultForCertificateAdd(fileUploadParamsList);
        AppLogger.info(TAG, "doCertificateRelatedOperations isRevocationCer = " + hasRevocationCer());
        // For revocation uploads, the confirm response is forwarded with code 10 on success or -11
        // otherwise, and activation is never requested.
        if (hasRevocationCer() && responseCmd4923 != null) {
            if (uploadListener == null) {
                AppLogger.error(TAG, "doCertificateRelatedOperations mUploadListener is null");
                return;
            }
            int code = 10;
            if (responseCmd4923.getCode() != 0) {
                code = -11;
            }
            responseCmd4923.setCode(code);
            uploadListener.onUploadResult(responseCmd4923);
            return;
        }
        if (responseCmd4923 != null && responseCmd4923.getCode() == 0) {
            // Activation is requested when the list has more than one entry, or when its single
            // entry is not a single CA upload and needs activation; a lone single CA entry goes to
            // handleSingleCaResponse.
            if ((!fileUploadParamsList.get(0).isUploadSingleCaCer() && fileUploadParamsList.get(0).isNeedActive()) || fileUploadParamsList.size() != 1) {
                AppLogger.error(TAG, "doCertificateRelatedOperations send 4926.");
                CertificateResponse responseCmd4926 = platformServiceApi.activateCertificates(responseCmd4923,
                        fileUploadParamsList);
                if (uploadListener != null && responseCmd4926 != null) {
                    int code = 10;
                    if (responseCmd4926.getCode() != 0) {
                        code = -11;
                    }
                    responseCmd4926.setCode(code);
                    uploadListener.onUploadResult(responseCmd4926);
                }
            } else {
                handleSingleCaResponse(responseCmd4923);
            }

        } else {
            AppLogger.error(TAG, "doCertificateRelatedOperations>>>>>responseCmd4923 wrong for 4923");
            if (uploadListener != null && responseCmd4923 != null) {
                responseCmd4923.setCode(-11);
                uploadListener.onUploadResult(responseCmd4923);
            }
        }
    }

    /**
     * Maps the device error byte from the 0B07 reply to a message: codes 1-5 and 8 have their own
     * strings, and every other value, including 6 and 7, gives the unknown-error text.
     */
    public final String getErrorMessage(int errorCode) {
        switch (errorCode) {
            case 0x01:
                return BaseApp.getContext().getString(R.string.platform_file_not_found);
            case 0x02:
                return BaseApp.getContext().getString(R.string.platform_invalid_file);
            case 0x03:
                return BaseApp.getContext().getString(R.string.platform_not_supported_task_type);
            case 0x04:
                return BaseApp.getContext().getString(R.string.platform_exceeded_max_files_number);
            case 0x05:
                return BaseApp.getContext().getString(R.string.platform_exceeded_collection_specification);
            case 0x08:
                return BaseApp.getContext().getString(R.string.platform_system_busy);
            default:
                return BaseApp.getContext().getString(R.string.platform_unknown_error);
        }
    }

    /**
     * A success code of 0 is rewritten to 10, matching the code the activation path reports on
     * success; nonzero codes are passed on unchanged.
     */
    public final void handleSingleCaResponse(CertificateResponse responseCmd4923) {
        AppLogger.info(TAG,
                "doCertificateRelatedOperations Only single ca cer upload 4923 response code = "
                        + responseCmd4923.getCode());
        if (responseCmd4923.getCode() == 0) {
            responseCmd4923.setCode(10);
        }
        if (uploadListener != null) {
            uploadListener.onUploadResult(responseCmd4923);
        }
    }

    /**
     * Capability 29 in BinCapabilityCache selects the extended frame layout; it is checked again
     * on every call instead of being cached here.
     */
    public final boolean isExpanding() {
        boolean isExtendFrame = BinCapabilityCache.isCapabilitySupported(29);
        AppLogger.info(TAG, "isExpanding isExtendFrame = " + isExtendFrame);
        return isExtendFrame;
    }

    /**
     * 获取是否上传吊销证书
     */
    public final boolean hasRevocationCer() {
        // Needs fileUploadParamsList to have been set by deliverCertificates; true as soon as any
        // entry is a revocation entry.
        return fileUploadParamsList.stream().anyMatch(LiveBinBelsaZaHelper::isRevocationParams);
    }

    /**
     * Skips entries with empty file lists starting at from and returns the list size when none
     * remain. For example, from 1 in [A, empty, B] returns 2.
     */
    private int nextFileIndex(int from) {
        int index = from;
        while (index < fileUploadParamsList.size()
                && CollectionUtil.isEmpty(fileUploadParamsList.get(index).getFileList())) {
            index++;
        }
        return index;
    }

    /**
     * Only the first file of the entry is sent. The listener is registered before openUpload, so
     * frames the device sends in answer to it can reach onData.
     */
    public final void uploadCertificate(FileUploadParams uploadParams) {
        currentState = STATE_PREPARED;
        AppLogger.info(TAG, "prepared upload certificates. currentState = " + currentState);
        int certificatesType = uploadParams.getCertificatesType();
        int compressType = uploadParams.getCompressType();
        sessionId = uploadParams.getSessionId();
        BinClient.addListener(this);
        boolean isRead = readFileIn(uploadParams.getFileList().get(0).toString());
        if (!isRead) {
            reportResult(false, -11, Kits.getString(R.string.platform_certificates_upload_fail));
            return;
        }
        Response responseCmd0b07 = platformServiceApi.openUpload(SequenceGenerator.nextCursorOne(),
                certificatesType, compressType, sessionId, uploadParams.getResevedData());
        // The 0B07 reply must have state 0; byte 6 of its body is then the device's error code,
        // and 0 means the helper waits for 0B05 chunk requests.
        if (responseCmd0b07 == null || responseCmd0b07.getState() != 0) {
            AppLogger.error(TAG, "startUpload state wrong for 0B07");
            reportResult(false, -11, BaseApp.getContext().getString(R.string.platform_certificates_upload_fail));
            return;
        }
        byte errCode = responseCmd0b07.getBody()[6];
        if (errCode == 0x00) {
            currentState = STATE_WAITING_DEVICE;
            AppLogger.info(TAG, "Need update,Wait device replay 0B05");
        } else {
            reportResult(false, -11, getErrorMessage(errCode));
        }
    }

    /**
     * Records the name for progress reports even if reading fails, then loads the whole file into
     * an array sized by file.length(), in reads of up to 1024 bytes. For example, a 2500-byte file
     * is read as 1024, 1024 and 452 bytes.
     */
    public final boolean readFileIn(String fileName) {
        currentFileName = fileName;
        AppLogger.info(TAG, "readFileIn: fileName =" + fileName);
        File file = new File(fileName);
        if (!file.exists()) {
            file = new File(fileName);
        }
        if (!file.exists()) {
            AppLogger.info(TAG, "readFileIn: file not exists fileName =" + fileName);
            return false;
        }
        try (FileInputStream fileInputStream = new FileInputStream(file);
             BufferedInputStream buffer = new BufferedInputStream(fileInputStream)) {
            fileData = new byte[(int) file.length()];
            int readBytes;
            int sceneBytesLength = 0;
            byte[] bytes = new byte[1024];
            while ((readBytes = buffer.read(bytes)) != -1) {
                System.arraycopy(bytes, 0, fileData, sceneBytesLength, readBytes);
                sceneBytesLength += readBytes;
            }
            return true;
        } catch (FileNotFoundException e) {
            AppLogger.info(TAG, "FileNotFoundException.Message:" + e.getMessage());
        } catch (IOException e) {
            AppLogger.info(TAG,
                    IOExceptionMessageUtils.appendMessage(e, new StringBuilder("IOException.Message:")));
        }
        return false;
    }

    /**
     * 从网络获取的证书时返回的证书申请实例
     */
    public CertificateListBean requestCerApplicationList(
            @NonNull List<CertificateInfo> fileUploadParams) {
        // Separate from the upload flow: it returns null for an empty input list, a null or
        // nonzero-code response, or a response with no list bean.
        AppLogger.info(TAG, "requestCerApplicationList.");
        if (CollectionUtil.isEmpty(fileUploadParams)) {
            AppLogger.error(TAG, "requestCerApplicationList fileUploadParams = null.");
            return null;
        }
        CertificateResponse responseCmd4921 = platformServiceApi.requestAppCertificatesApplicationList(
                fileUploadParams);
        if (responseCmd4921 == null || responseCmd4921.getCode() != 0) {
            AppLogger.error(TAG, "requestCerApplicationList responseCmd4921 = null, or get code != 0.");
            return null;
        }
        CertificateListBean certificateListBean = responseCmd4921.getCertificateListBean();
        if (certificateListBean == null) {
            AppLogger.error(TAG, "requestCerApplicationList certificateListBean = null.");
            return null;
        }
        return certificateListBean;
    }

    /**
     * 证书包分包发送
     *
     * @param bytes 下位机的0B05数据
     */
    public final void startUploadCertificates(byte[] bytes) {
        if (fileData == null) {
            AppLogger.error(TAG, "startUploadCertificates mFileStream is null");
            return;
        }
        currentState = STATE_WAITING_DEVICE;
        AppLogger.info(TAG, "start upload certificates. currentState:" + currentState);

        // Device id is at bytes 2-3. The other fields start from base offset 4, which the extended
        // layout moves to 6.
        int offset = 4;
        deviceId = ByteUtil.bytesToIntString(ByteUtil.getBytes(bytes, offset - 2, 2));
        if (isExpanding()) {
            //扩展帧的后续字段后移2个字节
            offset = offset + 2;
        }
        //每包最大字节数
        int sessionSize = ByteUtil.bytesToIntString(ByteUtil.getBytes(bytes, offset + 2, 2));
        /**
          起始偏移
         */
        int startOffset = ByteUtil.bytesToIntString(ByteUtil.getBytes(bytes, offset + 4, 4));
        // Chunk size is the 2 bytes at offset+2, and the start offset is the 4 bytes at offset+4;
        // in the normal layout these are bytes 6-7 and 8-11. A negative value from either one
        // stops the handling of the frame.
        if (startOffset < 0 || sessionSize < 0) {
            AppLogger.error(TAG, "startUploadCertificates invalid startOffset or sessionSize");
            return;
        }
        // For example, a start offset of 512 in a 2048-byte file reports 25 percent.
        int percent = (int) ((float) startOffset / fileData.length * 100);
        reportProgress(percent, 11);
        // The flag byte at offset+8 defaults to 0xff when the frame is too short, and a chunk is
        // sent only when it is 0x00.
        int isSecond = ByteUtil.getByte(bytes, offset + 8, (byte) 0xff);
        if (isSecond == 0x00) {
            byte[] transBytes;
            int length;
            int frameFlag = 1;
            //起始偏移不小于总文件长度时，发送空数据
            if (startOffset < fileData.length) {
                // Sends at most sessionSize bytes; frameFlag 0 marks that more data remains, and 1
                // marks the last piece. For example, with a 2048-byte file, start 1536 and size
                // 1024, the 512 remaining bytes are sent with frameFlag 1.
                length = fileData.length - startOffset;
                if (length > sessionSize) {
                    transBytes = new byte[sessionSize];
                    length = sessionSize;
                    frameFlag = 0;
                } else {
                    transBytes = new byte[length];
                }
                System.arraycopy(fileData, startOffset, transBytes, 0, length);
            } else {
                // A start offset at or past the end of the file gets an empty chunk with frameFlag
                // 1.
                length = 0;
                transBytes = new byte[0];
            }
            // The extended layout uses the expanding upload call; both calls take the same
            // arguments.
            if (isExpanding()) {
                platformServiceApi.uploadExpanding(deviceId,
                        sessionId, 0x00, length, transBytes, frameFlag);
            } else {
                platformServiceApi.upload(deviceId, sessionId, 0x00, length,
                        transBytes, frameFlag);
            }
        }
    }

    /**
     * Receives progress snapshots built by reportProgress and final CertificateResponse objects
     * from reportResult and the finishing steps.
     */
    public interface UploadListener {
        void onUploadProgress(FileUploadParams fileUploadParams, int state);

        void onUploadResult(CertificateResponse certificateResponse);
    }
}

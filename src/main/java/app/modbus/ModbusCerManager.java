/*
 * Sends certificate commands to a modbus device at the connector's equipment address, and uploads
 * files to it. Every command frame has the same layout: address byte, function 0x41, a subcode, a
 * big-endian length equal to the payload size plus 4, four zero reserved bytes, then the payload.
 * The subcodes are 0xA4 (prepare with key), 0xA5 (confirm certificate info) and 0xA6 (activate).
 * Each reply must echo the function and subcode, and its 16-bit result goes to the
 * FileOperationCallback. A zero result from 0xA5 chains straight into activateCer, so confirm and
 * activate always run in that order. uploadFile returns an Observable whose subscription runs
 * doUpload and reports statuses 11, 10 and -11.
 */
package app.modbus;

import android.os.Handler;
import android.text.TextUtils;

import app.export.config.FileInfo;
import app.export.config.FileUploadDelegate;
import app.log.AppLogger;
import app.modbus.bytes.ByteConverter;
import app.modbus.bytes.CrcUtil;
import app.modbus.callback.FrameHandler;
import app.modbus.download.ModbusFileUploader;
import app.modbus3.ModbusProtocol;
import app.task.LogicalTaskHandler;
import app.viewmodel.ByteAppender;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.filemanager.FileEntity;
import com.velrotia.app.platform.filemanager.FileOperationApi;
import com.velrotia.app.platform.filemanager.FileOperationCallback;
import com.velrotia.app.platform.filemanager.FileUploadParams;
import com.velrotia.app.platimpl.R;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Emitter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * the `FileOperationApi` implementation for modbus.
 */
public class ModbusCerManager implements FileOperationApi {
    public static final String TAG = "ModbusCerManagerService";

    /**
     * Given to delegates when a reply is missing, comes with a nonzero error code, or echoes the
     * wrong function or subcode; device result codes are passed separately, unchanged or offset by
     * 10.
     */
    public static final int ERROR_CODE = -1;

    /**
     * Capacity of every ByteBuffer here. A request is 9 header bytes plus payload, so a payload
     * over 91 bytes makes put throw BufferOverflowException.
     */
    public static final int BUFFER_SIZE = 100;

    public static final int TIMEOUT_MS = 6000;

    /**
     * CER_CODE_2 to CER_CODE_4 are the FileInfo type codes that fileTypeToCode picks for upload
     * file types 2, 3 and 4.
     */
    public static final int CER_CODE_2 = 0xEE;

    public static final int CER_CODE_3 = 0xEF;

    public static final int CER_CODE_4 = 0xF2;

    /**
     * Handler from LogicalTaskHandler, shared by every frame callback and upload delegate created
     * here.
     */
    public final Handler handler;

    public final ModbusServiceConnector connector;

    /**
     * Protocol read once in the constructor and used for the three command frames; doUpload asks
     * the connector for its protocol again on each upload.
     */
    public ModbusProtocol connection;

    /**
     * Constructor.
     *
     * @param connector modbus service connector.
     */
    public ModbusCerManager(ModbusServiceConnector connector) {
        this.connector = connector;
        connection = connector.getProtocol();
        handler = LogicalTaskHandler.getInstance().getHandler();
    }

    /**
     * upload entities by private protocol.
     *
     * @param fileEntityList fileEntity list.
     * @param key            key.
     * @param applyId        applyId.
     * @param delegate       callback operation.
     * @return integer
     */
    @Override
    public int uploadEntitiesByKey(List<FileEntity> fileEntityList, String key,
        int applyId, FileOperationCallback delegate) {
        byte[] payload = buildUploadPayload(fileEntityList, key, applyId);
        // The equipment address is truncated to one byte, followed by function 0x41 and subcode
        // 0xA4.
        byte[] data = {(byte) (connector.getEquipAddress()), 0x41, (byte) 0xA4};
        ByteBuffer buffer = ByteBuffer.allocate(BUFFER_SIZE);
        buffer.put(data);
        // The length counts the payload plus the four reserved bytes written next. One file and no
        // key give a 14-byte payload, so the length is 18.
        buffer.putShort((short) (payload.length + 4));
        buffer.putInt(0);
        buffer.put(payload);
        byte[] src = buffer.array();
        // Trims the 100-byte backing array to the bytes actually written, 23 in the example above.
        byte[] request = Arrays.copyOf(src, buffer.position());
        // Returns whatever readFrame returns. uploadEntities, by contrast, always returns 0 and
        // reports failures only through the delegate.
        return connection.readFrame(request, TIMEOUT_MS,
            new PrepareCerCallback(handler, delegate));
    }

    /**
     * uploadEntities.
     *
     * @param fileEntityList fileEntity list.
     * @param applyId        applyId.
     * @param delegate       callback operation.
     * @return integer
     */
    @Override
    public int uploadEntities(List<FileEntity> fileEntityList, int applyId, FileOperationCallback delegate) {
        // Sends subcode 0xA5 with buildCertInfo's payload, in the same request layout as
        // uploadEntitiesByKey.
        byte[] payload = buildCertInfo(fileEntityList, applyId);
        byte[] data = {(byte) (connector.getEquipAddress()), 0x41, (byte) 0xA5};
        ByteBuffer buffer = ByteBuffer.allocate(BUFFER_SIZE);
        buffer.put(data);
        buffer.putShort((short) (payload.length + 4));
        buffer.putInt(0);
        buffer.put(payload);
        byte[] src = buffer.array();
        byte[] request = Arrays.copyOf(src, buffer.position());
        connection.readFrame(request, TIMEOUT_MS, new FrameHandler(handler, 0) {
            @Override
            public void onFrame(int errorCode, byte[] msg) {
                // A transport error or null reply ends the confirm/activate sequence here, and no
                // activation frame is sent.
                if (errorCode != 0 || msg == null) {
                    AppLogger.info(TAG, "confirmedCerFinish , result != 0 or data is empty");
                    delegate.onError(ERROR_CODE);
                    return;
                }
                ByteBuffer bb = ByteBuffer.wrap(msg);
                bb.order(ByteOrder.BIG_ENDIAN);
                // Skips the address byte; bytes 1 and 2 must echo function 0x41 and subcode 0xA5.
                bb.position(1);
                byte b1 = bb.get();
                byte b2 = bb.get();
                if (0x41 == b1 && (byte) 0xA5 == b2) {
                    // The length and reserved fields are read only to reach the 16-bit result at
                    // offset 9.
                    int resultLen = ByteConverter.readUnsignedShort(bb);
                    int reserved = bb.getInt();
                    AppLogger.info(TAG, "confirmedCerFinish, dataLength: " + resultLen);
                    int result = ByteConverter.readUnsignedShort(bb);
                    if (result == 0) {
                        // Only a zero result sends the 0xA6 activation frame, whose outcome
                        // reaches the same delegate through PlatformActivateCallback.
                        activateCer(delegate, applyId);
                    } else {
                        // A nonzero device result goes to the delegate unchanged, unlike
                        // activation, which adds 10.
                        delegate.onError(result);
                    }
                } else {
                    AppLogger.info(TAG, ByteAppender
                        .appendBase64(msg, new StringBuilder("confirmedCerFinish read equip info cmd not match error: ")));
                    delegate.onError(ERROR_CODE);
                }
            }
        });
        return 0;
    }

    /**
     * Maps upload file types 2, 3 and 4 to 0xEE, 0xEF and 0xF2. Any other type yields 0, which
     * doUpload still puts into FileInfo.
     */
    public final int fileTypeToCode(int fileType) {
        if (fileType == 2) {
            return CER_CODE_2;
        } else if (fileType == 3) {
            return CER_CODE_3;
        } else if (fileType == 4) {
            return CER_CODE_4;
        }
        return 0;
    }

    /**
     * Sends a 6-byte payload, so the length field is 10 and the request is 15 bytes. Returns 0 in
     * every case; the result arrives only through PlatformActivateCallback.
     */
    public final int activateCer(FileOperationCallback delegate, int applyId) {
        byte[] payload = buildActivatePayload(applyId);
        byte[] data = {(byte) (connector.getEquipAddress()), 0x41, (byte) 0xA6};
        ByteBuffer buffer = ByteBuffer.allocate(BUFFER_SIZE);
        buffer.put(data);
        buffer.putShort((short) (payload.length + 4));
        buffer.putInt(0);
        buffer.put(payload);
        byte[] src = buffer.array();
        byte[] request = Arrays.copyOf(src, buffer.position());
        connection.readFrame(request, TIMEOUT_MS,
            new PlatformActivateCallback(handler, delegate));
        return 0;
    }

    /**
     * Payload: applyId, a zero short, then the number of entries with a nonzero choice type. Each
     * such entry adds its type byte, a 4-byte interval for types 1 (450) and 2 (30) only, and a
     * zero short.
     */
    public final byte[] buildCertInfo(List<FileEntity> certificateFileBeans, int applyId) {
        ByteBuffer buffer = ByteBuffer.allocate(BUFFER_SIZE);
        buffer.putShort((short) applyId);
        buffer.putShort((short) 0);
        // Counting in a separate first pass keeps the count field equal to the number of entries
        // written below, which skip type 0.
        int types = 0;
        for (FileEntity tmp : certificateFileBeans) {
            if (tmp.getChoiceType() != 0) {
                types++;
            }
        }
        buffer.putShort((short) types);
        // Example: choice types 1, 0, 3 give a count of 2 and entries of 7 and 3 bytes, for a
        // 16-byte payload.
        for (FileEntity bean : certificateFileBeans) {
            if (bean.getChoiceType() == 0) {
                continue;
            }
            // 文件类型
            buffer.put((byte) bean.getChoiceType());

            // 证书间隔时间
            if (bean.getChoiceType() == 1) {
                buffer.putInt(450);
            } else if (bean.getChoiceType() == 2) {
                buffer.putInt(30);
            }
            // 预留
            buffer.putShort((short) 0);
        }

        byte[] src = buffer.array();
        return Arrays.copyOf(src, buffer.position());
    }

    /**
     * Payload: applyId, a zero short and the file count, then per file its type, an order number
     * and a zero short. Last comes the key as UTF-8 with a 2-byte length prefix, or just a zero
     * length when the key is null or empty.
     */
    public final byte[] buildUploadPayload(List<FileEntity> fileEntityList, String key, int applyId) {
        ByteBuffer buffer = ByteBuffer.allocate(BUFFER_SIZE);
        buffer.putShort((short) applyId);
        buffer.putShort((short) 0);
        buffer.putShort((short) fileEntityList.size());

        // Order numbers follow list position starting at 1, so the third file gets 3.
        int fileOrderNo = 1;
        for (FileEntity bean : fileEntityList) {
            buffer.putShort((short) bean.getType());
            buffer.putShort((short) fileOrderNo++);
            buffer.putShort((short) 0);
        }

        if (!TextUtils.isEmpty(key)) {
            // The prefix counts UTF-8 bytes, not characters, so a multi-byte key uses more buffer
            // space than its character count.
            byte[] pwdBytes = key.getBytes(StandardCharsets.UTF_8);
            buffer.putShort((short) pwdBytes.length);
            buffer.put(pwdBytes);
        } else {
            buffer.putShort((short) 0);
        }
        byte[] src = buffer.array();
        return Arrays.copyOf(src, buffer.position());
    }

    /**
     * Observable.create defers the work: nothing is sent until subscription, and each subscriber
     * starts its own doUpload.
     */
    public final Observable<FileDownloadItem> createUploadFlow(FileUploadParams param) {
        return Observable.create(emitter -> doUpload(param, emitter));
    }

    /**
     * Activation payload: applyId, a zero short and the constant 3, always 6 bytes.
     */
    public final byte[] buildActivatePayload(int applyId) {
        ByteBuffer buffer = ByteBuffer.allocate(BUFFER_SIZE);
        buffer.putShort((short) applyId);
        buffer.putShort((short) 0);
        buffer.putShort((short) 3);

        byte[] src = buffer.array();
        return Arrays.copyOf(src, buffer.position());
    }

    /**
     * Requires a non-null params map with a non-empty param_device_id entry and a non-empty file
     * list.
     */
    public final boolean isValidParams(FileUploadParams params) {
        if (params == null) {
            return false;
        }

        Map<String, String> paramsMap = params.getParams();
        return paramsMap != null && !TextUtils.isEmpty(paramsMap.get("param_device_id"))
            && !CollectionUtil.isEmpty(params.getFileList());
    }

    public final void doUpload(FileUploadParams params, ObservableEmitter<FileDownloadItem> emitter) throws Throwable {
        if (!isValidParams(params)) {
            // Invalid parameters produce one status -11 item and completion rather than an onError
            // signal.
            emitter.onNext(new FileDownloadItem().setStatus(-11));
            emitter.onComplete();
            return;
        }

        int fileType = fileTypeToCode(params.getFileType());
        ModbusFileUploader uploader = new ModbusFileUploader(handler, connector.getProtocol());
        // Only the first file in the list is read and uploaded; any further entries are ignored.
        FileInfo info = new FileInfo(fileType, FileUtils.getFileContent(params.getFileList().get(0)));
        // Here the equipment id is the connector's equipment address. ModbusFileManager uses the parsed
        // device id instead.
        info.equipId = connector.getEquipAddress();
        // The CRC is computed over the whole file content before the upload starts.
        info.crcValue = CrcUtil.computeCrc(info.getFileContent());
        uploader.startUpload(info, false, new BelsaZaCallback(handler, params, emitter));
    }

    /**
     * Turns uploader events into FileDownloadItems. Progress emits status 11 without completing.
     * Success emits status 10 at 100 with a localized message, and error emits status -11 at 0;
     * both complete the stream, so failures never reach the subscriber as onError.
     */
    public static class BelsaZaCallback extends FileUploadDelegate {
        public Emitter emitter;

        public final FileUploadParams params;

        public BelsaZaCallback(Handler handler, FileUploadParams params, Emitter emitter) {
            super(handler);
            this.params = params;
            this.emitter = emitter;
        }

        @Override
        public void onError(int errCode, int respErrCode) {
            FileDownloadItem item = new FileDownloadItem();
            item.setFileType(params.getFileType());
            item.setStatus(-11).setProgress(0);
            emitter.onNext(item);
            emitter.onComplete();
            AppLogger.info(TAG, "procOnError, errCode is " + errCode + " , respErrCode is " + respErrCode);
        }

        @Override
        public void onSuccess() {
            FileDownloadItem item = new FileDownloadItem();
            item.setFileType(params.getFileType());
            item.setStatus(10).setProgress(100).setMessage(
                BaseApp.getContext().getString(R.string.li_battery_upload_success));
            emitter.onNext(item);
            emitter.onComplete();
            AppLogger.info(TAG, "procOnSuccess-------------");
        }

        @Override
        public void onProgress(int progress, int frameIndex, int totalFrameNum) {
            FileDownloadItem item = new FileDownloadItem();
            item.setFileType(params.getFileType());
            item.setStatus(11).setProgress(progress);
            emitter.onNext(item);
            AppLogger.info(TAG, "procProgress, progress is "
                + progress + ", frameIndex is " + frameIndex + " , totalFrameNum is " + totalFrameNum);
        }
    }

    @Override
    public Observable<FileDownloadItem> uploadFile(FileUploadParams params) {
        return createUploadFlow(params);
    }

    /**
     * Handles the 0xA4 reply. After matching function 0x41 and subcode 0xA4, it reads the result
     * at offset 9 and calls onSuccess for 0, or onError with the device result otherwise. A
     * missing, errored or mismatched reply gives ERROR_CODE.
     */
    public static class PrepareCerCallback extends FrameHandler {
        public FileOperationCallback delegate;

        public PrepareCerCallback(Handler handler, FileOperationCallback delegate) {
            super(handler, 0);
            this.delegate = delegate;
        }

        @Override
        public void onFrame(int errorCode, byte[] msg) {
            if (errorCode != 0 || msg == null) {
                AppLogger.error(TAG, "prepareCer , result != 0 or data is empty");
                delegate.onError(ERROR_CODE);
                return;
            }
            ByteBuffer bb = ByteBuffer.wrap(msg);
            bb.order(ByteOrder.BIG_ENDIAN);
            bb.position(1);
            byte b1 = bb.get();
            byte b2 = bb.get();
            if (0x41 == b1 && (byte) 0xA4 == b2) {
                int resultLen = ByteConverter.readUnsignedShort(bb);
                int reserved = bb.getInt();
                AppLogger.info(TAG, "prepareCer, dataLength: " + resultLen);
                int result = ByteConverter.readUnsignedShort(bb);
                if (result == 0) {
                    delegate.onSuccess();
                } else {
                    delegate.onError(result);
                }
            } else {
                AppLogger.info(TAG, ByteAppender
                    .appendBase64(msg, new StringBuilder("prepareCer, read equip info cmd not match error: ")));
                delegate.onError(ERROR_CODE);
            }
        }
    }

    /**
     * Handles the 0xA6 reply the same way, except that a nonzero device result is offset by 10; a
     * result of 2 reaches the delegate as 12.
     */
    public static class PlatformActivateCallback extends FrameHandler {
        public FileOperationCallback delegate;

        public PlatformActivateCallback(Handler handler, FileOperationCallback delegate) {
            super(handler, 0);
            this.delegate = delegate;
        }

        @Override
        public void onFrame(int errorCode, byte[] msg) {
            if (errorCode != 0 || msg == null) {
                AppLogger.info(TAG, "activatingCer , result != 0 or data is empty");
                delegate.onError(ERROR_CODE);
                return;
            }
            ByteBuffer bb = ByteBuffer.wrap(msg);
            bb.order(ByteOrder.BIG_ENDIAN);
            bb.position(1);
            byte b1 = bb.get();
            byte b2 = bb.get();
            if (0x41 == b1 && (byte) 0xA6 == b2) {
                int resultLen = ByteConverter.readUnsignedShort(bb);
                int reserved = bb.getInt();
                AppLogger.info(TAG, "parsePlatformActivate, dataLength: " + resultLen);
                int result = ByteConverter.readUnsignedShort(bb);
                if (result == 0) {
                    delegate.onSuccess();
                } else {
                    delegate.onError(10 + result);
                }
            } else {
                AppLogger.info(TAG, ByteAppender
                    .appendBase64(msg, new StringBuilder("activatingCer read equip info cmd not match error: ")));
                delegate.onError(ERROR_CODE);
            }
        }
    }
}

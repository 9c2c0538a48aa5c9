/*
 * Runs a multi-file firmware upgrade over Modbus as a chain of request/response steps, where each
 * parsed reply decides and sends the next command. A consult request opens the package and may
 * switch on per-file activation. Each sub file then gets a sub-consult, which either skips it or
 * hands it to the download controller. Activation follows after every file in per-file mode, or
 * once after the last file otherwise, and may poll activation progress. The counters fileIndex,
 * doneCount and sentSize hold the state shared by all steps, and reset must run before each run.
 */
package modbus.upgrade;

import android.os.Handler;

import java.nio.ByteBuffer;
import java.util.Arrays;

import app.command.DownloadController;
import app.filedownload.DownloadCallback;
import app.filedownload.UpgradeFile;
import app.iot.signal.ParamCodecUtil;
import app.log.AppLogger;
import app.modbus.bytes.StringUtils2;
import app.modbus3.ModbusFrameUtils;
import app.modbus3.ModbusProtocol;
import app.upgrade5.PackageInfo2;
import app.upgrade5.PackageParser;
import app.upgrade5.UpgradeCallback;
import app.upgrade5.UpgradeCallback.ProgressInfo2;
import app.upgrade5.UpgradeManager.UpgradeStatus;

/**
 * Modbus协议升级管理
 * 
 */
public class ModbusUpgrader extends UpgradeBase {
    public static final String TAG = "ModbusUpgrade";
    /**
     * Passed as the retry interval of the consult request, not as a reply timeout.
     */
    public static final int TIMEOUT_MS = 10000;
    /**
     * With the busy check in retryWhenBusy, this allows four delayed resends before error 6 is
     * reported.
     */
    public static final int MAX_RETRIES = 5;

    /**
     * Lazily created by getInstance and then shared by all callers.
     */
    public static ModbusUpgrader instance;
    /**
     * Set only by startUpgradeWithRetry and not cleared by reset, so the values carry over to
     * later runs; used only when polling activation progress.
     */
    public int retryCount;
    public int retryInterval;

    /**
     * These values equal literals written in the request builders, for example 0x42 is 66 and 0x40
     * is 64, but the builders use the literals, not these fields.
     */
    public static class ConsultConstants {
        public static final byte REQ_TYPE = 0x01, RESP_TYPE = 0x01, MAGIC = 0x42;
    }

    public static class ActiveConstants {
        public static final byte MAGIC = 0x40, PROTO_LEN = 0x14, MAGIC_SUFFIX = 0x2a;
    }

    public static class SubConsultConstants {
        public static final byte PROTO_LEN = 0x14, MAGIC = 0x41;
        public static final byte SUB_FUNC_CODE = 0x1b, DATA_TAG = 0x55, DATA_LEN = 0x04;
    }

    public PackageInfo2 upgradePack = null;
    /**
     * Sum of all sub file lengths, the divisor of load progress.
     */
    public int totalSize = 0;
    /**
     * Bytes of files already passed, skipped ones included, since advanceFile adds each file's
     * length.
     */
    public int sentSize = 0;
    /**
     * Index of the current sub file; equal to the file count once every file has been passed.
     */
    public int fileIndex = 0;
    /**
     * Counts files the device skipped; once it equals the file count, the run ends with error
     * 198149.
     */
    public int doneCount = 0;
    /**
     * Written into each sub file and into every request frame; set it with setAddr before
     * starting.
     */
    public int slaveAddr = 0;
    public int frameLen = 224;
    /**
     * Set only when the consult reply asks for it; selects per-file activation instead of one
     * activation at the end.
     */
    public boolean oneByOneActive;
    public UpgradeFile currentFile;
    /**
     * Rebuilt by reset from the handler and bus present at that moment.
     */
    public DownloadController fileSender;

    public static ModbusUpgrader getInstance() {
        if (null == instance) {
            instance = new ModbusUpgrader();
        }
        return instance;
    }

    /**
     * Does nothing if a stop was requested; otherwise streams currentFile and routes the result
     * back into this class.
     */
    private void loadFile() {
        if (checkNeedStop()) {
            return;
        }
        setStatus(UpgradeStatus.LOAD_FILE);
        fileSender.processResponse(currentFile, false, new DownloadCallback(getHandler()) {
            @Override
            public void onError(int errorCode, int errDetail) {
                handleLoadError(errorCode);
            }

            @Override
            public void onSuccess() {
                handleLoadDone();
            }

            @Override
            public void onProgress(int progress, int curFrameIndex, int totalFrameNum) {
                reportLoadProgress(progress, curFrameIndex, totalFrameNum);
            }
        });
    }

    /**
     * Error 197381 treats the file as skipped, just like sub-consult code 0; any other code ends
     * the run.
     */
    private void handleLoadError(int errorCode) {
        if (errorCode == 197381) {
            this.doneCount++;
            if (this.doneCount == this.upgradePack.getSubFiles().size()) {
                notifyError(198149);
                return;
            }
            advancePastSkippedFile();
            return;
        }
        notifyError(errorCode);
    }

    /**
     * After a skipped file: the unified activation once the index has passed the last file,
     * otherwise the next file.
     */
    private void advancePastSkippedFile() {
        advanceFile();
        if (hasMoreFilesToSend()) {
            AppLogger.info(TAG, "unified active");
            sendCommand(new ActiveCommand(), UpgradeStatus.ACTIVE);
        } else {
            continueUpgrade();
        }
    }

    /**
     * Weights the current file's percentage by its size. Example: sentSize 1000, current file 2000
     * bytes at 50%, totalSize 4000 gives (100000 + 100000) / 4000 = 50.
     */
    private void reportLoadProgress(int progress, int curFrameIndex, int totalFrameNum) {
        int sentProgress = this.sentSize * 100;
        int fileProgress = this.currentFile.getFileLength() * progress;
        int percentage = (fileProgress + sentProgress) / this.totalSize;
        
        // Phase 0 marks loading; activation progress uses phase 1.
        ProgressInfo2 progressInfo = new ProgressInfo2(0, percentage);
        progressInfo.frameLength = this.frameLen;
        progressInfo.haveSendLength = this.sentSize;
        progressInfo.totalPackageLength = this.totalSize;
        progressInfo.frameIndex = curFrameIndex;
        progressInfo.totalIndex = totalFrameNum;
        progressInfo.upgradeType = 1;
        notifyProgress(progressInfo);
    }

    /**
     * Per-file mode activates after every loaded file. Unified mode activates only after the last
     * one and otherwise moves on to the next sub-consult.
     */
    private void handleLoadDone() {
        if (this.oneByOneActive) {
            sendCommand(new ActiveCommand(), UpgradeStatus.ACTIVE);
            return;
        }
        // In unified mode fileIndex is not advanced for the last file, because handleActiveResult
        // then reports success directly.
        if (this.fileIndex + 1 == this.upgradePack.getSubFiles().size()) {
            sendCommand(new ActiveCommand(), UpgradeStatus.ACTIVE);
            return;
        }
        advanceFile();
        continueUpgrade();
    }

    public final void advanceFile() {
        this.sentSize += this.currentFile.getFileLength();
        this.fileIndex++;
    }

    /**
     * Drives the file loop. It ends with an error if every file was skipped, reports success once
     * the index passes the last file, and otherwise sub-consults the file at fileIndex.
     */
    public final void continueUpgrade() {
        if (this.upgradePack.getSubFiles().size() == this.doneCount) {
            notifyError(198149);
            return;
        }
        if (this.fileIndex == this.upgradePack.getSubFiles().size()) {
            AppLogger.info(TAG, "activate one by one complete");
            notifySuccess(0);
            return;
        }
        selectCurrentFile();
        AppLogger.info(TAG, "start sub upgrade, " + this.currentFile.toString());
        sendCommand(new SubConsultCommand(), UpgradeStatus.SUB_REQUEST);
    }

    public final void selectCurrentFile() {
        this.currentFile = this.upgradePack.getSubFiles().get(this.fileIndex);
        this.currentFile.setEquipId(this.slaveAddr);
        this.currentFile.setFrameLength(this.frameLen);
    }

    /**
     * True only when the index has passed the last file, not every file was skipped, and unified
     * mode is on, which is when a single activation is still due.
     */
    public final boolean hasMoreFilesToSend() {
        if (this.upgradePack.getSubFiles().size() == this.doneCount) {
            return false;
        }
        if (this.fileIndex != this.upgradePack.getSubFiles().size()) {
            return false;
        }
        return !this.oneByOneActive;
    }

    /**
     * In per-file mode an activated file moves the loop on. In unified mode the run ends, and the
     * code passed in becomes the success code.
     */
    public final void handleActiveResult(int errorCode) {
        if (this.oneByOneActive) {
            advanceFile();
            continueUpgrade();
        } else {
            notifySuccess(errorCode);
        }
    }

    public class ActiveCommand implements Command {
        public static final byte REQ_TYPE = 0x01, RESP_TYPE = 0x02;

        @Override
        public byte[] buildRequest() {
            ByteBuffer packet = ModbusFrameUtils.allocFrame(100, (byte) ModbusUpgrader.this.slaveAddr, (byte) 0x04);
            packet.put((byte) 1);
            // Per-file mode names the current file's type; unified mode sends 255 in its place.
            if (ModbusUpgrader.this.oneByOneActive) {
                AppLogger.info(TAG, " Active: file type=" + ModbusUpgrader.this.currentFile.getFileType());
                packet.put((byte) ModbusUpgrader.this.currentFile.getFileType());
            } else {
                packet.put((byte) 255);
            }
            // Trims the frame to the bytes written so far.
            return Arrays.copyOf(packet.array(), packet.position());
        }

        @Override
        public int parseResponse(byte[] data) {
            ByteBuffer packet = ModbusFrameUtils.wrapAtDataOffset(data);
            int proto2 = packet.get() & 0xFF;
            // A reply type other than 2 is rejected as a protocol error.
            if (RESP_TYPE != proto2) {
                return 198160;
            }
            packet.get();
            int respCode = packet.get() & 0xFF;
            AppLogger.info(TAG, " Active: respCode=" + respCode);
            // When keepPolling is set, or the response code is 0, activation counts as finished
            // without polling its progress.
            if (!ModbusUpgrader.this.keepPolling && respCode != 0) {
                sendCommand(new ActiveProgressCommand(), UpgradeStatus.GET_ACTIVE_PROGRESS);
            } else {
                handleActiveResult(0);
            }
            return 0;
        }
    }

    public class ActiveProgressCommand implements Command {
        public static final byte REQ_TYPE = 0x01, RESP_TYPE = 0x03;

        @Override
        public byte[] buildRequest() {
            ByteBuffer packet = ModbusFrameUtils.allocFrame(100, (byte) ModbusUpgrader.this.slaveAddr, (byte) 13);
            packet.put((byte) 1);
            // Writes 0xFF as the second payload byte.
            packet.put((byte) -1);
            return Arrays.copyOf(packet.array(), packet.position());
        }

        @Override
        public int parseResponse(byte[] data) {
            ByteBuffer packet = ModbusFrameUtils.wrapAtDataOffset(data);
            int proto2 = packet.get() & 0xFF;
            if (RESP_TYPE != proto2) {
                return 198160;
            }
            int upgradeType = packet.get() & 0xFF;
            int status = packet.get() & 0xFF;
            int percent = packet.get() & 0xFF;
            AppLogger.info(TAG, "query active progress: fileType=" + upgradeType + " activeCode=" + status + " progress=" + percent);
            
            // Status 0 or 3 ends activation at 100%, and the status is passed on as the result
            // code. Status 1 means it is still running, so the percentage is reported and the poll
            // repeats after one second.
            if (status == 0 || status == 3) {
                notifyProgress(new ProgressInfo2(1, 100));
                handleActiveResult(status);
            } else if (status == 1) {
                notifyProgress(new ProgressInfo2(1, percent));
                getHandler().postDelayed(() -> {
                    if (ModbusUpgrader.this.retryCount > 0) {
                        // Uses the busy-retry path only when startUpgradeWithRetry supplied a
                        // positive retry count.
                        sendCommandWithRetry(new ActiveProgressCommand(), UpgradeStatus.GET_ACTIVE_PROGRESS, 
                                ModbusUpgrader.this.retryCount, ModbusUpgrader.this.retryInterval);
                    } else {
                        sendCommand(new ActiveProgressCommand(), UpgradeStatus.GET_ACTIVE_PROGRESS);
                    }
                }, 1000);
            } else {
                // Any other status fails the run with 198148.
                return 198148;
            }
            return 0;
        }
    }

    public class SubConsultCommand implements Command {
        public static final byte REQ_TYPE = 0x01;

        @Override
        public byte[] buildRequest() {
            ByteBuffer packet = ModbusFrameUtils.allocFrame(100, (byte) ModbusUpgrader.this.slaveAddr, (byte) 0x07);
            // The two values differ by 6, which matches the extra tag byte, length byte and 4-byte
            // value appended when a feature code is present.
            packet.put((byte) (ModbusUpgrader.this.currentFile.getFeatureCode() != null ? 35 : 29));
            packet.put((byte) 65);
            packet.put((byte) 27);
            // ByteBuffer writes big-endian by default, so the type and length go out high byte
            // first.
            packet.putShort((short) ModbusUpgrader.this.currentFile.getEquipType());
            packet.putInt(ModbusUpgrader.this.currentFile.getFileLength());
            packet.put(ParamCodecUtil.toVersionBytes(ModbusUpgrader.this.currentFile.getSoftwareVersion()));
            packet.put((byte) ModbusUpgrader.this.currentFile.getFileType());
            
            if (ModbusUpgrader.this.currentFile.getFeatureCode() != null) {
                packet.put((byte) 85).put((byte) 4);
                // The feature code string is parsed as a hex or decimal number and written as 4
                // bytes.
                packet.putInt(StringUtils2.parseHexOrDecInt(ModbusUpgrader.this.currentFile.getFeatureCode()));
            }
            return Arrays.copyOf(packet.array(), packet.position());
        }

        @Override
        public int parseResponse(byte[] data) {
            ByteBuffer packet = ModbusFrameUtils.wrapAtDataOffset(data);
            int proto2 = packet.get() & 0xFF;
            // A first reply byte of 0 is treated as a protocol error.
            if (1 <= proto2) {
                int respCode = packet.get() & 0xFF;
                AppLogger.info(TAG, "sub consult: respCode=" + respCode);
                switch (respCode) {
                    case 0:
                        // Code 0 means the device needs no data for this file, so it is counted as
                        // skipped and its length is still added to sentSize.
                        ModbusUpgrader.this.doneCount++;
                        advancePastSkippedFile();
                        return 0;
                    case 1:
                        loadFile();
                        return 0;
                    default:
                        return 198152;
                }
            }
            return 198160;
        }
    }

    /**
     * Only starts from IDLE. Clears all counters, sums the sub file sizes, then sends the consult
     * with busy retry.
     */
    private int startUpgrade(PackageInfo2 pkg, UpgradeCallback callback) {
        if (!checkStatus(UpgradeStatus.IDLE)) {
            notifyErrorTo(198144, callback);
            return -1;
        }
        reset();
        this.upgradePack = pkg;
        setCallback(callback);
        for (UpgradeFile f : this.upgradePack.getSubFiles()) {
            this.totalSize += f.getFileLength();
        }
        AppLogger.info(TAG, "start upgrade, " + this.upgradePack.toString());
        return sendCommandWithRetry(new ConsultCommand(), UpgradeStatus.CONSULT, MAX_RETRIES, TIMEOUT_MS);
    }

    public class ConsultCommand implements Command {
        public static final byte REQ_TYPE = 0x01, PROTO_LEN = 0x04, MAGIC = 0x42;

        @Override
        public byte[] buildRequest() {
            ByteBuffer packet = ModbusFrameUtils.allocFrame(100, (byte) ModbusUpgrader.this.slaveAddr, (byte) 0x07);
            packet.put((byte) 47).put((byte) 64).put((byte) 42).put((byte) ModbusUpgrader.this.upgradePack.getPackageType());
            packet.put(ParamCodecUtil.toVersionBytes(ModbusUpgrader.this.upgradePack.getVersion()));
            packet.put(ParamCodecUtil.toVersionBytes(ModbusUpgrader.this.upgradePack.getPatchVersion()));
            packet.put((byte) ModbusUpgrader.this.upgradePack.getSubFiles().size());
            packet.put((byte) 66).put((byte) 1).put((byte) 1);
            return Arrays.copyOf(packet.array(), packet.position());
        }

        @Override
        public int parseResponse(byte[] data) {
            ByteBuffer packet = ModbusFrameUtils.wrapAtDataOffset(data);
            int proto2 = packet.get() & 0xFF;
            if (1 <= proto2) {
                int respCode = packet.get() & 0xFF;
                AppLogger.info(TAG, "Consult: respCode=" + respCode);
                
                // The per-file activation flag is read before the switch, so continueUpgrade and
                // every later activation already see it.
                if (proto2 >= 4) {
                    int magic = packet.get() & 0xFF;
                    int reqType = packet.get() & 0xFF;
                    if (magic == 66 && reqType == 1 && (packet.get() & 0xFF) == 0) {
                        AppLogger.info(TAG, "set one by one to active");
                        ModbusUpgrader.this.oneByOneActive = true;
                    }
                }
                switch (respCode) {
                    case 0:
                        // Code 0 fails with the same code used when all sub files were skipped.
                        return 198149;
                    case 1:
                        ModbusUpgrader.this.continueUpgrade();
                        return 0;
                    case 2:
                    default:
                        return 198152;
                    case 3:
                        return 198153;
                }
            }
            return 198160;
        }
    }

    @Override
    public int startUpgradeFromPath(String path, UpgradeCallback callback) {
        // Looks for "vercfg.xml" under the given path; a package that is missing or has no sub
        // files fails with 198150.
        PackageInfo2 pkg = PackageParser.parse(path, "vercfg.xml");
        if (pkg != null && !pkg.getSubFiles().isEmpty()) {
            return startUpgrade(pkg, callback);
        }
        AppLogger.error(TAG, "upgrade pack error");
        notifyErrorTo(198150, callback);
        return -1;
    }

    /**
     * Same as startUpgradeFromPath, but checks its arguments and stores a retry count and interval
     * for activation polling.
     */
    public int startUpgradeWithRetry(String path, UpgradeCallback callback, int retries, int interval) {
        if (path == null || callback == null) {
            AppLogger.error(TAG, "start, path == null, delegate == null:" + (path == null) + ", " + (callback == null));
            return -1;
        }
        this.retryCount = retries;
        this.retryInterval = interval;
        PackageInfo2 pkg = PackageParser.parse(path, "vercfg.xml");
        if (pkg != null && !pkg.getSubFiles().isEmpty()) {
            return startUpgrade(pkg, callback);
        }
        AppLogger.error(TAG, "upgrade pack error");
        notifyErrorTo(198150, callback);
        return -1;
    }

    /**
     * Setting needStop and IDLE makes pending replies fail their status check and blocks further
     * sends.
     */
    @Override
    public void cancelUpgrade() {
        if (this.fileSender != null) {
            this.fileSender.cancel();
        }
        setNeedStop(true);
        setStatus(UpgradeStatus.IDLE);
    }

    public void setAddr(int address) {
        this.slaveAddr = address;
    }

    public void setFrameLen(int length) {
        this.frameLen = length;
    }

    public void reset() {
        this.totalSize = 0;
        this.sentSize = 0;
        this.currentFile = null;
        this.fileIndex = 0;
        this.doneCount = 0;
        this.oneByOneActive = false;
        // startUpgrade calls reset again, so each run builds its controller after
        // attachHandlerAndBus has supplied the handler and bus.
        this.fileSender = new DownloadController(getHandler(), this.busClient);
        setNeedStop(false);
    }

    /**
     * Call this before starting. reset runs first, so its controller is rebuilt by the next
     * startUpgrade.
     */
    @Override
    public void attachHandlerAndBus(Handler handler, ModbusProtocol protocol) {
        reset();
        setHandler(handler);
        this.busClient = protocol;
    }
}

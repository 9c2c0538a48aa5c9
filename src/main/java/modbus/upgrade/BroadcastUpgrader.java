/*
 * Runs a Modbus upgrade in which one upgrade package is broadcast to devices file by file, and can
 * then activate the new firmware and follow its activation progress. A start method builds or
 * parses a PackageInfo2, totals the bytes of the files that pass the download filter, and sends a
 * consult command. The consult reply starts sendNextFile, which hands each file to a
 * BroadcastDownloader; each download callback either moves on to the next file or reports overall
 * success. Each protocol exchange is a Command object whose buildRequest frame and parseResponse
 * result go through the inherited sendCommand or sendCommandWithRetry. Counters, the file index
 * and the transfer parameters are instance state shared by all of these, and resetState clears the
 * counters before each upgrade.
 */
package modbus.upgrade;

import android.os.Handler;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.command.BroadcastDownloader;
import app.filedownload.DownloadCallback;
import app.filedownload.UpgradeFile;
import app.iot.signal.ParamCodecUtil;
import app.log.AppLogger;
import app.modbus3.ModbusFrameUtils;
import app.modbus3.ModbusProtocol;
import app.upgrade5.PackageInfo2;
import app.upgrade5.PackageParser;
import app.upgrade5.UpgradeCallback;
import app.upgrade5.UpgradeCallback.ProgressInfo2;
import app.upgrade5.UpgradeManager.UpgradeStatus;

/**
 * Modbus 广播升级
 */
public class BroadcastUpgrader extends UpgradeBase {

    /**
     * 超时时间（ms）
     */
    private static final int TIMEOUT_MS = 10000;

    /**
     * 重试次数
     */
    private static final int DEFAULT_RETRY_COUNT = 5;

    /**
     * 总召帧 长度
     */
    private static final int CONSULT_FRAME_COUNT = 12;

    /**
     * Frame length used when setTransferParams receives 0, and by startZipUpgrade when it is not
     * told to use its larger length.
     */
    private static final int DEFAULT_FRAME_LEN = 512;

    /**
     * Frame length put in the consult request instead of frameLen when largeFrame is set.
     */
    private static final int LARGE_FRAME_LEN = 640;

    /**
     * Default window; setTransferParams also uses it for its upper bound, 32 * 50 = 1600.
     */
    private static final int DEFAULT_WINDOW_SIZE = 32;

    private static final int DEFAULT_FRAME_DELAY = 20;

    /**
     * Delay that startZipUpgrade writes into frameDelay before it builds the package.
     */
    private static final int ZIP_FRAME_DELAY = 160;

    /**
     * Copied onto every file in sendNextFile, sent in the consult request, and possibly replaced
     * by the value in the consult reply.
     */
    private int frameLen = DEFAULT_FRAME_LEN;

    /**
     * A frameLen of 0 means the default, and any other value is kept as given. The window must be
     * nonzero, a multiple of 8 and at most 1600: 40 is kept, while 36 or 1608 fall back to 32. The
     * delay is stored unchecked. resetState does not clear these values, so they carry over into
     * later upgrades.
     */
    public void setTransferParams(int paramFrameLen, int paramWindowSize, int paramDelay) {
        if (paramFrameLen == 0) {
            frameLen = DEFAULT_FRAME_LEN;
        } else {
            frameLen = paramFrameLen;
        }

        if (paramWindowSize == 0 || paramWindowSize % 8 != 0
                || paramWindowSize > DEFAULT_WINDOW_SIZE * 50) {
            AppLogger.info(TAG102, "SetwindowSize err: " + paramWindowSize);
            windowSize = DEFAULT_WINDOW_SIZE;
        } else {
            windowSize = paramWindowSize;
        }
        frameDelay = paramDelay;
        AppLogger.info(TAG102, "SetBroadcastUpgradePara frameLen: "
                + frameLen + " windowSize: " + windowSize + " frameDelay: " + frameDelay);
        return;
    }

    /**
     * Sent in the consult request, and the device must echo the same value in its reply or the
     * consult fails with 198146.
     */
    private int windowSize = DEFAULT_WINDOW_SIZE;

    private int frameDelay = DEFAULT_FRAME_DELAY;

    private static final String TAG102 = "ModbusBroadcastUpgrade";

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile BroadcastUpgrader instance;

    /**
     * When null, every sub-file is upgraded. Otherwise only files whose file type and equipment
     * type match an entry are sent; isNeedUpgrade applies the test.
     */
    private List<UpgradeFile> downloadList;

    /**
     * Slave address put in the consult, activation and activation-query frames, and stamped as
     * equipId on each file before it is sent.
     */
    public int addr = 0x01;

    private static final int DEFAULT_FILE_TYPE = 0x01;

    /**
     * 升级完成后是否需要激活
     */
    private boolean needActive;

    /**
     * Set by both zip starts and cleared by startFromPath. It is only read in onError, where it
     * stops a 197381 code on the last file from being turned into success.
     */
    private boolean zipMode;
    
    /**
     * When set, the consult request advertises LARGE_FRAME_LEN, and the frame length and delay
     * from the consult reply are taken even without a first-shift parameter.
     */
    private boolean largeFrame;

    /**
     * Set when the file about to be sent is the last sub-file and no activation follows. The
     * download callback then posts overall success instead of advancing.
     */
    private boolean toSuccess;

    /**
     * 升级包信息
     */
    private PackageInfo2 upgradePackage;

    /**
     * Rebuilt by every resetState from the current handler and bus.
     */
    private BroadcastDownloader fileSender;

    /**
     * Sum of the lengths of the files that pass isNeedUpgrade; used as the denominator of the
     * overall progress.
     */
    private int totalBytes;

    /**
     * Total length of the files already finished, added to in onFileSent.
     */
    private int sentBytes;
    /**
     * 当前文件
     */
    private UpgradeFile currentFile;

    /**
     * Index into the package's sub-file list. Skipped files advance it too, so when it equals the
     * list size there are no more files.
     */
    private int fileIndex;
    /**
     * 返回 197381 错误码的文件数量
     */
    private int ackCount;
    /**
     * 需要升级的文件数量
     */
    private int frameCount;


    /**
     * Static forwarders through which the inner command classes and the anonymous download
     * callback read and change this upgrader's state.
     */
    private static int getAddr(BroadcastUpgrader ins) {
        return ins.addr;
    }

    private static boolean isLargeFrame(BroadcastUpgrader ins) {
        return ins.largeFrame;
    }

    private static int getFrameCount(BroadcastUpgrader ins) {
        return ins.frameCount;
    }

    private static int getFrameDelay(BroadcastUpgrader ins) {
        return ins.frameDelay;
    }

    private static int getFrameLen(BroadcastUpgrader ins) {
        return ins.frameLen;
    }

    private static boolean isZipMode(BroadcastUpgrader ins) {
        return ins.zipMode;
    }

    private static PackageInfo2 getUpgradePackage(BroadcastUpgrader ins) {
        return ins.upgradePackage;
    }

    private static int getWindowSize(BroadcastUpgrader ins) {
        return ins.windowSize;
    }

    private static boolean isToSuccess(BroadcastUpgrader ins) {
        return ins.toSuccess;
    }

    private static void setFrameDelay(BroadcastUpgrader ins, int val) {
        ins.frameDelay = val;
    }

    private static void setFrameLen(BroadcastUpgrader ins, int val) {
        ins.frameLen = val;
    }

    private static void triggerSendNext(BroadcastUpgrader ins) {
        ins.sendNextFile();
    }

    private static void handleAckCode(BroadcastUpgrader ins, int code) {
        ins.handleErrorCode(code);
    }

    private static void reportProgress(BroadcastUpgrader ins, int p1, int p2, int p3) {
        ins.notifyProgress(p1, p2, p3);
    }

    private static void finishFile(BroadcastUpgrader ins) {
        ins.onFileSent();
    }

    private static void updateState(BroadcastUpgrader ins, UpgradeStatus s) {
        ins.setStatus(s);
    }

    private static void updateStateOnRetry(BroadcastUpgrader ins, UpgradeStatus s) {
        ins.setStatus(s);
    }

    private static void updateStateOnDone(BroadcastUpgrader ins, UpgradeStatus s) {
        ins.setStatus(s);
    }

    private static void updateStateOnActive(BroadcastUpgrader ins, UpgradeStatus s) {
        ins.setStatus(s);
    }

    private static void updateStateOnProgressDone(BroadcastUpgrader ins, UpgradeStatus s) {
        ins.setStatus(s);
    }

    private static void updateStateOnProgressError(BroadcastUpgrader ins, UpgradeStatus s) {
        ins.setStatus(s);
    }

    private static void notifyEvent(BroadcastUpgrader ins, ProgressInfo2 p) {
        ins.notifyProgress(p);
    }

    private static void notifyErrorCode(BroadcastUpgrader ins, int code) {
        ins.notifyError(code);
    }

    private static void notifyActiveEvent(BroadcastUpgrader ins, ProgressInfo2 p) {
        ins.notifyProgress(p);
    }

    /**
     * Double-checked locking: only the first call that finds instance null inside the lock creates
     * it.
     */
    public static BroadcastUpgrader getInstance() {
        if (instance == null) {
            synchronized (BroadcastUpgrader.class) {
                if (instance == null) {
                    instance = new BroadcastUpgrader();
                }
            }
        }
        return instance;
    }

    /**
     * 设置升级设备地址，设置后，将以此地址进行从机升级。
     *
     * @param addr 设备地址。
     */
    public void setAddr(int addr) {
        this.addr = addr;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list affect
     * which files isNeedUpgrade selects.
     */
    public void setDownloadList(List<UpgradeFile> downloadFieldList) {
        this.downloadList = downloadFieldList;
    }

    public void setLargeFrame(boolean isLargeFrame) {
        this.largeFrame = isLargeFrame;
    }

    @Override
    public int startUpgradeFromPath(String updatePath, UpgradeCallback delegate) {
        return startFromPath(updatePath, true, delegate);
    }

    /**
     * The delay and frame length are changed before the null check, so they stay changed even when
     * the call fails with 198150. With isDealFrameLen the frame length becomes 8000, otherwise
     * 512. The single file gets the 160 ms delay and is wrapped in a one-file package.
     */
    public int startZipUpgrade(UpgradeFile equipContrl, int equipTypeCode, boolean isDealFrameLen,
                               UpgradeCallback callback) {
        needActive = false;
        frameDelay = ZIP_FRAME_DELAY;
        zipMode = true;
        frameLen = isDealFrameLen ? 8000 : DEFAULT_FRAME_LEN;
        AppLogger.info(TAG102, "start zip upgrade");
        if (equipContrl == null) {
            notifyErrorTo(198150, callback);
            return -1;
        }
        equipContrl.setFrameDelay(frameDelay);
        return this.beginUpgrade(createPackage(equipContrl, equipTypeCode), callback);
    }

    /**
     * Unlike startZipUpgrade, this keeps the current frameLen and frameDelay, whether they came
     * from setTransferParams or from an earlier run. UpgradeRequestCommand calls it after the
     * device accepts a non-FTP request.
     */
    public int startDefaultZipUpgrade(UpgradeFile equipContrl, int equipTypeCode,
                                      UpgradeCallback callback) {
        needActive = false;
        zipMode = true;
        AppLogger.info(TAG102, "startDefault zip upgrade");
        if (equipContrl == null) {
            notifyErrorTo(198150, callback);
            return -1;
        }
        equipContrl.setFrameDelay(frameDelay);
        return this.beginUpgrade(createPackage(equipContrl, equipTypeCode), callback);
    }

    @Override
    public void cancelUpgrade() {
        if (fileSender != null) {
            fileSender.cancel();
        }

        setNeedStop(true);
        setStatus(UpgradeStatus.IDLE);
        return;
    }

    /**
     * The package is parsed from the given path using "vercfg.xml". A null result or an empty
     * sub-file list fails with 198150 and returns -1 without changing the status.
     */
    public int startFromPath(String updatePath, boolean isNeedActive, UpgradeCallback callback) {
        this.needActive = isNeedActive;
        zipMode = false;
        PackageInfo2 parsedPackage = PackageParser.parse(updatePath, "vercfg.xml");

        // 没有升级文件。用于从路径升级
        if (parsedPackage == null || parsedPackage.getSubFiles().isEmpty()) {
            notifyErrorTo(198150, callback);
            return -1;
        }

        return beginUpgrade(parsedPackage, callback);
    }
    /**
     * Builds a one-file package that carries version, size, CRC and type 0xE0, and sends the
     * upgrade request once without retry. There is no IDLE check or resetState here; the transfer
     * itself only starts when UpgradeRequestCommand.parseResponse accepts the reply.
     */
    public int startRequestUpgrade(UpgradeFile equipContrl, int equipTypeCode,
                                   boolean isFTPTransmit, UpgradeCallback callback) {
        AppLogger.info(TAG102, "startRequest");
        if (equipContrl == null) {
            notifyErrorTo(198150, callback);
            return -1;
        }
        equipContrl.setFrameDelay(frameDelay);
        upgradePackage = buildUpgradePackage(equipContrl, equipTypeCode);
        setCallback(callback);
        AppLogger.info(TAG102, "start upgrade, " + upgradePackage.toString());
        return sendCommand(new UpgradeRequestCommand(isFTPTransmit,
                (byte) equipContrl.getEquipId()),
                UpgradeStatus.UPGRADE_REQUEST);
    }

    /**
     * Any status other than IDLE fails with 198144. Counters are reset before the new package is
     * stored and totalled. For example, with three sub-files of which two match the filter, with
     * lengths 1000 and 3000, frameCount becomes 2 and totalBytes 4000. The consult is retried up
     * to 5 times with a 10 s timeout, and its successful reply starts the first file.
     */
    private int beginUpgrade(PackageInfo2 upgradePackage, UpgradeCallback callback) {
        if (!checkStatus(UpgradeStatus.IDLE)) {
            notifyErrorTo(198144, callback);
            return -1;
        }

        resetState();
        this.upgradePackage = upgradePackage;
        setCallback(callback);

        // 统计包大小：
        for (UpgradeFile item : this.upgradePackage.getSubFiles()) {
            if (!isNeedUpgrade(item)) {
                continue;
            }
            // The consult request carries this count in a single byte.
            frameCount += 1;
            totalBytes += item.getFileLength();
        }

        AppLogger.info(TAG102, "start upgrade, " + this.upgradePackage.toString());

        // 总召
        return sendCommandWithRetry(
                new ConsultCommand(),
                UpgradeStatus.CONSULT,
                DEFAULT_RETRY_COUNT, TIMEOUT_MS);
    }

    /**
     * With no handler the query is dropped. Otherwise the command runs after the delay under the
     * GET_ACTIVE_PROGRESS status.
     */
    public void postProgressQuery(Handler handler, ProgressQueryCommand cmd, int delayMillis) {
        if (handler == null) {
            return;
        }

        handler.postDelayed(new DelayedProgressQuery(cmd, UpgradeStatus.GET_ACTIVE_PROGRESS),
                delayMillis);
    }

    @Override
    public void attachHandlerAndBus(Handler handler, ModbusProtocol bus) {
        resetState();
        setHandler(handler);
        busClient = bus;
    }

    /**
     * Each file is passed to fileSender with a callback bound to the handler. On success, the last
     * file of a run without activation ends the upgrade, and any other file goes through
     * onFileSent to the next one. Errors go to handleErrorCode unless they count as success.
     */
    private void sendCurrentFile() {
        // 文件发送流程
        fileSender.processResponse(currentFile, false,
                new DownloadCallback(getHandler()) {

                    @Override
                    public void onSuccess() {
                        // toSuccess was set before this file started, so this was the last file
                        // and no activation follows.
                        if (isToSuccess(BroadcastUpgrader.this)) {
                            AppLogger.info(TAG102, "call back");
                            setStatus(UpgradeStatus.IDLE);
                            getCallback().postSuccess(0);
                        } else {
                            finishFile(BroadcastUpgrader.this);
                        }
                    }

                    @Override
                    public void onError(int errCode, int errDetailCode) {

                        AppLogger.info(TAG102,
                                "procOnError, call back errCode = " + errCode +
                                        ", respErrCode = " + errDetailCode);
                        // 非zip包模式下，最后一个文件返回该错误码且无需激活时，直接回调升级成功
                        if ((errCode == 197381)
                                && isToSuccess(BroadcastUpgrader.this)
                                && !isZipMode(BroadcastUpgrader.this)) {
                            AppLogger.info(TAG102, "procOnError,call back");
                            setStatus(UpgradeStatus.IDLE);
                            getCallback().postSuccess(0);
                            return;
                        }
                        // This runs only when no success was posted above.
                        handleAckCode(BroadcastUpgrader.this, errCode);
                    }

                    @Override
                    public void onProgress(int p, int idx, int total) {
                        // p is the current file's percentage, and idx and total are its frame
                        // counters; notifyProgress turns them into an overall figure.
                        reportProgress(BroadcastUpgrader.this, p, idx, total);
                    }
                });
    }

    /**
     * Activation runs on the handler thread, and a null callback keeps the one already set.
     */
    public void postActive(UpgradeCallback callback) {
        if (callback != null) {
            setCallback(callback);
        }

        getHandler().post(() -> startActive());
    }

    /**
     * The listener goes to ActiveCommand, which reports the device's answer to the activation
     * through it.
     */
    public void postActiveWithListener(UpgradeCallback callback, UpgradeStatusListener listener) {
        if (callback != null) {
            setCallback(callback);
        }

        getHandler().post(() -> startActiveWithListener(listener));
    }

    /**
     * Unlike the post methods, this clears the stop flag and sends the query directly on the
     * calling thread.
     */
    public void queryActive(UpgradeCallback callback) {
        if (callback != null) {
            setCallback(callback);
        }

        setNeedStop(false);
        sendCommand(new ActiveProgressQueryCommand(),
                UpgradeStatus.GET_ACTIVE_PROGRESS);
    }

    /**
     * The query goes to broadcast address 0 and keeps polling until the device reports a final
     * status.
     */
    public void postActiveProgress(ActiveProgressListener listener) {
        getHandler().post(() -> startQueryProgress(listener));
    }

    /**
     * All arguments are captured by the lambda and shape the MultiActiveCommand frame when it
     * runs.
     */
    public void postActiveList(List<Byte> addrList, boolean isForceUpgrade, boolean isSupportDelay,
                               int upDateFlag, UpgradeStatusListener listener) {
        getHandler().post(() ->
                startActiveList(listener, addrList, isForceUpgrade, isSupportDelay, upDateFlag));
    }

    /**
     * UpgradeRequestCommand.buildRequest reads these fields back. The package size string is
     * passed to Integer.parseInt there, so it must hold a decimal integer or a
     * NumberFormatException is thrown.
     */
    private PackageInfo2 buildUpgradePackage(UpgradeFile equipContrl,
                                             int equipTypeCode) {
        PackageInfo2 packInfo = createPackage(equipContrl, equipTypeCode);
        packInfo.parseAttribute("Version",
                equipContrl.getSoftwareVersion());
        packInfo.setPackageSize(equipContrl.getPackageSize());
        packInfo.setCrc(equipContrl.getCrcValue());
        packInfo.setPackageType(0xE0);
        return packInfo;
    }

    /**
     * The one-file list makes fileIndex 0 the only file sendNextFile will send.
     */
    private PackageInfo2 createPackage(UpgradeFile equipContrl, int equipTypeCode) {
        List<UpgradeFile> subFiles = new ArrayList<UpgradeFile>();
        subFiles.add(equipContrl);

        PackageInfo2 packInfo = new PackageInfo2();
        packInfo.setSubFiles(subFiles);
        packInfo.setEquipChrtCode(equipTypeCode);
        return packInfo;
    }

    /**
     * Overall percent = (p * current file length + sentBytes * 100) / totalBytes. With totalBytes
     * 4000, sentBytes 1000, a current file of 3000 and p = 50, the result is (150000 + 100000) /
     * 4000 = 62. The products are computed as long so large files cannot overflow int.
     */
    private void notifyProgress(int p, int idx, int total) {
        int totalBytes = this.totalBytes;
        long fileBytes = (long) (p) * currentFile.getFileLength();
        int progress = (int) ((fileBytes + (long) sentBytes * 100) / totalBytes);
        ProgressInfo2 progressInfo = new ProgressInfo2(0, progress);
        progressInfo.setFrameLength(frameLen);
        progressInfo.setWindowSize(windowSize);
        progressInfo.setHaveSendLength(sentBytes);
        progressInfo.setTotalPackageLength(this.totalBytes);
        progressInfo.setFrameIndex(idx);
        progressInfo.setTotalIndex(total);
        progressInfo.setFrameDelay(frameDelay);
        progressInfo.setUpgradeType(2);
        notifyProgress(progressInfo);
        return;
    }

    /**
     * 197381 is counted per file. While some files have not returned it, the file is treated as
     * sent and the sequence moves on; once every counted file has returned it, 198149 is reported.
     * For example, with frameCount 3, the first two codes advance and the third reports 198149.
     * Any other code is reported as it is, and no further file is sent.
     */
    private void handleErrorCode(int code) {
        if (code == 197381) {
            if (++ackCount == frameCount) {

                notifyError(198149);
            } else {
                finishFile(this);
            }
            return;
        }

        notifyError(code);
        return;
    }

    /**
     * The bytes are added before the index moves, so progress for the next file includes the whole
     * of this one.
     */
    private void onFileSent() {
        sentBytes += currentFile.getFileLength();
        // 发送文件完成后执行下一个文件的发送
        fileIndex += 1;
        sendNextFile();
    }

    /**
     * Recursion walks past filtered files. Each file that is sent gets the current frame length,
     * window, delay and slave address, and the status is set to LOAD_FILE before the transfer
     * begins.
     */
    private void sendNextFile() {
        if (checkNeedStop()) {
            return;
        }

        // 表示最后一个文件的回到成功后，设置此flag，由文件发送流程回到成功后，直接调用成功进行回调
        if ((fileIndex == upgradePackage.getSubFiles().size() - 1) && !needActive) {
            AppLogger.info(TAG102, "toSuccess = true");
            toSuccess = true;
        }

        // The index has passed the last file. Without activation the success was already posted
        // from the download callback; with activation, ActiveCommand is sent 2 s later with 5
        // retries and a 10 s timeout.
        if (fileIndex == upgradePackage.getSubFiles().size()) {
            AppLogger.info(TAG102, "last file");
            if (needActive) {
                // 延迟 2 秒后发送激活指令
                getHandler().postDelayed(new Runnable() {
                    public void run() {
                        sendCommandWithRetry(new ActiveCommand(),
                                UpgradeStatus.ACTIVE,
                                DEFAULT_RETRY_COUNT, TIMEOUT_MS);
                    }
                }, 2000);
            }
            return;
        }
        currentFile = upgradePackage.getSubFiles().get(fileIndex);
        if (!isNeedUpgrade(currentFile)) {
            AppLogger.info(TAG102, "no need upgrade. equiptype: "
                    + currentFile.getEquipType() + " filetype:" + currentFile.getFileType());
            fileIndex += 1;
            sendNextFile();
            return;
        }
        currentFile.setFrameLength(frameLen);
        currentFile.setWindowSize(windowSize);
        currentFile.setFrameDelay(frameDelay);
        currentFile.setEquipId(addr);

        setStatus(UpgradeStatus.LOAD_FILE);
        sendCurrentFile();
        return;
    }

    /**
     * Only counters, the file index, the success flag, the sender and the stop flag are reset.
     * Transfer parameters, needActive, zipMode and the package are kept.
     */
    public void resetState() {
        totalBytes = sentBytes = ackCount = frameCount = 0;
        currentFile = null;
        fileIndex = 0;

        toSuccess = false;
        fileSender = new BroadcastDownloader(getHandler(), busClient);

        setNeedStop(false);
    }

    /**
     * An empty list selects no file, while a null list selects every file. A file needs both its
     * file type and its equipment type to match the same entry.
     */
    private boolean isNeedUpgrade(UpgradeFile info) {
        if (downloadList == null) {
            return true;
        }
        AppLogger.info(TAG102, "isUpgrade mDownloadPackField.size =" + downloadList.size());
        for (int i = 0; i < downloadList.size(); i++) {
            if (info.getFileType() == downloadList.get(i).getFileType()
                    && info.getEquipType() == downloadList.get(i).getEquipType()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Used by postActive. Without a listener, ActiveCommand only reports through its return code
     * and the progress query it starts.
     */
    private void startActive() {
        sendCommandWithRetry(new ActiveCommand(),
                UpgradeStatus.ACTIVE,
                DEFAULT_RETRY_COUNT, TIMEOUT_MS);
    }

    private void startActiveWithListener(UpgradeStatusListener listener) {
        sendCommandWithRetry(new ActiveCommand(listener),
                UpgradeStatus.ACTIVE,
                DEFAULT_RETRY_COUNT, TIMEOUT_MS);
    }

    /**
     * Sent once; ProgressQueryCommand schedules the later queries itself.
     */
    private void startQueryProgress(ActiveProgressListener listener) {
        sendCommand(new ProgressQueryCommand(listener),
                UpgradeStatus.GET_ACTIVE_PROGRESS);
    }

    /**
     * Sent without retry under the ACTIVE status.
     */
    private void startActiveList(UpgradeStatusListener listener, List<Byte> addrList,
                                 boolean isForceUpgrade, boolean isSupportDelay, int upDateFlag) {
        sendCommand(new MultiActiveCommand(listener, addrList, isForceUpgrade,
                isSupportDelay, upDateFlag),
                UpgradeStatus.ACTIVE);
    }

    /**
     * Request layout: command 0x18, file count (1 byte), window (2 bytes), equipment code (4
     * bytes), parameter count 3, then three parameters, each given as type, length and value.
     */
    private class ConsultCommand implements Command {
        // 最小响应长度
        private static final byte MIN_RESP_LEN = 12;
        // 命令字
        private static final byte CMD_CODE = 0x18;

        @Override
        public byte[] buildRequest() {
            // The frame goes to the slave address with function byte 16.
            ByteBuffer buffer = ModbusFrameUtils
                    .allocFrame(100, (byte) getAddr(BroadcastUpgrader.this),
                            (byte) 16);
            // 命令 1
            buffer.put(CMD_CODE);
            // 包数量 M 1
            buffer.put((byte) getFrameCount(BroadcastUpgrader.this));
            // 窗口大小 N 2
            buffer.putShort((short) getWindowSize(BroadcastUpgrader.this));

            // 设备类型 4
            buffer.putInt(upgradePackage.getEquipChrtCode());
            // 参数个数 2
            buffer.putShort((short) 3);

            buffer.putShort((short) ParamType.FRAME_LENGTH);
            buffer.putShort((short) 2);
            // The length value is LARGE_FRAME_LEN when largeFrame is set, otherwise the current
            // frameLen.
            buffer.putShort((short) (isLargeFrame(BroadcastUpgrader.this)
                    ? LARGE_FRAME_LEN : getFrameLen(BroadcastUpgrader.this)));

            buffer.putShort((short) ParamType.FRAME_DELAY);
            buffer.putShort((short) 2);
            buffer.putShort((short) getFrameDelay(BroadcastUpgrader.this));

            // The first-shift parameter has length 1 and value 0.
            buffer.putShort((short) ParamType.FRAME_FIRST_SHIFT);
            buffer.putShort((short) 1);
            buffer.put((byte) 0);
            // Only the bytes written so far are returned.
            return Arrays.copyOf(buffer.array(), buffer.position());
        }

        @Override
        public int parseResponse(byte[] pack) {
            ByteBuffer buffer = ModbusFrameUtils.wrapAtDataOffset(pack);
            // The 12-byte minimum covers the reply code (2), window (2), slave flag (4) and the 4
            // skipped bytes.
            int dataLen = buffer.get() & 0xFF;
            if (MIN_RESP_LEN > dataLen) {
                return 198160;
            }

            int respCode = buffer.getShort() & 0xFFFF;
            int windowSize = buffer.getShort() & 0xFFFF;
            int salveFlag = buffer.getInt();

            // Codes 3 and 5 are checked before the general test, so they give their own errors
            // instead of 198146.
            if (3 == respCode) {
                return 198151;
            }
            if (5 == respCode) {
                return 197384;
            }

            AppLogger.info(TAG102,
                    "Consult: respCode=" + respCode + ", windowSize=" + windowSize
                            + ", salveFlag=" + salveFlag);

            // Besides a zero code, the device must echo the window that was sent and the equipment
            // code of the package.
            if (respCode != 0 || getWindowSize(BroadcastUpgrader.this) != windowSize
                    || upgradePackage.getEquipChrtCode() != salveFlag) {
                return 198146;
            }

            // 跳过4字节
            buffer.getInt();

            // A reply of exactly 12 bytes carries no parameters, so files are sent with the
            // current settings.
            if (dataLen == MIN_RESP_LEN) {
                sendNextFile();
                return 0;
            }
            int itemNum = buffer.getShort() & 0xFFFF;
            int frameDelay = 0;
            int frameLen = 0;
            boolean isFirstShiftExist = false;
            // FRAME_LENGTH and FRAME_DELAY each skip their length short before the value, as the
            // request lists them, and FRAME_FIRST_SHIFT only marks that the parameter is present.
            // Any other type reads nothing more.
            for (int i = 0; i < itemNum; i++) {
                int paramType = buffer.getShort() & 0xFFFF;
                if (paramType == ParamType.FRAME_LENGTH) {
                    buffer.getShort();
                    frameLen = buffer.getShort() & 0xFFFF;
                }
                if (paramType == ParamType.FRAME_DELAY) {
                    buffer.getShort();
                    frameDelay = buffer.getShort() & 0xFFFF;
                }
                if (paramType == ParamType.FRAME_FIRST_SHIFT) {
                    isFirstShiftExist = true;
                }
            }
            AppLogger.info(TAG102,
                    "Consult, rep frame len: " + frameLen + ",rep frame interval: " + frameDelay);
            // The device's values are taken only when it returns the first-shift parameter or
            // large frames are in use. A parameter missing from the reply then leaves 0 in its
            // place.
            if (!isFirstShiftExist && !isLargeFrame(BroadcastUpgrader.this)) {
                sendNextFile();
                return 0;
            }
            setFrameLen(BroadcastUpgrader.this, frameLen);
            setFrameDelay(BroadcastUpgrader.this, frameDelay);
            sendNextFile();
            return 0;
        }
    }

    /**
     * Asks one device, by its own address, to accept an upgrade. The reply decides whether a zip
     * transfer starts here or the caller is told of success.
     */
    private class UpgradeRequestCommand implements Command {
        private byte address;
        private boolean transmit;
        private boolean sentFlag;

        public UpgradeRequestCommand(boolean isFTPTransmit, byte equipAddr) {
            transmit = isFTPTransmit;
            address = equipAddr;
        }

        @Override
        public byte[] buildRequest() {
            // The frame goes to the address given to the constructor, with function byte 7.
            ByteBuffer buffer = ModbusFrameUtils.allocFrame(100,
                    address, (byte) 7);
            getUpgradePackage(BroadcastUpgrader.this).isLocalPackage();

            sentFlag = true;
            // FTP transfers use the FTP pair of bytes, written as first byte, THIRD_BYTE, then
            // second byte.
            int firstByte = transmit ? StartFlags.FTP_FIRST_BYTE : StartFlags.NORMAL_FIRST_BYTE;
            int secondByte = transmit ? StartFlags.FTP_SECOND_BYTE : StartFlags.NORMAL_SECOND_BYTE;
            buffer.put((byte) firstByte);
            buffer.put(StartFlags.THIRD_BYTE);
            buffer.put((byte) secondByte);
            buffer.put((byte) getUpgradePackage(BroadcastUpgrader.this).getPackageType());
            byte[] verBytes = ParamCodecUtil.toVersionBytes(
                    getUpgradePackage(BroadcastUpgrader.this).getVersion());
            buffer.put(verBytes);
            byte[] minVerBytes = ParamCodecUtil.toVersionBytes("");
            buffer.put(minVerBytes);
            buffer.putInt(Integer.parseInt(getUpgradePackage(BroadcastUpgrader.this)
                    .getPackageSize()));
            buffer.putShort((short) getUpgradePackage(BroadcastUpgrader.this).getCrc());
            buffer.putShort((short) getUpgradePackage(BroadcastUpgrader.this).getEquipChrtCode());
            // For FTP, a 0x53 flag with value 1 is appended after the equipment code.
            if (transmit) {
                putFlag(buffer, 1);
            } else if (!sentFlag) {
                putFlag(buffer, 0);
            }

            return Arrays.copyOf(buffer.array(), buffer.position());
        }


        @Override
        public int parseResponse(byte[] response) {
            ByteBuffer buffer = ModbusFrameUtils.wrapAtDataOffset(response);
            // The length byte is only logged.
            int len = buffer.get() & 0xFF;

            int respCode = buffer.get() & 0xFF;
            AppLogger.info(TAG102,
                    "UpgradeRequest: respCode=" + respCode + ", dataLen=" + len);

            // Only code 0x01 is accepted; any other code gives 197396.
            if (respCode == 0x01) {
                if (sentFlag) {
                    {
                        if (!transmit) {
                            UpgradeFile upgradeFile = getUpgradePackage(BroadcastUpgrader.this)
                                    .getSubFiles().get(0);
                            // Going back to IDLE first is needed because startDefaultZipUpgrade
                            // goes through beginUpgrade, which rejects any other status with
                            // 198144. The file's north equipment code becomes the package's
                            // equipment code.
                            setStatus(UpgradeStatus.IDLE);
                            startDefaultZipUpgrade(upgradeFile, upgradeFile.getNorthEquipChartCode(), getCallback());
                        } else {
                            // An FTP request only posts success here; this class sends no data for
                            // it.
                            getCallback().postSuccess(0);
                        }
                    }
                }
                return 0;
            } else {
                return 197396;
            }

        }

        /**
         * Writes a 3-byte field: tag 0x53, length 1, then the value.
         */
        public void putFlag(ByteBuffer buffer, int flag) {
            buffer.put((byte) 0x53); //flag
            buffer.put((byte) 1); //len
            buffer.put((byte) flag); //flag
        }

        private class StartFlags {
            private static final byte NORMAL_FIRST_BYTE = 0x33;
            private static final byte NORMAL_SECOND_BYTE = 0x2E;

            private static final byte FTP_FIRST_BYTE = 0x36;
            private static final byte FTP_SECOND_BYTE = 0x31;
            private static final byte THIRD_BYTE = 0x44;
        }

        private class ContinueFlags {
            private static final byte ZIP_FIRST_BYTE = 0x36;
            private static final byte ZIP_SECOND_BYTE = 0x31;
            private static final byte THIRD_BYTE = 0x44;
        }
    }

    /**
     * Asks the slave how activation is going. While the device reports value 1 it keeps querying
     * once a second; any other result ends the loop.
     */
    private class ActiveProgressQueryCommand implements Command {
        /**
         * 查询命令头
         */
        private static final byte QUERY_HEADER = 0x01;

        /**
         * 查询响应命令字
         */
        private static final byte QUERY_RESP_CODE = 0x03;

        private byte command;

        public ActiveProgressQueryCommand() {
            // The no-argument form uses command byte 21.
            command = 21;
        }

        public ActiveProgressQueryCommand(byte cmd) {
            this.command = cmd;
        }

        @Override
        public byte[] buildRequest() {
            ByteBuffer buffer = ModbusFrameUtils.allocFrame(
                    100,
                    (byte) getAddr(BroadcastUpgrader.this), command);
            buffer.put(QUERY_HEADER);
            buffer.put((byte) 0xFF);
            return Arrays.copyOf(buffer.array(), buffer.position());
        }

        @Override
        public int parseResponse(byte[] response) {
            ByteBuffer buffer = ModbusFrameUtils.wrapAtDataOffset(response);
            // The first data byte must be 0x03, or the reply gives 198160.
            if (ActiveProgressQueryCommand.QUERY_RESP_CODE != (buffer.get()
                    & 0xFF)) {
                return 198160;
            }
            int upgradeType = buffer.get() & 0xFF;
            int activeResult = buffer.get() & 0xFF;
            int progress = buffer.get() & 0xFF;
            AppLogger.info(TAG102, " QueryActiveProgress: fileType=" + upgradeType
                    + " activeCode=" + activeResult + " progress=" + progress);

            // Results 0 and 5 report activation at 100% and then pass the result itself to
            // notifyError.
            if (activeResult == 0 || activeResult == 5) {
                notifyEvent(BroadcastUpgrader.this, new ProgressInfo2(1, 100));
                notifyErrorCode(BroadcastUpgrader.this, activeResult);
            } else if (activeResult == 1) {
                // Progress is reported, and a fresh query is posted 1 s later without retry.
                notifyActiveEvent(BroadcastUpgrader.this,
                        new ProgressInfo2(1, progress));
                // 1 秒后再次查询激活进度
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendCommand(new ActiveProgressQueryCommand(),
                                UpgradeStatus.GET_ACTIVE_PROGRESS);
                    }
                }, 1000);
            } else if (activeResult == 3) {
                // Results 3 and 4 map to their own errors, and any other unknown result maps to
                // 198148.
                return 198149;
            } else if (activeResult == 4) {
                return 198152;
            } else {
                return 198148;
            }
            return 0;
        }
    }

    /**
     * Asks a set of devices, by broadcast, to activate; the address list is copied in the
     * constructor.
     */
    private class MultiActiveCommand implements Command {
        /**
         * 响应标识
         */
        private static final byte CMD_FLAG = 0x01;
        private List<Byte> addresses;
        private UpgradeStatusListener listener;
        private boolean forceUpgrade;
        private boolean supportDelay;
        private int updateFlag;

        public MultiActiveCommand(UpgradeStatusListener listener,
                                  List<Byte> addressList,
                                  boolean isForceUpgrade,
                                  boolean isSupportDelay, int isDateTime) {
            this.listener = listener;
            this.addresses = new ArrayList<Byte>(addressList);
            forceUpgrade = isForceUpgrade;
            supportDelay = isSupportDelay;
            updateFlag = isDateTime;
        }

        @Override
        public byte[] buildRequest() {
            // Broadcast address 0 with function byte 39.
            ByteBuffer buffer = ModbusFrameUtils.allocFrame(100, (byte) 0x0,
                    (byte) 39);
            // Forced with delay: length = addresses + 6, tag 0x56, inner length = 4 + addresses,
            // three bytes chosen by updateFlag, then 1. With flag 1 and two addresses this gives
            // 8, 0x56, 6, 1, 0, 240, 1, a1, a2.
            if (forceUpgrade && supportDelay) {
                int addressSize = addresses.size();
                boolean isByteTime = true;
                // Flags 2 and 3 drop the addresses, so both lengths count none and the frame ends
                // after the fixed bytes.
                if ((updateFlag == 2) || (updateFlag == 3)) {
                    isByteTime = false;
                    addressSize = 0;
                }
                buffer.put((byte) (addressSize + 6));
                buffer.put((byte) 0x56);
                buffer.put((byte) (4 + addressSize));
                if (updateFlag == 0) {
                    buffer.put((byte) 0);
                    buffer.put((byte) 0);
                    buffer.put((byte) 0);
                } else if (updateFlag == 1) {
                    buffer.put((byte) 1);
                    buffer.put((byte) 0);
                    buffer.put((byte) 240);
                } else if (updateFlag == 2) {
                    buffer.put((byte) 2);
                    buffer.put((byte) 0);
                    buffer.put((byte) 0);
                } else {
                    buffer.put((byte) 3);
                    buffer.put((byte) 0);
                    buffer.put((byte) 0);
                }
                buffer.put((byte) 1);
                if (!isByteTime) {
                    return Arrays.copyOf(buffer.array(), buffer.position());
                }
            } else {
                // Otherwise: length = addresses + 3, tag 0x55, inner length = addresses + 1, then
                // 0. Two addresses give 5, 0x55, 3, 0, a1, a2.
                buffer.put((byte) (addresses.size() + 3));
                buffer.put((byte) 0x55);
                buffer.put((byte) (addresses.size() + 1));
                buffer.put((byte) 0);
            }

            for (Byte item : addresses) {
                buffer.put(item);
            }

            return Arrays.copyOf(buffer.array(), buffer.position());
        }

        @Override
        public int parseResponse(byte[] response) {
            ByteBuffer buffer = ModbusFrameUtils.wrapAtDataOffset(response);
            // The first data byte must be 0x01, or the reply gives 198160.
            if (MultiActiveCommand.CMD_FLAG != (buffer.get() & 0xFF)) {
                return 198160;
            }

            int respCode = buffer.get() & 0xFFFF;
            AppLogger.info(TAG102, " Active: respCode=" + respCode);

            // A nonzero code goes to the listener with the raw frame and is returned, and the
            // status is left as it is.
            if (respCode != 0) {
                if (listener != null) {
                    listener.onError(respCode, response);
                }
                return respCode;
            }

            // Only success returns the status to IDLE here.
            updateStateOnActive(BroadcastUpgrader.this, UpgradeStatus.IDLE);
            if (listener != null) {
                listener.onSuccess(0, response);
            }
            return 0;
        }
    }

    /**
     * Tells the slave to activate what was downloaded. On acceptance it starts polling activation
     * progress.
     */
    private class ActiveCommand implements Command {
        /**
         * 激活响应码
         */
        private static final byte RESP_CODE = 0x06;

        /**
         * 激活确认字
         */
        private static final byte ACK_CODE = 0x01;
        private UpgradeStatusListener listener;

        public ActiveCommand() {
        }

        public ActiveCommand(UpgradeStatusListener listener) {
            this.listener = listener;
        }

        @Override
        public byte[] buildRequest() {

            // The frame goes to the slave address with function byte 20 and carries 0x01 then
            // 0xFF.
            ByteBuffer buffer = ModbusFrameUtils.allocFrame(
                    100, (byte) getAddr(BroadcastUpgrader.this),
                    (byte) 20);
            buffer.put(ACK_CODE);
            buffer.put((byte) 0xFF);
            return Arrays.copyOf(buffer.array(), buffer.position());
        }


        @Override
        public int parseResponse(byte[] response) {
            ByteBuffer buffer = ModbusFrameUtils.wrapAtDataOffset(response);
            // The first data byte must be 0x06, or the reply gives 198160.
            if (ActiveCommand.RESP_CODE != (buffer.get() & 0xFF)) {
                return 198160;
            }

            int respCode = buffer.getShort() & 0xFFFF;
            AppLogger.info(TAG102, " Active: respCode=" + respCode);

            // Any nonzero device code becomes 198147, both for the listener and as the return
            // value.
            if (respCode != 0) {
                if (listener != null) {
                    listener.onError(198147, response);
                }
                return 198147;
            }

            if (listener != null) {
                listener.onSuccess(0, response);
            }
            // The progress query is sent right away, and it keeps polling once a second while
            // activation is running.
            sendCommand(new ActiveProgressQueryCommand(),
                    UpgradeStatus.GET_ACTIVE_PROGRESS);
            return 0;
        }
    }

    /**
     * Broadcast query of activation progress that schedules its own next query while the device
     * reports status 1.
     */
    private class ProgressQueryCommand implements Command {
        private ActiveProgressListener listener;

        public ProgressQueryCommand(ActiveProgressListener listener) {
            this.listener = listener;
        }

        @Override
        public byte[] buildRequest() {
            // Broadcast address 0 with function byte 40; the data is 0x03 followed by a 0x53 field
            // of length 1 and value 0.
            ByteBuffer buffer = ModbusFrameUtils.allocFrame(
                    100,
                    (byte) 0x0, (byte) 40);
            buffer.put((byte) 0X03);
            buffer.put((byte) 0X53);
            buffer.put((byte) 1);
            buffer.put((byte) 0);
            return Arrays.copyOf(buffer.array(), buffer.position());
        }

        @Override
        public int parseResponse(byte[] response) {
            ByteBuffer buffer = ModbusFrameUtils.wrapAtDataOffset(response);

            int len = buffer.get() & 0xFF;
            int fileType = buffer.get() & 0xFF;
            int activeResult = buffer.get() & 0xFF;
            // Only a reply with length 4, file type 1 and result 0 is accepted; anything else
            // gives 198160.
            if (len != 4 || fileType != 1 || activeResult != 0) {
                return 198160;
            }
            int status = buffer.get() & 0xFF;
            int progress = buffer.get() & 0xFF;
            AppLogger.info(TAG102, " getProgress, respStatus=" + status);

            switch (status) {
                // Still running: the listener gets the progress, and a new query follows after
                // TIMEOUT_MS, 10 s.
                case 1:
                    listener.onUpdate(progress);
                    postProgressQuery(getHandler(), new ProgressQueryCommand(listener), TIMEOUT_MS);
                    break;
                // Statuses 0 and 5 end the polling. The listener is told and the status goes to
                // IDLE, both only when a listener is present.
                case 0:
                case 5:
                    if (listener != null) {
                        listener.onFinish(status);
                        updateStateOnProgressDone(BroadcastUpgrader.this, UpgradeStatus.IDLE);
                    }
                    break;
                // Any other status ends the polling, goes to IDLE and is returned as the error
                // code.
                default:
                    listener.onProgressError(status, progress);
                    updateStateOnProgressError(BroadcastUpgrader.this, UpgradeStatus.IDLE);
                    return status;
            }

            return 0;
        }
    }

    /**
     * Receives the results of ProgressQueryCommand polls.
     */
    public interface ActiveProgressListener {
        /**
         * 激活进度更新。
         *
         * @param progress 激活进度。
         */
        void onUpdate(int progress);

        /**
         * 激活完成。
         *
         * @param respCode 完成状态码。
         */
        void onFinish(int respCode);

        /**
         * 激活出错。
         *
         * @param respStatus 状态码。
         * @param progress   激活进度。
         */
        void onProgressError(int respStatus, int progress);
    }

    /**
     * Used by ActiveCommand and MultiActiveCommand, which pass the raw reply frame along with the
     * code.
     */
    public interface UpgradeStatusListener {
        /**
         * 操作成功回调。
         *
         * @param respCode 错误码。0：成功。
         * @param response 返回帧。
         */
        void onSuccess(int respCode, byte[] response);

        /**
         * 操作失败回调。
         *
         * @param errCode  错误码。
         * @param response 返回帧。
         */
        void onError(int errCode, byte[] response);
    }

    /**
     * Runnable that postProgressQuery schedules; it sends the stored command under the stored
     * status when it runs.
     */
    private class DelayedProgressQuery implements Runnable {
        private ProgressQueryCommand query;
        private UpgradeStatus status;

        public DelayedProgressQuery(ProgressQueryCommand cmd, UpgradeStatus st) {
            this.query = cmd;
            this.status = st;
        }

        @Override
        public void run() {
            sendCommand(query, status);
        }
    }

    /**
     * Parameter type codes written in the consult request and matched when the consult reply is
     * parsed.
     */
    private final class ParamType {
        public static final int FRAME_LENGTH = 0x0002; /* 帧长度 */
        public static final int FRAME_DELAY = 0x0004; /* 帧间隔 */
        public static final int FRAME_FIRST_SHIFT = 0x000C; /* 帧偏移 */
    }
}

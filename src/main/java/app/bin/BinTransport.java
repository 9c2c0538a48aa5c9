/*
 * Carries BIN payloads between callers and a LinkChannel. sendData queues a payload on a dedicated
 * HandlerThread, where MessageCallback has the encoder split it into link-sized pieces and writes
 * them in order. Incoming bytes reach onReceiveData through a DataCallback built with the same
 * handler. From there they go to the heartbeat checker, then the decoder, then every interceptor,
 * and finally the DataSink given to the latest sendData. The constructor starts the thread,
 * registers the callback and builds the codecs, so the object is ready once constructed.
 */
package app.bin;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.NonNull;

import com.velrotia.app.base.bean.BtEquipCategory;

import app.codec.ByteDecoder;
import app.codec.FrameSplitter;
import app.connection.ConnectionType;
import app.log.AppLogger;
import dataSink.DataSink;
import protocol.master.ByteTransform;
import socket.DataCallback;
import socket.HeartbeatChecker;
import socket.LinkChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * Bin协议传输管理类
 */
public class BinTransport {
    public static final String logTag = "Bin";

    /**
     * 发送间隔
     */
    public static final int SPLIT_DELAY_MS = 25;

    /**
     * Size of one classic Bluetooth frame. The receive path splits reads that are an exact
     * multiple of it, and BluetoothFrameEncoder cuts classic frames at the same size.
     */
    public static final int FRAME_LENGTH = 205;

    /**
     * 经典蓝牙发送间隔生效的最低SDK版本
     */
    public static final int MIN_SDK_FOR_DELAY = Build.VERSION_CODES.R;

    /**
     * 发送数据
     */
    public static final int MSG_SEND_DATA = 1001;

    public HandlerThread handlerThread = null;

    public Handler handler = null;

    /**
     * 链路通道
     */
    public LinkChannel linkService;

    /**
     * Replaced on every sendData, so decoded payloads go to the sink of the most recent send.
     * Before the first send they reach only the interceptors.
     */
    public DataSink dataDelegate;

    /**
     * 链接类型
     */
    public final ConnectionType linkType;

    /**
     * 蓝牙设备类别
     */
    public final BtEquipCategory equipCategory;

    /**
     * BIN数据解码器
     */
    public ByteDecoder decoder;

    public FrameSplitter encoder;

    /**
     *拦截器
     */
    public final List<ByteTransform> interceptors = new ArrayList<>();

    public BinTransport(@NonNull LinkChannel linkService, @NonNull ConnectionType linkType) {
        this(linkService, linkType, null);
    }

    /**
     * initConnection runs here and calls the overridable initCodecs. A subclass version therefore
     * executes before the subclass constructor body and may rely only on the fields assigned
     * above.
     */
    public BinTransport(@NonNull LinkChannel linkService, @NonNull ConnectionType linkType,
            BtEquipCategory equipCategory) {
        this.linkService = linkService;
        this.linkType = linkType;
        this.equipCategory = equipCategory;
        initConnection();
    }

    public void addInterceptor(@NonNull ByteTransform interceptor) {
        interceptors.add(interceptor);
    }

    public BtEquipCategory getEquipCategory() {
        return equipCategory;
    }

    public MessageCallback createMessageCallback() {
        return new MessageCallback();
    }

    /**
     * 链路
     *
     * @return LinkService
     */
    public LinkChannel getLinkService() {
        return linkService;
    }

    /**
     * start the handler thread, register the data callback and initialize decoder and encoder
     */
    public final void initConnection() {
        // A thread is created only if handler or handlerThread is missing. Calling this again
        // keeps the running thread but registers a new callback and rebuilds the codecs, which
        // drops any decoder state.
        if (handler == null || handlerThread == null) {
            handlerThread = new HandlerThread("BinThread");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper(), createMessageCallback());
        }
        linkService.setDataCallback(new DataCallback(handler) {
            @Override
            public void onData(byte[] bytes) {
                onReceiveData(bytes);
            }
        });
        // Throws UnsupportedOperationException for any link type other than Wi-Fi, classic or LE
        // Bluetooth, and that exception escapes the constructor.
        initCodecs();
    }

    public void initCodecs() {
        if (linkType == ConnectionType.LINK_WIFI) {
            decoder = new BinFrameDecoder();
            encoder = new BinFrameEncoder();
        } else if (linkType == ConnectionType.LINK_CLASSIC_BULETOOTH || linkType == ConnectionType.LINK_LE_BULETOOTH) {
            decoder = new BluetoothFrameDecoder(linkType, equipCategory);
            encoder = new BluetoothFrameEncoder(linkType, equipCategory);
        } else {
            throw new UnsupportedOperationException(linkType + " is not support!");
        }
    }

    public void onReceiveData(byte[] bytes) {
        logHex("Bin decode before<-:", bytes);
        AppLogger.info(logTag, "Bin onReceiveData");
        if (bytes == null) {
            AppLogger.error(logTag, "Bin onReceiveData: data is null");
            return;
        }
        HeartbeatChecker.getInstance().onReceive(bytes);
        // 处理经典蓝牙粘包问题，按帧长拆分后逐帧处理
        int availableLength = bytes.length;
        // A classic read whose length is an exact multiple of 205 is treated as stuck-together
        // frames. For example, 615 bytes become three 205-byte pieces, each passed back through
        // this method, so the heartbeat checker sees both the whole read and each piece. A single
        // 205-byte read, or a length such as 300, is decoded as is.
        if (linkType == ConnectionType.LINK_CLASSIC_BULETOOTH && availableLength % FRAME_LENGTH == 0) {
            int frameCount = availableLength / FRAME_LENGTH;
            if (frameCount > 1) {
                AppLogger.debug(logTag, "Bin onReceiveData, packages stuck together,splits!");
                for (int i = 0; i < frameCount; i++) {
                    byte[] temp = new byte[FRAME_LENGTH];
                    System.arraycopy(bytes, i * FRAME_LENGTH, temp, 0, temp.length);
                    onReceiveData(temp);
                }
                return;
            }
        }
        // The decoder returns null while a message is incomplete or invalid, and then nothing is
        // delivered.
        bytes = decoder.decode(bytes);
        logHex("Bin decode after<-:", bytes);
        if (bytes != null) {
            // 数据处理拦截器回调
            for (ByteTransform transform : interceptors) {
                transform.transform(bytes);
            }
            if (dataDelegate != null) {
                dataDelegate.onData(bytes);
            }
        }
    }

    /**
     * write raw data directly
     *
     * @param data origin including preamble,checksum
     */
    public final void writeRawData(byte[] data) {
        linkService.sendData(data);
    }

    public void logHex(String msg, byte[] data) {
        // 以十六进制打印数据
        BinUtils.logHexData(logTag, msg, data);
    }

    /**
     * 结束HandlerThread对象占有的资源
     */
    public void quitHandlerThread() {
        // Looper.quit discards messages still queued, so sends not yet handled are lost.
        if (handler != null) {
            handler.getLooper().quit();
        }
    }

    public void removeInterceptor(@NonNull ByteTransform interceptor) {
        interceptors.remove(interceptor);
    }

    /**
     * sendData data
     *
     * @param originData original data after merging
     */
    public void sendData(byte[] originData, DataSink delegate) {
        AppLogger.info(logTag, "Bin sendData");
        // The heartbeat check comes first. On a detected disconnect the link is reset and this
        // payload is dropped rather than queued.
        if (HeartbeatChecker.getInstance().isDisconnected()) {
            AppLogger.error(logTag, "SocketConnectCheck.getInstance().isDisconnected()");
            linkService.onReset();
            return;
        }
        if (originData == null || originData.length == 0 || linkService == null) {
            AppLogger.error(logTag, "Bin sendData: error data");
            return;
        }
        if (linkType == null || handler == null) {
            AppLogger.error(logTag, " mLinkType or mHandler is null");
            return;
        }
        logHex("Bin sendData: RAW DATA= ", originData);
        dataDelegate = delegate;
        // The array itself travels in the message, so the caller should leave it unchanged until
        // the handler thread has written it.
        Message msg = handler.obtainMessage(MSG_SEND_DATA, originData);
        handler.sendMessage(msg);
    }

    /**
     * Runs on the handler thread through MessageCallback. Its sleeps therefore delay later queued
     * sends, never the caller of sendData.
     */
    public void splitAndSendData(byte[] dataToSend) {
        logHex("Bin encode before->:", dataToSend);
        AppLogger.info(logTag, "spitDataAndSendData");
        List<byte[]> dataList = encoder.split(dataToSend);
        if (dataList == null || dataList.size() == 0) {
            AppLogger.error(logTag, "spitDataAndSendData dataList is empty");
            return;
        }
        for (byte[] buffer : dataList) {
            int sdkInt = Build.VERSION.SDK_INT;
            // On classic Bluetooth at API level R or above, each frame waits 25 ms before writing,
            // the first one included. Three frames thus take at least 75 ms. An interrupt is only
            // logged, and the frame is still written.
            if (linkType == ConnectionType.LINK_CLASSIC_BULETOOTH && sdkInt >= MIN_SDK_FOR_DELAY) {
                try {
                    Thread.sleep(SPLIT_DELAY_MS);
                } catch (InterruptedException e) {
                    AppLogger.error(logTag, "Bin spitDataAndSendData: InterruptedException", e);
                }
            } else {
                AppLogger.debug(logTag, "Spit data and send data, Do nothing.");
            }
            logHex("Bin encode after->:", buffer);
            writeRawData(buffer);
        }
    }

    /**
     * message callback
     */
    public class MessageCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            // Only MSG_SEND_DATA is handled. Returning false lets the Handler's own handleMessage
            // run as well, which the plain Handler built in initConnection leaves empty.
            if (msg.what == MSG_SEND_DATA) {
                splitAndSendData((byte[]) msg.obj);
            }
            return false;
        }
    }

}

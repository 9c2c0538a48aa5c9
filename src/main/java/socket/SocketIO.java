/*
 * Wraps a stream pair with one HandlerThread for writes and one plain thread for reads.
 * sendLinkData queues each byte array on the send thread, where SendCallback spaces writes at
 * least 20 ms apart, and RecvThread reads chunks and hands copies to the data callback. Both
 * threads report IO failures through IoErrorListener and then call close. close stops both threads
 * and marks the object not running, so later sends fail at once. Both threads start in the
 * constructor, so data may already be arriving before setDataCallback is called.
 */
package socket;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.NonNull;

import app.bin.BinUtils;
import app.log.AppLogger;
import format.ExceptionFormatter;

import com.velrotia.app.base.util.IOExceptionMessageUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * socket简单IO
 *
 */
public class SocketIO {
    public static final int SEND_INTERVAL_MS = 20; // 发送间隔，ms
    public static final String TAG = "SocketIOCommon";
    public final InputStream inStream; // 输入流
    public final OutputStream outStream; // 输出流
    public final int bufferSize; // 数据接收缓冲大小
    public Handler sendHandler = null; // 发送请求处理器
    public HandlerThread sendThread = null;
    public RecvThread recvThread = null;
    public DataCallback dataCallback = null; // 数据回调函数
    public IoErrorListener ioErrorListener = null; // IO发生异常回调
    /**
     * Set only after both threads are running and cleared by close; sendLinkData checks it before
     * queuing.
     */
    public boolean running; // 是否运行
    public static final int DEFAULT_BUFFER_SIZE = 9216; // 默认数据接收缓冲大小

    /**
     * 构造函数
     *
     * @param in  输入流
     * @param out 输出流
     */
    public SocketIO(InputStream in, OutputStream out) {
        this(in, out, DEFAULT_BUFFER_SIZE);
    }

    /**
     * 构造函数
     *
     * @param in         输入流
     * @param out        输出流
     * @param readBufLen 数据接收缓冲大小
     */
    public SocketIO(InputStream in, OutputStream out, int readBufLen) {
        this.inStream = in;
        this.outStream = out;
        // 接收线程启动前设置缓冲大小
        this.bufferSize = readBufLen;

        // 启动发送线程
        startSendThread();
        // 启动接收线程
        startRecvThread();

        running = true;
    }

    /**
     * 关闭
     */
    public void close() {
        // Null checks make a repeated call, such as one from a failing thread after another close,
        // do nothing more.
        synchronized (this) {
            if (recvThread != null) {
                recvThread.interrupt();
                recvThread = null;
            }
            if (sendThread != null) {
                // quit drops messages still waiting in the send queue, so queued data is not
                // written after close.
                sendThread.quit();
                sendThread = null;
            }
            running = false;
        }
    }

    /**
     * 启动接收线程
     */
    public final void startRecvThread() {
        recvThread = new RecvThread("RecvThread");
        recvThread.start();
    }

    /**
     * 启动发送线程
     */
    public final void startSendThread() {
        sendThread = new HandlerThread("SocketIOThread");
        sendThread.start();
        sendHandler = new Handler(sendThread.getLooper(), new SendCallback());
    }

    /**
     * 派发数据
     *
     * @param data 数据
     */
    public final void dispatchData(final byte[] data) {
        // The copy is handed to the callback's own post2, so onData runs wherever that dispatcher
        // delivers it rather than inside the read loop.
        dataCallback.post2(() -> dataCallback.onData(data));
    }

    /**
     * 处理IO异常
     */
    public final void handleIoException() {
        // Shares the object lock with setIoErrorListener so a listener swap cannot race with the
        // notification.
        synchronized (this) {
            if (ioErrorListener != null) {
                AppLogger.info(TAG, "handleIoException");
                ioErrorListener.onIoError();
            }
        }
    }

    /**
     * 设置IO异常回调
     *
     * @param handler 回调对象
     */
    public void setIoErrorListener(IoErrorListener handler) {
        synchronized (this) {
            ioErrorListener = handler;
        }
    }

    /**
     * 设置数据回调函数
     *
     * @param callback 回调对象
     * @return 调用结果 0表示成功
     */
    public int setDataCallback(DataCallback callback) {
        // Not synchronized; RecvThread checks for null before dispatching, so chunks read before a
        // callback is set are dropped.
        dataCallback = callback;
        return 0;
    }

    /**
     * 发送数据
     *
     * @param data 要发送的数据
     * @return 调用结果 0表示成功
     */
    public int sendLinkData(byte[] data) {
        // After close, the listener is notified again and a nonzero code is returned instead of
        // queuing.
        if (!running) {
            handleIoException();
            return 65794;
        }

        AppLogger.debug(TAG, "sendLinkData send the data.");
        Message message = sendHandler.obtainMessage(0, data);
        sendHandler.sendMessage(message);
        // Zero only means the data was queued; write failures surface later through the IO error
        // listener.
        return 0;
    }

    /**
     * IO异常接口
     *
     */
    public interface IoErrorListener {
        /**
         * IO异常回调
         */
        void onIoError();
    }

    public class SendCallback implements Handler.Callback {
        public long lastSendTime;

        @Override
        public boolean handleMessage(Message msg) {
            long currentTime = System.currentTimeMillis();
            // The pause is a full 20 ms, not the remainder: a send 5 ms after the last one waits
            // 20 ms more, about 25 ms in total.
            if ((currentTime - lastSendTime) < SEND_INTERVAL_MS) {
                try {
                    AppLogger.info(TAG, "handleMessage sleep");
                    Thread.sleep(SEND_INTERVAL_MS);
                } catch (InterruptedException e) {
                    AppLogger.error(TAG, "SendThread", e);
                }
            }
            byte[] objBuf = (byte[]) msg.obj;
            try {
                BinUtils.logHexData(TAG, "SocketIOCommon SEND RAW DATA <- ", objBuf);
                AppLogger.info(TAG, "SocketIOCommon SEND RAW DATA length -> " + objBuf.length);
                outStream.write(objBuf);
                outStream.flush();
            } catch (IOException e) {
                AppLogger.error(TAG, IOExceptionMessageUtils.appendMessage(e,
                        new StringBuilder("SendCallback handle message, send the bytes IOException.")));
                // A failed write notifies, closes both threads and returns without updating
                // lastSendTime.
                handleIoException();
                close();

                return true;
            }
            // Records the time read before any sleep, so the next gap is measured from that
            // earlier moment.
            lastSendTime = currentTime;
            return false;
        }
    }

    public class RecvThread extends Thread {
        public RecvThread(@NonNull String name) {
            super(name);
        }

        @Override
        public void run() {
            try {
                // One buffer is reused for every read, which is why each chunk is copied out
                // before dispatch.
                byte[] buf = new byte[bufferSize];
                while (!Thread.currentThread().isInterrupted()) {
                    int ret = inStream.read(buf, 0, bufferSize);
                    AppLogger.info(TAG, "run ret = " + ret);
                    if (ret == -1) {
                        // 读取到结尾只能说明发生IO错误,只能关闭socket.
                        handleIoException();
                        close();
                        return;
                    } else if (ret <= 0) {
                        continue;
                    }

                    // Each dispatched chunk is exactly what one read returned, with no framing, so
                    // a message may arrive split or merged with others.
                    byte[] objbuf = new byte[ret];
                    System.arraycopy(buf, 0, objbuf, 0, ret);
                    BinUtils.logHexData(TAG, "SocketIOCommon Receive RAW DATA <- ", objbuf);
                    AppLogger.info(TAG, "SocketIOCommon Receive RAW DATA length <- " + ret);
                    if (dataCallback != null) {
                        dispatchData(objbuf);
                    }
                }
            } catch (IOException e) {
                AppLogger.error(TAG, IOExceptionMessageUtils.appendMessage(e,
                        new StringBuilder("RecvThread receive message, receive the bytes IOException.")));
                handleIoException();
                close();
            } catch (Exception e) {
                // Exceptions other than IOException close the link without notifying the IO error
                // listener.
                AppLogger.error(TAG, ExceptionFormatter.format(e,
                        new StringBuilder("RecvThread receive message, receive the bytes Exception.")));
                close();
            }
        }
    }
}

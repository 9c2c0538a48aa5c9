/*
 * Queues binary requests and sends them through a BinTransport, then routes each reply back to
 * whoever is waiting for it. Each request is framed as its command id, a two-byte handle id and
 * its parameters. A single pooled worker thread drains the queue: synchronous requests block it
 * until a reply or the timeout timer arrives, while asynchronous ones are sent on an RxJava io
 * thread and timed out by RxJava. Replies come in through onData and handleData, which use the
 * first four bytes to pick an asynchronous emitter in pendingEmitters or the synchronous
 * responseEmitter. Data that matches neither goes to the static listeners. Shared routing state is
 * guarded by the instance lock.
 */
package app.live;

import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.alarmmanager.ServiceErrors;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.IClient;
import com.velrotia.app.platform.common.client.Request;
import com.velrotia.app.platform.common.client.Response;

import app.bin.BinTransport;
import app.bin.BinUtils;
import app.bin.protocol.BinLength;
import app.connector.util.SequenceGenerator;
import app.iot.signal.ReconnectManager;
import app.log.AppLogger;
import app.protocol.binary.CodecFactory;

import dataSink.DataSink;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * bin请求
 */
public class BinClient implements IClient, DataSink {
    public static final String TAG = "BinClient";
    /**
     * Static, so every BinClient instance shares these listeners and release on any instance
     * clears them; they receive data that no pending request claims.
     */
    public static final CopyOnWriteArraySet<DataListener> listeners = new CopyOnWriteArraySet<>();
    /**
     * True means no worker loop should run: startClientRun clears it, and the worker sets it after
     * an idle poll, as do logout clearing and release.
     */
    public volatile boolean stopFlag = true;
    /**
     * Single timer for the synchronous request in flight; startTimeOutTimer disposes any previous
     * one before replacing it.
     */
    public volatile Disposable timeoutTimer;
    /**
     * Four-byte header of the current synchronous request, read as two command bytes then two
     * handle bytes; its length 4 is also used as the header size when parsing replies.
     */
    public volatile byte[] pendingHandleId = new byte[4];

    /**
     * Bounded to 20 entries; addRequest blocks the caller while the queue is full.
     */
    public volatile ArrayBlockingQueue<RequestInfo<Callback>> requestQueue = new ArrayBlockingQueue<>(20);
    public BinTransport binTransport;
    /**
     * Runs the worker loop, response callbacks and listener notifications.
     */
    public final ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
    public volatile boolean released = false;
    /**
     * Keyed by Arrays.toString of the expected four-byte reply header, for example "[1, 2, 0, 5]";
     * put, lookup and clear happen under the instance lock.
     */
    public volatile HashMap<String, ObservableEmitter<BaseResponse<byte[]>>> pendingEmitters = new HashMap<>();

    public BinClient(BinTransport binTransport) {
        this.binTransport = binTransport;
    }

    @Override
    public Observable<Response> request(Request request) {
        if (binTransport == null) {
            return ServiceErrors.errorResult("not init.");
        }

        if (ReconnectManager.getInstance().isReconnectionEnabled()) {
            // While a broken link is reconnecting, requests that need login are answered at once
            // with code -4 instead of being queued.
            if (isBlockedByReconnect(request)) {
                AppLogger.error(TAG, "not login but cmd is ready to send");
                return Observable.just(buildResponse(request, -4,
                        new byte[0]));
            } else {
                // A request flagged for logout-and-clear first fails everything queued, then is
                // itself queued.
                clearOnLogoutIfNeeded(request);
            }
        }

        return Observable.create(emitter -> emitRequest(request, emitter));
    }

    /**
     * 检查是否处于重连中，但非登录请求
     *
     * @param request 请求
     * @return true 若处于重连中，但非登录请求 false 否者
     */
    public final boolean isBlockedByReconnect(Request request) {
        // The reconnecting flag is read from ContProviderUtils and defaults to false.
        return ContProviderUtils.get("key_broken_reconnecting", false) && request.isNeedLogin();
    }

    public final void emitRequest(Request request, ObservableEmitter<Response> emitter) throws Throwable {
        addRequest(new RequestInfo<>(request, new EmitterCallback(emitter)));
    }

    /**
     * Registers the emitter under the expected reply header before sending, so a reply handled by
     * handleData can already find it.
     */
    public final void sendAsynchronousData(Request request, ObservableEmitter<BaseResponse<byte[]>> emitter)
            throws Throwable {
        AppLogger.info(TAG, "sendAsynchronousData, emitter: " + emitter);
        byte[] sendData = encodeRequest(request);
        // Key construction example: sent bytes starting 1,2,0,5 with a response command id of
        // {1,-126} give the key "[1, -126, 0, 5]". Only up to four leading bytes are overridden.
        byte[] id = new byte[4];

        System.arraycopy(sendData, 0, id, 0, 4);
        byte[] handId = request.getResponseCmdId();
        if (handId != null && handId.length > 0) {
            for (int i = 0; i < handId.length && i < 4; i++) {
                id[i] = handId[i];
            }
        }
        final String key = Arrays.toString(id);
        synchronized (this) {
            pendingEmitters.put(key, emitter);
        }
        binTransport.sendData(sendData, this);

        AppLogger.info(TAG, "sendAsynchronousData, map key: " + key, "value: " + emitter);
    }

    /**
     * 创建发送成功，接收的生产者的响应
     *
     * @param request  请求
     * @param response 接收的生产者的响应
     * @return 响应
     */
    public final Response mapResponse(Request request, BaseResponse<byte[]> response) throws Throwable {
        return buildAsyncResponse(request, response.getCode(), response.getData());
    }

    /**
     * A TimeoutException raised by the RxJava timeout in sendAsync becomes code -4; any other
     * error becomes code -6.
     */
    public final Response mapError(Request request, Throwable error) throws Throwable {
        if (error instanceof TimeoutException) {
            AppLogger.error(TAG, "startTimeOut time out.");
            return buildAsyncResponse(request, -4, new byte[0]);
        } else {
            return buildAsyncResponse(request, -6, new byte[0]);
        }
    }

    /**
     * Worker loop; it is started only through startClientRun, which keeps at most one loop active.
     */
    public final void startRequest() {
        AppLogger.info(TAG, "start request, stopFlag is " + stopFlag);
        while (!stopFlag) {
            try {
                // 超时退出线程
                RequestInfo<Callback> info = requestQueue.poll(60L, TimeUnit.SECONDS);
                // 队列子线程超时自动退出
                if (info == null) {
                    // The emptiness check runs under the same lock as startClientRun, so a request
                    // queued concurrently is either seen here or restarts the loop below.
                    synchronized (this) {
                        if (requestQueue.isEmpty()) {
                            stopFlag = true;
                        }
                    }
                    continue;
                }
                Request request = info.request;
                AppLogger.info(TAG, "startRequest send request:" + ByteUtil.bytesToHexStringForPrint(info.request.getCmdId()));
                // A null callback means fire-and-forget: the request is sent with no emitter, no
                // timer and no reply routing.
                if (info.callBack == null) {
                    // no need response
                    AppLogger.info(TAG, "startRequest not need response.");
                    binTransport.sendData(encodeRequest(request), this);
                } else if (request.isAsynchronous()) {
                    // 异步请求
                    sendAsync(request, info.callBack);
                } else {
                    // Blocks this worker until the reply or the timeout, so synchronous requests
                    // are handled one at a time and later queued requests wait behind them.
                    Response response = requestAndWait(request);
                    sendCallBack(info.callBack, response);
                }
            } catch (Exception exception) {
                // Failures are logged and the loop continues with the next request.
                AppLogger.error(TAG, "startRequest:" + exception.getMessage());
            }
            AppLogger.info(TAG, "startRequest request end.");
        }
        // If startClientRun cleared stopFlag after the loop exited, the worker resubmits itself so
        // queued requests are still served. Otherwise it marks itself inactive so the next
        // startClientRun starts a fresh one.
        synchronized (this) {
            if (stopFlag) {
                workerActive = false;
            } else {
                cachedThreadPool.execute(this::startRequest);
            }
        }
        AppLogger.info(TAG, "stop request.");
    }

    public final void onStartTimeout(Integer integer) throws Throwable {
        // A timer firing is passed to handleData as null data with a TimeoutException. That routes
        // to responseEmitter, and toSyncError then turns it into code -4.
        handleData(null, new TimeoutException("startTimeOut time out."));
    }

    public final void sendSynchronousData(Request request, ObservableEmitter<BaseResponse<byte[]>> emitter)
            throws Throwable {
        // The emitter and pendingHandleId are both set before sending, so handleData can match the
        // reply on the transport callback.
        responseEmitter = emitter;
        byte[] sendData = encodeRequest(request);
        pendingHandleId = new byte[4];
        System.arraycopy(sendData, 0, pendingHandleId, 0, 4);
        byte[] respHandId = request.getResponseCmdId();
        if (respHandId != null && respHandId.length > 0) {
            for (int i = 0; i < respHandId.length && i < pendingHandleId.length; i++) {
                pendingHandleId[i] = respHandId[i];
            }
        }
        binTransport.sendData(sendData, this);
    }

    public final Response toSyncResponse(Request request, BaseResponse<byte[]> response) throws Throwable {
        return buildResponse(request, response.getCode(), response.getData());
    }

    /**
     * TimeoutException, whether from the timer or from logout clearing, gives code -4; other
     * errors give -6.
     */
    public final Response toSyncError(Request request, Throwable throwable) throws Throwable {
        if (throwable instanceof TimeoutException) {
            return buildResponse(request, -4, new byte[0]);
        } else {
            return buildResponse(request, -6, new byte[0]);
        }
    }

    /**
     * Used by requestSync, which turns any error into code -1 with an empty body.
     */
    public static Response toErrorResponse(Request request, Throwable throwable) throws Throwable {
        return new Response(request, -1, new byte[0]);
    }

    /**
     * Runs the send on an RxJava io thread so the worker is not blocked. The timeout uses
     * getOutTime in milliseconds, and onErrorReturn turns failures into -4 or -6 responses
     * delivered to the callback.
     */
    public final void sendAsync(Request request, final Callback callback) {
        AppLogger.info(TAG, "sendAsynchronousData, " + Arrays.toString(request.getCmdId()) + ", " + request.getOutTime());
        Observable.<BaseResponse<byte[]>>create(emitter -> sendAsynchronousData(request, emitter))
                .subscribeOn(Schedulers.io())
                .timeout(request.getOutTime(), TimeUnit.MILLISECONDS)
                .map(response -> mapResponse(request, response))
                .onErrorReturn(throwable -> mapError(request, throwable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(callback));
    }

    public final void sendCallBack(final Callback callback, final Response response) {
        // After release or pool shutdown the callback is dropped, so the caller gets neither a
        // response nor a failure.
        if (cachedThreadPool.isShutdown() || released) {
            AppLogger.error(TAG, "sendCallBack error, mCachedThreadPool already shutdown.");
            return;
        }
        cachedThreadPool.execute(() -> invokeCallback(callback, response));
    }

    public static void invokeCallback(final Callback callback, final Response response) {
        if (callback != null) {
            callback.onResponse(response);
        }
    }

    /**
     * workerActive, set under the lock, keeps at most one worker loop running.
     */
    public synchronized void startClientRun() {
        if (!stopFlag) {
            AppLogger.info(TAG, "startClientRun mStopFlag is false");
            return;
        }
        stopFlag = false;
        if (workerActive) {
            return;
        }
        workerActive = true;
        cachedThreadPool.execute(this::startRequest);
    }

    /**
     * Read and written only under the instance lock.
     */
    private boolean workerActive = false;

    public final synchronized void startTimeOutTimer(long outTime) {
        disposeTimeoutTimer();
        // Emits once after outTime milliseconds; onErrorReturn maps any error to 0, which still
        // reaches onStartTimeout and triggers the timeout path.
        timeoutTimer = Observable.just(1)
                .delay(outTime, TimeUnit.MILLISECONDS)
                .onErrorReturn(new ErrorReturnFunction())
                .subscribe(this::onStartTimeout);
    }

    /**
     * Logs the timer error and returns 0; onStartTimeout ignores the value.
     */
    public static Integer countTimeoutOnError(Throwable throwable) throws Throwable {
        AppLogger.info(TAG, "startCountTimeOut onErrorReturn throwable: " + throwable.getMessage());
        return 0;
    }

    /**
     * Rethrows whatever countTimeoutOnError throws, unchanged and without a checked-exception
     * declaration, so it fits Function implementations whose apply has no throws clause.
     */
    public static Integer countTimeoutOnErrorSafe(Throwable throwable) {
        try {
            return countTimeoutOnError(throwable);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // 不声明受检异常地重新抛出原异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    public final Response requestAndWait(Request request) {
        AppLogger.info(TAG, "startRequest");
        // The timer starts before the send, so the timeout covers the whole round trip.
        startTimeOutTimer(request.getOutTime());
        return Observable.<BaseResponse<byte[]>>create(emitter -> sendSynchronousData(request, emitter))
                .map(datas -> toSyncResponse(request, datas))
                .onErrorReturn(throwable -> toSyncError(request, throwable))
                .blockingSingle();
    }

    /**
     * Queue entry pairing a request with its callback; a null callback marks a request that
     * expects no reply.
     */
    public static class RequestInfo<T> {
        public Request request;
        public T callBack;

        public RequestInfo(Request request, T callBack) {
            this.request = request;
            this.callBack = callBack;
        }

        public T getCallBack() {
            return callBack;
        }

        public Request getRequest() {
            return request;
        }

        public void setCallBack(T callBack) {
            this.callBack = callBack;
        }

        public void setRequest(Request request) {
            this.request = request;
        }
    }

    public final synchronized void disposeTimeoutTimer() {
        if (timeoutTimer != null && !timeoutTimer.isDisposed()) {
            AppLogger.info(TAG, "previous timeout timer dispose.");
            timeoutTimer.dispose();
        }
    }

    public final String toByteString(@NonNull byte[] bytes) {
        return Arrays.toString(bytes);
    }

    /**
     * Synchronized, so transport replies and timer timeouts are routed one at a time. Routing:
     * data shorter than 4 bytes goes to listeners; a header matching neither an async key nor
     * pendingHandleId goes to listeners; a matching async key goes to that emitter; anything else,
     * including null timeout data, goes to responseEmitter.
     */
    public final synchronized void handleData(byte[] datas, Throwable throwable) {
        AppLogger.info(TAG, "handleData...");
        AppLogger.info(TAG, "handleData, map: " + pendingEmitters.size());
        boolean hasHandleData = false;
        String key = "";

        ObservableEmitter<BaseResponse<byte[]>> temp = null;
        if (datas != null) {
            // Fewer than four bytes cannot hold the command and handle header.
            if (datas.length < pendingHandleId.length) {
                AppLogger.info(TAG, "handleData length error, " + datas.length + ByteUtil.bytesToHexString(datas));
                notifyNoHandleData(datas);
                return;
            }
            byte[] pendingHandle = new byte[4];
            System.arraycopy(datas, 0, pendingHandle, 0, 4);
            key = Arrays.toString(pendingHandle);

            temp = pendingEmitters.get(key);
            AppLogger.debug(TAG, "handleData...temp: " + temp);

            // Unsolicited data: it is logged split into its two command bytes and two handle
            // bytes, then handed to the listeners.
            if (!Arrays.equals(pendingHandle, pendingHandleId) && temp == null) {
                byte[] cmdId = new byte[pendingHandleId.length / 2];
                System.arraycopy(pendingHandle, 0, cmdId, 0, pendingHandleId.length / 2);
                byte[] handleId = new byte[2];
                System.arraycopy(pendingHandle, pendingHandleId.length / 2, handleId, 0, pendingHandleId.length / 2);
                AppLogger.info(TAG, "RecBinData cmd = " + ByteUtil.bytesToHexString(cmdId) + " handleId = "
                        + ByteUtil.bytesToHexString(handleId));
                BinUtils.logHexData(TAG, "RecBinData data = ", datas);
                AppLogger.info(TAG, "noHandleData:" + datas.length);
                notifyNoHandleData(datas);
                return;
            } else {
                hasHandleData = true;
            }
        }

        if (hasHandleData) {
            // A match only on pendingHandleId counts as synchronous, so hasHandleData stays true
            // only when an async emitter was found.
            hasHandleData = temp != null;
        }

        if (!hasHandleData) {
            // Synchronous replies and timeouts stop the timer so it cannot fire after the answer;
            // async replies leave it running.
            disposeTimeoutTimer();
        }
        AppLogger.info(TAG, "handleData, async: " + hasHandleData + " ," + key + ", temp: " + temp);
        //  同步请求获取的发射器直接从该引用获取
        if (!hasHandleData) {
            temp = responseEmitter;
        }
        // If the target emitter is missing or already disposed, for example after an RxJava
        // timeout or a completed synchronous call, the data is only logged.
        if (handleFinishedData(datas, temp, throwable)) {
            return;
        }
        dispatchData(datas, hasHandleData, key, temp, throwable);
    }

    /**
     * Returns true when there is no live emitter to deliver to; in that case the data or error has
     * only been logged.
     */
    public final boolean handleFinishedData(byte[] datas, ObservableEmitter<BaseResponse<byte[]>> temp,
                                            Throwable throwable) {
        if (temp != null && !temp.isDisposed()) {
            return false;
        }

        if (throwable != null) {
            AppLogger.error(TAG, "handleData had finished, but have err:" + throwable.getMessage());
        } else if (datas != null) {
            AppLogger.error(TAG, "handleData had finished, but have data:" + Arrays.toString(datas));
        } else {
            AppLogger.error(TAG, "handleData had finished, and nothing.");
        }
        return true;
    }

    /**
     * 分发收到的响应
     *
     * @param datas            响应数据
     * @param hasHandleData    是否需要处理
     * @param key              发射器的key
     * @param temp             获取到的发射器引用
     * @param errorLocalThrown 异常
     */
    public final void dispatchData(byte[] datas, boolean hasHandleData, String key,
                                   ObservableEmitter<BaseResponse<byte[]>> temp, Throwable errorLocalThrown) {
        // temp is known to be live here because handleFinishedData returned false.
        if (errorLocalThrown != null) {
            AppLogger.error(TAG, "handleData response, but have err:" + errorLocalThrown.getMessage());
            temp.onError(errorLocalThrown);
        } else {
            BinUtils.logHexData(TAG, "response:", datas);
            // The full data, including the four-byte header, is emitted; buildResponse or
            // buildAsyncResponse strips the header later.
            temp.onNext(new BaseResponse<>(datas));
            temp.onComplete();
        }
        // Only async entries are removed; the synchronous emitter is kept in responseEmitter until
        // the next synchronous send replaces it.
        if (hasHandleData) {
            pendingEmitters.remove(key);
        }
    }

    /**
     * 清除请求列表里的请求
     */
    public final void clearPendingRequests() {
        AppLogger.info(TAG, "mBlockingQueue size is " + requestQueue.size());
        while (!requestQueue.isEmpty()) {
            RequestInfo<Callback> requestInfo = requestQueue.poll();
            // poll can return null if the worker took the last entry after the isEmpty check.
            if (requestInfo == null) {
                continue;
            }

            Request req = requestInfo.request;
            if (req == null) {
                continue;
            }

            AppLogger.info(TAG, "clear and callback:" + BinUtils.bytesToHex(req.getCmdId()));
            sendCallBack(requestInfo.callBack, buildResponse(requestInfo.request,
                    -4, new byte[0]));
        }
    }

    /**
     * Only runs for requests flagged isNeedLogoutAndClear.
     */
    public final void clearOnLogoutIfNeeded(Request request) {
        if (!request.isNeedLogoutAndClear()) {
            return;
        }

        clearPendingRequests();
        // The worker stops after its current poll or request, unless the next addRequest arrives
        // first and keeps it running; otherwise that addRequest starts a new one.
        stopFlag = true;

        if (responseEmitter != null && !responseEmitter.isDisposed()) {
            // Failing the blocked synchronous call with TimeoutException makes toSyncError answer
            // it with -4 and frees the worker.
            responseEmitter.onError(new TimeoutException());
        }

        synchronized (this) {
            // Forgotten async emitters get no reply routing; their RxJava timeout then answers
            // them through mapError.
            pendingEmitters.clear();
        }
    }

    /**
     * Frame layout: command id, then a two-byte handle id, then params. With no handle id set, one
     * is encoded from SequenceGenerator's counter. It is stored back on the request so later
     * logging and responses see the same id.
     */
    public final byte[] encodeRequest(Request request) {
        ByteBuf encoder = new ByteBuf();
        encoder.appendBytes(request.getCmdId());
        byte[] handleId = request.getHandId();
        if (handleId == null || handleId.length == 0) {
            handleId = CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false)
                    .encode(SequenceGenerator.nextCounter());
        }
        request.setHandId(handleId);
        encoder.appendBytes(handleId);
        encoder.appendBytes(request.getParams());
        byte[] data = encoder.getBuffer();
        AppLogger.info(TAG, "SendBinData cmd = " + ByteUtil.bytesToHexString(request.getCmdId()) + " handleId = "
                + ByteUtil.bytesToHexString(handleId));
        AppLogger.info(TAG, "Send content length -> " + data.length);
        BinUtils.logHexData(TAG, "SendBinData data = ", data);
        return data;
    }

    /**
     * 创建发送成功，接收的响应
     *
     * @param request 请求
     * @param code    状态码
     * @param result  数据
     * @return 响应
     */
    public final Response buildResponse(Request request, int code, byte[] result) {
        // Strips a four-byte header from the received data. Command and handle ids are taken from
        // pendingHandleId, not from the data. Example: data [1,2,0,5,9,9] with pendingHandleId
        // [1,2,0,5] gives body [9,9], cmd [1,2] and handle [0,5]. Data of four bytes or fewer
        // gives an empty body.
        AppLogger.info(TAG, "buildResponse.");
        byte[] body;
        if (result != null && result.length > pendingHandleId.length) {
            body = new byte[result.length - pendingHandleId.length];
            System.arraycopy(result, pendingHandleId.length, body, 0, result.length - pendingHandleId.length);
        } else {
            body = new byte[0];
            AppLogger.info(TAG, "RecBinData the data is null.");
        }
        byte[] cmdId = new byte[pendingHandleId.length / 2];
        System.arraycopy(pendingHandleId, 0, cmdId, 0, pendingHandleId.length / 2);

        byte[] handleId = new byte[pendingHandleId.length / 2];
        System.arraycopy(pendingHandleId, cmdId.length, handleId, 0, pendingHandleId.length / 2);

        Response response = new Response(request, code, body);
        response.setCmdId(cmdId);
        response.setHandleId(handleId);
        AppLogger.info(TAG, "RecBinData cmd = " + ByteUtil.bytesToHexString(cmdId) + " handleId = "
                + ByteUtil.bytesToHexString(handleId));
        if (result != null) {
            AppLogger.info(TAG, "Receive content length <- " + result.length);
        }
        BinUtils.logHexData(TAG, "RecBinData data = ", result);
        return response;
    }

    /**
     * With more than four bytes of data, the header is stripped and cmd and handle ids come from
     * pendingHandleId. Otherwise the body is empty, cmd is the request's response command id and
     * handle is the request's command id.
     */
    public final Response buildAsyncResponse(Request request, int code, byte[] result) {
        byte[] body;
        byte[] cmdId;
        byte[] handleId;
        if (result != null && result.length > pendingHandleId.length) {
            body = new byte[result.length - pendingHandleId.length];
            System.arraycopy(result, pendingHandleId.length, body, 0, result.length - pendingHandleId.length);
            cmdId = new byte[pendingHandleId.length / 2];
            System.arraycopy(pendingHandleId, 0, cmdId, 0, pendingHandleId.length / 2);

            handleId = new byte[pendingHandleId.length / 2];
            System.arraycopy(pendingHandleId, cmdId.length, handleId, 0, pendingHandleId.length / 2);
        } else {
            body = new byte[0];
            cmdId = request.getResponseCmdId();
            handleId = request.getCmdId();
            AppLogger.info(TAG, "RecBinData the data is null.");
        }

        Response response = new Response(request, code, body);
        response.setCmdId(cmdId);
        response.setHandleId(handleId);
        AppLogger.info(TAG, "RecBinData Asynchronous cmd = " + ByteUtil.bytesToHexString(request.getResponseCmdId()) + " handleId = "
                + ByteUtil.bytesToHexString(request.getHandId()));
        return response;
    }

    /**
     * 同步请求发送后，收到的响应先会被分发给该Emitter，若处理成功则调用{@link ObservableEmitter#onNext}
     */
    public volatile ObservableEmitter<BaseResponse<byte[]>> responseEmitter;

    @Override
    public void onData(byte[] data) {
        handleData(data, null);
    }

    /**
     * Receives the mapped async Response and hands it to the callback on the thread pool; errors
     * are only logged, so the callback is not told.
     */
    public class ResponseObserver extends DisposableObserver<Response> {
        public Callback callback;

        public ResponseObserver(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onNext(@NonNull Response datas) {
            AppLogger.info(TAG, "sendAsynchronousData, " + Arrays.toString(datas.getBody()));
            deliverResponse(BinClient.this, callback, datas);
        }

        @Override
        public void onError(@NonNull Throwable throwable) {
            AppLogger.error(TAG, "sendAsynchronousData, " + throwable.getMessage());
        }

        @Override
        public void onComplete() {
        }
    }

    public static void deliverResponse(BinClient bean, Callback callback, Response response) {
        bean.sendCallBack(callback, response);
    }

    @Override
    public void release() {
        AppLogger.info(TAG, "stopClientRun.");
        disposeTimeoutTimer();
        stopFlag = true;
        listeners.clear();
        cachedThreadPool.shutdown();
        released = true;
        requestQueue.clear();
        if (binTransport != null) {
            binTransport.quitHandlerThread();
            binTransport = null;
        }
    }

    @Override
    public void request(final Request request, Callback callback) {
        if (binTransport == null) {
            if (callback != null) {
                callback.onFailed(request, new Throwable("not init."));
            }
            return;
        }

        if (ReconnectManager.getInstance().isReconnectionEnabled()) {
            if (isBlockedByReconnect(request)) {
                AppLogger.error(TAG, "not login but cmd is ready to send");
                sendCallBack(callback, buildResponse(request, -4,
                        new byte[0]));
                return;
            } else {
                clearOnLogoutIfNeeded(request);
            }
        }

        addRequest(new RequestInfo<>(request, callback));
    }

    @Override
    public Response requestSync(Request request) {
        return request(request).onErrorReturn(throwable -> BinClient.toErrorResponse(request, throwable)).blockingSingle();
    }

    /**
     * Bridges the Callback interface to the Observable returned by request(Request): a response
     * completes it and a failure errors it.
     */
    public static class EmitterCallback implements Callback {
        public final ObservableEmitter<Response> emitter;

        public EmitterCallback(ObservableEmitter<Response> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onFailed(Request request, Throwable throwable) {
            emitter.onError(throwable);
        }

        @Override
        public void onResponse(Response response) {
            emitter.onNext(response);
            emitter.onComplete();
        }
    }

    /**
     * 将请求添加到队列
     *
     * @param requestInfo 请求
     */
    public final void addRequest(RequestInfo<Callback> requestInfo) {
        // put blocks while 20 requests are queued; if interrupted, the request is dropped with no
        // callback and the worker is not started.
        AppLogger.info(TAG, "addRequest:" + ByteUtil.bytesToHexStringForPrint(requestInfo.request.getCmdId()));
        // 对任务进行队列处理
        try {
            // Queueing before startClientRun means a starting or finishing worker will find the
            // entry.
            requestQueue.put(requestInfo);
            startClientRun();
        } catch (InterruptedException e) {
            AppLogger.error(TAG, "addRequest:" + e.getMessage());
        }
    }

    public static void addListener(DataListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(DataListener listener) {
        listeners.remove(listener);
    }

    /**
     * 无人处理该数据，通知该数据的监听者处理
     *
     * @param data 数据
     */
    public final void notifyNoHandleData(byte[] data) {
        if (cachedThreadPool.isShutdown() || released || listeners.isEmpty()) {
            AppLogger.error(TAG, "Thread pool already shutdown, or noHandleListListener is empty.");
            return;
        }
        cachedThreadPool.execute(() -> notifyListeners(data));
    }

    public static void notifyListeners(byte[] data) {
        for (DataListener listener : listeners) {
            if (listener != null) {
                listener.onData(data);
            }
        }
    }

    public interface DataListener {
        /**
         * 接收不带请求的数据
         *
         * @param data 数据
         */
        void onData(byte[] data);
    }
}

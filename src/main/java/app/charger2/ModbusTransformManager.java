/*
 * Turns calls on a Java interface into Modbus request frames and decodes the replies. createProxy
 * returns a dynamic proxy whose non-default calls reach invokeMethod, which builds a Request with
 * a per-Method BinRequestBuilder, frames it in buildRequestBytes and sends it through
 * ModbusProtocol.readFrame. The method's return type picks the mode: void sends without a
 * callback, Observable sends on subscription and emits through RequestCallback, and anything else
 * blocks in sendSync. Replies are stripped by parseResponse and decoded by the same builder, and
 * cmdHeader is the state shared between framing and parsing.
 */
package app.charger2;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.alarmmanager.ServiceErrors;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Request;
import com.velrotia.app.platform.common.client.Response;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import app.iot.signal.IntCodecWriter;

import retrofit2.HttpException;

import app.bin.protocol.BinRequestBuilder;
import app.bin.protocol.BinLength;
import app.bin.protocol.BinType;

import app.modbus3.ModbusProtocol;

import app.modbus.callback.FrameHandler;

import app.log.AppLogger;

import app.protocol.binary.CodecFactory;

import app.connector.util.SequenceGenerator;

public class ModbusTransformManager {
    /**
     * Together with POLL_INTERVAL_MS this caps sendSync at about 200 × 100 ms = 20 s, whatever the
     * request's own timeout is.
     */
    public static final int MAX_POLL_COUNT = 200;
    public static final int POLL_INTERVAL_MS = 100;
    public static final String LOG_TAG = "ModbusTransformManager";
    public final byte address;
    /**
     * Main-looper Handler passed to every FrameHandler created here.
     */
    public final Handler handler;
    public final ModbusProtocol modbus;
    /**
     * Holds one builder per interface Method, created on first use in getParser and reused for
     * later calls.
     */
    public final Map<Method, BinRequestBuilder> methodParsers = new HashMap();
    /**
     * buildRequestBytes writes a generated handle id into bytes 0–1; nothing here writes bytes
     * 2–3, so they stay 0. parseResponse skips a prefix of this array's length (4) and reads cmdId
     * and handleId back out of it. volatile covers only the reference, while the contents are
     * changed in place.
     */
    public volatile byte[] cmdHeader = new byte[4];

    /**
     * Delivers one Observable result. Null data is checked before the result code, so a null frame
     * reports the null-data error whatever the code is.
     */
    public class RequestCallback extends FrameHandler {
        private final ObservableEmitter emitter;
        private final BinRequestBuilder parser;
        private final Request request;

        public RequestCallback(Handler handler, final ObservableEmitter emitter, final BinRequestBuilder binRequestBuilder, final Request request) {
            super(handler, 0);
            this.emitter = emitter;
            this.parser = binRequestBuilder;
            this.request = request;
        }

        @Override // app.modbus.callback.FrameHandler
        public void onFrame(int result, byte[] data) {
            if (data == null) {
                AppLogger.error(ModbusTransformManager.LOG_TAG, "procDataFromProtocol ERROR:cause data is null");
                this.emitter.onError(ModbusTransformManager.this.buildNullDataError());
                return;
            }
            if (result != 0) {
                AppLogger.error(ModbusTransformManager.LOG_TAG, "procDataFromProtocol ERROR:cause result is not OK:result:" + result);
                this.emitter.onError(ModbusTransformManager.this.buildErrorResponse(result, data));
                return;
            }
            try {
                // parseResponse throws IllegalArgumentException on a malformed frame; that, and
                // any builder failure, lands in the catch and goes to onError. onComplete follows
                // onNext only when both steps succeed.
                this.emitter.onNext(this.parser.parseResponse(ModbusTransformManager.this.parseResponse(this.request, result, data)));
                this.emitter.onComplete();
            } catch (Throwable throwable) {
                AppLogger.error(ModbusTransformManager.LOG_TAG, "processSyncRequest:" + throwable.getMessage());
                this.emitter.onError(throwable);
            }
        }
    }

    public ModbusTransformManager(ModbusProtocol modbus, byte address) {
        this.modbus = modbus;
        this.handler = new Handler(Looper.getMainLooper());
        this.address = address;
    }

    public final HttpException buildErrorResponse(int result, byte[] data) {
        // Failures are reported as an HttpException with status 503 and a text body holding the
        // result code and the raw bytes.
        return new HttpException(retrofit2.Response.error(503, ResponseBody.create("cmd fail, cause result:" + result + ",data:" + Arrays.toString(data), MediaType.parse("application/json"))));
    }

    public final HttpException buildNullDataError() {
        return new HttpException(retrofit2.Response.error(503, ResponseBody.create("cmd fail, cause data is null.", MediaType.parse("application/json"))));
    }

    // Wraps the command id, handle id and parameters in the transform frame header.
    public final byte[] buildRequestBytes(Request request) {
        ByteBuf byteBuf = new ByteBuf();
        byteBuf.appendBytes(request.getCmdId());
        byte[] handId = request.getHandId();
        // When the request has no handle id, a 2-byte sequence counter is used, and its two bytes
        // are also copied into cmdHeader[0..1] for parseResponse.
        if (handId == null || handId.length == 0) {
            handId = CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false).encode(SequenceGenerator.nextCounter());
            byte[] header = this.cmdHeader;
            System.arraycopy(handId, 0, header, 0, header.length / 2);
        }
        byteBuf.appendBytes(handId);
        byteBuf.appendBytes(request.getParams());
        byte[] buffer = byteBuf.getBuffer();
        Object[] logArgs = new Object[1];
        ByteBuf frameBuf = new ByteBuf();
        frameBuf.appendByte(this.address);
        // After the bus address come the fixed values 65 and 155, one byte each.
        frameBuf.appendByte((byte) 65);
        IntCodecWriter.writeEncodedInt(155, CodecFactory.createByType(Integer.class, BinLength.LEN_ONE, false), frameBuf);
        // The length counts the inner buffer plus the 8 bytes that follow this field: handle id,
        // 48, 0 and the inner length, 2 bytes each. Example: a 2-byte cmdId, a 2-byte handle id
        // and 4 params bytes give an 8-byte inner buffer, a value of 16 here and a 21-byte frame.
        frameBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false).encode(Integer.valueOf(buffer.length + 8)));
        frameBuf.appendBytes(handId);
        IntCodecWriter.writeEncodedInt(48, CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false), frameBuf);
        IntCodecWriter.writeEncodedInt(0, CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false), frameBuf);
        frameBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false).encode(Integer.valueOf(buffer.length)));
        frameBuf.appendBytes(buffer);
        byte[] frame = frameBuf.getBuffer();
        StringBuilder logBuilder = new StringBuilder("buildRequestByte:");
        logBuilder.append(ByteUtil.printHexBinary(frame));
        logArgs[0] = logBuilder.toString();
        AppLogger.info(LOG_TAG, logArgs);
        return frame;
    }

    /**
     * Expects the bin data length in bytes 12–13 and the bin data from byte 14 on; the first
     * cmdHeader.length bytes of bin data are dropped and the rest becomes the payload. Example: a
     * 20-byte frame with length 6 gives bin data at bytes 14–19 and a 2-byte payload.
     */
    public final Response parseResponse(Request request, int result, byte[] data) {
        Object[] logArgs = new Object[1];
        StringBuilder rawLog = new StringBuilder("createResponse:receive raw->");
        rawLog.append(ByteUtil.printHexBinary(data));
        logArgs[0] = rawLog.toString();
        AppLogger.info(LOG_TAG, logArgs);
        // A frame under 14 bytes cannot hold the length field and the header before it, so it is
        // rejected before any copy.
        if (data.length < 14) {
            throw new IllegalArgumentException("createResponse:frame too short:" + data.length);
        }
        byte[] lengthBytes = new byte[2];
        System.arraycopy(data, 12, lengthBytes, 0, 2);
        int bytesToInt = ByteUtil.bytesToInt(lengthBytes);
        // A length larger than the bytes after offset 14 would overrun the copy below, so it is
        // rejected.
        if (bytesToInt < 0 || bytesToInt > data.length - 14) {
            throw new IllegalArgumentException("createResponse:invalid bin data length:" + bytesToInt + ",frame length:" + data.length);
        }
        byte[] binData = new byte[bytesToInt];
        System.arraycopy(data, 14, binData, 0, bytesToInt);
        Object[] binLogArgs = new Object[1];
        StringBuilder binLog = new StringBuilder("createResponse,bin data ->");
        binLog.append(ByteUtil.printHexBinary(binData));
        binLogArgs[0] = binLog.toString();
        AppLogger.info(LOG_TAG, binLogArgs);
        byte[] payload = new byte[0];
        // The comparison is strict, so bin data of 4 bytes or fewer yields an empty payload.
        if (bytesToInt > this.cmdHeader.length) {
            payload = new byte[bytesToInt - this.cmdHeader.length];
            System.arraycopy(binData, this.cmdHeader.length, payload, 0, payload.length);
        }
        byte[] cmdId = new byte[2];
        byte[] header = this.cmdHeader;
        // cmdId and handleId come from cmdHeader and not from the reply, so they reflect whatever
        // the last generated handle id wrote there.
        System.arraycopy(header, 0, cmdId, 0, header.length / 2);
        byte[] handleId = new byte[2];
        byte[] headerCopy = this.cmdHeader;
        System.arraycopy(headerCopy, 2, handleId, 0, headerCopy.length / 2);
        Response response = new Response(request, result, payload);
        response.setCmdId(cmdId);
        response.setHandleId(handleId);
        return response;
    }

    /**
     * Lazily caches a BIN4 builder per Method; a Method seen before gets its cached builder back.
     */
    public final BinRequestBuilder getParser(Method method) {
        BinRequestBuilder binRequestBuilder = this.methodParsers.get(method);
        if (binRequestBuilder != null) {
            return binRequestBuilder;
        }
        BinRequestBuilder newParser = new BinRequestBuilder(method, BinType.BIN4);
        this.methodParsers.put(method, newParser);
        return newParser;
    }

    public final Object invokeMethod(Method method, Object[] args) throws Throwable {
        BinRequestBuilder parser = getParser(method);
        // The request is built before the modbus check, so argument errors from the builder are
        // thrown even when no protocol is set.
        Request buildRequest = parser.buildRequest(args);
        Object[] logArgs = new Object[1];
        StringBuilder logBuilder = new StringBuilder("invokeMethod:return type:");
        final Class<?> returnType = method.getReturnType();
        logBuilder.append(returnType);
        logArgs[0] = logBuilder.toString();
        AppLogger.info(LOG_TAG, logArgs);
        final ModbusProtocol modbusProtocol = this.modbus;
        // Without a protocol, Observable methods get an error result from ServiceErrors and all
        // other methods get null.
        if (modbusProtocol == null) {
            AppLogger.error(LOG_TAG, "invokeMethod:but modbus is null");
            if (returnType == Observable.class) {
                return ServiceErrors.errorResult("BinManager: the binClient object is null.");
            }
            return null;
        }
        if (returnType == Void.TYPE) {
            // Void methods send with no callback, so the reply is never read.
            modbusProtocol.readFrame(buildRequestBytes(buildRequest), (int) buildRequest.getOutTime(), null);
            return null;
        } else if (returnType != Observable.class) {
            // Any other return type blocks in sendSync and gets a BaseResponse, so such methods
            // need a return type that accepts it.
            return sendSync(parser, buildRequest, modbusProtocol);
        } else {
            final BinRequestBuilder binRequestBuilder = parser;
            final Request request = buildRequest;
            // Observable.create defers the send until subscription. Each subscription sends
            // another frame, with a fresh sequence handle id when the request has none.
            return Observable.create(emitter -> sendAsyncInternal(modbusProtocol, request, binRequestBuilder, emitter));
        }
    }

    private Object dispatchProxy(Object proxy, Method method, Object[] args) throws Throwable {
        // Default interface methods run their own body; every other call goes out as a Modbus
        // request.
        return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args) : invokeMethod(method, args);
    }

    private void sendAsyncInternal(ModbusProtocol modbusProtocol, Request request, BinRequestBuilder binRequestBuilder, ObservableEmitter emitter) throws Throwable {
        modbusProtocol.readFrame(buildRequestBytes(request), (int) request.getOutTime(), new RequestCallback(this.handler, emitter, binRequestBuilder, request));
    }

    // Blocks the calling thread, polling up to 200 times at 100 ms for the callback to finish.
    @NonNull
    public final BaseResponse sendSync(final BinRequestBuilder binRequestBuilder, final Request request, ModbusProtocol modbusProtocol) throws InterruptedException {
        // Starts at code -1, so a timeout returns a failure with no data; a callback that arrives
        // after the timeout still writes to this already-returned object.
        final BaseResponse baseResponse = new BaseResponse();
        final AtomicInteger atomicInteger = new AtomicInteger(0);
        baseResponse.setCode(-1);
        modbusProtocol.readFrame(buildRequestBytes(request), (int) request.getOutTime(), new FrameHandler(this.handler, 0) {
            @Override // app.modbus.callback.FrameHandler
            public void onFrame(int result, byte[] data) {
                if (data == null) {
                    AppLogger.error(ModbusTransformManager.LOG_TAG, "procDataFromProtocol ERROR:cause data is null");
                    baseResponse.setCode(-1);
                    atomicInteger.set(1);
                    return;
                }
                if (result != 0) {
                    AppLogger.error(ModbusTransformManager.LOG_TAG, "procDataFromProtocol ERROR:cause result is not OK:result:" + result);
                    baseResponse.setCode(-1);
                    atomicInteger.set(1);
                    return;
                }
                try {
                    Object parsed = binRequestBuilder.parseResponse(ModbusTransformManager.this.parseResponse(request, result, data));
                    if (parsed instanceof BaseResponse) {
                        // Data is copied only when the builder returns a BaseResponse; otherwise
                        // the result is code 0 with null data.
                        baseResponse.setData(((BaseResponse) parsed).getData());
                    }
                    baseResponse.setCode(0);
                    atomicInteger.set(1);
                } catch (Throwable throwable) {
                    AppLogger.error(ModbusTransformManager.LOG_TAG, "processSyncRequest:" + throwable.getMessage());
                    atomicInteger.set(1);
                    baseResponse.setCode(-1);
                }
            }
        });
        // The flag is checked before each sleep, so a callback that has already finished returns
        // without waiting.
        for (int i = 0; i < MAX_POLL_COUNT; i++) {
            if (atomicInteger.get() == 1) {
                return baseResponse;
            }
            Thread.sleep(POLL_INTERVAL_MS);
        }
        return baseResponse;
    }

    public <T> T createProxy(Class<T> cls) {
        // Uses the interface's own class loader; besides the interface methods, calls to equals,
        // hashCode and toString also reach dispatchProxy.
        return (T) Proxy.newProxyInstance(cls.getClassLoader(), new Class[]{cls}, this::dispatchProxy);
    }

    public void release() {
    }
}

/*
 * Listens to raw frames from BinClient from construction on, reads a command code from the first
 * two bytes, and hands the parsed body to the callback registered for that code. A code with a
 * parser from registerParser is parsed on the bytes after the first four. Any other code goes
 * through a DefaultResponseParser whose response class comes from classForCmd, and its callback
 * receives the BaseResponse data. Both maps are plain HashMaps keyed by the int code, and
 * unregister detaches from BinClient while leaving them filled.
 */
package app.charge.signal;

import com.velrotia.app.base.util.ThrowableMessageUtils;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.renbedor.bean.ChargingStartResponse;
import com.velrotia.app.platform.renbedor.bean.ChargingStatusInfo;
import com.velrotia.app.platform.renbedor.bean.ChargingStopResponse;
import com.velrotia.app.platform.renbedor.bean.Cmd5006Response;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;

import app.bin.protocol.BinCommandCode;
import app.bin.protocol.DefaultResponseParser;
import app.bin.protocol.ResponseParser;
import app.live.BinClient;
import app.log.AppLogger;

import java.util.HashMap;

/**
 * 充电的上报数据监听帮助类
 *
 */
public class LiveChargingDataHelper implements BinClient.DataListener {
    public static final String TAG = "LiveChargingDataHelper";

    /**
     * Created lazily by registerCallback. onData treats null as having no callbacks.
     */
    public HashMap<Integer, ReportDataCallback> dataCallbacks;

    public final HashMap<Integer, ResponseParser<?>> parsers;

    /**
     * 上报数据回调
     *
     */
    public interface ReportDataCallback {
        /**
         * 回调上报的数据
         *
         * @param data 上报的数据
         */
        void onReportData(Object data);
    }

    public LiveChargingDataHelper() {
        this.parsers = new HashMap<>();
        // Because registration happens in the constructor, each instance receives frames until
        // unregister is called.
        BinClient.addListener(this);
    }

    @Override
    public void onData(byte[] data) {
        if (data == null || data.length == 0) {
            return;
        }

        // The code comes from bytes 0 and 1 and is the key for both maps.
        byte[] cmdTypeBytes = ByteUtil.getBytes(data, 0, 2);
        int type = ByteUtil.bytesToIntString(cmdTypeBytes);
        ReportDataCallback callback =
                dataCallbacks != null ? dataCallbacks.get(ByteUtil.bytesToIntString(cmdTypeBytes)) : null;

        if (parsers.containsKey(type)) {
            try {
                ResponseParser<?> parser = parsers.get(type);
                // The body skips the first four bytes. A frame shorter than four bytes makes the
                // array size negative, which the Throwable handler below catches and only logs.
                byte[] body = new byte[data.length - 4];
                System.arraycopy(data, 4, body, 0, data.length - 4);
                Object parseResponse = parser.parseResponse(new Response(null, 0, body));
                if (callback != null) {
                    callback.onReportData(parseResponse);
                }
            } catch (Throwable e) {
                // When a parser fails, the error is logged and the callback is not called.
                AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(e,
                        new StringBuilder("onNoHandleData:custom parser parse response found error.message:")));
            }
        } else {
            // An unknown code gets a null response class from classForCmd. parseBody returns an
            // empty BaseResponse on any failure, and the callback then receives that response's
            // data.
            DefaultResponseParser defaultResponseParser = new DefaultResponseParser();
            defaultResponseParser.setResponseClass(classForCmd(type));
            BaseResponse<?> baseResponse = parseBody(defaultResponseParser, data);
            if (callback != null) {
                callback.onReportData(baseResponse.getData());
            }
        }
    }

    public final BaseResponse<?> parseBody(ResponseParser<?> parser, byte[] body) {
        try {
            // Any Throwable, or a result that is not a BaseResponse, gives a new empty
            // BaseResponse, so callers never receive null.
            Object parseResponse = parser.parseResponse(wrapBody(body));
            if (parseResponse instanceof BaseResponse) {
                return ((BaseResponse<?>) parseResponse);
            }
        } catch (Throwable e) {
            // ignored
            return new BaseResponse<>();
        }
        return new BaseResponse<>();
    }

    public final Response wrapBody(byte[] body) {
        Response response = new Response(null, 0);
        // A null body or one shorter than four bytes yields a Response with no body set. Otherwise
        // the first four bytes are dropped, so a 10-byte frame gives a 6-byte body.
        if (body == null || body.length < 4) {
            return response;
        }
        byte[] finalBody = new byte[body.length - 4];
        System.arraycopy(body, 4, finalBody, 0, body.length - 4);
        response.setBody(finalBody);
        return response;
    }

    public final Class<?> classForCmd(int cmd) {
        // Maps the four charging command codes to their response classes. Any other code returns
        // null.
        if (cmd == BinCommandCode.CMD_5001.code) {
            return ChargingStartResponse.class;
        } else if (cmd == BinCommandCode.CMD_5003.code) {
            return ChargingStatusInfo.class;
        } else if (cmd == BinCommandCode.CMD_5005.code) {
            return ChargingStopResponse.class;
        } else if (cmd == BinCommandCode.CMD_5006.code) {
            return Cmd5006Response.class;
        }
        return null;
    }

    /**
     * 注册解析器
     *
     * @param bCommCode  命令码
     * @param bCommCodeResponseParser 解析器
     */
    public void registerParser(BinCommandCode bCommCode, ResponseParser<?> bCommCodeResponseParser) {
        // A later parser for the same code replaces the earlier one.
        parsers.put(bCommCode.code, bCommCodeResponseParser);
    }

    /**
     * 注册回调
     *
     * @param reportDataCallback 上报数据回调
     * @param commCode 命令码
     */
    public void registerCallback(ReportDataCallback reportDataCallback, BinCommandCode commCode) {
        if (dataCallbacks == null) {
            dataCallbacks = new HashMap<>();
        }
        // A later callback for the same code replaces the earlier one.
        dataCallbacks.put(commCode.code, reportDataCallback);
    }

    /**
     * 解除注册
     */
    public void unregister() {
        // Only detaches from BinClient; registered parsers and callbacks stay in their maps.
        BinClient.removeListener(this);
    }

    /**
     * 移除解析器
     *
     * @param commCode 命令码
     */
    public void removeParser(BinCommandCode commCode) {
        parsers.remove(commCode.code);
    }

    /**
     * 移除回调
     *
     * @param commCode 命令码
     */
    public void removeCallback(BinCommandCode commCode) {
        if (dataCallbacks != null) {
            dataCallbacks.remove(commCode.code);
        }
    }
}

package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.BinSignalResponse;

import app.log.AppLogger;
import app.bin.protocol.ResponseParser;

/**
 * Cmd 0f c8 响应解析器，用于获取扩展设备信息。
 * <p>
 * 该解析器实现了 ResponseParser 接口，主要负责解析 0f c8 命令的响应数据，
 * 并将其转换为 BinSignalResponse 对象，以便后续处理。
 *
 */
public class BinCmd0FC8ExtendedDevicesParser implements ResponseParser<BinSignalResponse> {

    private static final String TAG = "BinCmd0FC8ExtendedDevicesParser";

    /**
     * 解析 0f c8 命令的响应数据。
     * <p>
     * 该方法接收一个 Response 对象作为输入，
     * 并将其解析为 BinSignalResponse 对象，以便后续处理。
     *
     * @param response 0f c8 命令的响应数据。
     * @return 解析后的 BinSignalResponse 对象，响应数据体为空时返回null。
     * @throws Throwable 如果解析过程中出现错误，则抛出异常。
     */
    @Override
    public BinSignalResponse parseResponse(Response response) throws Throwable {
        // Only a null body returns null. An empty body still yields a response with a zero-length
        // data body, stored without parsing.
        if (response.getBody() == null) {
            AppLogger.info(TAG, "Response get body is null.");
            return null;
        }
        BinSignalResponse signalResponse = new BinSignalResponse();
        signalResponse.setDataBody(response.getBody()); // 直接设置响应的数据体
        return signalResponse;
    }
}

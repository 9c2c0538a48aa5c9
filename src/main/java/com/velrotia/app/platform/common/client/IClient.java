/*
 * Three ways to send one Request (an Observable, a callback or a blocking call), plus release to
 * end the client.
 */
package com.velrotia.app.platform.common.client;

import app.live.Callback;

import io.reactivex.rxjava3.core.Observable;

/**
 * 二进制协议客户端: 发送请求并取回响应.
 */
public interface IClient {
    Observable<Response> request(Request request);

    void request(Request request, Callback callback);

    Response requestSync(Request request);

    void release();
}

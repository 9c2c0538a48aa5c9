/*
 * Pairs a device reply with the Request that produced it. state is fixed at construction, while
 * body, command id and handle id can be set later. The short constructor gives an empty body, but
 * the long one keeps a null body as passed, and cmdId and handleId stay null until set.
 */
package com.velrotia.app.platform.common.client;

/**
 * 二进制协议响应: state 为 0 表示设备处理成功.
 */
public class Response {
    private final Request request;
    private final int state;
    private byte[] body;
    private byte[] cmdId;
    private byte[] handleId;

    public Response(Request request, int state) {
        this(request, state, new byte[0]);
    }

    public Response(Request request, int state, byte[] body) {
        this.request = request;
        this.state = state;
        this.body = body;
    }

    public Request getRequest() {
        return request;
    }

    public int getState() {
        return state;
    }

    public byte[] getBody() {
        return body;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public byte[] getCmdId() {
        return cmdId;
    }

    public void setCmdId(byte[] cmdId) {
        this.cmdId = cmdId;
    }

    public byte[] getHandleId() {
        return handleId;
    }

    public void setHandleId(byte[] handleId) {
        this.handleId = handleId;
    }
}

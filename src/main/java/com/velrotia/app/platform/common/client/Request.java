/*
 * Holds one outgoing command; after construction only handId, timeout, expected response command
 * and the asynchronous flag can change. Both checks compare cmdId byte by byte with Arrays.equals:
 * isNeedLogin is true for every command except the login code, and isNeedLogoutAndClear only for
 * the logout code.
 */
package com.velrotia.app.platform.common.client;

import java.util.Arrays;

/**
 * 二进制协议请求: 命令字 + 句柄 + 参数.
 */
public class Request {
    /**
     * 登录命令, 重连中也允许发送
     */
    private static final byte[] LOGIN_CMD = {0x00, 0x04};

    /**
     * 注销命令, 发送前清空等待中的请求
     */
    private static final byte[] LOGOUT_CMD = {0x0F, 0x02};

    private final byte[] cmdId;
    private byte[] handId;
    private final byte[] params;
    private long outTime;
    private byte[] responseCmdId;
    private boolean asynchronous;

    public Request(byte[] cmdId, byte[] handId, byte[] params) {
        // Null cmdId and params become empty arrays, so their getters never return null, and an
        // empty command matches neither constant and therefore needs login; handId is stored as
        // given and may be null.
        this.cmdId = cmdId == null ? new byte[0] : cmdId;
        this.handId = handId;
        this.params = params == null ? new byte[0] : params;
    }

    public byte[] getCmdId() {
        return cmdId;
    }

    public byte[] getHandId() {
        return handId;
    }

    public void setHandId(byte[] handId) {
        this.handId = handId;
    }

    public byte[] getParams() {
        return params;
    }

    public long getOutTime() {
        return outTime;
    }

    public void setOutTime(long outTime) {
        this.outTime = outTime;
    }

    public byte[] getResponseCmdId() {
        return responseCmdId;
    }

    public void setResponseCmdId(byte[] responseCmdId) {
        this.responseCmdId = responseCmdId;
    }

    public boolean isAsynchronous() {
        return asynchronous;
    }

    public void setAsynchronous(boolean asynchronous) {
        this.asynchronous = asynchronous;
    }

    public boolean isNeedLogin() {
        return !Arrays.equals(cmdId, LOGIN_CMD);
    }

    public boolean isNeedLogoutAndClear() {
        return Arrays.equals(cmdId, LOGOUT_CMD);
    }
}

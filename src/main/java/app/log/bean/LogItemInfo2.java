/*
 * Holds one operation log entry as a serializable bean. The user name and the three text parts are
 * public fields, while time, source, IP address and success are private behind getters and
 * setters. The setter for the source is named setOperationType, not setSource. getContent builds
 * the display text from the three text parts.
 */
package app.log.bean;

import operationlog.OperationTypeMapper;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * 一条设备操作日志: 时间 (秒), 用户, 来源, IP, 操作名称, 对象, 结果与详情
 */
public class LogItemInfo2 implements Serializable {
    private static final long serialVersionUID = 1L;

    public String userName;
    public String operationName;
    public String operationTarget;
    public String detail;

    private long time;
    private OperationTypeMapper source;
    private String ipAddress;
    private boolean success;

    public String getUserName() {
        return userName;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * 操作来源 (日志中的操作类型字节)
     */
    public OperationTypeMapper getSource() {
        return source;
    }

    public void setOperationType(OperationTypeMapper source) {
        this.source = source;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * 日志内容: 操作名称, 对象和详情中非空的部分, 以空格相连
     */
    public String getContent() {
        // Nulls and empty strings are dropped before joining, so name "Login", a null target and
        // detail "ok" give "Login ok"; if all three are empty or null the result is "".
        return Arrays.stream(new String[] {operationName, operationTarget, detail})
            .filter(Objects::nonNull)
            .filter(text -> !text.isEmpty())
            .collect(Collectors.joining(" "));
    }
}

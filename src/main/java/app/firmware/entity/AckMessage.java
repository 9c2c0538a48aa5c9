/*
 * Acknowledgement message of type 0x40 that turns a result code, two text fields and an error code
 * into bytes through ByteArrayBuffer. Callers set the fields with the constructor or setters and
 * then call encode. The type and subtype bytes that start the frame come from the base class. Only
 * resultCode, primaryText, secondaryText and errorCode reach the encoded bytes. deviceId,
 * deviceName, sequence, acknowledged, retryCount and payload stay only on the object.
 */
package app.firmware.entity;

import app.firmware.ByteArrayBuffer;

import com.velrotia.app.uikit.util.FileArchiveUtils;

/**
 * ACK消息处理类
 *
 */
public class AckMessage extends BaseMessage {
    public static final long serialVersionUID2 = 739038176885482594L;
    public static final int MESSAGE_TYPE = 0x40;
    /**
     * Passed to BaseMessage as its second argument, so it becomes the subtype (42), and the length
     * becomes 42 + 2 = 44.
     */
    public static final int HEADER_LENGTH = 42;
    public int resultCode;
    public String deviceId;
    public String deviceName;
    public String primaryText;
    public String secondaryText;
    public int errorCode;
    public int sequence;
    /**
     * A new message starts as not acknowledged with zero retries; only the setters change these
     * two values.
     */
    public boolean acknowledged = false;
    public int retryCount = 0;
    public String payload;

    /**
     * 构造函数
     */
    public AckMessage() {
        super(MESSAGE_TYPE, HEADER_LENGTH);
    }

    /**
     * 构造函数
     *
     * @param resultCode    操作结果码
     * @param primaryText   第一段文本
     * @param secondaryText 第二段文本
     * @param errorCode     错误码
     */
    public AckMessage(int resultCode, String primaryText, String secondaryText, int errorCode) {
        // Fields not passed here keep their Java defaults: null for deviceId, deviceName and
        // payload, and 0 for sequence.
        super(MESSAGE_TYPE, HEADER_LENGTH);
        this.resultCode = resultCode;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.errorCode = errorCode;
    }

    /**
     * Builds the frame in a fixed order: type, subtype, resultCode, primaryText, secondaryText,
     * errorCode. A receiver must read the fields in the same order.
     */
    private byte[] encodeAckMessage() {
        ByteArrayBuffer buffer = new ByteArrayBuffer();
        buffer.appendByte((byte) getType());
        buffer.appendByte((byte) getSubtype());
        // The cast keeps only the low 8 bits, so a resultCode of 300 is sent as 44 and -1 as 0xFF;
        // errorCode is narrowed the same way below.
        buffer.appendByte((byte) resultCode);
        // Each text goes through FileArchiveUtils.toFixedLengthBytes, so each text field takes the
        // width that helper produces, not the string's own length.
        buffer.appendBytes(FileArchiveUtils.toFixedLengthBytes(primaryText));
        buffer.appendBytes(FileArchiveUtils.toFixedLengthBytes(secondaryText));
        buffer.appendByte((byte) errorCode);
        return buffer.toByteArray();
    }

    /**
     * 获取retryCount
     *
     * @return retryCount
     */
    public int getRetryCount() {
        return retryCount;
    }

    /**
     * 设置retryCount
     *
     * @param retryCount retryCount
     */
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    @Override
    public byte[] encode() {
        // Each call builds a fresh array from the current field values, so changes made with
        // setters after construction show up in the next encode.
        return encodeAckMessage();
    }

    /**
     * 获取resultCode
     *
     * @return resultCode
     */
    public int getResultCode() {
        return resultCode;
    }

    /**
     * 设置resultCode
     *
     * @param resultCode resultCode
     */
    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * 获取deviceId
     *
     * @return deviceId
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * 设置deviceId
     *
     * @param deviceId deviceId
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * 获取deviceName
     *
     * @return deviceName
     */
    public String getDeviceName() {
        return deviceName;
    }

    /**
     * 设置deviceName
     *
     * @param deviceName deviceName
     */
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * 获取primaryText
     *
     * @return primaryText
     */
    public String getPrimaryText() {
        return primaryText;
    }

    /**
     * 设置primaryText
     *
     * @param primaryText primaryText
     */
    public void setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
    }

    /**
     * 获取secondaryText
     *
     * @return secondaryText
     */
    public String getSecondaryText() {
        return secondaryText;
    }

    /**
     * 设置secondaryText
     *
     * @param secondaryText secondaryText
     */
    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
    }

    /**
     * 获取errorCode
     *
     * @return errorCode
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * 设置errorCode
     *
     * @param errorCode errorCode
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * 获取sequence
     *
     * @return sequence
     */
    public int getSequence() {
        return sequence;
    }

    /**
     * 设置sequence
     *
     * @param sequence sequence
     */
    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    /**
     * 获取acknowledged
     *
     * @return acknowledged
     */
    public boolean isAcknowledged() {
        return acknowledged;
    }

    /**
     * 设置acknowledged
     *
     * @param acknowledged acknowledged
     */
    public void setAcknowledged(boolean acknowledged) {
        this.acknowledged = acknowledged;
    }
}

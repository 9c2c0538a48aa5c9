/*
 * File-transfer message of type 0x41 that encodes a sequence number, a byte offset, a text payload
 * and a flags byte after the shared header. Build it with the four-argument constructor or the
 * setters, then call encode, which reads the fields again on every call. The descriptive fields
 * from productCode through fileName, along with hashValue and signature, are kept for callers but
 * are not written by encode.
 */
package app.firmware.entity;

import app.firmware.ByteArrayBuffer;

import com.velrotia.app.uikit.util.FileArchiveUtils;

/**
 * 协议消息处理类
 *
 */
public class ProtocolMessage extends BaseMessage {
    public static final int MESSAGE_TYPE = 0x41;
    /**
     * Becomes the subtype (27) through BaseMessage, which gives a length of 27 + 2 = 29.
     */
    public static final int HEADER_LENGTH = 27;
    /**
     * Declared here as well, so this class has its own value, which hides the field of the same
     * name in BaseMessage.
     */
    public static final long serialVersionUID = -329147890343465779L;
    public int sequence;
    public int offset;
    public String payload;
    public int flags;
    public String productCode;
    public String remark;
    public String softwareVersion;
    public String description;
    public String hashValue;
    public String signature;
    public String fileName;

    /**
     * 构造函数
     */
    public ProtocolMessage() {
        super(MESSAGE_TYPE, HEADER_LENGTH);
    }

    /**
     * 构造函数
     *
     * @param sequence 序列号
     * @param offset   偏移量
     * @param payload  载荷
     * @param flags    标志位
     */
    public ProtocolMessage(int sequence, int offset, String payload, int flags) {
        super(MESSAGE_TYPE, HEADER_LENGTH);
        this.sequence = sequence;
        this.offset = offset;
        this.payload = payload;
        this.flags = flags;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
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
     * 获取hashValue
     *
     * @return hashValue
     */
    public String getHashValue() {
        return hashValue;
    }

    /**
     * 设置hashValue
     *
     * @param hashValue hashValue
     */
    public void setHashValue(String hashValue) {
        this.hashValue = hashValue;
    }

    /**
     * 获取signature
     *
     * @return signature
     */
    public String getSignature() {
        return signature;
    }

    /**
     * 设置signature
     *
     * @param signature signature
     */
    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * 获取flags
     *
     * @return flags
     */
    public int getFlags() {
        return flags;
    }

    /**
     * 设置flags
     *
     * @param flags flags
     */
    public void setFlags(int flags) {
        this.flags = flags;
    }

    /**
     * 获取productCode
     *
     * @return productCode
     */
    public String getProductCode() {
        return productCode;
    }

    /**
     * 设置productCode
     *
     * @param productCode productCode
     */
    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     * 获取remark
     *
     * @return remark
     */
    public String getRemark() {
        return remark;
    }

    /**
     * 设置remark
     *
     * @param remark remark
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * 获取softwareVersion
     *
     * @return softwareVersion
     */
    public String getSoftwareVersion() {
        return softwareVersion;
    }

    /**
     * 设置softwareVersion
     *
     * @param softwareVersion softwareVersion
     */
    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    /**
     * 获取description
     *
     * @return description
     */
    public String getDescription() {
        return description;
    }

    /**
     * 设置description
     *
     * @param description description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 获取fileName
     *
     * @return fileName
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * 设置fileName
     *
     * @param fileName fileName
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Writes, in order: the type byte, the subtype byte, sequence as a short, offset as an int,
     * the fixed-length payload bytes, and flags as one byte. The receiver must parse the fields in
     * the same order.
     */
    private byte[] encodeFileMessage() {
        ByteArrayBuffer buffer = new ByteArrayBuffer();
        buffer.appendByte((byte) getType());
        buffer.appendByte((byte) getSubtype());
        // Narrowing to short keeps the low 16 bits, so a sequence of 70000 is sent as 4464; values
        // above 32767 read back negative if parsed as signed.
        buffer.appendShort((short) sequence);
        buffer.appendInt(offset);
        // The payload takes whatever width toFixedLengthBytes produces. The position of the
        // trailing flags byte depends on that width.
        byte[] body = FileArchiveUtils.toFixedLengthBytes(payload);
        buffer.appendBytes(body);
        // Only the low 8 bits of flags are sent; for example, 0x1FF becomes 0xFF.
        buffer.appendByte((byte) flags);
        return buffer.toByteArray();
    }

    @Override
    public byte[] encode() {
        return encodeFileMessage();
    }
}

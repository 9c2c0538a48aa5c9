/*
 * Holds the header state shared by protocol messages (type, subtype, total length and an
 * encryption flag). Each subclass supplies encode to turn itself into bytes.
 */
package app.firmware.entity;

import java.io.Serializable;

/**
 * 协议消息基类
 *
 */
public abstract class BaseMessage implements Serializable {
    public static final long serialVersionUID = -8313240340568863481L;
    /**
     * 消息头长度
     */
    public static final int HEADER_SIZE = 2;
    public int type;
    public int subtype;
    public int length;
    public boolean encrypted;

    /**
     * The second argument is stored as the subtype, and length adds the 2-byte header to it. For
     * example, 42 gives subtype 42 and length 44.
     */
    public BaseMessage(int type, int subtypeLength) {
        this.type = type;
        this.subtype = subtypeLength;
        this.length = subtypeLength + HEADER_SIZE;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSubtype() {
        return subtype;
    }

    public void setSubtype(int subtype) {
        this.subtype = subtype;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public abstract byte[] encode();
}

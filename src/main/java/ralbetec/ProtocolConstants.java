/*
 * Holds the single-byte status and address codes, two-byte command codes, timings and flag values
 * used by the send and receive states.
 */
package ralbetec;

public class ProtocolConstants {
    /**
     * The peer also sends this value back to confirm the address phase, and Forward1AddrStatus ORs
     * it with the NACK or ACK flag to form 0xC3 or 0xE3.
     */
    public static final byte FRAME_ADDR_SEND = 0x3;

    public static final byte STATUS_NACK = (byte) 0xC0;
    public static final byte STATUS_ACK = (byte) 0xE0;

    public static final byte STATUS_RECV = 0x20;

    public static final byte STATUS_SEND_ACK = 0x20;

    public static final byte STATUS_FAULT = 0x7F;
    public static final byte STATUS_TIMEOUT = 0x70;

    public static final int STATUS_READY = 1;

    public static final int STATUS_IDLE = 0;
    /**
     * A busy reply: RalbeTec counts consecutive ones and resends after SHORT_DELAY_MS.
     */
    public static final byte STATUS_BUSY = 0x73;


    /**
     * Equals the first two bytes of the frame header used by RalbeTecFrameEncoder.
     */
    public static final int CMD_SEND_DATA = 0xC9EF;

    public static final int CMD_REGISTER = 0xC901;
    public static final int MAX_FRAME_LEN = 16;
    public static final int ZERO_VALUE = 0;
    public static final int CMD_QUERY_STATUS = 0xC902;

    public static final int DEFAULT_TIMEOUT_MS = 30000;
    public static final int MAX_RETRY_COUNT = 30;
    public static final int RETRY_DELAY_SEC = 60;
    public static final int QUERY_TIMEOUT_MS = 1000;

    public static final int SEND_TIMEOUT_MS = 1000;
    public static final int SHORT_DELAY_MS = 500;

    public static final int MAX_NO_RESPONSE = 5;

    public static final int FLAG_CLEAR = 0;
    public static final int FLAG_SET = 1;
    public static final int FLAG_TWO = 2;
}

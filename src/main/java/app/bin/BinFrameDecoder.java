/*
 * Rebuilds whole frames from incoming chunks and returns their payloads. decode first prepends any
 * bytes kept in pendingBytes by the previous call. It accepts the buffer as one frame if its CRC
 * matches, and otherwise lets extractFrame scan for a frame that starts with f6 34. extractFrame
 * also stores unconsumed bytes in pendingBytes for the next decode. The frame layout matches
 * BinFrameEncoder: six header bytes, the payload, then two CRC bytes.
 */
package app.bin;

import app.codec.ByteDecoder;

import java.util.Arrays;

/**
 * 用户协商后的解码handler，
 */
public class BinFrameDecoder implements ByteDecoder {
    /**
     * Bytes left over from the previous decode call; decode merges them and sets this to null
     * before extractFrame may set it again.
     */
    public byte[] pendingBytes;

    /**
     * 当前校验失败，有可能是mtu没覆盖到一帧。
     * 先截取一帧。存起来一起再重新校验
     *
     * @param result 校验失败的帧
     * @return 解码结果
     */
    private byte[] extractFrame(byte[] result) {
        byte[] extractedResult = null;
        int lastPos = 0;
        for (int i = 0; i < result.length; i++) {
            byte current = result[i];
            byte next = i + 1 < result.length ? result[i + 1] : 0;

            if (current == (byte) 0xf6 && next == (byte) 0x34) {
                if (i + 4 >= result.length) {
                    // 头部最后一个数据都还没截取到
                    break;
                }
                // The payload length sits in frame bytes 3 and 4, high byte first. For example,
                // 0x01 0x02 gives 258, so the frame spans 266 bytes and chMaxLen, its last index,
                // is i + 265.
                int dataLength = (result[i + 4] & 0xff) + ((result[i + 3] & 0xff) << 8);
                int chMaxLen = i + dataLength + 7;
                if (chMaxLen < result.length) {
                    // 截取从帧头开始的一整帧
                    byte[] copy = new byte[dataLength + 8];
                    for (int j = 0; j < copy.length; j++) {
                        copy[j] = result[i + j];
                    }
                    // A frame whose CRC fails is still taken when the next two bytes begin another
                    // f6 34 header; otherwise the scan goes on from the next index.
                    if (!isChecksumValid(copy)) {
                        // 校验失败时，要求帧尾之后紧跟下一帧的帧头 f6 34
                        chMaxLen += 1;
                        if (chMaxLen + 1 >= result.length) {
                            // 后面放不下下一帧的帧头
                            continue;
                        }
                        // 正常情况这里下一个数据应该是f6
                        if (result[chMaxLen] != (byte) 0xf6) {
                            continue;
                        }
                        // 继续一次下一个数据应该是34
                        chMaxLen += 1;
                        if (result[chMaxLen] != (byte) 0x34) {
                            continue;
                        }
                    }
                    // Skips past the accepted frame; a later frame in the same buffer replaces
                    // extractedResult, so the last accepted frame is the one returned.
                    i = i + copy.length - 1;
                    lastPos = i;
                    extractedResult = copy;
                }

            }
        }
        // Bytes after the last accepted frame are kept; with no frame accepted, lastPos stays 0
        // and the whole buffer is kept. For example, a 20-byte buffer with a 12-byte frame at its
        // start leaves bytes 12 to 19 pending.
        if (lastPos != result.length - 1) {
            if (lastPos == 0) {
                this.pendingBytes = result;
            } else {
                this.pendingBytes = Arrays.copyOfRange(result, lastPos + 1, result.length);
            }
        }
        return extractedResult;
    }

    public boolean isChecksumValid(byte[] result) {
        if (result == null || result.length < 8) {
            // 不足帧头加校验位的长度
            return false;
        }
        // Uses the same CRC arguments as BinFrameEncoder, start 6 and payload length plus 5; the
        // high byte must equal the second-to-last byte and the low byte the last.
        int crc16Result = BinUtils.crc16(result, 6, result.length - 3);
        byte verifyByte2 = result[result.length - 2];
        byte verifyByte3 = result[result.length - 1];
        if ((byte) ((crc16Result >>> 8) & 0xff) == verifyByte2) {
            return (byte) (crc16Result & 0xff) == verifyByte3;
        }
        return false;
    }

    public byte[] stripHeaderAndChecksum(byte[] originResult) {
        // Needs at least 8 bytes; decode only passes buffers that passed isChecksumValid or were
        // copied out by extractFrame, and both are at least that long.
        byte[] copy = new byte[originResult.length - 8];
        System.arraycopy(originResult, 6, copy, 0, copy.length);
        return copy;
    }

    @Override
    public byte[] decode(byte[] result) {
        // 协商报文上一条没截取完整
        if (pendingBytes != null) {
            byte[] next = new byte[pendingBytes.length + result.length];
            for (int i = 0; i < pendingBytes.length; i++) {
                next[i] = pendingBytes[i];
            }
            for (int j = 0; j < result.length; j++) {
                next[pendingBytes.length + j] = result[j];
            }
            pendingBytes = null;
            result = next;
        }
        // 整条数据校验通过时直接使用，否则从中截取一帧
        if (!isChecksumValid(result)) {
            result = extractFrame(result);
        }
        // 当前状态不完整，上传过来的帧。帧头不对，帧尾部不对，针对于这种帧
        // 不处理
        if (result == null) {
            return null;
        }
        // 拆分后需要把帧头和帧尾去掉
        return stripHeaderAndChecksum(result);
    }
}

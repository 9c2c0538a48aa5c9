/*
 * Computes a record start: index times record size, plus header, plus earlier lengths.
 */
package app.bin.helper;

/**
 * 信号值偏移计算工具类
 */
public final class SignalOffsetCalc {
    public static int computeOffset(int index, int dataSize, int headOffset, int sigLenSum) {
        return index * dataSize + headOffset + sigLenSum;
    }
}

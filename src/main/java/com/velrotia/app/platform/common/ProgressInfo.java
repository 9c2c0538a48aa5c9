/*
 * Immutable snapshot whose three counts are final, so new progress means a new instance; the
 * constructor checks nothing, so finishNum is not held within totalNum.
 */
package com.velrotia.app.platform.common;

/**
 * 设备搜索进度: 总数, 已完成数, 已找到数.
 */
public class ProgressInfo {
    private final int totalNum;
    private final int finishNum;
    private final int succeedNum;

    public ProgressInfo(int totalNum, int finishNum, int succeedNum) {
        this.totalNum = totalNum;
        this.finishNum = finishNum;
        this.succeedNum = succeedNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getFinishNum() {
        return finishNum;
    }

    public int getSucceedNum() {
        return succeedNum;
    }
}

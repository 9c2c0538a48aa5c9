/*
 * Generates sequence numbers from static shared state: a general counter and two independent
 * cursors. Each value counts up by one until it reaches MAX_SEQUENCE, then restarts from a random
 * value from RandomUtil. The cursors start at 0, so their first call draws a random starting point
 * instead of returning 1.
 */
package app.connector.util;

import com.velrotia.app.base.security.RandomUtil;

/**
 * 生成序列号
 *
 */
public class SequenceGenerator {
    public static final int MAX_SEQUENCE = 60000;

    public static int counter = 0;

    public static int cursorOne = 0;

    public static int cursorTwo = 0;

    /**
     * Worked cases: a cursor of 0 gives a random value, 41 gives 42, and 60000 gives a new random
     * value.
     */
    public static int nextValue(int cursor) {
        if (cursor == 0) {
            return randomValue(MAX_SEQUENCE);
        }
        if (cursor < MAX_SEQUENCE) {
            return cursor + 1;
        }
        return randomValue(MAX_SEQUENCE);
    }

    /**
     * 将序列号光标游标一
     *
     * @return 游标一的下一个序列号
     */
    public static int nextCursorOne() {
        cursorOne = nextValue(cursorOne);
        return cursorOne;
    }

    /**
     * 将序列号光标游标二
     *
     * @return 游标二的下一个序列号
     */
    public static int nextCursorTwo() {
        cursorTwo = nextValue(cursorTwo);
        return cursorTwo;
    }

    /**
     * 通用的序列号计数器
     *
     * @return 下一个序列号
     */
    public static int nextCounter() {
        // The counter starts at 0, so the first call returns 1. After it returns 60000, the next
        // call replaces it with a random value.
        if (counter < MAX_SEQUENCE) {
            return ++counter;
        }
        counter = randomValue(MAX_SEQUENCE);
        return counter;
    }

    /**
     * 随机序列号
     *
     * @return 随机序列号
     */
    public static int randomSequence() {
        // Passes the full MAX_SEQUENCE, while randomValue passes max - 1.
        return RandomUtil.nextInt(MAX_SEQUENCE);
    }

    public static int randomValue(int max) {
        return RandomUtil.nextInt(max - 1);
    }
}

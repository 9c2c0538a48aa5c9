/*
 * Mutable holder for two strings, whose public fields both start as null.
 */
package app.data;

/**
 * 如果需要把两个String类型的类型返回,就用这个类来装
 */
public class StringPair {
    /**
     * 首个字符串数值
     */
    public String firstValue;

    /**
     * 第二个字符串数值
     */
    public String secondValue;

    public StringPair() {
    }
}

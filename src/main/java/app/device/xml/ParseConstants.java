/*
 * Shared string tokens for signal parsing. DOT_REGEX is escaped because String.split takes a
 * regex, while SLASH and EQUALS need no escape. XmlDbConverter.buildEnumText uses them to split
 * enum text shaped like [id=value]/[id=value].
 */
package app.device.xml;

/**
 * 解析信号用到的常量
 */
public class ParseConstants {
    public static final String BASIC_SIGNAL_INFO = "BasicSignalInfo";
    public static final String COUNTER = "Counter";
    public static final String VALUE = "value";
    /** 点 */
    public static final String DOT_REGEX = "\\.";
    /** NA */
    public static final String NA = "NA";
    /** 0 */
    public static final String ZERO = "0";
    /** 1 */
    public static final String ONE = "1";
    /** -1 */
    public static final String MINUS_ONE = "-1";
    /** [ */
    public static final String BRACKET_OPEN = "[";
    /** ] */
    public static final String BRACKET_CLOSE = "]";
    /** = */
    public static final String EQUALS = "=";
    /** / */
    public static final String SLASH = "/";
}

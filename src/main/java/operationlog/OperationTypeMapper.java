package operationlog;

/**
 * 操作日志记录中操作来源的编码
 */
public enum OperationTypeMapper {
    LCD(0, "LCD"),
    APP(1, "APP"),
    WEB(2, "WebUI"),
    MANAGEMENT_SYSTEM(3, "Management system"),
    UNKNOWN(-1, "Unknown");

    public final int code;
    public final String name;

    OperationTypeMapper(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * 按编码查找来源, 未知编码为 UNKNOWN
     *
     * @param code 日志中的来源字节
     * @return 操作来源
     */
    public static OperationTypeMapper fromCode(byte code) {
        for (OperationTypeMapper type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return UNKNOWN;
    }
}

package net.http;

/**
 * 证书项: 类型 1 为资源 (assets) 中的证书路径, 类型 2 为替换后的证书文件路径.
 */
public final class KindValue {
    public static final int KIND_ASSET = 1;
    public static final int KIND_FILE = 2;

    private final int kind;
    private final String value;

    public KindValue(int kind, String value) {
        this.kind = kind;
        this.value = value;
    }

    public int getKind() {
        return kind;
    }

    public String getValue() {
        return value;
    }
}

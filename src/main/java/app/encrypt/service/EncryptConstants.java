package app.encrypt.service;

/**
 * 加密常量
 *
 */
public final class EncryptConstants {
    /**
     * 是否为debug版本
     */
    public static final boolean isDebug = false;

    /**
     * 加密模块的package路径
     *
     */
    public static final String ENCRYPT_PACKAGE = "com.velrotia.app.encryptlib.impl";

    /**
     * 当前的编译类型
     */
    public static final String BUILD_TYPE = "release";
}

package minify;

/**
 * 源码压缩: 按替换表改写标识符
 */
public interface CrlCertHelper {
    String minifyString(String str);

    char[] minify(char[] s);
}

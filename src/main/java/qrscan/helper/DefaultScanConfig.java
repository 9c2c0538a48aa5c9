package qrscan.helper;

/**
 * 默认的扫码配置
 */
public class DefaultScanConfig implements ScanConfig {
}

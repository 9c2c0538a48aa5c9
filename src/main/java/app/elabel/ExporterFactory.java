/*
 * Maps a numeric file type to a new exporter built with that type: 1, 2, 3, 7, 9 and 11 each pick
 * one exporter class, and any other value returns null, so callers must check for null.
 */
package app.elabel;

/**
 * 工厂模式
 *
 */
public class ExporterFactory {
    /**
     * 创建导出文件
     *
     * @param fileType 文件类型
     * @return 导出实体
     */
    public static BaseFileExporter createExporter(int fileType) {
        if (fileType == 2) {
            return new MonitorConfigExport(fileType);
        }

        if (fileType == 1) {
            return new FaultLogExporter(fileType);
        }

        if (fileType == 3) {
            return new HistoryAlarmExport(fileType);
        }

        if (fileType == 7) {
            return new BatteryTestExport(fileType);
        }

        if (fileType == 9) {
            return new ElabelExporter(fileType);
        }

        if (fileType == 11) {
            return new Bin4FaultExport(fileType);
        }

        return null;
    }
}

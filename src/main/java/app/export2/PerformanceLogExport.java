/*
 * Exports a battery performance log by answering the inherited export flow's questions about which
 * address region to read, the first frame, how many frames and what step to use, then appending
 * each received byte chunk to filePath. Frames are counted in regions of 65536. Region 5 holds
 * total indices 0 to 65535, and regions 8 to 11 hold the next four blocks, with two static helpers
 * converting between a region/frame pair and one total index. Answers come from one of three paths
 * chosen by the query: a binary query, the "new process" based on start and end region addresses,
 * or date strings compared against the current date.
 */
package app.export2;

import android.util.Pair;

import androidx.annotation.NonNull;

import app.connector.LiBatteryConnectService;
import app.export.AbstractExport;
import app.export.config.FileDownloadConfig;
import app.log.AppLogger;
import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.filemanager.ExportParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 锂电导出-性能日志
 */
public class PerformanceLogExport extends AbstractFileExport {
    public static final String TAG = "PerformanceLogExport";

    /**
     * 1 << 16 = 65536 frames per address region, the block size used by every region/index
     * conversion in this class.
     */
    public static final long FRAMES_PER_REGION = 1 << 16;

    /**
     * 每分钟的秒数
     */
    public static final int SECONDS_PER_MINUTE = 60;

    /**
     * 默认第五个地址域
     */
    public static final int DEFAULT_REGION = 5;

    /**
     * 定义常量代表第八个地址域
     */
    public static final int REGION_ADDRESS_8 = 8;

    /**
     * 定义常量代表第九个地址域
     */
    public static final int REGION_ADDRESS_9 = 9;

    /**
     * 定义常量代表第十个地址域
     */
    public static final int REGION_ADDRESS_10 = 10;

    /**
     * 定义常量代表第十一个地址域
     */
    public static final int REGION_ADDRESS_11 = 11;

    /**
     * 表示地址域的常量，从0开始
     */
    public static final int REGION_INDEX_0 = 0;

    /**
     * 表示地址域的常量
     */
    public static final int REGION_INDEX_1 = 1;

    /**
     * 表示地址域的常量
     */
    public static final int REGION_INDEX_2 = 2;

    /**
     * 表示地址域的常量
     */
    public static final int REGION_INDEX_3 = 3;

    /**
     * 表示地址域的常量
     */
    public static final int REGION_INDEX_4 = 4;

    /**
     * 常量MILLIS_PER_SECOND表示每秒的毫秒数，用于时间计算
     */
    public static final int MILLIS_PER_SECOND = 1000;

    /**
     * logCycle == -1 marks a split-by-selected-time export (see isFrameSplit), and
     * Integer.MAX_VALUE selects the total-count path in getFrameMaxCount. Any other value is
     * divided by logTime.
     */
    public int logCycle;
    public int logTime;
    public ExportParams query;

    /**
     * 锂电导出-性能日志
     */
    public PerformanceLogExport(@NonNull ExportParams query, @NonNull LiBatteryConnectService connector,
        @NonNull AbstractExport.ExportListener listener) {
        // The three fields below are filled from the inherited exportParam rather than from the
        // query argument, so they can only be read after this super call.
        super(query, connector, listener);
        logCycle = exportParam.getLogCycle();
        logTime = exportParam.getLogTime();
        this.query = exportParam;
    }

    /**
     * 将地址域及其帧索引转换为总帧索引
     *
     * @param nextRegionAddress 地址域
     * @param nextFrameIndex    地址域索引
     * @return 总帧索引
     */
    public static long toTotalFrameIndex(int nextRegionAddress, long nextFrameIndex) {
        long nextTotalFrameIndex;
        // Each region at or above 8 adds whole 65536-frame blocks. For example, region 9 with
        // frame 100 gives 2 * 65536 + 100 = 131172. Region 5 and any unlisted address keep the
        // frame index unchanged.
        switch (nextRegionAddress) {
            case REGION_ADDRESS_8:
                nextTotalFrameIndex = FRAMES_PER_REGION + nextFrameIndex;
                break;
            case REGION_ADDRESS_9:
                nextTotalFrameIndex = 2 * FRAMES_PER_REGION + nextFrameIndex;
                break;
            case REGION_ADDRESS_10:
                nextTotalFrameIndex = 3 * FRAMES_PER_REGION + nextFrameIndex;
                break;
            case REGION_ADDRESS_11:
                nextTotalFrameIndex = 4 * FRAMES_PER_REGION + nextFrameIndex;
                break;
            default:
                nextTotalFrameIndex = nextFrameIndex;
                break;
        }

        AppLogger.info(TAG, "convertToFifthRegionIndex nextRegionAddress = " + nextRegionAddress
            + " nextFrameIndex = " + nextFrameIndex + " nextTotalFrameIndex = " + nextTotalFrameIndex);

        return nextTotalFrameIndex;
    }

    /**
     * 根据总帧索引计算地址域及域内帧索引
     *
     * @param indexOfAllFrames 总帧索引
     * @return 地址域及域内帧索引
     */
    public static Pair<Integer, Long> getRegionIndexForSpecifiedIndex(long indexOfAllFrames) {
        int regionAddress;
        long regionFrameIndex;
        // The inverse of toTotalFrameIndex: 131172 / 65536 = 2 and 131172 % 65536 = 100, so the
        // pair is (9, 100). A segment code above 4 falls to the default branch and reports region
        // 5 with the same remainder.
        int segmentCode = (int) (indexOfAllFrames / FRAMES_PER_REGION);
        regionFrameIndex = indexOfAllFrames % FRAMES_PER_REGION;

        switch (segmentCode) {
            case REGION_INDEX_0:
                // 默认第五地址域
                regionAddress = DEFAULT_REGION;
                break;
            case REGION_INDEX_1:
                regionAddress = REGION_ADDRESS_8;
                break;
            case REGION_INDEX_2:
                regionAddress = REGION_ADDRESS_9;
                break;
            case REGION_INDEX_3:
                regionAddress = REGION_ADDRESS_10;
                break;
            case REGION_INDEX_4:
                regionAddress = REGION_ADDRESS_11;
                break;
            default:
                regionAddress = DEFAULT_REGION;
                break;
        }

        Pair<Integer, Long> regionIndexFifthRegion = new Pair<>(regionAddress, regionFrameIndex);
        AppLogger.info(TAG, "getRegionIndexForSpecifiedIndex regionAddress = " + regionIndexFifthRegion.first
            + " regionFrameIndex = " + regionIndexFifthRegion.second);
        return regionIndexFifthRegion;
    }

    @Override
    public boolean isProgressSupported() {
        // Only a binary query reports progress and asks for file content. needsFileContent uses
        // the same test.
        return query.isBinaryQuery();
    }

    @Override
    public boolean isFrameSplit() {
        // -1 is the sentinel for splitting frames by a selected time range. It drives
        // getExportRegionIndex and getFrameMaxCount.
        return logCycle == -1;
    }

    @Override
    public boolean needsFileContent() {
        return query.isBinaryQuery();
    }

    @Override
    public boolean checkFileData(byte[] content) {
        AppLogger.info(TAG, "dealOnFileContent");
        // Always appends, so chunks received in order build up one file, and the write result is
        // passed back to the caller.
        return writeFile(content, true);
    }

    /**
     * 写文件
     *
     * @param content 内容
     * @param needAppend 是否是追加写入
     * @return 写入成功与否
     */
    @Override
    public boolean writeFile(byte[] content, boolean needAppend) {
        File file = new File(filePath);
        FileUtils.createFile(file, !needAppend);
        // With needAppend true, bytes go after the existing content, and with false the stream
        // overwrites the file. On IOException the error is logged and false is returned instead of
        // throwing.
        try (FileOutputStream fileOutputStream = new FileOutputStream(file, needAppend)) {
            fileOutputStream.write(content);
            fileOutputStream.flush();
        } catch (IOException e) {
            AppLogger.error(TAG, "write file error!", e.getMessage());
            return false;
        }
        return true;
    }

    @Override
    public int getExportType() {
        // Export type code consumed by the inherited export flow.
        return 5;
    }

    public final int getExportRegionIndex() {
        AppLogger.info(TAG, "getExportRegionIndex mLogCycle = " + logCycle);
        // 判断是否需要拆帧，如果不需要，直接返回默认地址域
        if (!isFrameSplit()) {
            return DEFAULT_REGION;
        }
        // 二分查询时，直接返回查询的地址域
        if (query.isBinaryQuery()) {
            AppLogger.info(TAG, "getExportRegionIndex binaryQueryRegionAddress = "
                + query.getBinaryQueryRegionAddress());
            return query.getBinaryQueryRegionAddress();
        }

        // 新流程：根据开始和结束日期所在的地址域确定导出地址域
        if (query.isNewProcess()) {
            // Regions are ranked by their 0–4 position, and the one with the lower position is
            // exported. If both map to the same position (for instance two addresses outside 8–11,
            // both position 0), the smaller raw address wins.
            int startPosition = regionAddressToIndex(query.getStartDateRegionAddress());
            int endPosition = regionAddressToIndex(query.getEndDateRegionAddress());
            AppLogger.info(TAG, "getExportRegionIndex startPosition = " + startPosition
                + " endPosition = " + endPosition);
            if (startPosition == endPosition) {
                return Math.min(query.getStartDateRegionAddress(), query.getEndDateRegionAddress());
            }
            return startPosition < endPosition ? query.getStartDateRegionAddress() : query.getEndDateRegionAddress();
        }
        String currentDate = query.getCurrentDate();
        String endDate = query.getEndDate();
        int regionAddress = DEFAULT_REGION;
        // 通过当前时间减去地址域截止时间计算出差值
        long differenceVal = DateUtils.formatDataToLong("yyyy/MM/dd HH:mm:ss", currentDate)
            - DateUtils.formatDataToLong("yyyy/MM/dd HH:mm:ss", endDate);
        // 毫秒换算为分钟，再按地址域帧数计算地址域索引
        int rawIndex = (int) (differenceVal / MILLIS_PER_SECOND / SECONDS_PER_MINUTE / 2 / FRAMES_PER_REGION);
        switch (rawIndex) {
            case REGION_INDEX_4:
                // 第十一地址域
                regionAddress = REGION_ADDRESS_11;
                break;
            case REGION_INDEX_3:
                // 第十地址域
                regionAddress = REGION_ADDRESS_10;
                break;
            case REGION_INDEX_2:
                // 第九地址域
                regionAddress = REGION_ADDRESS_9;
                break;
            case REGION_INDEX_1:
                // 第八地址域
                regionAddress = REGION_ADDRESS_8;
                break;
            case REGION_INDEX_0:
                // 不存在则为第五地址域
                regionAddress = DEFAULT_REGION;
                break;
            default:
                break;
        }
        AppLogger.info(TAG, "getExportRegionIndex regionAddress = " + regionAddress);
        return regionAddress;
    }

    @Override
    public String getSourcePath() {
        // Logs are staged under a "file/OMTool_logs" folder resolved by the inherited getCacheDir
        // with the application context.
        return getCacheDir(BaseApp.getContext(), "file", "OMTool_logs");
    }

    @Override
    public String getOutputName() {
        // 文件名称:PerformanceLog_li + 设备标识 + yyyyMMddHHmmss + _设备名称
        String date = DateUtils.getDatetime("yyyyMMddHHmmss", System.currentTimeMillis());
        return "PerformanceLog_li" + getDeviceId() + date + "_" + query.getDeviceName();
    }

    @Override
    public void onFileContentReceived(byte[] fileContent) {
        AppLogger.info(TAG, "dealOnFileContent");
        // Unlike checkFileData, the write result is dropped here, so a failed append is only
        // visible in the log.
        writeFile(fileContent, true);
    }

    @Override
    public int getFileType() {
        // The file type reported for the download is the address region itself (5, 8, 9, 10 or
        // 11).
        return getExportRegionIndex();
    }

    @Override
    public long getFrameStart() {
        // A binary query starts at its own index. Otherwise reading starts at the start date's
        // index within its region.
        if (query.isBinaryQuery()) {
            return query.getBinaryQueryIndex();
        }
        return query.getStartDateRegionIndex();
    }

    @Override
    public long getFrameMaxCount() {
        AppLogger.info(TAG, "getFrameMaxCount mLogCycle = " + logCycle + " mLogTime = " + logTime);
        // With logCycle at Integer.MAX_VALUE, the count is the download total divided by half of
        // logTime. For example, 1000 / (10 / 2) = 200. logTime must be at least 2 here, or the
        // integer divisor is zero.
        if (logCycle == Integer.MAX_VALUE) {
            return query.getDownloadTotalNumber() / (logTime / 2);
        } else {
            if (isFrameSplit()) {
                return getLogCycleByCustomSelectTime();
            } else {
                // Fixed-cycle case: for example, logCycle 60 and logTime 5 give 12 frames.
                return logCycle / logTime;
            }
        }
    }

    /**
     * 获取跳步长度
     *
     * @return 跳步长度：每次获取数据的时间周期
     */
    @Override
    public long getFrameStepLen() {
        AppLogger.info(TAG, "getFrameStepLen isBinaryQuery = " + query.isBinaryQuery());
        if (!query.isBinaryQuery()) {
            // Outside a binary query, the step is half of logTime (integer division). In a binary
            // query, index 0 is replaced by 1 so the step is never zero, and any other index is
            // used as the step.
            return logTime / 2;
        }
        if (query.getBinaryQueryIndex() == 0) {
            return 1;
        }
        return query.getBinaryQueryIndex();
    }

    /**
     * 通过选择的时间计算数据采集周期
     *
     * @return 返回日志周期
     */
    public final long getLogCycleByCustomSelectTime() {
        AppLogger.info(TAG, "getLogCycleByCustomSelectTime isBinaryQuery = " + query.isBinaryQuery());
        if (query.isBinaryQuery()) {
            // A binary query always fetches a single frame.
            return 1;
        }
        if (query.isNewProcess()) {
            return getLogCycleForDateRegion();
        }
        String currentDate = query.getCurrentDate();
        String startDate = query.getStartDate();
        String endDate = query.getEndDate();
        // currentDate is checked along with the range even though only startDate and endDate are
        // used below. Any empty value yields a count of 0.
        if (StringUtils.isEmptySting(currentDate) || StringUtils.isEmptySting(startDate)
            || StringUtils.isEmptySting(endDate)) {
            return 0L;
        }
        long start = DateUtils.formatDataToLong("yyyy/MM/dd HH:mm:ss", startDate);
        long end = DateUtils.formatDataToLong("yyyy/MM/dd HH:mm:ss", endDate);
        // The range length in minutes divided by logTime. For example, 10:00 to 12:00 is 120
        // minutes, and with logTime 5 that gives 24.
        return (end - start) / MILLIS_PER_SECOND / SECONDS_PER_MINUTE / logTime;
    }

    /**
     * 根据配置信息对日志周期进行计算
     *
     * @return 返回日志周期
     */
    public final long getLogCycleForDateRegion() {
        int startRegionAddress = query.getStartDateRegionAddress();
        int endRegionAddress = query.getEndDateRegionAddress();
        long startRegionIndex = query.getStartDateRegionIndex();
        long endRegionIndex = query.getEndDateRegionIndex();
        AppLogger.info(TAG, "getLogCycleForDateRegion startDateRegion = " + startRegionAddress
            + " startDateRegionIndex = " + startRegionIndex
            + " endDateRegion = " + endRegionAddress
            + " endDateRegionIndex = " + endRegionIndex
            + " mLogTime = " + logTime);

        if (startRegionAddress == endRegionAddress) {
            // Inside one region, the larger of the two in-region indices is passed with the end
            // region's address to FileDownloadConfig.getCurrentTotalFrameIndex, whose result is
            // returned as the frame count.
            long regionIndex = Math.max(startRegionIndex, endRegionIndex);
            long totalFrameIndex = new FileDownloadConfig().getCurrentTotalFrameIndex(endRegionAddress, regionIndex);
            AppLogger.info(TAG, "getLogCycleForDateRegion regionIndex = " + regionIndex
                + " totalFrameIndex = " + totalFrameIndex);
            return totalFrameIndex;
        }
        return getLogCycleForDifferentRegionAddress();
    }

    /**
     * 当选择的开始地址域和结束地址域不同时，计算地址域差值
     */
    public final long getLogCycleForDifferentRegionAddress() {
        int startIndex = regionAddressToIndex(query.getStartDateRegionAddress());
        int endIndex = regionAddressToIndex(query.getEndDateRegionAddress());
        int differentialValue = Math.abs(startIndex - endIndex);
        int regionAddress;
        long regionIndex;
        // The region with the higher position (8 to 11 map to 1 to 4) supplies both the address
        // and the in-region index. On equal positions the start side is used.
        if (startIndex < endIndex) {
            regionIndex = query.getEndDateRegionIndex();
            regionAddress = query.getEndDateRegionAddress();
        } else {
            regionIndex = query.getStartDateRegionIndex();
            regionAddress = query.getStartDateRegionAddress();
        }
        AppLogger.info(TAG, "getLogCycleForDifferentRegionAddress differentialValue = " + differentialValue
            + " regionAddress = " + regionAddress + " regionIndex = " + regionIndex);
        // The count comes from FileDownloadConfig.getCurrentTotalFrameIndex for the chosen region
        // and index.
        long number = new FileDownloadConfig().getCurrentTotalFrameIndex(regionAddress, regionIndex);
        AppLogger.info(TAG, "getLogCycleForDifferentRegionAddress number = " + number);
        return number;
    }

    /**
     * 将地址域转换为对应索引
     *
     * @param regionAddress 地址域
     * @return 地址域索引
     */
    public final int regionAddressToIndex(int regionAddress) {
        // Gives the rank used to compare start and end regions in getExportRegionIndex and
        // getLogCycleForDifferentRegionAddress. It matches the segment codes produced by
        // getRegionIndexForSpecifiedIndex.
        switch (regionAddress) {
            // 第8地址域对应数组索引为1
            case REGION_ADDRESS_8:
                return REGION_INDEX_1;
            // 第9地址域对应数组索引为2
            case REGION_ADDRESS_9:
                return REGION_INDEX_2;
            // 第10地址域对应数组索引为3
            case REGION_ADDRESS_10:
                return REGION_INDEX_3;
            // 第11地址域对应数组索引为4
            case REGION_ADDRESS_11:
                return REGION_INDEX_4;
            // 其余情况对应数组索引为0，即第5地址域
            default:
                return REGION_INDEX_0;
        }
    }
}

/*
 * Decodes binary battery-test history records from an InputStream into BatteryTestExcelBean
 * objects, in three layouts chosen by calling readRecordsVariantOne, Two or Three with the record
 * count. Each variant reads its header fields in a fixed order through small read helpers. Each
 * helper fills a static buffer, passes it through ByteUtil.reverseArray, converts it and stores
 * the result on the bean. The variant then hands off to readCellGroups or readGroupsWithCells,
 * which read the per-group value lists and append the finished bean to the output list. All
 * buffers are static fields, so a buffer's length at call time decides how many bytes a helper
 * consumes; countBuf in particular must be sized by the variant before use.
 */
package app.battery.excel;

import android.text.TextUtils;

import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.bytes.ByteUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 电池测试 Excel 导出历史记录解析器
 */
public class BatteryRecordParser {
    // 公共字节缓冲区
    public static byte[] countBuf;
    /**
     * The lengths set here fix how many bytes each helper consumes per call: one byte for the
     * code, status, type, mode, state, reserved and padding fields, and four for times, floats and
     * group slots. Each helper reassigns its field to the array reverseArray returns, so every
     * later call in any variant reads into that array.
     */
    public static byte[] codeBuf = new byte[1], statusBuf = new byte[1], typeBuf = new byte[1];
    public static byte[] modeBuf = new byte[1], stateBuf = new byte[1], reservedBuf = new byte[1];
    public static byte[] timeSecBuf = new byte[4], timeMsBuf = new byte[4], scaleBuf = new byte[4];
    public static byte[] floatBufB = new byte[4], fieldKBuf = new byte[4], floatBufL = new byte[4];
    public static byte[] fieldOBuf = new byte[4], fieldPBuf = new byte[4], cellBuf = new byte[4];
    public static byte[] groupPBuf = new byte[4], groupQBuf = new byte[4], groupRBuf = new byte[4];
    public static byte[] padBuf1 = new byte[1], padBuf2 = new byte[1];

    /**
     * Reads three runs of useByteInt / 4 four-byte values, stored in turn as average current,
     * remaining and discharge-voltage lists, then batteryTotalInt four-byte cell values. It stores
     * all four lists on bean and appends bean to batteryLists. The stream must sit just after the
     * 46-byte header read by readRecordsVariantThree.
     */
    public static void readGroupsWithCells(InputStream in, ArrayList<BatteryTestExcelBean> batteryLists,
                                           int nread, BatteryTestExcelBean bean,
                                           int batteryTotalInt, int useByteInt) throws IOException {

        ArrayList<String> deviceAverageCurrentAList = new ArrayList<>();
        ArrayList<String> deviceRemainVolList = new ArrayList<>();
        ArrayList<String> deviceDischargeVolList = new ArrayList<>();

        // Integer division sets the slot count: useByteInt 24 gives 6 reads of 4 bytes, and 26
        // also gives 6, leaving the extra 2 bytes unread.
        for (int i = 0; i < useByteInt / 4; i++) {
            // A negative read means end of stream; only this run stops early, and each later run
            // and the cell loop test again, so a short stream still yields a bean with shorter
            // lists.
            if (in.read(groupPBuf) < 0) {
                break;
            }
            groupPBuf = ByteUtil.reverseArray(groupPBuf);
            String fStr = ByteUtil.bytesToFloat(groupPBuf, 2);     // 平均电流
            // Values that isValidValue rejects are dropped, so a list can hold fewer entries than
            // slots read.
            if (isValidValue(fStr)) {
                deviceAverageCurrentAList.add(fStr);
            }
        }

        for (int i = 0; i < useByteInt / 4; i++) {
            if (in.read(groupRBuf) < 0) {
                break;
            }
            groupRBuf = ByteUtil.reverseArray(groupRBuf);
            String fStr = ByteUtil.bytesToFloat(groupRBuf, 2);     // 剩余容量
            if (isValidValue(fStr)) {
                deviceRemainVolList.add(fStr);
            }
        }

        for (int i = 0; i < useByteInt / 4; i++) {
            if (in.read(groupQBuf) < 0) {
                break;
            }
            groupQBuf = ByteUtil.reverseArray(groupQBuf);
            String fStr = ByteUtil.bytesToFloat(groupQBuf, 2);     // 放电电压
            if (isValidValue(fStr)) {
                deviceDischargeVolList.add(fStr);
            }
        }

        bean.setDeviceAverageCurrentAList(deviceAverageCurrentAList);
        bean.setDeviceDischargeVolList(deviceDischargeVolList);
        bean.setDeviceRemainVolList(deviceRemainVolList);

        ArrayList<String> cl3 = new ArrayList<>();
        // Cell values skip the isValidValue filter, so there is one entry per read up to
        // batteryTotalInt; 16 cells consume 64 bytes.
        for (int k = 0; k < batteryTotalInt; k++) {
            if (in.read(cellBuf) < 0) {
                break;
            }
            cellBuf = ByteUtil.reverseArray(cellBuf);
            String cStr = ByteUtil.bytesToFloat(cellBuf, 2);
            cl3.add(cStr);
        }
        bean.setBatteryDeviceIdList(cl3);

        // The bean is appended only after all four lists are set.
        batteryLists.add(bean);
    }

    /**
     * Reads the same three runs as readGroupsWithCells, but count gives the number of four-byte
     * slots per run and no cell list follows. Each run makes exactly count iterations whatever
     * read returns, then bean is appended to batteryLists.
     */
    public static void readCellGroups(InputStream in, ArrayList<BatteryTestExcelBean> batteryLists,
                                      int nread, BatteryTestExcelBean bean, int count) throws IOException {

        ArrayList<String> deviceAverageCurrentAList = new ArrayList<>();
        ArrayList<String> deviceDischargeVolList = new ArrayList<>();
        ArrayList<String> deviceRemainVolList = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            in.read(groupPBuf);
            groupPBuf = ByteUtil.reverseArray(groupPBuf);
            String fStr = ByteUtil.bytesToFloat(groupPBuf, 2);     // 平均电流
            if (isValidValue(fStr)) {
                deviceAverageCurrentAList.add(fStr);
            }
        }

        for (int i = 0; i < count; i++) {
            in.read(groupRBuf);
            groupRBuf = ByteUtil.reverseArray(groupRBuf);
            String fStr = ByteUtil.bytesToFloat(groupRBuf, 2);     // 剩余容量
            if (isValidValue(fStr)) {
                deviceRemainVolList.add(fStr);
            }
        }

        for (int i = 0; i < count; i++) {
            in.read(groupQBuf);
            groupQBuf = ByteUtil.reverseArray(groupQBuf);
            String fStr = ByteUtil.bytesToFloat(groupQBuf, 2);     // 放电电压
            if (isValidValue(fStr)) {
                deviceDischargeVolList.add(fStr);
            }
        }
        bean.setDeviceAverageCurrentAList(deviceAverageCurrentAList);
        bean.setDeviceDischargeVolList(deviceDischargeVolList);
        bean.setDeviceRemainVolList(deviceRemainVolList);

        batteryLists.add(bean);
    }

    /**
     * Reads countBuf as the cell count at whatever length the calling variant last assigned. The
     * field starts null, so a variant must assign it before the first call.
     */
    public static int readCellCount(InputStream in, int nread, BatteryTestExcelBean bean) throws IOException {
        nread += in.read(countBuf);
        countBuf = ByteUtil.reverseArray(countBuf);
        bean.setBatteryTotal(ByteUtil.bytesToIntString(countBuf));
        return nread;
    }

    public static int readScaledFloatB(InputStream in, int nread, BatteryTestExcelBean bean) throws IOException {
        nread += in.read(floatBufB);
        floatBufB = ByteUtil.reverseArray(floatBufB);
        bean.setFinishVol(ByteUtil.bytesToFloat(floatBufB, 2));
        return nread;
    }

    public static int readCodeA(InputStream in, int nread, BatteryTestExcelBean bean) throws IOException {
        nread += in.read(codeBuf);
        codeBuf = ByteUtil.reverseArray(codeBuf);
        bean.setIndexNum(ByteUtil.bytesToIntString(codeBuf));
        return nread;
    }

    /**
     * Consumes one reserved byte and discards it so the following fields stay aligned.
     */
    public static int skipReserved(InputStream in, int nread) throws IOException {
        nread += in.read(reservedBuf);
        reservedBuf = ByteUtil.reverseArray(reservedBuf);
        return nread;
    }

    public static int readScaledFloatI(InputStream in, int nread, BatteryTestExcelBean bean) throws IOException {
        nread += in.read(scaleBuf);
        scaleBuf = ByteUtil.reverseArray(scaleBuf);
        bean.setStartVol(ByteUtil.bytesToFloat(scaleBuf, 2));
        return nread;
    }

    public static int readModeD(InputStream in, int nread, BatteryTestExcelBean bean) throws IOException {
        nread += in.read(modeBuf);
        modeBuf = ByteUtil.reverseArray(modeBuf);
        bean.setTestEfficiency(ByteUtil.bytesToIntString(modeBuf));
        return nread;
    }

    public static int readStateE(InputStream in, int nread, BatteryTestExcelBean bean) throws IOException {
        nread += in.read(stateBuf);
        stateBuf = ByteUtil.reverseArray(stateBuf);
        bean.setTestFinishCause(ByteUtil.bytesToIntString(stateBuf));
        return nread;
    }

    /**
     * Like readTimeSec, treats the four bytes as seconds; the 1000L literal keeps the product in
     * long, since 3,000,000 s gives 3,000,000,000 ms, past the int limit of 2,147,483,647.
     */
    public static int readTimeMs(InputStream in, int nread, BatteryTestExcelBean bean) throws IOException {
        nread += in.read(timeMsBuf);
        timeMsBuf = ByteUtil.reverseArray(timeMsBuf);
        long ms = ByteUtil.bytesToIntString(timeMsBuf) * 1000L;
        String str = formatTimestamp(ms);
        bean.setTestFinishTime(str);
        return nread;
    }

    public static int readTypeC(InputStream in, int nread, BatteryTestExcelBean bean) throws IOException {
        nread += in.read(typeBuf);
        typeBuf = ByteUtil.reverseArray(typeBuf);
        bean.setTestType(ByteUtil.bytesToIntString(typeBuf));
        return nread;
    }

    /**
     * The bean gets both the formatted start time, shifted by formatTimestamp, and the unshifted
     * raw seconds recovered as ms / 1000.
     */
    public static int readTimeSec(InputStream in, int nread, BatteryTestExcelBean bean) throws IOException {
        nread += in.read(timeSecBuf);
        timeSecBuf = ByteUtil.reverseArray(timeSecBuf);
        long ms = ByteUtil.bytesToIntString(timeSecBuf) * 1000L;
        String str = formatTimestamp(ms);
        bean.setStartTimeInt(ms / 1000);
        bean.setTestStartTime(str);
        return nread;
    }

    public static int readScaledFloatL(InputStream in, int nread, BatteryTestExcelBean bean) throws IOException {
        nread += in.read(floatBufL);
        floatBufL = ByteUtil.reverseArray(floatBufL);
        bean.setTestTotalAverageCurrentA(ByteUtil.bytesToFloat(floatBufL, 2));
        return nread;
    }

    public static int readStatusB(InputStream in, int nread, BatteryTestExcelBean bean) throws IOException {
        nread += in.read(statusBuf);
        statusBuf = ByteUtil.reverseArray(statusBuf);
        bean.setTestResult(ByteUtil.bytesToIntString(statusBuf));
        return nread;
    }

    /**
     * Consumes two single bytes and discards them. Variant one uses them where variant two reads a
     * group byte count and a reserved byte, so both layouts reach the start time at byte 8.
     */
    public static int readPaddingPair(InputStream in, int nread) throws IOException {
        nread += in.read(padBuf1);
        padBuf1 = ByteUtil.reverseArray(padBuf1);
        nread += in.read(padBuf2);
        padBuf2 = ByteUtil.reverseArray(padBuf2);
        return nread;
    }

    /**
     * Rejects null or empty strings and, ignoring case, the literals "null" and "NA": "na" fails,
     * "0.00" passes.
     */
    public static boolean isValidValue(String value) {
        return !TextUtils.isEmpty(value) && !"null".equalsIgnoreCase(value) && !"NA".equalsIgnoreCase(value);
    }

    // 解析三种历史记录格式的方法
    public static List<BatteryTestExcelBean> readRecordsVariantOne(InputStream in, int mCount)
            throws IOException {
        // Reads mCount back-to-back records with a one-byte cell count and six slots per group.
        // When every read fills its buffer, a record spans 8 single bytes, eight four-byte fields
        // and 3 × 6 × 4 = 72 group bytes, 112 in all.
        int nread;
        ArrayList<BatteryTestExcelBean> batteryLists = new ArrayList<>();
        // Must precede readCellCount, which reads whatever length countBuf has; variant three
        // widens it to four bytes.
        countBuf = new byte[1];
        for (int i = 0; i < mCount; i++) {
            BatteryTestExcelBean bean = new BatteryTestExcelBean();
            // 序号
            nread = 0;
            // nread restarts at 0 for each record and sums only this record's read results.
            nread = readCodeA(in, nread, bean);
            // 测试结果
            nread = readStatusB(in, nread, bean);
            // 测试类型
            nread = readTypeC(in, nread, bean);
            // 测试效率
            nread = readModeD(in, nread, bean);
            // 测试结束原因
            nread = readStateE(in, nread, bean);
            // 电池节数
            nread = readCellCount(in, nread, bean);
            // 预留
            nread = readPaddingPair(in, nread);
            // 测试开始时间
            nread = readTimeSec(in, nread, bean);
            // 测试结束时间
            nread = readTimeMs(in, nread, bean);
            // 放电时长
            nread += in.read(fieldKBuf);
            fieldKBuf = ByteUtil.reverseArray(fieldKBuf);
            // 测试开始电压
            nread = readScaledFloatI(in, nread, bean);
            // 测试结束电压
            nread = readScaledFloatB(in, nread, bean);
            // 总平均电流
            nread = readScaledFloatL(in, nread, bean);
            // 放电容量
            nread += in.read(fieldOBuf);
            fieldOBuf = ByteUtil.reverseArray(fieldOBuf);
            // 测试完成温度
            nread += in.read(fieldPBuf);
            fieldPBuf = ByteUtil.reverseArray(fieldPBuf);
            // The three trailing four-byte fields are converted once all are read and are stored
            // as public bean fields rather than through setters.
            String tempStr = ByteUtil.bytesToFloat(fieldKBuf, 2);
            String capStr = ByteUtil.bytesToFloat(fieldOBuf, 2);
            String tFinish = ByteUtil.bytesToFloat(fieldPBuf, 2);

            bean.dischargeTime = tempStr;
            bean.testDischargeCapacity = capStr;
            bean.testFinishTemperature = tFinish;
            // Six fixed slots per group in this layout, so 72 bytes follow the 40-byte header.
            readCellGroups(in, batteryLists, nread, bean, 6);
        }
        return batteryLists;
    }

    public static List<BatteryTestExcelBean> readRecordsVariantTwo(InputStream in, int mCount)
            throws IOException {
        // Same as variant one except the two padding bytes become a one-byte group byte count and
        // one reserved byte. The header stays 40 bytes, but each group has useByteInt / 4 slots;
        // 24 gives 6 slots and 72 bytes.
        int nread;
        ArrayList<BatteryTestExcelBean> batteryLists = new ArrayList<>();
        countBuf = new byte[1];
        byte[] useByteBuf = new byte[1];
        for (int i = 0; i < mCount; i++) {
            BatteryTestExcelBean bean = new BatteryTestExcelBean();
            // 序号
            nread = 0;
            nread = readCodeA(in, nread, bean);
            // 测试结果
            nread = readStatusB(in, nread, bean);
            // 测试类型
            nread = readTypeC(in, nread, bean);
            // 测试效率
            nread = readModeD(in, nread, bean);
            // 测试结束原因
            nread = readStateE(in, nread, bean);
            // 电池节数
            nread = readCellCount(in, nread, bean);
            // 电池组占用字节数
            nread += in.read(useByteBuf);
            useByteBuf = ByteUtil.reverseArray(useByteBuf);
            int useByteInt = ByteUtil.bytesToIntString(useByteBuf);
            // Stored as the raw byte count, not the slot count.
            bean.maxBatteryGroupUseByte = useByteInt;
            // 预留
            nread = skipReserved(in, nread);
            // 测试开始时间
            nread = readTimeSec(in, nread, bean);
            // 测试结束时间
            nread = readTimeMs(in, nread, bean);
            // 放电时长
            nread += in.read(fieldKBuf);
            fieldKBuf = ByteUtil.reverseArray(fieldKBuf);
            // 测试开始电压
            nread = readScaledFloatI(in, nread, bean);
            // 测试结束电压
            nread = readScaledFloatB(in, nread, bean);
            // 总平均电流
            nread = readScaledFloatL(in, nread, bean);
            // 放电容量
            nread += in.read(fieldOBuf);
            fieldOBuf = ByteUtil.reverseArray(fieldOBuf);
            // 测试完成温度
            nread += in.read(fieldPBuf);
            fieldPBuf = ByteUtil.reverseArray(fieldPBuf);
            String tempStr = ByteUtil.bytesToFloat(fieldKBuf, 2);
            String capStr = ByteUtil.bytesToFloat(fieldOBuf, 2);
            String tFinish = ByteUtil.bytesToFloat(fieldPBuf, 2);

            bean.dischargeTime = tempStr;
            bean.testDischargeCapacity = capStr;
            bean.testFinishTemperature = tFinish;
            readCellGroups(in, batteryLists, nread, bean, useByteInt / 4);
        }
        return batteryLists;
    }

    public static List<BatteryTestExcelBean> readRecordsVariantThree(InputStream in, int mCount)
            throws IOException {
        // Widest layout: four-byte cell count and group byte count plus one reserved byte make the
        // header 5 + 4 + 4 + 1 + 32 = 46 bytes. It is followed by 3 × (useByteInt / 4) group slots
        // and batteryTotalInt cell values, all four bytes each.
        int nread;
        ArrayList<BatteryTestExcelBean> batteryLists = new ArrayList<>();
        // Widens the shared countBuf to four bytes; it keeps that size for later calls of any
        // variant until one reassigns it.
        countBuf = new byte[4];
        byte[] useByteBuf = new byte[4];
        byte[] dischargeTimeBuf = new byte[4];
        for (int i = 0; i < mCount; i++) {
            BatteryTestExcelBean bean = new BatteryTestExcelBean();
            // 序号
            nread = 0;
            nread = readCodeA(in, nread, bean);
            // 测试结果
            nread = readStatusB(in, nread, bean);
            // 测试类型
            nread = readTypeC(in, nread, bean);
            // 测试效率
            nread = readModeD(in, nread, bean);
            // 测试结束原因
            nread = readStateE(in, nread, bean);
            // 电池节数
            nread += in.read(countBuf);
            countBuf = ByteUtil.reverseArray(countBuf);
            // Read inline because the count is needed as an int for the cell loop and is stored in
            // bean.batteryTotal rather than through setBatteryTotal.
            int batteryTotalInt = ByteUtil.bytesToIntString(countBuf);
            // 电池组占用字节数
            nread += in.read(useByteBuf);
            useByteBuf = ByteUtil.reverseArray(useByteBuf);
            int useByteInt = ByteUtil.bytesToIntString(useByteBuf);
            // 预留
            nread = skipReserved(in, nread);
            // 测试开始时间
            nread = readTimeSec(in, nread, bean);
            // 测试结束时间
            nread = readTimeMs(in, nread, bean);
            // 放电时长
            nread += in.read(dischargeTimeBuf);
            // Discharge duration uses a local buffer here, so this variant leaves fieldKBuf
            // untouched.
            dischargeTimeBuf = ByteUtil.reverseArray(dischargeTimeBuf);
            // 测试开始电压
            nread = readScaledFloatI(in, nread, bean);
            // 测试结束电压
            nread = readScaledFloatB(in, nread, bean);
            // 总平均电流
            nread = readScaledFloatL(in, nread, bean);
            // 放电容量
            nread += in.read(fieldOBuf);
            fieldOBuf = ByteUtil.reverseArray(fieldOBuf);
            // 测试完成温度
            nread += in.read(fieldPBuf);
            fieldPBuf = ByteUtil.reverseArray(fieldPBuf);
            String tempStr = ByteUtil.bytesToFloat(dischargeTimeBuf, 2);
            String capStr = ByteUtil.bytesToFloat(fieldOBuf, 2);
            String tFinish = ByteUtil.bytesToFloat(fieldPBuf, 2);

            bean.dischargeTime = tempStr;
            bean.testDischargeCapacity = capStr;
            bean.testFinishTemperature = tFinish;
            bean.batteryTotal = batteryTotalInt;
            // Passing the cell count makes the cell values after the groups get read as well.
            readGroupsWithCells(in, batteryLists, nread, bean, batteryTotalInt, useByteInt);
        }
        return batteryLists;
    }

    // 格式化时间戳，先减去8小时
    public static String formatTimestamp(long time8) {
        // 28800000 ms is 8 × 3600 × 1000, so an input of 28800000 becomes 0 before DateUtils
        // formats it.
        long time = time8 - 28800000L;
        return DateUtils.getDatetime("yyyy-MM-dd HH:mm:ss", time);
    }
}

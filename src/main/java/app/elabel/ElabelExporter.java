/*
 * Encodes a map of hex signal ids into a request payload, hands it to the export listener, and
 * parses the binary electronic-label data that comes back into ElabelBean lists pushed to an
 * RxJava emitter. exportByDevices and exportBySignalVersions both build the payload and call
 * startExportFile. Its onData callback picks the parser by file type: ELABEL_FILE_TYPE goes to the
 * legacy layout and every other type to the grouped layout. Both parsers skip a 12-byte header,
 * then walk device and signal records, filling names and device fields from the device list and
 * the LIVE database. The grouped path keeps only inameElabel signals, groups them by equipment
 * type and sorts each group by parent slot and device number.
 */
package app.elabel;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.bin.helper.DeviceTreeFilterHelper;

import app.connect.SystemType;

import app.connector.ByteHexUtil;

import app.database.DatabaseFactory;

import app.database.TransactionDatabase;

import app.database.dao.EquipTypeResDao;

import app.database.dao.SigResDao;

import app.export.AbstractExport;

import app.export.config.FileDownloadConfig;

import app.live.ServiceConnector;

import app.log.AppLogger;

import io.reactivex.rxjava3.core.ObservableEmitter;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.bean.ElabelBean;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LogFormatUtils;
import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.database.live.entity.EquipTypeRes;
import com.velrotia.app.platform.database.live.entity.SigRes;
import com.velrotia.app.platform.database.live.entity.UnifyLanguage;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platimpl.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 电子标签
 *
 */
public class ElabelExporter extends BaseFileExporter {
    /**
     * 日志标记
     */
    public static final String TAG = "ElectronicLabelExport";
    /**
     * Used both to split label text into lines and to join the kept lines back, so both steps use
     * the same separator.
     */
    public static final String LINE_SEPARATOR = System.lineSeparator();
    /**
     * In startExportFile, onData uses parseLegacyLabelFile only for this type, and
     * exportBySignalVersions always requests it.
     */
    public static final int ELABEL_FILE_TYPE = 32;
    public static final int CUSTOM_FILE_TYPE = 81;

    public static boolean isElabel(ElabelBean bean) {
        return isInameElabel(bean);
    }

    /**
     * Only a non-null bean whose sigCategory2 is exactly inameElabel passes. Parsing sets
     * sigCategory2 only when a SigRes row was found, so signals with no database entry are
     * filtered out in parseLabelGroups.
     */
    public static boolean isInameElabel(ElabelBean bean) {
        return bean != null && "inameElabel".equals(bean.getSigCategory2());
    }

    /**
     * 将 ElabelBean 转换为 ChildElabelBean 对象
     *
     * @param deviceTreeMap 设备路径名字，key：设备节点id，value：name
     * @param bean ElabelBean 对象
     * @return 转换后的 ChildElabelBean 对象
     */
    public static ElabelBean.ChildElabelBean toChildBean(Map<String, String> deviceTreeMap, ElabelBean bean) {
        // Copies the bean field by field into a new child; parentSlotNo is not copied, so the
        // order it produced in addEquipTypeGroup survives only as list order.
        ElabelBean.ChildElabelBean bean1 = new ElabelBean.ChildElabelBean();
        bean1.setEquipTypeId(bean.getEquipTypeId());
        bean1.setDataType(bean.getDataType());
        bean1.setEquipId(bean.getEquipId());
        bean1.setSigId(bean.getSigId());
        bean1.setSigName(bean.getSigName());
        bean1.setSigCategory2(bean.getSigCategory2());
        bean1.setEquipFatherId(bean.getEquipFatherId());
        bean1.setEquipName(bean.getEquipName());
        bean1.setDevNo(bean.getDevNo());
        bean1.setTipContent(bean.getTipContent());
        // The tree name is looked up in deviceTreeMap by the label's equipId, the same key
        // filterDeviceTreeNames produced in parseLabelGroups.
        bean1.setFatherTreeName(deviceTreeMap.get(bean.getEquipId()));
        return bean1;
    }

    /**
     * A case-sensitive match with equipId as the receiver, so equipId must not be null;
     * fillDeviceInfo and findSigRes compare ignoring case instead.
     */
    public static boolean matchesDeviceId(String equipId, Device it) {
        return equipId.equals(it.getDeviceId());
    }

    /**
     * Stores the parent device's devNo as the label's parent slot number, which compareParentSlot
     * later sorts on.
     */
    public static void applyParentSlotNo(ElabelBean elcLabelBean, Device it) {
        elcLabelBean.setParentSlotNo(it.getDevNo());
    }

    public ElabelExporter(@NonNull ServiceConnector connector, @NonNull AbstractExport.ExportListener listener) {
        super(connector, listener);
    }

    public ElabelExporter(int type) {
        super(type);
    }

    public ElabelExporter() {}

    @Override
    public String getSourcePath() {
        return FileUtils.getDirFilePath("liveC", "bin", "file", "OMTool_logs");
    }

    @Override
    public String getOutputName() {
        return null;
    }

    @Override
    public boolean doExport(String filePath, String fileName, boolean needProgress,
        ObservableEmitter<FileDownloadItem> emitter) {
        return false;
    }

    /**
     * 导出电子标签文件
     *
     * @param deviceList 设备的数据
     * @param signalMap 信号映射
     * @param needProgress 是否需要进度
     * @param emitter 导出的监听器
     * @return needProgress
     */
    @Override
    public boolean exportByDevices(List<Device> deviceList, Map<String, List<String>> signalMap, boolean needProgress,
        int fileType, ObservableEmitter<FileDownloadItem> emitter) {
        // Null or empty lists get no count in this payload, unlike the buildSigMapBytes payload
        // used by exportBySignalVersions.
        byte[] byteArray = buildSigMapBytesSkipEmpty(signalMap);
        startExportFile(deviceList, needProgress, fileType, emitter, byteArray);
        // The result is the needProgress flag, not whether the export worked; parsed data and
        // errors arrive later through the emitter.
        return needProgress;
    }

    @Override
    public boolean exportBySignalVersions(List<Device> deviceList, Map<String, List<String>> sigMap,
        boolean needProgress, ObservableEmitter<FileDownloadItem> emitter) {
        // Always requests ELABEL_FILE_TYPE, so the reply is parsed by parseLegacyLabelFile, and an
        // empty signal list still gets a zero count in the payload.
        exportFileWithSigMap(deviceList, sigMap, needProgress, ELABEL_FILE_TYPE, emitter);
        return needProgress;
    }

    public final boolean checkDataLength(byte[] data) {
        // Both parsers skip a 12-byte header, so anything shorter is rejected; exactly 12 bytes
        // passes but yields an empty result because no records follow.
        if (data == null || data.length < 12) {
            AppLogger.error(TAG, "checkData data = null or data size < 12.");
            return false;
        }
        return true;
    }

    /**
     * Used as the sort comparator in addEquipTypeGroup.
     */
    public final int compareBeans(ElabelBean bean1, ElabelBean bean2) {
        return compareParentSlot(bean1, bean2);
    }

    /**
     * Layout: a two-byte entry count with the high byte first, then for each entry in map
     * iteration order the key's hex bytes, then, when the list is not null, a two-byte count and
     * each id's hex bytes. For example, one key with a two-item list gives 00 01, the key bytes,
     * 00 02, then both ids. An empty list still writes 00 00, while a null list writes nothing
     * after the key. Counts above 65535 keep only their low 16 bits.
     */
    public final byte[] buildSigMapBytes(Map<String, List<String>> sigMap) {
        if (CollectionUtil.isEmpty(sigMap)) {
            // An empty or null map yields an empty payload rather than a zero count.
            return new byte[0];
        }

        ByteBuf byteBuf = new ByteBuf();
        int size = sigMap.size();
        byteBuf.appendByte((byte) (size >>> 8 & 0xFF));
        byteBuf.appendByte((byte) (size & 0xFF));
        for (Map.Entry<String, List<String>> entry : sigMap.entrySet()) {
            String hexString = entry.getKey();
            byte[] result = ByteUtil.hexStringToBytes(hexString);
            byteBuf.appendBytes(result);

            List<String> value = entry.getValue();
            if (value != null) {
                int valueSize = value.size();
                byteBuf.appendByte((byte) (valueSize >>> 8 & 0xFF));
                byteBuf.appendByte((byte) (valueSize & 0xFF));
                for (int i = 0; i < value.size(); i++) {
                    byte[] valueResult = ByteUtil.hexStringToBytes(value.get(i));
                    byteBuf.appendBytes(valueResult);
                }
            }
        }
        return byteBuf.getBuffer();
    }

    /**
     * Same layout as buildSigMapBytes, except that an empty list, like a null one, writes no count
     * after its key.
     */
    public final byte[] buildSigMapBytesSkipEmpty(Map<String, List<String>> sigMap) {
        if (CollectionUtil.isEmpty(sigMap)) {
            return new byte[0];
        }

        ByteBuf byteBuf = new ByteBuf();
        int size = sigMap.size();
        byteBuf.appendByte((byte) (size >>> 8 & 0xFF));
        byteBuf.appendByte((byte) (size & 0xFF));
        for (Map.Entry<String, List<String>> entry : sigMap.entrySet()) {
            String hexString = entry.getKey();
            byte[] result = ByteUtil.hexStringToBytes(hexString);
            byteBuf.appendBytes(result);

            List<String> value = entry.getValue();
            if (CollectionUtil.isNotEmpty(value)) {
                int valueSize = value.size();
                byteBuf.appendByte((byte) (valueSize >>> 8 & 0xFF));
                byteBuf.appendByte((byte) (valueSize & 0xFF));
                for (int i = 0; i < value.size(); i++) {
                    byte[] valueResult = ByteUtil.hexStringToBytes(value.get(i));
                    byteBuf.appendBytes(valueResult);
                }
            }
        }
        return byteBuf.getBuffer();
    }

    /**
     * Builds one group bean per equipment type. It parses the grouped layout, flattens all device
     * lists, keeps non-null inameElabel beans, drops duplicates as judged by ElabelBean.equals,
     * and groups by equipTypeId. fillDeviceInfo overwrites the type id read from the data with the
     * matched device's type id, so the grouping key is the device's type whenever the device is in
     * the list.
     */
    public final List<ElabelBean> parseLabelGroups(List<Device> deviceList, byte[] byteArray) {
        DeviceTreeFilterHelper nameHelper = new DeviceTreeFilterHelper();
        // Keys are device ids; the names become each child's fatherTreeName in toChildBean.
        Map<String, String> deviceTreeNames = nameHelper.filterDeviceTreeNames(deviceList, "0", 0);
        Collection<List<ElabelBean>> dataList = parseLabelFileWithSignals(deviceList, byteArray);
        if (CollectionUtil.isEmpty(dataList)) {
            return LogFormatUtils.logAndCreateList(TAG, "dealElcLabelGroupData dataList = null.");
        }
        Map<String, List<ElabelBean>> deviceMap = dataList.stream()
            .flatMap(Collection::stream)
            .filter(bean -> bean != null && isElabel(bean))
            .distinct()
            .collect(Collectors.groupingBy(ElabelBean::getEquipTypeId));
        AppLogger.debug(TAG, "dealElcLabelGroupData deviceMap = " + deviceMap);
        List<ElabelBean> elcLabelGroupList = new ArrayList<>();
        // groupingBy collects into a HashMap by default, so the order of groups does not follow
        // the order in the data.
        deviceMap.forEach((equipTypeId, beans) -> addTypeGroups(deviceList, deviceTreeNames, elcLabelGroupList, equipTypeId, beans));
        return elcLabelGroupList;
    }

    public final void addTypeGroups(List<Device> deviceList, Map<String, String> deviceTreeNames, List<ElabelBean> elcLabelGroupList, String equipTypeId, List<ElabelBean> beans) {
        // The equipment type table is read again for every type group, and the group is matched
        // against each row.
        List<EquipTypeRes> equipTypeResList = loadEquipTypes();
        // A type with no matching row adds no group, and a type matched by several rows adds one
        // group per row.
        equipTypeResList.forEach(it -> addEquipTypeGroup(equipTypeId, beans, deviceList, deviceTreeNames, elcLabelGroupList, it));
    }

    /**
     * Splits on LINE_SEPARATOR (as a regex), drops lines containing target, and puts the separator
     * before every kept line, so a non-empty result starts with one. For the lines a, VendorName=x
     * and b, the result is separator, a, separator, b. Null input, or every line matching, gives
     * an empty string; trailing empty lines are dropped by split.
     */
    public final String removeLinesContaining(String inputStr, String target) {
        StringBuilder sb1 = new StringBuilder();
        // 按行分割输入字符串
        if (inputStr != null) {
            String[] lines = inputStr.split(LINE_SEPARATOR);

            for (String line : lines) {
                // 如果行中不包含特定字符串，则添加到结果中
                if (!line.contains(target)) {
                    sb1.append(LINE_SEPARATOR);
                    sb1.append(line);
                }
            }
        }
        // 返回处理后的字符串
        return sb1.toString();
    }

    /**
     * Opens a LIVE database from the application context and returns every EquipTypeRes row.
     */
    public final List<EquipTypeRes> loadEquipTypes() {
        return DatabaseFactory
            .createDatabase(SystemType.LIVE, BaseApp.getContext())
            .getService(EquipTypeResDao.class)
            .getAllEquipTypeRes();
    }

    public final void addEquipTypeGroup(String equipTypeId, List<ElabelBean> beans, List<Device> deviceList, Map<String, String> deviceTreeNames, List<ElabelBean> elcLabelGroupList, EquipTypeRes equipTypeRes) {
        // Case-insensitive, so ids differing only in hex letter case still match.
        if (!equipTypeId.equalsIgnoreCase(equipTypeRes.getEquipTypeId())) {
            return;
        }
        List<ElabelBean> group = beans.stream()
            .peek(it -> setParentSlotNos(deviceList, it))
            .sorted(this::compareBeans)
            .collect(Collectors.toList());
        ElabelBean elcBeanGroup = new ElabelBean();
        elcBeanGroup.setEquipTypeId(equipTypeId);
        // The group's display name is the type row's language value, and its children hold the
        // individual labels.
        elcBeanGroup.setEquipName(equipTypeRes.getLanguageValue());
        List<ElabelBean.ChildElabelBean> children = toChildBeans(group, deviceTreeNames);
        elcBeanGroup.setChildElabelBeanArrayList(children);
        elcLabelGroupList.add(elcBeanGroup);
    }

    public final List<ElabelBean.ChildElabelBean> toChildBeans(List<ElabelBean> labelBeanList, Map<String, String> deviceTreeNames) {
        if (CollectionUtil.isEmpty(labelBeanList)) {
            return new ArrayList<>();
        }
        return labelBeanList.stream()
            .map(elcLabelBean -> toChildBean(deviceTreeNames, elcLabelBean))
            .collect(Collectors.toList());
    }

    /**
     * Grouped layout after the 12-byte header, with every two-byte field read with its bytes
     * swapped. Each device has a 6-byte header (type id, device id, signal count). Each signal has
     * a 6-byte header (signal id, data type, value length) followed by that many value bytes. A
     * device with values of 10 and 0 bytes takes 6 + (6+10) + (6+0) = 28 bytes. On a truncated
     * record it returns the devices completed so far and drops the partial one.
     */
    public final ArrayList<List<ElabelBean>> parseLabelFileWithSignals(List<Device> deviceList, byte[] byteArray) {
        if (!checkDataLength(byteArray)) {
            return new ArrayList<>();
        }
        AppLogger.info(TAG, "exportBin4ElectronicLabelFile data length = " + byteArray.length);
        AppLogger.debug(TAG,
            ByteHexUtil.appendHexTo(byteArray, new StringBuilder("exportBin4ElectronicLabelFile data = ")));
        ArrayList<List<ElabelBean>> allDeviceInfo = new ArrayList<>();
        byte[] tempFileData = new byte[byteArray.length - 12];
        System.arraycopy(byteArray, 12, tempFileData, 0, byteArray.length - 12);
        int fileLength = tempFileData.length;
        AppLogger.info(TAG, "exportBin4ElectronicLabelFile fileLength = " + fileLength);
        int num = 0;
        while (fileLength > 0) {
            if (!hasBytes(tempFileData, num, 6)) {
                AppLogger.error(TAG, "exportBin4ElectronicLabelFile device header is incomplete.");
                return allDeviceInfo;
            }
            byte[] typeId = {tempFileData[num + 1], tempFileData[num]};
            String typeIdString = ByteUtil.bytesToHexString(typeId);
            byte[] deviceOne = {tempFileData[num + 3], tempFileData[num + 2]};
            String devIdString = ByteUtil.bytesToHexString(deviceOne);
            byte[] sigNumBytes = {tempFileData[num + 5], tempFileData[num + 4]};
            int sigNumInt = ByteUtil.bytesToIntString(sigNumBytes);
            int minusLength = 6;
            num += 6;
            List<ElabelBean> eachDeviceInfo = new ArrayList<>();
            ElabelBean elcLabelBean;
            for (int i = 0; i < sigNumInt; i++) {
                if (!hasBytes(tempFileData, num, 6)) {
                    AppLogger.error(TAG, "exportBin4ElectronicLabelFile signal header is incomplete.");
                    return allDeviceInfo;
                }
                byte[] oneSignalIdBytes = {tempFileData[num + 1], tempFileData[num]};
                String sigIdString = ByteUtil.bytesToHexString(oneSignalIdBytes);
                byte[] oneSignalIdBytes1 = {tempFileData[num + 3], tempFileData[num + 2]};
                int oneSignalType = ByteUtil.bytesToIntString(oneSignalIdBytes1);
                // One database query per signal. The result is null when the device id is not in
                // deviceList or no row matches, which leaves sigName and sigCategory2 unset.
                SigRes sigRes = findSigRes(deviceList, devIdString, sigIdString);

                elcLabelBean = createElabelBean(
                    typeIdString,
                    devIdString, sigIdString,
                    oneSignalType,
                    sigRes);
                // Runs after createElabelBean, so a matching device replaces the type id read from
                // the data with its own, and adds father id, name and devNo.
                fillDeviceInfo(deviceList, devIdString, elcLabelBean);
                num += 2;
                minusLength += 2;
                // With num past the signal id, num+2 and num+3 are header offsets 4 and 5, the
                // value length; the data type at offsets 2 and 3 was read above.
                byte[] oneSignalValueSizeBytes = {tempFileData[num + 3], tempFileData[num + 2]};
                int oneSignalValueSize = ByteUtil.bytesToIntString(oneSignalValueSizeBytes);
                AppLogger.debug(
                    TAG,
                    "exportBin4ElectronicLabelFile i = "
                        + i
                        + " sigId = "
                        + sigIdString
                        + " dataType = "
                        + oneSignalType
                        + " dataSize = "
                        + oneSignalValueSize);
                num += 4;
                minusLength += 4;
                // The value length comes from the data, so a length running past the end stops
                // parsing here; the header check covers only the six header bytes.
                if (!hasBytes(tempFileData, num, oneSignalValueSize)) {
                    AppLogger.error(TAG, "exportBin4ElectronicLabelFile signal value is incomplete.");
                    return allDeviceInfo;
                }
                byte[] signalValueByte = new byte[oneSignalValueSize];
                System.arraycopy(tempFileData, num, signalValueByte, 0, oneSignalValueSize);
                String signalValue = ByteBuf.bytetoString(signalValueByte);
                AppLogger.debug(
                    TAG,
                    ByteHexUtil.appendHexTo(
                        signalValueByte,
                        new StringBuilder("exportBin4ElectronicLabelFile signalValue byte string = ")));
                String tipContent;
                // NULL in any letter case, or an empty value, is shown as the localized
                // empty-label text; otherwise lines containing VendorName are removed.
                if ("NULL".equalsIgnoreCase(signalValue) || TextUtils.isEmpty(signalValue)) {
                    tipContent = Kits.getString(R.string.base_electronic_label_is_null);
                } else {
                    // 去除包含VendorName的行
                    tipContent = removeLinesContaining(signalValue, "VendorName");
                }
                elcLabelBean.setTipContent(tipContent);
                if ("NULL".equalsIgnoreCase(signalValue) || TextUtils.isEmpty(signalValue)) {
                    AppLogger.error(TAG, "exportBin4ElectronicLabelFile signalValue is =", signalValue);
                }
                // 减去转化为字节组的长度
                minusLength += oneSignalValueSize;
                num += oneSignalValueSize;
                eachDeviceInfo.add(elcLabelBean);
            }
            // minusLength equals the bytes this device used, so fileLength keeps matching the
            // bytes left after num, and the loop ends when all are consumed.
            fileLength -= minusLength;
            allDeviceInfo.add(eachDeviceInfo);
        }
        return allDeviceInfo;
    }

    /**
     * Legacy layout after the 12-byte header. Each device has a 4-byte header (equipment id,
     * signal count). Each signal has a 5-byte header whose bytes 0-1 are the signal id and 3-4 the
     * value length, with byte 2 not read, followed by the value. A device with one 8-byte value
     * takes 4 + 5 + 8 = 17 bytes. Beans get device fields, signal name and tip text, but no data
     * type or sigCategory2.
     */
    public final ArrayList<List<ElabelBean>> parseLegacyLabelFile(List<Device> deviceList, byte[] byteArray) {
        if (!checkDataLength(byteArray)) {
            return new ArrayList<>();
        }
        ArrayList<List<ElabelBean>> allDeviceInfo = new ArrayList<>();
        byte[] tempFileData = new byte[byteArray.length - 12];
        System.arraycopy(byteArray, 12, tempFileData, 0, byteArray.length - 12);
        int fileLength = tempFileData.length;
        int num = 0;
        while (fileLength > 0) {
            if (!hasBytes(tempFileData, num, 4)) {
                AppLogger.error(TAG, "parseLegacyLabelFile device header is incomplete.");
                return allDeviceInfo;
            }
            List<ElabelBean> eachDeviceInfo = new ArrayList<>();
            byte[] equip = {tempFileData[num + 1], tempFileData[num]};
            String equipIdString = ByteUtil.bytesToHexString(equip);
            byte[] sigNumBytes = {tempFileData[num + 3], tempFileData[num + 2]};
            int sigNumInt = ByteUtil.bytesToIntString(sigNumBytes);
            int minusLength = 4;
            num += 4;
            ElabelBean elcLabelBean;
            for (int i = 0; i < sigNumInt; i++) {
                if (!hasBytes(tempFileData, num, 5)) {
                    AppLogger.error(TAG, "parseLegacyLabelFile signal header is incomplete.");
                    return allDeviceInfo;
                }
                elcLabelBean = new ElabelBean();
                byte[] oneSignalIdBytes = {tempFileData[num + 1], tempFileData[num]};
                String sigIdString = ByteUtil.bytesToHexString(oneSignalIdBytes);
                // This layout carries no type id, so equipTypeId comes only from a matched device.
                fillDeviceInfo(deviceList, equipIdString, elcLabelBean);
                elcLabelBean.setSigName(getSigName(deviceList, equipIdString, sigIdString));
                elcLabelBean.setEquipId(equipIdString);
                elcLabelBean.setSigId(sigIdString);
                num += 2;
                minusLength += 2;
                // With num past the signal id, num+1 and num+2 are header offsets 3 and 4, the
                // value length.
                byte[] oneSignalValueSizeBytes = {tempFileData[num + 2], tempFileData[num + 1]};
                int oneSignalValueSize = ByteUtil.bytesToIntString(oneSignalValueSizeBytes);
                if (!hasBytes(tempFileData, num + 3, oneSignalValueSize)) {
                    AppLogger.error(TAG, "parseLegacyLabelFile signal value is incomplete.");
                    return allDeviceInfo;
                }
                byte[] signalValueByte = new byte[oneSignalValueSize];
                num += 3;
                minusLength += 3;
                System.arraycopy(tempFileData, num, signalValueByte, 0, oneSignalValueSize);
                // Unlike the grouped parser, only upper-case NULL counts as an empty label here.
                if ("NULL".equals(ByteBuf.bytetoString(signalValueByte)) || TextUtils.isEmpty(
                    ByteBuf.bytetoString(signalValueByte))) {
                    elcLabelBean.setTipContent(Kits.getString(R.string.base_electronic_label_is_null));
                } else {
                    // 去除包含VendorName的行
                    String signalValue = removeLinesContaining(ByteBuf.bytetoString(signalValueByte), "VendorName");
                    elcLabelBean.setTipContent(signalValue);
                }
                // 减去转化为字节组的长度
                minusLength += oneSignalValueSize;
                num += oneSignalValueSize;
                eachDeviceInfo.add(elcLabelBean);
            }
            fileLength -= minusLength;
            allDeviceInfo.add(eachDeviceInfo);
        }
        return allDeviceInfo;
    }

    /**
     * True when length bytes starting at offset fit in data. Comparing against data.length -
     * offset avoids the overflow that offset + length could hit with a huge length. For a 10-byte
     * array, offset 4 with length 6 passes and length 7 fails.
     */
    private static boolean hasBytes(byte[] data, int offset, int length) {
        return offset >= 0 && length >= 0 && length <= data.length - offset;
    }

    /**
     * Fields from the data are always set; sigName and sigCategory2 are set only when sigRes is
     * not null, so an unmatched signal never passes isElabel.
     */
    public final ElabelBean createElabelBean(String typeIdString, String devIdString, String sigIdString,
        int oneSignalType, SigRes sigRes) {
        ElabelBean elcLabelBean = new ElabelBean();
        elcLabelBean.setEquipTypeId(typeIdString);
        elcLabelBean.setEquipId(devIdString);
        elcLabelBean.setSigId(sigIdString);
        elcLabelBean.setDataType(oneSignalType);
        if (sigRes != null) {
            elcLabelBean.setSigName(sigRes.getLanguageValue());
            elcLabelBean.setSigCategory2(sigRes.getSigCategory2());
        }
        return elcLabelBean;
    }

    /**
     * 根据设备id和信号id查询信号名称
     *
     * @param deviceList 设备数据
     * @param devIdString 设备id
     * @param sigIdString 信号id
     * @return 信号名称
     */
    public final String getSigName(List<Device> deviceList, String devIdString, String sigIdString) {
        // Returns an empty string, not null, when no device or row matches.
        UnifyLanguage sigRes = findSigRes(deviceList, devIdString, sigIdString);
        String sigName = "";
        if (sigRes == null) {
            AppLogger.error(TAG, "getSigName sigRes = null.");
        } else {
            sigName = sigRes.getLanguageValue();
        }
        return sigName;
    }

    /**
     * 查询信号相关的信息
     *
     * @param deviceList 设备列表数据
     * @param eid 设备id
     * @param sigId 信号id
     * @return 信号相关信息
     */
    public final SigRes findSigRes(List<Device> deviceList, String eid, String sigId) {
        if (CollectionUtil.isEmpty(deviceList)) {
            AppLogger.error(TAG, "getSigResBean deviceList = null.");
            return null;
        }
        for (Device device : deviceList) {
            // Only the first device whose id matches ignoring case is used; later matches are
            // never queried.
            if (device.getDeviceId().equalsIgnoreCase(eid)) {
                String typeIdString = device.getDeviceTypeId();
                // The query opens its own database and closes it before returning.
                TransactionDatabase database = DatabaseFactory.createDatabase(SystemType.LIVE, BaseApp.getContext());
                SigRes sigRes = database.getService(SigResDao.class).queryByEquipTypeAndSigId(typeIdString, sigId);
                database.close();
                return sigRes;
            }
        }
        return null;
    }

    public final void setParentSlotNos(List<Device> deviceList, ElabelBean bean) {
        fillParentSlotNo(bean, deviceList);
    }

    /**
     * 填充设备的数据
     *
     * @param deviceList 设备列表数据
     * @param eid 设备id
     * @param sbo 电子标签bean
     */
    public final void fillDeviceInfo(List<Device> deviceList, String eid, ElabelBean sbo) {
        // A null or empty device list leaves the bean untouched, and so does an id with no
        // matching device.
        if (CollectionUtil.isEmpty(deviceList)) {
            AppLogger.error(TAG, "setDevInfo deviceList = null.");
            return;
        }
        for (Device device : deviceList) {
            if (device.getDeviceId().equalsIgnoreCase(eid)) {
                sbo.setEquipFatherId(device.getDeviceFatherId());
                sbo.setEquipName(device.getDeviceName());
                sbo.setEquipTypeId(device.getDeviceTypeId());
                sbo.setDevNo(device.getDevNo());
                break;
            }
        }
    }

    public final void fillParentSlotNo(ElabelBean elcLabelBean, List<Device> deviceList) {
        // Finds the parent by the father id that fillDeviceInfo set; if no device matches,
        // parentSlotNo keeps its earlier value.
        String equipFatherId = elcLabelBean.getEquipFatherId();
        deviceList.stream()
            .filter(it -> matchesDeviceId(equipFatherId, it))
            .findFirst()
            .ifPresent(it -> applyParentSlotNo(elcLabelBean, it));
    }

    /**
     * Beans without a parent slot go last: for a non-empty slot against an empty one,
     * Boolean.compare(false, true) gives -1. Two empty slots compare as equal without checking
     * devNo. Otherwise the parsed slots decide, then the parsed devNo, so slots 2 and 2 with devNo
     * 5 and 1 give 1 and devNo 1 sorts first.
     */
    public final int compareParentSlot(ElabelBean bean1, ElabelBean bean2) {
        boolean empty1 = TextUtils.isEmpty(bean1.getParentSlotNo());
        boolean empty2 = TextUtils.isEmpty(bean2.getParentSlotNo());
        if (empty1 || empty2) {
            return Boolean.compare(empty1, empty2);
        }
        int compare = Integer.compare(Kits.parseInt(bean1.getParentSlotNo()), Kits.parseInt(bean2.getParentSlotNo()));
        if (compare != 0) {
            return compare;
        }
        return Integer.compare(Kits.parseInt(bean1.getDevNo()), Kits.parseInt(bean2.getDevNo()));
    }

    public final void startExportFile(List<Device> deviceList, boolean needProgress, int fileType,
        ObservableEmitter<FileDownloadItem> emitter, byte[] byteArray) {
        // The request payload travels as custom data; filePath stays null, and the file content
        // comes back as bytes in onData.
        FileDownloadConfig config = new FileDownloadConfig();
        config.showProgress = needProgress;
        config.compressed = false;
        config.filePath = null;
        config.setCustomData(byteArray);
        config.fileType = fileType;
        config.exportType = getFileType();
        listener.startExport(config, new AbstractExport.ExportCallback() {
            @Override
            public void onData(byte[] data) {
                AppLogger.debug(TAG,
                    "data====>" + Arrays.toString(data) + "//" + ByteUtil.bytesToHexString(data));
                FileDownloadItem item = new FileDownloadItem();
                // The parser follows the requested file type: ELABEL_FILE_TYPE uses the legacy
                // layout and every other type the grouped one.
                if (fileType == ELABEL_FILE_TYPE) {
                    item.setObj(parseLegacyLabelFile(deviceList, data));
                } else {
                    item.setObj(parseLabelGroups(deviceList, data));
                }
                // The item carries both the parsed list and the raw bytes, with status 0.
                item.setFileContent(data);
                item.setStatus(0);
                emitter.onNext(item);
                // The export completes right after the first data callback, so one item is emitted
                // per export.
                emitter.onComplete();
            }

            @Override
            public void onStatus(int progress) {
                // Forwards the progress, together with needProgress, to the base class helper.
                sendProgressMessage(emitter, progress, needProgress, 0L);
            }

            @Override
            public void onFailure(int code, String message) {
                AppLogger.error(
                    TAG,
                    "startExportElectronicLabelFile 0b07 returnCode = " + code + " message = " + message);
                // Subscribers get the listener's message through sendErrorMessage; the code is
                // only logged.
                sendErrorMessage(emitter, message);
            }
        });
    }

    public final void exportFileWithSigMap(List<Device> deviceList, Map<String, List<String>> sigMap,
        boolean needProgress, int fileType, ObservableEmitter<FileDownloadItem> emitter) {
        byte[] byteArray = buildSigMapBytes(sigMap);
        startExportFile(deviceList, needProgress, fileType, emitter, byteArray);
    }
}

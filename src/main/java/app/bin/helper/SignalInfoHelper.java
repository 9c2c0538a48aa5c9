/*
 * Maps incoming signal values onto the signal definitions that BinCmdBaseHelper loads into
 * signalInfoMap. It also builds lowercase-keyed maps of those definitions and queries single
 * SigRes rows from the LIVE database. The no-argument constructor sets mode 1 but loads no
 * definitions, so lookups against signalInfoMap through it find nothing unless the map is filled
 * elsewhere.
 */
package app.bin.helper;

import androidx.annotation.NonNull;

import app.connect.SystemType;
import app.database.DatabaseFactory;
import app.database.TransactionDatabase;
import app.database.dao.SigResDao;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.database.live.entity.SigRes;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 设备信号辅助类
 */
public class SignalInfoHelper extends BinCmdBaseHelper {
    public final int parseMode;

    public SignalInfoHelper() {
        parseMode = 1;
    }

    /**
     * @param productId 设备类型ID
     * @param mode  ：mode 0:枚举量  1:信号量
     */
    public SignalInfoHelper(String productId, int mode) {
        parseMode = mode;
        loadSignalInfoMap(productId, mode);
    }

    /**
     * Returns the shared definition object from the map, not the input, with the input's value
     * copied onto it. It returns null when the input is null, when both ids are empty, or when no
     * definition matches.
     */
    public final LiveSignalInfo fillSignalValue(LiveSignalInfo sig) {
        if (sig == null) {
            return null;
        }
        if ((StringUtils.isEmptySting(sig.getSignalId()) && StringUtils.isEmptySting(sig.getDeviceTypeId()))) {
            return null;
        }
        // The key is the device type id joined directly to the signal id, with no case change.
        LiveSignalInfo baseInfo = signalInfoMap.get(sig.getDeviceTypeId() + sig.getSignalId());
        if (baseInfo == null) {
            return null;
        }
        resolveDataType(baseInfo);
        baseInfo.setSigValue(sig.getSigValue());
        return baseInfo;
    }

    public List<LiveSignalInfo> fillSignalValues(List<LiveSignalInfo> sigList) {
        if (CollectionUtil.isEmpty(sigList)) {
            return sigList;
        }
        // Signals with no matching definition are removed, so the result can be shorter than the
        // input.
        return sigList
                .stream()
                .map(this::fillSignalValue)
                .filter(new NonNullSignalFilter())
                .collect(Collectors.toList());
    }

    /**
     * 将信号列表转为以设备类型ID+信号ID（小写）为键的map
     *
     * @param list 预装数组
     * @return map 预装map
     */
    public Map<String, LiveSignalInfo> toSignalMap(List<LiveSignalInfo> list) {
        if (CollectionUtil.isEmpty(list)) {
            return new HashMap<>();
        }
        List<LiveSignalInfo> liveSignalInfoList = fillSignalValues(list);
        if (CollectionUtil.isEmpty(liveSignalInfoList)) {
            return new HashMap<>();
        }
        Map<String, LiveSignalInfo> map = new HashMap<>();
        for (LiveSignalInfo item : liveSignalInfoList) {
            if (item == null
                    || (StringUtils.isEmptySting(item.getSignalId()) && StringUtils.isEmptySting(item.getDeviceTypeId()))) {
                continue;
            }
            // Keys are lowercased with Locale.ENGLISH, so "0x1A" + "0x2B" is stored under
            // "0x1a0x2b".
            map.put((item.getDeviceTypeId() + item.getSignalId()).toLowerCase(Locale.ENGLISH), item);
        }
        return map;
    }

    /**
     * 查询资源文件中的信号详细信息
     *
     * @param productId 设备product ID
     * @param sigId 信号id
     * @return SigRes
     */
    public SigRes querySigRes(@NonNull String productId, @NonNull String sigId) {
        // An id without a 0x prefix is read as decimal and converted to hex: "258" becomes
        // "0x102". A non-numeric id without the prefix makes Integer.parseInt throw
        // NumberFormatException.
        String realProductId = productId.trim().toLowerCase(Locale.ENGLISH);
        if (!realProductId.startsWith("0x")) {
            realProductId = "0x" + Integer.toHexString(Integer.parseInt(realProductId));
        }
        TransactionDatabase database = DatabaseFactory.createDatabase(SystemType.LIVE, BaseApp.getContext());
        SigResDao sigResDao = database.getService(SigResDao.class);
        SigRes sigRes = sigResDao.queryByEquipTypeAndSigId(realProductId, sigId);
        // A new database handle is opened and closed for every query.
        database.close();
        return sigRes;
    }

}

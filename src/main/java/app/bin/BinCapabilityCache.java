/*
 * Holds the capability list received during negotiation in one shared static list and answers
 * yes/no questions about it. setCapabilities replaces the whole list and clearCapabilities empties
 * it; the query methods read the list at call time, so their answers change only when its contents
 * change. Each query first finds an entry by id, through the Id12/Id33/Id35 predicates or hasId,
 * then requires its isSupport to equal 1 and, for some ids, inspects its params bytes. A missing
 * entry, an isSupport other than 1 or too few params bytes yields false.
 */
package app.bin;

import app.log.AppLogger;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.monitormanager.bean.BinCapability;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class BinCapabilityCache {
    public static final int CAPABILITY_ID_12 = 12;
    public static final int CAPABILITY_ID_19 = 19;
    public static final int CAPABILITY_ID_29 = 29;
    public static final int CAPABILITY_ID_33 = 33;
    public static final int CAPABILITY_ID_34 = 34;
    public static final int CAPABILITY_ID_35 = 35;
    public static final int CAPABILITY_ID_36 = 36;
    public static final int CAPABILITY_ID_40 = 40;
    public static final int CAPABILITY_ID_41 = 41;
    public static final int CAPABILITY_ID_114 = 114;

    public static final int VERSION_2_VALUE = 2;

    public static final int SUPPORTED_VALUE = 1;

    public static final int ENABLED_VALUE = 1;

    /**
     * Contents are replaced by setCapabilities and emptied by clearCapabilities; the query methods
     * in this class only read it.
     */
    public static final List<BinCapability> capabilityCache = new ArrayList<>();

    public static final String TAG = "BinProtocolNegotiateCache";

    /**
     * 设置能力列表缓存
     *
     * @param binCapabilities 需要缓存的协商能力列表
     */
    public static void setCapabilities(List<BinCapability> binCapabilities) {
        // Clearing before adding makes this a full replacement rather than a merge; a null
        // argument makes addAll throw after the cache has already been emptied.
        capabilityCache.clear();
        capabilityCache.addAll(binCapabilities);
    }

    /**
     * 清除缓存
     */
    public static void clearCapabilities() {
        capabilityCache.clear();
    }

    /**
     * 设备支持证书管理
     *
     * @return true
     */
    public static boolean isSupportCerManageFunction() {
        // The check passes only for the first id 12 entry with isSupport 1 whose first two params
        // bytes form a positive number and whose bytes at positions 6 and 7 form exactly 1.
        if (capabilityCache.isEmpty()) {
            AppLogger.error(TAG, "isSupportCerManageFunction sBinCapabilityCache = null, default return not support.");
            return false;
        }
        Optional<BinCapability> binCapability = capabilityCache.stream().filter(new Id12CapabilityPredicate()).findFirst();
        if (!binCapability.isPresent()) {
            AppLogger.error(TAG, "isSupportCerManageFunction not find negotiateId, default return not support.");
            return false;
        }
        BinCapability capability = binCapability.get();
        if (capability.getIsSupport() != SUPPORTED_VALUE) {
            AppLogger.error(TAG, "isSupportCerManageFunction getIsSupport != 1, default return not support.");
            return false;
        }
        byte[] params = capability.getParams();
        if (params == null || params.length < 2) {
            AppLogger.error(TAG, "isSupportCerManageFunction params length < 2, default return not support.");
            return false;
        }
        byte value1 = params[0];
        byte value2 = params[1];
        // The first two params bytes are combined by ByteUtil into one count; zero or a negative
        // result ends the check with false.
        int value0 = ByteUtil.bytesToInt(new byte[]{value1, value2});
        AppLogger.info(TAG, "isSupportCerManageFunction number = " + value0);
        if (value0 <= 0) {
            AppLogger.error(TAG, "isSupportCerManageFunction number <=0 , default return not support.");
            return false;
        }
        if (params.length < 7) {
            AppLogger.error(TAG, "isSupportCerManageFunction params length <8 , default return not support.");
            return false;
        }
        // Arrays.copyOfRange pads with zero when params has only seven bytes, so the byte at
        // position 7 then counts as 0.
        int value = ByteUtil.bytesToInt(Arrays.copyOfRange(params, 6, 8));
        AppLogger.info(TAG, "isSupportCerManageFunction toInt = " + value);
        return value == SUPPORTED_VALUE;
    }

    /**
     * 设备之前连接上的时候通过上视图协商的协商值的缓存是否含有相应的negotiateId,
     *
     * @param negotiateId 需要查找的id 如3
     * @return 缓存中有且仅有一个id等于negotiateId的协商结果，且其isSupport为1时返回true
     */
    public static boolean isCapabilitySupported(int negotiateId) {
        // Every entry with the id is collected instead of only the first, so a duplicated id can
        // be detected.
        List<BinCapability> resultList = capabilityCache.stream()
                .filter(capability -> hasId(negotiateId, capability))
                .collect(Collectors.toList());
        if (CollectionUtil.isEmpty(resultList)) {
            AppLogger.info(TAG, "isCapabilitySupport resultList size = 0, return current capability no support.");
            return false;
        }
        // Only the first match's isSupport is read; for example, two id 40 entries that both have
        // isSupport 1 give a size of 2 and so false.
        int isSupport = resultList.get(0).getIsSupport();
        AppLogger.info(TAG, "isCapabilitySupport capability = " + negotiateId + " resultList size = " + resultList.size() + " isSupport = " + isSupport);
        // resultList是过滤之后得到的过滤后的集合，当前有唯一的id等于传入的negotiateId的协商结果且isSupport的值为1才返回true
        return resultList.size() == 1 && isSupport == SUPPORTED_VALUE;
    }

    /**
     * 判断id为33的能力是否支持3.0
     *
     * @return params 反转后转成的整数为2时返回true
     */
    public static boolean isVersion2Supported() {
        // Takes the first id 33 entry, requires isSupport 1 and non-empty params, reverses the
        // params and converts them with ByteUtil; only a result of 2 returns true.
        if (capabilityCache.isEmpty()) {
            return false;
        }
        Optional<BinCapability> binCapability = capabilityCache.stream()
                .filter(new Id33CapabilityPredicate())
                .findFirst();
        if (!binCapability.isPresent()) {
            return false;
        }
        BinCapability capability = binCapability.get();
        if (capability.getIsSupport() != 1) {
            return false;
        }
        byte[] params = capability.getParams();
        if (params == null || params.length == 0) {
            return false;
        }
        // The whole params array is reversed and converted, not a fixed number of bytes.
        int result = ByteUtil.bytesToInt(ByteUtil.reverseArray(params));
        return result == VERSION_2_VALUE;
    }

    /**
     * 判断id为35的能力是否支持3.1
     *
     * @return params 反转后转成的整数为1时返回true
     */
    public static boolean isVersion1Supported() {
        // Same steps as isVersion2Supported, but on the first id 35 entry and with an expected
        // value of 1.
        if (capabilityCache.isEmpty()) {
            return false;
        }
        Optional<BinCapability> binCapability = capabilityCache.stream()
                .filter(new Id35CapabilityPredicate())
                .findFirst();
        if (!binCapability.isPresent()) {
            return false;
        }
        BinCapability capability = binCapability.get();
        if (capability.getIsSupport() != 1) {
            return false;
        }
        byte[] params = capability.getParams();
        if (params == null || params.length == 0) {
            return false;
        }
        int result = ByteUtil.bytesToInt(ByteUtil.reverseArray(params));
        return result == 1;
    }

    /**
     * 判断capability的id是否等于itemId
     *
     * @param itemId     the id to compare with
     * @param capability the capability item
     * @return true if the capability's id equals 'itemId', otherwise false
     */
    public static boolean hasId(int itemId, BinCapability capability) {
        // General id test used by isCapabilitySupported; hasId12/33/35 and matchesId12/33/35 fix
        // the id and back the predicate classes.
        return capability.getId() == itemId;
    }

    public static boolean hasId12(BinCapability capability) {
        return capability.getId() == CAPABILITY_ID_12;
    }

    public static boolean hasId33(BinCapability capability) {
        return capability.getId() == CAPABILITY_ID_33;
    }

    public static boolean hasId35(BinCapability capability) {
        return capability.getId() == CAPABILITY_ID_35;
    }

    public static boolean matchesId33(BinCapability binCapability) {
        return hasId33(binCapability);
    }

    public static boolean matchesId12(BinCapability binCapability) {
        return hasId12(binCapability);
    }

    /**
     * 匹配 id 35 的协商
     *
     * @param binCapability 协商能力
     * @return 是否 匹配 id 35 的 协商
     */
    public static boolean matchesId35(BinCapability binCapability) {
        return hasId35(binCapability);
    }

    /**
     * Delegates to isCapabilitySupported(40), so exactly one entry with id 40 must be cached and
     * its isSupport must be 1.
     */
    public static boolean isCapability40Supported() {
        return isCapabilitySupported(CAPABILITY_ID_40);
    }
}

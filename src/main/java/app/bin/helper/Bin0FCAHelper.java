/*
 * Completes configuration setting entries from signal resources and turns them into a grouped list
 * for display. The constructor loads signal definitions, signal resources and enum resources once.
 * fillSettingDetails copies names, unit, type, length, limits, the decoded display value and input
 * rules onto each entry, and for enum signals an ordered enum map as well. groupSettings then
 * buckets entries by category and puts a header entry before each known group, while
 * toSignalInfoList turns settings back into plain signal values.
 */
package app.bin.helper;

import android.text.TextUtils;

import app.log.AppLogger;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.database.live.entity.BaseUnifyLanguage;
import com.velrotia.app.platform.database.live.entity.EnumRes;
import com.velrotia.app.platform.database.live.entity.SigRes;
import com.velrotia.app.platform.database.live.entity.UnifyLanguage;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;
import com.velrotia.app.platimpl.R;
import com.velrotia.app.platimpl.serviceconnector.bean.SigRegInfo;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.BinBInterfaceSetting;

import signal.registry.SigRegInfoRegistry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 0FCA 接口辅助类
 *
 */
public class Bin0FCAHelper extends BinCmdBaseHelper {

    public static final String TAG = "BinCmd0FCAHelper";

    /**
     * Shown in place of a decoded value that comes out empty.
     */
    public static final String NA = "NA";

    /**
     * fsu信息配置
     */
    public static final int GROUP_FSU_INFO = 0;

    /**
     * 注册配置
     */
    public static final int GROUP_REGISTER = 1;

    /**
     * FTP配置
     */
    public static final int GROUP_FTP = 2;

    /**
     * VPN配置
     */
    public static final int GROUP_VPN = 3;

    /**
     * 云VPN配置
     */
    public static final int GROUP_CLOUD_VPN = 4;

    /**
     * 设备码配置
     */
    public static final int GROUP_DEVICE_CODE = 5;

    /**
     * 绑定设备码
     */
    public static final int GROUP_DEVICE_CODE_BIND = 6;

    /**
     * 枚举
     */
    public static final int TYPE6 = 6;

    /**
     * Time时间
     */
    public static final int TYPE8 = 8;

    /**
     * String字符串
     */
    public static final int TYPE9 = 9;

    /**
     * IP地址
     */
    public static final int TYPE10 = 10;

    /**
     * FLOAT浮点型
     */
    public static final int TYPE7 = 7;

    /**
     * 正则规则
     */
    public static final SigRegInfoRegistry REG_INFO = new SigRegInfoRegistry(
        "regInfo/live/binSigRegInfo.json");

    /**
     * 查询所有配置信号相关资源
     */
    public final List<LiveSignalInfo> signalInfoList2;

    /**
     * Signal resources that supply the English, Chinese and Japanese names.
     */
    public final List<SigRes> sigResList;

    public final List<EnumRes> enumResList;

    /**
     * The three queries run only here, so entries filled later use the data as it was when this
     * helper was built.
     */
    public Bin0FCAHelper() {
        super();
        this.signalInfoList2 = queryFilteredSignalInfos();
        this.sigResList = querySigResList();
        this.enumResList = queryEnumResList();
    }

    /**
     * The key is ignored; each call returns a new mutable list, which EmptyListFunction hands to
     * computeIfAbsent in groupSettings.
     */
    public static List emptySignalList(String key) {
        return new ArrayList<>();
    }

    /**
     * Creates one new LiveSignalInfo per setting, in order, carrying only the data type, the
     * signal ID and the value reformatted by formatSignalValue from the setting's type string and
     * length.
     */
    public static List<LiveSignalInfo> toSignalInfoList(List<BinBInterfaceSetting> settingList) {
        // 转化为一般的信号值信息
        List<LiveSignalInfo> signalInfoList = new ArrayList<>();
        for (BinBInterfaceSetting setting : settingList) {
            LiveSignalInfo signalInfoLocal = new LiveSignalInfo();
            byte dataType = setting.getDataType();
            String sigValue = BinCmdBaseHelper.formatSignalValue(setting.getDataTypeStr(), setting.getDataLenth(),
                setting.getSigValue());
            signalInfoLocal.setDataType(dataType);
            signalInfoLocal.setSignalId(setting.getSignalId());
            signalInfoLocal.setSigValue(sigValue);
            signalInfoList.add(signalInfoLocal);
        }
        return signalInfoList;
    }

    /**
     * Ignores its key and returns a new list on each call.
     */
    public static List newSettingList(String key) {
        return new ArrayList<>();
    }

    /**
     * 填充配置信号数据项的其他相关信息：名称、信号资源国际化、
     * 单位、数据类型、数据长度、最小值、最大值、显示内容、正则表达式说明、正则规则、补充 枚举信号信息
     *
     * @param signalList 配置信号数据项
     */
    public void fillSettingDetails(List<BinBInterfaceSetting> signalList) {
        if (signalList == null || signalList.isEmpty()) {
            return;
        }
        for (BinBInterfaceSetting setting : signalList) {
            String deviceTypeId = setting.getDeviceTypeId();
            String signalId = setting.getSignalId();
            // Both IDs are needed for the lookups, so such entries are left untouched.
            if (TextUtils.isEmpty(deviceTypeId) || TextUtils.isEmpty(signalId)) {
                continue;
            }
            // 获取sigRes
            BaseUnifyLanguage sigRes = findSigRes(sigResList, deviceTypeId, signalId);
            // Without a signal resource the entry gets nothing, not even a name.
            if (sigRes == null) {
                continue;
            }
            setting.setSigIdNameEnRes(sigRes.getNameEn());
            setting.setSigIdNameZhRes(sigRes.getNameZh());
            setting.setSigIdNameJaRes(sigRes.getNameJa());

            LiveSignalInfo dbSignalInfo = findSignalInfo(signalInfoList2, deviceTypeId, signalId);
            // 从数据库查询设备sig信息
            if (dbSignalInfo == null) {
                // With a resource but no definition, only the three names are set.
                continue;
            }
            setting.setUnit(dbSignalInfo.getUnit());
            setting.setDataTypeStr(dbSignalInfo.getDataTypeStr());
            // Runs after setDataTypeStr; setDisplayValue, setRegexRules and the enum check below
            // all read getDataType, so they depend on what this leaves there.
            resolveDataType(setting);
            setting.setDataLenth(dbSignalInfo.getDataLenth());
            setting.setMinValue(dbSignalInfo.getMinValue());
            setting.setMaxValue(dbSignalInfo.getMaxValue());
            setDisplayValue(setting, dbSignalInfo);
            // Must follow setMinValue and setDataLenth, because the regex limits come from those
            // two fields.
            setRegexRules(setting);

            // 匹配枚举信息
            byte dataType = setting.getDataType();
            String enumStr = dbSignalInfo.getEnumStr();

            // 仅枚举类型且枚举信息不为空时填充枚举资源
            if (dataType == TYPE6 && !TextUtils.isEmpty(enumStr)) {
                LinkedHashMap<String, String> enumMap = buildEnumMap(setting, enumStr);
                setting.setSortEnumRes(enumMap);
            }
        }
    }

    /**
     * Buckets entries by sigCategory in first-seen order and emits, for each bucket, a header
     * entry followed by its entries. Categories outside 0–6 have no group name, so they and their
     * entries are dropped. For example, categories 1, 0, 1, 9 give the GROUP_REGISTER header, the
     * first and third entries, the GROUP_FSU_INFO header, the second entry, and nothing for 9.
     */
    public List<ICommonSettingData> groupSettings(List<BinBInterfaceSetting> signalList) {
        List<ICommonSettingData> result = new ArrayList<>();
        if (signalList == null || signalList.isEmpty()) {
            return result;
        }
        Map<String, List<BinBInterfaceSetting>> map = new LinkedHashMap<>();
        // 按组进行分类
        for (BinBInterfaceSetting setting : signalList) {
            // The category is kept as a string key and parsed back with a -1 default, which
            // getGroupName maps to no name.
            List<BinBInterfaceSetting> algorithmSettingList = (List<BinBInterfaceSetting>) map.computeIfAbsent(
                String.valueOf(setting.getSigCategory()), new EmptyListFunction());
            algorithmSettingList.add(setting);
        }

        for (Map.Entry<String, List<BinBInterfaceSetting>> entry : map.entrySet()) {
            String key = entry.getKey();
            int group = StringUtils.strToInt(key, -1);
            String groupName = getGroupName(group);
            // 组名称为空，不添加该组
            if (TextUtils.isEmpty(groupName)) {
                continue;
            }

            List<BinBInterfaceSetting> values = entry.getValue();
            // 该组没有任何一项数据，不添加该组
            if (values == null || values.isEmpty()) {
                continue;
            }
            // 添加组信息
            BinBInterfaceSetting groupInfo = new BinBInterfaceSetting();
            // The header is a bare setting flagged as a group, carrying the name and the category
            // key as its group ID.
            groupInfo.setGroup(true);
            groupInfo.setGroupName(groupName);
            groupInfo.setGroupId(key);
            result.add(groupInfo);
            // 添加详细数据
            result.addAll(values);
        }
        return result;
    }

    /**
     * With a legacy database the map comes only from the enum resource for this device type and
     * signal, or is empty without one. Otherwise the enum string from the signal definition is
     * parsed and passed with the enum resources to translateEnumValues, and an empty map is
     * returned when parsing gives nothing.
     */
    public final LinkedHashMap<String, String> buildEnumMap(BinBInterfaceSetting interfaceSetting, String enumStrInSigDb) {
        String deviceTypeId = interfaceSetting.getDeviceTypeId();
        String signalId = interfaceSetting.getSignalId();
        // 低版本
        if (isLegacyDbVersion()) {
            UnifyLanguage enumRes = findEnumRes(enumResList, deviceTypeId, signalId);
            if (enumRes == null) {
                return new LinkedHashMap<>();
            }
            return parseEnumStrToMap(enumRes.getLanguageValue());
        }
        // 新版本
        LinkedHashMap<String, String> enumStrMap = parseEnumStrToMap(enumStrInSigDb);
        if (enumStrMap == null || enumStrMap.isEmpty()) {
            return new LinkedHashMap<>();
        }
        return translateEnumValues(enumResList, enumStrMap, deviceTypeId);
    }

    /**
     * Maps the group constants 0–6 to localized titles; any other value gives an empty string,
     * which groupSettings treats as a group to drop.
     */
    public final String getGroupName(int group) {
        switch (group) {
            case GROUP_FSU_INFO:
                return BaseApp.getContext().getString(R.string.pli_fsu_info_config);
            case GROUP_REGISTER:
                return BaseApp.getContext().getString(R.string.pli_registor_config);
            case GROUP_FTP:
                return BaseApp.getContext().getString(R.string.pli_ftp_config);
            case GROUP_VPN:
                return BaseApp.getContext().getString(R.string.pli_vpn_config);
            case GROUP_CLOUD_VPN:
                return BaseApp.getContext().getString(R.string.pli_cloud_vpn_config);
            case GROUP_DEVICE_CODE:
                return BaseApp.getContext().getString(R.string.pli_device_code_config);
            case GROUP_DEVICE_CODE_BIND:
                return BaseApp.getContext().getString(R.string.pli_device_code_bind);
            default:
                return "";
        }
    }

    /**
     * 字符串类型的配置项设置正则规则及不匹配提示
     *
     * @param setting 配置项
     */
    public final void setRegexRules(BinBInterfaceSetting setting) {
        // Only string settings (type 9) get input rules; other types keep whatever they had.
        if (setting.getDataType() != TYPE9) {
            return;
        }
        SigRegInfo sigRegInfo = REG_INFO.findByIds(setting.getDeviceTypeId(), setting.getSignalId());
        if (sigRegInfo != null) {
            // Missing or unparsable values fall back to a minimum of 1 and a length of 0.
            int strMinValue = StringUtils.strToInt(setting.getMinValue(), 1);
            int dataLenth = StringUtils.strToInt(setting.getDataLenth(), 0);
            String regex = REG_INFO.buildDescription(sigRegInfo, strMinValue, dataLenth);
            setting.setInputTextRegex(sigRegInfo.getRegExp(strMinValue, dataLenth));
            setting.setRegexMismatchTips(regex);
            return;
        }
        AppLogger.debug(TAG, "sigRegInfo is null");
        // Without a registry entry, the rule is a length range from 1 to the data length, and the
        // tip adds the maximum only when that length is positive; for a length of 32, the range
        // format gets 1 and 32, and the tip appends plf_max_x_char formatted with 32 in
        // parentheses.
        int dataLenth = StringUtils.strToInt(setting.getDataLenth(), 0);
        StringBuilder regex = new StringBuilder(BaseApp.getContext().getString(R.string.plf_regex_description));
        if (dataLenth > 0) {
            regex.append("(")
                .append(BaseApp.getContext().getString(R.string.plf_max_x_char, dataLenth))
                .append(")");
        }
        setting.setInputTextRegex(BaseApp.getContext().getString(R.string.plf_regex_range_exp, 1, dataLenth));
        setting.setRegexMismatchTips(regex.toString());
    }

    /**
     * Decodes getValueBytes by data type: 10 as an IP address, 7 as a float with the definition's
     * accuracy (0 when unset), 9 as a string, 8 as a time, and every other type as an integer.
     * Null bytes leave the entry unchanged, and an empty result becomes NA. The value is written
     * to both sigValue and originalValue.
     */
    public final void setDisplayValue(BinBInterfaceSetting interfaceSetting, LiveSignalInfo dbSignalInfo) {
        byte dataType = interfaceSetting.getDataType();
        String accuracy = dbSignalInfo.getAccuracy();
        byte[] originValue = interfaceSetting.getValueBytes();
        if (originValue == null) {
            return;
        }
        String value;
        if (dataType == TYPE10) {
            value = ByteUtil.getIP(originValue);
        } else if (dataType == TYPE7) {
            int accuracyInt = StringUtils.strToInt(accuracy, 0);
            value = ByteUtil.bytesToFloat(originValue, accuracyInt);
        } else if (dataType == TYPE9) {
            value = ByteBuf.bytetoString(originValue);
        } else if (dataType == TYPE8) {
            value = ByteUtil.getTime(originValue);
        } else {
            value = String.valueOf(ByteUtil.bytesToIntString(originValue));
        }
        if (TextUtils.isEmpty(value)) {
            value = NA;
        }
        interfaceSetting.setSigValue(value);
        interfaceSetting.setOriginalValue(value);
    }
}

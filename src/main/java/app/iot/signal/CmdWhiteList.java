/*
 * Decides whether a function code may be passed through by looking it up in a JSON asset that maps
 * "param" to allowed request codes and "response" to allowed response codes. An instance keeps
 * only the asset path. Every check re-reads the asset through Kits and compares the code's
 * lowercased hex text against the listed strings.
 */
package app.iot.signal;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.bytes.ByteUtil;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

/**
 * 透传指令白名单
 */
public class CmdWhiteList {
    /**
     * 默认的modbus透传指令白名单文件位置
     */
    public static final String DEFAULT_WHITE_LIST_FILE = "PV/modbus_cmd_white_list.json";

    /**
     * 扩展功能码 -> 功能码
     */
    public static final byte EXTENDED_FUN_CODE = 0x41;
    /**
     * Asset path that is read again on each isRequestAllowed and isResponseAllowed call.
     */
    public final String cmdWhiteListFile;

    public CmdWhiteList(String cmdWhiteListFile) {
        this.cmdWhiteListFile = cmdWhiteListFile;
    }

    /**
     * 外部提供了构建方法以供调用
     *
     * @param cmdWhiteListFile cmdWhiteListFile
     * @return 构建类
     */
    public static CmdWhiteList of(String cmdWhiteListFile) {
        return new CmdWhiteList(cmdWhiteListFile);
    }

    /**
     * 判断请求功能码是否在白名单列表
     *
     * @return 是否允许
     */
    public boolean isRequestAllowed(byte masterFunCode, byte subFunCode) {
        // Only the extended code 0x41 adds the sub code to the lookup key; for any other master
        // code the sub code is ignored, so 0x03 gives the same key whatever sub code comes with
        // it.
        String functionCode = masterFunCode == EXTENDED_FUN_CODE
                ? ByteUtil.bytesToHexString(new byte[]{masterFunCode, subFunCode}) :
                ByteUtil.bytesToHexString(new byte[]{masterFunCode});
        Map<String, List<String>> list = Kits.getMapListFromAssetFile(String.class, String.class, cmdWhiteListFile);
        // If the asset has no "param" entry, every request is denied.
        return Optional.ofNullable(list.get("param")).map(funCodeList -> matchRequestCmd(functionCode, funCodeList)).orElse(Boolean.FALSE);
    }

    /**
     * 判断响应功能码是否在白名单列表
     *
     * @return 是否允许
     */
    public boolean isResponseAllowed(byte masterFunCode, byte subFunCode) {
        String functionCode = masterFunCode == EXTENDED_FUN_CODE
                ? ByteUtil.bytesToHexString(new byte[]{masterFunCode, subFunCode}) :
                ByteUtil.bytesToHexString(new byte[]{masterFunCode});
        Map<String, List<String>> list = Kits.getMapListFromAssetFile(String.class, String.class, cmdWhiteListFile);
        // Responses are checked against the "response" entry, and a missing entry denies them all.
        return Optional.ofNullable(list.get("response"))
                .map(funCodeList -> matchResponseCmd(functionCode, funCodeList))
                .orElse(Boolean.FALSE);
    }

    /**
     * 判断响应功能码是否在白名单
     *
     * @param functionCode 功能码
     * @param funCodeList  功能码列表
     * @return 是否在白名单
     */
    public static Boolean matchResponseCmd(String functionCode, List<String> funCodeList) {
        // The code is lowercased but the list entries are not, so entries must be written in
        // lowercase to match.
        return funCodeList.contains(functionCode.toLowerCase(Locale.ENGLISH));
    }

    /**
     * 判断请求功能码是否在白名单
     *
     * @param functionCode 功能码
     * @param funCodeList  功能码列表
     * @return 是否在白名单
     */
    public static Boolean matchRequestCmd(String functionCode, List<String> funCodeList) {
        return funCodeList.contains(functionCode.toLowerCase(Locale.ENGLISH));
    }
}

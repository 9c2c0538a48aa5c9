/*
 * Splits a version string of the form V..R..C..SPC..B.. into numeric parts stored on a
 * SoftwareVersionInfo, plus an optional separately supplied force-update code. The string is
 * normalised first. Each part is then cut out between the first positions of its marker letters
 * and converted with a default of 0.
 */
package app.iot.signal;

import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.powerm.bean.SoftwareVersionInfo;

import java.util.Locale;

/**
 * 软件版本解析器
 */
public class SoftwareVersionParser {
    /**
     * 解析软件版本
     *
     * @param fullVersionStr 完整的版本信息
     * @param forceVersion 强制更新信息
     * @return 解析后的版本信息，版本信息为空时返回null
     */
    public static SoftwareVersionInfo parseSoftwareVersion(String fullVersionStr, String forceVersion) {
        // Null, empty or whitespace-only input returns null instead of an object.
        if (StringUtils.isEmptySting(fullVersionStr) || StringUtils.isEmptySting(fullVersionStr.trim())) {
            return null;
        }

        // 去掉空格和iSitePower前缀并转为大写，例：iSitePower V300R003C30SPC710 ==> V300R003C30SPC710
        fullVersionStr = fullVersionStr.replace(" ", "")
                .replace("iSitePower", "")
                .toUpperCase(Locale.ENGLISH);

        SoftwareVersionInfo softwareVersionInfo = new SoftwareVersionInfo();

        // Each marker is taken at its first occurrence. The prefix is stripped before uppercasing,
        // so only that exact casing of it is removed.
        int vIndex = fullVersionStr.indexOf("V");
        int rIndex = fullVersionStr.indexOf("R");
        int cIndex = fullVersionStr.indexOf("C");
        int spcIndex = fullVersionStr.indexOf("SPC");
        int bIndex = fullVersionStr.indexOf("B");

        // If V, R or C is absent, an index is -1 and substring throws. Without SPC the SPC code is 0.
        String vVersionCodeStr = fullVersionStr.substring(vIndex + 1, rIndex);
        String rVersionCodeStr = fullVersionStr.substring(rIndex + 1, cIndex);
        // The C part ends at SPC if present, otherwise at B, otherwise at the end of the string.
        String cVersionCodeStr = fullVersionStr.substring(cIndex + 1,
                spcIndex != -1 ? spcIndex : (bIndex != -1 ? bIndex : fullVersionStr.length()));
        String spcVersionCodeStr;

        // With a B part, SPC ends where B starts: "...SPC710B020" gives SPC "710" and B "020".
        if (bIndex != -1) {
            spcVersionCodeStr = spcIndex != -1 ? fullVersionStr.substring(spcIndex + 3, bIndex) : "0";
            String bVersionCodeStr = fullVersionStr.substring(bIndex + 1);
            // 设置软件B版本
            softwareVersionInfo.setbVersionCode(StringUtils.strToInt(bVersionCodeStr, 0));
        } else {
            spcVersionCodeStr = spcIndex != -1 ? fullVersionStr.substring(spcIndex + 3) : "0";
        }

        // A T in the SPC part is dropped before conversion, so "710T" is read as 710.
        if (spcVersionCodeStr.contains("T")) {
            spcVersionCodeStr = spcVersionCodeStr.replace("T", "");
        }

        // 设置软件v版本
        softwareVersionInfo.setvVersionCode(StringUtils.strToInt(vVersionCodeStr, 0));
        // 设置软件r版本
        softwareVersionInfo.setrVersionCode(StringUtils.strToInt(rVersionCodeStr, 0));
        // 设置软件c版本
        softwareVersionInfo.setcVersionCode(StringUtils.strToInt(cVersionCodeStr, 0));
        // 设置软件SPC版本
        softwareVersionInfo.setSpcVersionCode(StringUtils.strToInt(spcVersionCodeStr, 0));

        // 强制更新的版本
        if (!StringUtils.isEmptySting(forceVersion) && !StringUtils.isEmptySting(forceVersion.trim())) {
           // Only a non-blank force version is parsed; otherwise the force code keeps whatever
           // value a new SoftwareVersionInfo holds.
           softwareVersionInfo.setForceVersionCode(StringUtils.strToInt(forceVersion, 0));
        }
        return softwareVersionInfo;
    }
}

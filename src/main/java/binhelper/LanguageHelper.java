/*
 * Finds a signal's multi-language resource. The signal resources are queried once when the helper
 * is built, and each lookup searches that held list by device type id and signal id.
 */
package binhelper;

import com.velrotia.app.platform.database.live.entity.SigRes;
import com.velrotia.app.platform.database.live.entity.UnifyLanguage;

import app.bin.helper.BinCmdBaseHelper;

import java.util.List;

/**
 * 信号多语言名称：从本地信号库读取信号资源，按设备类型id和信号id查找
 */
public class LanguageHelper extends BinCmdBaseHelper {
    private final List<SigRes> sigResList;

    public LanguageHelper() {
        super();
        this.sigResList = querySigResList();
    }

    /**
     * 查找信号的多语言资源
     *
     * @param deviceTypeId 设备类型id
     * @param sigId 信号id
     * @return 信号资源，找不到时为null
     */
    public UnifyLanguage getUnifyLanguage(String deviceTypeId, String sigId) {
        return findSigRes(sigResList, deviceTypeId, sigId);
    }
}

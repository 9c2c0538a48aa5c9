/*
 * Finds a signal resource by signal ID, ignoring case, among resources loaded once at
 * construction; the lookup never returns null.
 */
package app.bin.helper;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.database.live.entity.SigRes;

import java.util.List;

/**
 * 根据信号ID获取信号资源
 *
 */
public class SigResLookup extends BinCmdBaseHelper {
    public final List<SigRes> sigResList;

    public SigResLookup() {
        super();
        this.sigResList = querySigResList();
    }

    /**
     * Null-safe for the resource; sigId itself must be non-null.
     */
    public static boolean matchesSigId(String sigId, SigRes res) {
        return res != null && sigId.equalsIgnoreCase(res.getSigId());
    }

    /**
     * 根据信号ID获取信号资源
     *
     * @param sigId 信号ID
     * @return SigRes
     */
    public SigRes findSigResById(String sigId) {
        // The first match wins; no match, an empty ID or an empty resource list all give a new
        // empty SigRes.
        if (!StringUtils.isEmptySting(sigId) && !CollectionUtil.isEmpty(this.sigResList)) {
            return sigResList.stream()
                .filter(res -> matchesSigId(sigId, res))
                .findFirst()
                .orElseGet(new SigResSupplier());
        }
        return new SigRes();
    }
}

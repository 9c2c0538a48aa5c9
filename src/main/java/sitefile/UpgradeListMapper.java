/*
 * Raw Function that casts its input to List and returns the result of
 * LanleRioUpgradeActivity.findTotalPackage for it.
 */
package sitefile;

import com.velrotia.app.site.file.LanleRioUpgradeActivity;

import java.util.List;
import java.util.function.Function;

/**
 * 从可升级的列表中查询出总包
 */
public final class UpgradeListMapper implements Function{
    @Override
    public final Object apply(Object packages) {
        return LanleRioUpgradeActivity.findTotalPackage((List)packages);
    }
}

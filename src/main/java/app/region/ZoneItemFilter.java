/*
 * Raw Predicate that casts its input to ZoneItemEntity and tests it with
 * SelectRegionActivity.isGroupHeaderEntity.
 */
package app.region;

import com.velrotia.app.uikit.bean.ZoneItemEntity;
import com.velrotia.app.uikit.region.SelectRegionActivity;

import java.util.function.Predicate;

public final class ZoneItemFilter implements Predicate {
    public ZoneItemFilter() {
    }

    @Override
    public final boolean test(Object input) {
        return SelectRegionActivity.isGroupHeaderEntity((ZoneItemEntity) input);
    }
}

/*
 * Gives a PileInfoBean's role as a primitive int, for int streams or comparators over piles.
 */
package alarm;

import com.velrotia.app.platform.renbedor.bean.PileInfoBean;

import java.util.function.ToIntFunction;

public final class PileRoleExtractor implements ToIntFunction {
    public PileRoleExtractor() {}

    @Override
    public final int applyAsInt(Object obj) {
        return ((PileInfoBean) obj).getRole();
    }
}

/*
 * ToIntFunction that reads getDefaultcharge from a PileInfoBean; a null bean throws
 * NullPointerException.
 */
package alarm;

import com.velrotia.app.platform.renbedor.bean.PileInfoBean;

import java.util.function.ToIntFunction;

public final class PileDefaultChargeGetter implements ToIntFunction<PileInfoBean>  {
    public PileDefaultChargeGetter() {}

    @Override
    public final int applyAsInt(PileInfoBean t)  {
        return t.getDefaultcharge();
    }
}

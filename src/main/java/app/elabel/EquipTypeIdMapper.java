/*
 * Raw Function returning an ElabelBean's equipment type id; any other argument type throws
 * ClassCastException.
 */
package app.elabel;

import com.velrotia.app.base.bean.ElabelBean;

import java.util.function.Function;

public final class EquipTypeIdMapper implements Function {
    public EquipTypeIdMapper() {
    }

    @Override
    public final Object apply(Object object) {
        ElabelBean bean = (ElabelBean) object;
        return bean.getEquipTypeId();
    }
}

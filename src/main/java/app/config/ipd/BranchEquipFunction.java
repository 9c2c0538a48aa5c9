/*
 * Untyped Function that casts its argument to IpdConfigInfo and returns its branch-equip value;
 * any other argument type throws ClassCastException.
 */
package app.config.ipd;

import com.velrotia.app.platform.configmanager.bean.IpdConfigInfo;

import java.util.function.Function;

public final class BranchEquipFunction implements Function {
    public BranchEquipFunction() {
    }

    @Override
    public final Object apply(Object signalSets) {
        return ((IpdConfigInfo) signalSets).getBranchEquip();
    }
}

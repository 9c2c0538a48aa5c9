/*
 * Maps a config to its parent equipment; a null config throws NullPointerException.
 */
package app.configsync;

import com.velrotia.app.platform.configmanager.bean.IpdConfigInfo;

import java.util.function.Function;

public final class ParentEquipFunction implements Function<IpdConfigInfo, Object> {
    public ParentEquipFunction() {
    }

    @Override
    public Object apply(IpdConfigInfo o) {
        return o.getParentEquip();
    }
}

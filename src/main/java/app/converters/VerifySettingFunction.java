/*
 * Calls verifyBeforeConfirm on each ISettingSignal input with the list and map given at
 * construction, returning its result.
 */
package app.converters;

import com.velrotia.app.platform.commonsetting.bean.ISettingSignal;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class VerifySettingFunction implements Function {

    public final List settingList;

    public final Map settingMap;

    /**
     * Stores references, not copies, so caller changes to the list or map reach later calls.
     */
    public VerifySettingFunction( List list, Map map ) {
        this.settingList = list;
        this.settingMap = map;
    }

    @Override
    public final Object apply( Object obj ) {
        return ( ( ISettingSignal ) obj ).verifyBeforeConfirm( this.settingList, this.settingMap );
    }
}

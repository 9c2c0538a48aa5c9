/*
 * Stores a file-list type and a parameter map so that an UploadSettingSignal handler can be called
 * later, as SignalSettingService.requestUploadSignal does through Optional.map.
 */
package app.charger3;

import com.velrotia.app.platform.commonsetting.bean.UploadSettingSignal;

import java.util.Map;
import java.util.function.Function;

public final class CommonFileListMapper implements Function {

    /**
     * Passed unchanged to getCommonFileList; SignalSettingService also uses the same value to
     * choose the handler.
     */
    public final int type;

    /**
     * May be null, since getCommonFileList accepts nullable params.
     */
    public final Map params;

    public CommonFileListMapper(int type, Map params) {
        this.type = type;
        this.params = params;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((UploadSettingSignal) obj).getCommonFileList(this.type, this.params);
    }
}

/*
 * Maps a Map to the BaseResponse that LiveBinUserService.loginStatusFromMap builds from it.
 */
package app.charger3;

import com.velrotia.app.platform.common.BaseResponse;

import java.util.Map;
import java.util.function.Function;

public final class MapConverter implements Function {
    public MapConverter() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        BaseResponse loginStatusFromMap;
        // The raw Map cast checks only that the input is a Map, not the types of its keys or
        // values.
        loginStatusFromMap = LiveBinUserService.loginStatusFromMap((Map) obj);
        return loginStatusFromMap;
    }
}

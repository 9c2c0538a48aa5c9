/*
 * Battery data source: implementations must supply getBatteryInfo by index, while getBatteryCells
 * by moId falls back to UnsupportedResults.unsupported() unless overridden.
 */
package app.device;

import com.velrotia.app.platform.common.BaseResponse;

import app.renbedor.api.UnsupportedResults;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface BatteryInfoApi {
    Observable<BaseResponse<BatteryGroupInfo>> getBatteryInfo(int index);

    default Observable<BaseResponse<List<BatteryCellInfo>>> getBatteryCells(String moId) {
        return UnsupportedResults.unsupported();
    }
}

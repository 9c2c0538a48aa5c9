/*
 * RxJava BiFunction that casts its inputs to a BaseResponse and a List and returns
 * CommissioningServiceImpl.filterProjectModels of the pair.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.BiFunction;
import java.util.List;

public final class BaseResponseListMerger implements BiFunction {
    public BaseResponseListMerger() {}

    @Override
    public Object apply(Object t1, Object t2) throws Throwable {
        return CommissioningServiceImpl.filterProjectModels((BaseResponse) t1, (List) t2);
    }
}

package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class ResponseDataUnwrapperAlt implements Function {
    public ResponseDataUnwrapperAlt() {}

    /**
     * Input must be a BaseResponse. The names are formatted by formatSiteManagerNames.
     */
    @Override
    public Object apply(Object t) throws Throwable {
        return ElvomexSiteNodeService.formatSiteManagerNames((BaseResponse) t);
    }
}

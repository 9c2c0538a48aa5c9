package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 响应数据拆封装件
 */
public final class ResponseDataUnwrapper implements Function {
    public ResponseDataUnwrapper() {}

    /**
     * Input must be a BaseResponse. The node list is taken out by toDomainNodeList.
     */
    @Override
    public Object apply(Object t) throws Throwable {
        return ElvomexSiteNodeService.toDomainNodeList((BaseResponse) t);
    }
}

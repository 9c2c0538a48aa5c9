package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

/**
 * 响应数据拆封装件
 */
public final class ResponseDataUnwrapper implements o_2 {
    public ResponseDataUnwrapper() {}

    /**
     * Input must be a BaseResponse. The node list is taken out by toDomainNodeList.
     */
    @Override
    public Object apply(Object t) throws Throwable {
        return ElvomexSiteNodeService.toDomainNodeList((BaseResponse) t);
    }

    public ResponseDataUnwrapper(int i) {}
}

/*
 * Converts a string-bodied BaseResponse into an ElabelBean list by delegating to
 * LiveHttpMonitorService.parseElabelBeans.
 */
package app.converters;

import com.velrotia.app.platform.common.BaseResponse;

import com.velrotia.app.base.bean.ElabelBean;

import java.util.ArrayList;

import io.reactivex.rxjava3.functions.Function;

public final class BaseResponseToResultMapper implements Function<BaseResponse<String>, ArrayList<ElabelBean>> {
    public BaseResponseToResultMapper() {
    }

    @Override
    public ArrayList<ElabelBean> apply(BaseResponse<String> result) throws Throwable {
        return LiveHttpMonitorService.parseElabelBeans(result);
    }
}

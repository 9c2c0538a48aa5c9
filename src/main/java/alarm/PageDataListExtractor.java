/*
 * Raw Function that casts each input to PageDataBean and returns its data list, for use in stream
 * mapping.
 */
package alarm;

import com.velrotia.app.platform.commissioningmanager.bean.PageDataBean;

import java.util.function.Function;

/**
 * 取出分页数据列表
 *
 */
public final class PageDataListExtractor implements Function {
    @Override
    public final Object apply(final Object item) {
        return ((PageDataBean) item).getDataList();
    }
}

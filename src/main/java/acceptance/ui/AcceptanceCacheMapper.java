/*
 * Function used by createReportFile: it casts its input to AcceptanceCacheData and returns
 * exportAcceptanceReport's result, which the caller receives as the report path string.
 */
package acceptance.ui;

import app.bin.util.OpenSiteReportUtil;

import com.velrotia.app.platform.configmanager.bean.AcceptanceCacheData;

import io.reactivex.rxjava3.functions.Function;

/**
 * 缓存数据映射函数，用于将AcceptanceCacheData转换为报告文件路径
 *
 */
public final class AcceptanceCacheMapper implements Function {
    public AcceptanceCacheMapper() {
    }

    @Override
    public final Object apply(final Object cacheData) {
        return OpenSiteReportUtil.exportAcceptanceReport(((AcceptanceCacheData) cacheData));
    }
}

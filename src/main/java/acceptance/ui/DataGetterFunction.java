/*
 * An RxJava Function that casts its input to OpenSiteService and returns the result of its
 * queryCoreInfos call.
 */
package acceptance.ui;

import app.opensite.OpenSiteService;

import io.reactivex.rxjava3.functions.Function;

/**
 * 数据获取函数。
 */
public final class DataGetterFunction implements Function {
    public DataGetterFunction() {}

    @Override
    public final Object apply(Object service) {
        return ((OpenSiteService) service).queryCoreInfos();
    }
}

/*
 * Adapts an OpenSiteService to an RxJava Function so a flatMap can save the captured guide config
 * on it.
 */
package app.viewmodel;

import app.opensite.OpenSiteService;

import com.velrotia.app.platform.configmanager.bean.GuideOpenSiteConfigInfo;
import io.reactivex.rxjava3.functions.Function;

/**
 * 使用 apply() 方法将传入的 OpenSiteService 对象调用 saveGuideConfig() 方法。
 */
public final class GuideOpenSiteMapper implements Function {
    public final GuideOpenSiteConfigInfo config;

    public GuideOpenSiteMapper(GuideOpenSiteConfigInfo config) {
        this.config = config;
    }

    @Override
    public final Object apply(Object service) {
        GuideOpenSiteConfigInfo info = this.config;
        return ((OpenSiteService) service).saveGuideConfig(info);
    }
}

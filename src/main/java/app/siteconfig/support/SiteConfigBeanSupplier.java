/*
 * Each get call returns a new empty SiteConfigBean, so callers that use it as a fallback never
 * share one default object.
 */
package app.siteconfig.support;

import com.velrotia.app.configuration.bean.SiteConfigBean;

import java.util.function.Supplier;

/**
 * 站点配置的空实例默认提供者
 */
public final class SiteConfigBeanSupplier implements Supplier<SiteConfigBean> {
    public SiteConfigBeanSupplier() {
    }

    @Override
    public SiteConfigBean get() {
        return new SiteConfigBean();
    }
}

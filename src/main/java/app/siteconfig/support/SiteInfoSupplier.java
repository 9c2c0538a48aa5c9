/*
 * Each get call returns a new empty SiteInfo, so every caller that needs a default gets its own
 * instance.
 */
package app.siteconfig.support;

import com.velrotia.app.platform.configmanager.bean.SiteInfo;

import java.util.function.Supplier;

/**
 * 站点信息的空实例默认提供者
 */
public final class SiteInfoSupplier implements Supplier<SiteInfo> {
    public SiteInfoSupplier() {
    }

    @Override
    public SiteInfo get() {
        return new SiteInfo();
    }
}

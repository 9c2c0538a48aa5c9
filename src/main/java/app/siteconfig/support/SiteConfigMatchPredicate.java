package app.siteconfig.support;

import com.velrotia.app.configuration.bean.SiteConfigBean;
import com.velrotia.app.configuration.ui.config.site.SiteConfigurationActivity;

import java.util.function.Predicate;

/**
 * 是否是站点名称配置项
 */
public final class SiteConfigMatchPredicate implements Predicate<SiteConfigBean> {
    public SiteConfigMatchPredicate() {
    }

    @Override
    public boolean test(SiteConfigBean siteConfigBean) {
        // The whole matching rule is SiteConfigurationActivity.isSiteNameFlag, so changing that
        // method changes every filter that uses this predicate.
        return SiteConfigurationActivity.isSiteNameFlag(siteConfigBean);
    }
}

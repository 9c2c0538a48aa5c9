/*
 * Maps a ScanBean to its tip route URL as a stateless Function.
 */
package app.scan.config;

import com.velrotia.app.uikit.bean.ScanBean;

import java.util.function.Function;

/**
 * 提取扫码结果的提示路由地址
 */
public final class ScanTipUrlExtractor implements Function<ScanBean, String> {
    @Override
    public String apply(ScanBean scanBean) {
        // A null scanBean throws NullPointerException here.
        return scanBean.getTipRouteUrl();
    }
}

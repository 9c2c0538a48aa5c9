package app.site.hm;

/**
 * 网页加载完成的监听，由SiteWebViewClient在页面加载完成时回调
 */
public interface PageLoadFinishListener {
    /**
     * 页面加载完成
     */
    void onPageLoadFinish();
}

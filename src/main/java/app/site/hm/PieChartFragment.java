/*
 * Shows a pie or half-pie chart by loading a bundled HTML page into a WebView and pushing data to
 * it as a JavaScript call. initView finds the empty-text view and the WebView, registers this
 * fragment as a JavaScript object and loads the page. The public setters pass colours and values
 * to refreshChart, which either shows a no-data message and hides the chart, or serialises the
 * data and posts a refresh script to the WebView. Both views are null until initView runs.
 */
package app.site.hm;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.TextView;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import evnodex.CommonLoadingPage;
import app.log.AppLogger;
import com.velrotia.app.site.R;
import com.velrotia.app.site.bean.LanleRioEChartPieDataBean;
import com.velrotia.app.site.webview.LanleRioBaseWebView;
import app.site.webview.SiteWebViewClient;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * webview饼图封装fragment
 */
public class PieChartFragment extends CommonLoadingPage {
    private static final String TAG = "LanleRioPieChartFragment";
    private LanleRioBaseWebView webView;
    private TextView emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_fragment_pie_chart;
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void initView() {
        // Shared by the chart's no-data state and by the custom messages from setEmptyMessage and
        // showEmptyMessage.
        emptyView = mRootView.findViewById(R.id.site_hm_fragment_pie_chart_tvEmpty);
        webView = mRootView.findViewById(R.id.site_hm_fragment_pie_chart_webView);
        webView.setWebViewClient(new SiteWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        // Exposes this fragment's public methods to the page under the name "android".
        webView.addJavascriptInterface(this, "android");
        webView.loadUrl("file:///android_asset/chart/LanleRioAlarm_Chart.html");
    }

    public LanleRioBaseWebView getWebView() {
        return webView;
    }

    /**
     * 刷新饼状图表
     *
     * @param itemColors 饼片color数组
     * @param chartValues 饼片value数组
     * @param halfPie 是否为半圆
     */
    private void refreshChart(
        List<String> itemColors, List<Double> chartValues, boolean halfPie) {
        // Read once into a local variable so the posted task uses the same instance that was
        // checked.
        LanleRioBaseWebView localWebView = webView;
        if (localWebView == null) {
            AppLogger.error(TAG, "refreshData localWebView is empty.");
            return;
        }

        // An empty value list shows the no-data text in the warning colour and hides the chart
        // with INVISIBLE, which keeps its layout space.
        if (Kits.isEmpty(chartValues)) {
            emptyView.setTextColor(Kits.getColor(R.color.dp_color_semantic_warning));
            emptyView.setText(Kits.getString(R.string.uikit_no_data));
            localWebView.setVisibility(View.INVISIBLE);
            return;
        }
        // Only the text is cleared; the colour, gravity and padding from earlier calls stay.
        emptyView.setText("");
        localWebView.setVisibility(View.VISIBLE);

        LanleRioEChartPieDataBean pieDataBean = new LanleRioEChartPieDataBean();
        pieDataBean.setColors(itemColors);
        pieDataBean.setValues(chartValues);
        // Builds a script such as javascript:refreshPieData({...}); with the bean serialised as
        // JSON inside the parentheses.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("javascript:");
        if (halfPie) {
            stringBuilder.append("refreshHalfPieData");
        } else {
            stringBuilder.append("refreshPieData");
        }
        stringBuilder.append("(");
        stringBuilder.append(JsonUtil.objectToJson(pieDataBean));
        stringBuilder.append(");");
        String jsFun = stringBuilder.toString();
        // Posted to the WebView's queue rather than evaluated at once.
        localWebView.post(() -> evaluateScript(localWebView, jsFun));
    }

    private static void evaluateScript(LanleRioBaseWebView localWebView, String jsFun) {
        localWebView.evaluateJs(jsFun);
    }

    /**
     * 将颜色值转换为rgba字符串
     *
     * @param hexColor 颜色值
     * @return rgba(r,g,b,a)
     */
    public static String colorToRgba(int hexColor) {
        // An input of -1 is fully opaque white.
        if (hexColor == -1) {
            return "rgba(255,255,255,1.0)";
        }
        // Scales alpha from 0 to 255 down to 0 to 1, using two decimals with half-up rounding. For
        // 0x80FF0000, 128/255 = 0.50196 rounds to 0.50 and the result is "rgba(255,0,0,0.5)"; a
        // fully opaque colour gives 1.0.
        BigDecimal alpha = new BigDecimal(Color.alpha(hexColor));
        BigDecimal d255 = BigDecimal.valueOf(255);
        double alphaDouble = alpha.divide(d255, 2, RoundingMode.HALF_UP).doubleValue();
        return "rgba(" + Color.red(hexColor) + ","
            + Color.green(hexColor) + ","
            + Color.blue(hexColor) + ","
            + alphaDouble + ")";
    }

    /**
     * 刷新饼状图表
     *
     * @param itemColorsHexArray 饼状图饼片color数组
     * @param pieChartValues 饼状图饼片value数组
     */
    public void setPieData(List<String> itemColorsHexArray, List<Double> pieChartValues) {
        refreshChart(itemColorsHexArray, pieChartValues, false);
    }

    /**
     * 刷新半圆饼状图表
     *
     * @param itemColorsHexArray 饼状图饼片color数组
     * @param pieChartValues 饼状图饼片value数组
     */
    public void setHalfPieData(List<String> itemColorsHexArray, List<Double> pieChartValues) {
        refreshChart(itemColorsHexArray, pieChartValues, true);
    }

    /**
     * 设置提示文本
     *
     * @param spannableString 提示文本
     */
    public void setEmptyMessage(SpannableStringBuilder spannableString) {
        // Does nothing before initView has found the view.
        if (emptyView == null) {
            return;
        }
        emptyView.setText(spannableString);
    }

    /**
     * 显示提示文本内容
     *
     * @param spannableStringBuilder 文本内容
     * @param space 文本顶部间距(dp)
     */
    public void showEmptyMessage(SpannableStringBuilder spannableStringBuilder, int space) {
        if (emptyView == null) {
            return;
        }
        // Centres the text horizontally, converts the top spacing from dp to pixels, and switches
        // to the primary colour.
        emptyView.setGravity(Gravity.CENTER_HORIZONTAL);
        emptyView.setPadding(0, DisplayUtils.dp2px(BaseApp.getContext(), space), 0, 0);
        emptyView.setTextColor(Kits.getColor(R.color.dp_color_primary));
        emptyView.setText(spannableStringBuilder);
    }
}

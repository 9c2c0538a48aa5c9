/*
 * Holds final references to the seven views of the site_hm_activity_privacy_spilt layout: two
 * buttons, a container, a scroll view, a title bar, the root layout and a WebView. Static
 * factories either inflate that layout, ending in ViewDataBinding.inflateInternal, or bind to a
 * view already inflated from it through the inherited ViewDataBinding.bind. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent(). The class is abstract, so
 * callers receive a subclass that supplies the views to the constructor.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

/**
 * 含网页视图的Activity布局绑定基类，
 * 提供DataBinding的bind与inflate方法
 */
@SuppressWarnings("all")
public abstract class WebViewActivityBindingBase extends ViewDataBinding {
    /**
     * positiveButton
     */
    @NonNull
    public final DPButton positiveButton;
    /**
     * negativeButton
     */
    @NonNull
    public final DPButton negativeButton;
    /**
     * container
     */
    @NonNull
    public final LinearLayout container;
    /**
     * scrollView
     */
    @NonNull
    public final ScrollView scrollView;
    /**
     * titleBar
     */
    @NonNull
    public final DPTitleBar titleBar;
    /**
     * rootLayout
     */
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * webView
     */
    @NonNull
    public final WebView webView;

    /**
     * 构造器，绑定相应ID的控件
     *
     * @param root       Object 对象
     * @param localFocus int 参数
     */
    public WebViewActivityBindingBase(Object root, View rootView, int localFocus,
        DPButton positiveButton, DPButton negativeButton, LinearLayout container, ScrollView scrollView,
        DPTitleBar titleBar, RelativeLayout rootLayout, WebView webView) {
        // Each view is stored as passed and, being final, cannot be reassigned, so the same
        // WebView instance is used for the binding's whole life.
        super(root, rootView, localFocus);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.container = container;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
        this.rootLayout = rootLayout;
        this.webView = webView;
    }

    /**
     * inflate 方法
     *
     * @param inflater   参数
     */
    @NonNull
    @Deprecated
    public static WebViewActivityBindingBase inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root view is detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_activity_privacy_spilt, null, false, component);
    }

    /**
     * bind 方法
     *
     * @param view 参数
     */
    public static WebViewActivityBindingBase bind(@NonNull View view) {
        // This is the non-deprecated bind entry point, and it fills in the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * bind 方法
     *
     * @param view       参数
     */
    @Deprecated
    public static WebViewActivityBindingBase bind(@NonNull View view,
        @Nullable Object component) {
        // The inherited bind returns a ViewDataBinding for this layout id, and the cast narrows it
        // to this type.
        return (WebViewActivityBindingBase) bind(component, view, R.layout.site_hm_activity_privacy_spilt);
    }

    /**
     * inflate 方法
     *
     * @param inflater   参数
     */
    @NonNull
    public static WebViewActivityBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated two-argument inflate, so the view also comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate 方法
     *
     * @param inflater     参数
     * @param root         参数
     * @param attachToRoot 参数
     */
    @NonNull
    public static WebViewActivityBindingBase inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component plus a caller-chosen parent for layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate 方法
     *
     * @param inflater   参数
     * @param root       参数
     */
    @NonNull
    @Deprecated
    public static WebViewActivityBindingBase inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is also added to root; otherwise root only
        // supplies layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_activity_privacy_spilt, root, attachToRoot, component);
    }
}

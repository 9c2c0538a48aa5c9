package app.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.profile.R;

/**
 * WebView布局
 */
public abstract class WebViewBinding extends ViewDataBinding {

    /**
     * scrollView, webViewRootView and webView are assigned once from activity_webview and never
     * reassigned.
     */
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final RelativeLayout webViewRootView;

    @NonNull
    public final WebView webView;

    /**
     * Arguments are positional, so the order must match the subclass call, which passes slots 1, 2
     * and 3.
     */
    public WebViewBinding(Object object, View view, int i, ScrollView scrollView, RelativeLayout webViewRootView, WebView webView) {
        super(object, view, i);
        this.scrollView = scrollView;
        this.webViewRootView = webViewRootView;
        this.webView = webView;
    }

    /**
     * 获取WebView布局
     *
     * @param inflater LayoutInflater
     * @param component Object
     * @return WebViewBinding
     */
    @Deprecated
    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view gets no layout params from a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_webview, null, false, component);
    }

    /**
     * 获取WebView布局
     *
     * @param view View
     * @return WebViewBinding
     */
    public static WebViewBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 获取WebView布局
     *
     * @param view View
     * @param component Object
     * @return WebViewBinding
     */
    @Deprecated
    public static WebViewBinding bindView(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_webview layout, since the binding is looked up
        // by that layout id.
        return ViewDataBinding.bind(component, view, R.layout.activity_webview);
    }

    /**
     * 获取WebView布局
     *
     * @param inflater LayoutInflater
     * @return WebViewBinding
     */
    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 获取WebView布局
     *
     * @param inflater LayoutInflater
     * @param root ViewGroup
     * @param attachToRoot 是否附加到root
     * @return WebViewBinding
     */
    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the caller adds the view
        // itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 获取WebView布局
     *
     * @param inflater LayoutInflater
     * @param root ViewGroup
     * @param attachToRoot 是否附加到root
     * @param component Object
     * @return WebViewBinding
     */
    @Deprecated
    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, component);
    }
}

/*
 * Holds seven views of its layout in final fields set by a subclass: two buttons, a LinearLayout,
 * a ScrollView, a title bar, a RelativeLayout and a WebView.
 */
package app.site.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

/**
 * Views and variables of the layout that WebViewActivityBinding binds.
 */
public abstract class PrivacySplitActivityBinding extends ViewDataBinding {
    /**
     * btnLeft and btnRight share the DPButton type, so their constructor order, left first, is the
     * only thing that keeps them apart.
     */
    @NonNull
    public final DPButton btnLeft;

    @NonNull
    public final DPButton btnRight;

    @NonNull
    public final LinearLayout layButton;

    @NonNull
    public final ScrollView scrView;

    @NonNull
    public final DPTitleBar titleBar;

    @NonNull
    public final RelativeLayout webViewRootView;

    @NonNull
    public final WebView webview;

    /**
     * Stores references only. It does not configure the WebView or attach any listener.
     */
    protected PrivacySplitActivityBinding(Object bindingComponent, View root, int localFieldCount, DPButton btnLeft, DPButton btnRight, LinearLayout layButton, ScrollView scrView, DPTitleBar titleBar, RelativeLayout webViewRootView, WebView webview) {
        super(bindingComponent, root, localFieldCount);
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.layButton = layButton;
        this.scrView = scrView;
        this.titleBar = titleBar;
        this.webViewRootView = webViewRootView;
        this.webview = webview;
    }
}

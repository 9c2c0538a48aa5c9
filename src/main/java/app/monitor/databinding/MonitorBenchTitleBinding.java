/*
 * Declares the typed handle for the layout_monitor_bench_title layout: exit and device-tree
 * ImageViews, a back button, a menu LinearLayout and a MarqueeText title, with no bindable
 * variables. Overloads without a component parameter hand DataBindingUtil's default component to
 * the ones that take it. Those overloads inflate or bind layout_monitor_bench_title and cast the
 * result. Callers change the bar only through these view references.
 */
package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.monitor.R;
import com.velrotia.app.uikit.views.MarqueeText;

public abstract class MonitorBenchTitleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView exitIcon;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final ImageView deviceTreeIcon;

    @NonNull
    public final LinearLayout menuLayout;

    @NonNull
    public final MarqueeText titleText;

    /**
     * Views are accepted in this positional order (exit, back, device tree, menu, title), which
     * the subclass matches with slot casts 5, 1, 4, 3 and 2.
     */
    public MonitorBenchTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView exitIcon,
        AppCompatImageButton backButton, ImageView deviceTreeIcon, LinearLayout menuLayout, MarqueeText titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exitIcon = exitIcon;
        this.backButton = backButton;
        this.deviceTreeIcon = deviceTreeIcon;
        this.menuLayout = menuLayout;
        this.titleText = titleText;
    }

    @Deprecated
    @NonNull
    public static MonitorBenchTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent, so the caller decides where the title bar is placed.
        return (MonitorBenchTitleBinding) inflateInternal(inflater, R.layout.layout_monitor_bench_title, null, false, component);
    }

    public static MonitorBenchTitleBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MonitorBenchTitleBinding bindView(@NonNull View view, @Nullable Object component) {
        return (MonitorBenchTitleBinding) bind(component, view, R.layout.layout_monitor_bench_title);
    }

    @NonNull
    public static MonitorBenchTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MonitorBenchTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MonitorBenchTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Same layout as the other overloads; attachToRoot true adds the inflated root to root
        // immediately.
        return (MonitorBenchTitleBinding) inflateInternal(inflater, R.layout.layout_monitor_bench_title, root, attachToRoot, component);
    }
}

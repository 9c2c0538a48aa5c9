/*
 * Holds direct references to five views of the activity_profile_detail layout, plus static
 * factories that either inflate that layout or wrap a view already inflated from it. Each overload
 * without a component argument fills in DataBindingUtil's default component and forwards to the
 * overload that takes one. That overload hands the layout id to ViewDataBinding.inflateInternal or
 * bind, and the data binding library picks the concrete subclass. The view fields are final and
 * are set only once, in the constructor.
 */
package app.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.profile.R;

/**
 * 我 - 个人信息
 */
public abstract class ActivityProfileDetailBinding extends ViewDataBinding {
    @NonNull
    public final View emptyView;

    @NonNull
    public final ConstraintLayout constraintRoot;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final LinearLayout ux2Root;

    /**
     * Views arrive already located by the subclass, in the order emptyView, constraintRoot,
     * rootLayout, scrollView, ux2Root. rootLayout and ux2Root are both LinearLayout, so if callers
     * swap those two the compiler accepts it and the fields silently point at the wrong views.
     */
    public ActivityProfileDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View emptyView, ConstraintLayout constraintRoot, LinearLayout rootLayout, ScrollView scrollView,
        LinearLayout ux2Root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.constraintRoot = constraintRoot;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.ux2Root = ux2Root;
    }

    /**
     * Inflate with boolean
     *
     * @param inflater 填充布局管理器
     * @param component Nullable Object
     * @return 融合后的布局
     */
    @Deprecated
    @NonNull
    public static ActivityProfileDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the inflated root detached, so the caller
        // must add it to a window or container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_profile_detail, null, false, component);
    }

    /**
     * 绑定
     *
     * @param view view
     * @return 融合后的布局
     */
    public static ActivityProfileDetailBinding bind(@NonNull View view) {
        // Supplying the default component here keeps the two-argument overload as the only place
        // that resolves the layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 绑定
     *
     * @param view view
     * @param component Nullable Object
     * @return 融合后的布局
     */
    @Deprecated
    public static ActivityProfileDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the ViewDataBinding that the library returns for this layout id.
        return (ActivityProfileDetailBinding) bind(component, view, R.layout.activity_profile_detail);
    }

    @NonNull
    public static ActivityProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProfileDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate with boolean
     *
     * @param inflater 填充布局管理器
     * @param root ViewGroup
     * @param attachToRoot 绑定根节点
     * @param component Deprecated
     * @return 融合后的布局
     */
    @Deprecated
    @NonNull
    public static ActivityProfileDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the inflated root is added to root. If root is null, the
        // parent's layout params are not applied, as with LayoutInflater.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_profile_detail, root, attachToRoot, component);
    }
}

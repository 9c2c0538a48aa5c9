/*
 * Holds the views of the region-selection screen, an abstract data-binding base with no bindable
 * variables. The constructor stores the select-all button, search view, region list, title bar and
 * letter index bar as passed in. The static inflate and bind overloads each resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the site_hm_activity_selelct_region
 * layout. When no component is supplied, they use DataBindingUtil.getDefaultComponent().
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.site.R;
import com.velrotia.app.uikit.views.custom.LetterIndexBar;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.searchview.DPSearchView;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

/**
 * 选择区域ActivitySelectRegionBinding
 */
public abstract class ActivitySelectRegionBinding extends ViewDataBinding {
    /**
     * 全选按钮
     */
    @NonNull
    public final DPButton selectAllButton;
    /**
     * 搜索框控件
     */
    @NonNull
    public final DPSearchView searchView;
    /**
     * 选择区域列表
     */
    @NonNull
    public final RecyclerView regionList;
    /**
     * 头部导航
     */
    @NonNull
    public final DPTitleBar titleBar;
    /**
     * 首字母索引Bar
     */
    @NonNull
    public final LetterIndexBar letterIndexBar;

    /**
     * 选择区域xml
     *
     * @param dataBindingComponent 传递的component
     * @param view view
     * @param localFieldCount 传递的integer
     * @param selectAllButton 全选按钮
     * @param searchView 搜索控件
     * @param regionList 列表
     * @param titleBar 头部导航
     * @param letterIndexBar 首字母索引栏
     */
    public ActivitySelectRegionBinding(Object dataBindingComponent, View view, int localFieldCount, DPButton selectAllButton, DPSearchView searchView, RecyclerView regionList, DPTitleBar titleBar, LetterIndexBar letterIndexBar) {
        // The base records the component and root first; the fields below are then fixed and never
        // looked up again.
        super(dataBindingComponent, view, localFieldCount);
        this.selectAllButton = selectAllButton;
        this.searchView = searchView;
        this.regionList = regionList;
        this.titleBar = titleBar;
        this.letterIndexBar = letterIndexBar;
    }

    /**
     * Inflates detached by passing through the two-argument overload with the default component.
     */
    @NonNull
    public static ActivitySelectRegionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the four-argument overload but with the default component; the result is attached to
     * parent only when attachToParent is true.
     */
    @NonNull
    public static ActivitySelectRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySelectRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent, @Nullable Object dataBindingComponent) {
        // Inflates site_hm_activity_selelct_region and returns the binding for that layout, typed
        // as this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_activity_selelct_region, parent, attachToParent, dataBindingComponent);
    }

    @NonNull
    @Deprecated
    public static ActivitySelectRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        // A null parent with false means the root view is returned unattached, leaving placement
        // to the caller.
        return ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_activity_selelct_region, null, false, dataBindingComponent);
    }

    public static ActivitySelectRegionBinding bind(@NonNull View view) {
        // Delegates with the default component so callers binding an existing view need not supply
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySelectRegionBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        // Binds a view that was inflated from site_hm_activity_selelct_region; the cast assumes
        // the binding found for that layout is of this type.
        return (ActivitySelectRegionBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.site_hm_activity_selelct_region);
    }
}

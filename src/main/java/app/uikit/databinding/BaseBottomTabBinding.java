/*
 * Holds the views of base_bottom_tab_layout (a bottom navigation view, a linear container and two
 * frame containers) as final fields that are fixed in the constructor. Every static inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and every bind overload
 * ends in ViewDataBinding.bind. When a caller passes no component, DataBindingUtil's default
 * component is used. The result is cast from whatever binding the data-binding runtime builds for
 * that layout, so callers only ever see this abstract type.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class BaseBottomTabBinding extends ViewDataBinding {
    @NonNull
    public final BottomNavigationView navigationView;
    @NonNull
    public final LinearLayout linearContainer;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final FrameLayout secondFrameContainer;

    /**
     * The int is passed to ViewDataBinding as its count of locally observed fields.
     */
    public BaseBottomTabBinding(Object obj, View view, int i, BottomNavigationView navigationView, LinearLayout linearContainer, FrameLayout frameContainer, FrameLayout secondFrameContainer) {
        super(obj, view, i);
        this.navigationView = navigationView;
        this.linearContainer = linearContainer;
        this.frameContainer = frameContainer;
        this.secondFrameContainer = secondFrameContainer;
    }

    @NonNull
    public static BaseBottomTabBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseBottomTabBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BaseBottomTabBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // A null parent and false for attach leave the new root detached, with no parent layout
        // parameters applied.
        return (BaseBottomTabBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.base_bottom_tab_layout, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static BaseBottomTabBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object component) {
        return (BaseBottomTabBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.base_bottom_tab_layout, viewGroup, z, component);
    }

    public static BaseBottomTabBinding bind(@NonNull View view) {
        // Wraps an already inflated view of this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseBottomTabBinding bind(@NonNull View view, @Nullable Object component) {
        return (BaseBottomTabBinding) ViewDataBinding.bind(component, view, R.layout.base_bottom_tab_layout);
    }
}

/*
 * Abstract data-binding base for the unified setting fragment layout. It holds content and bottom
 * layouts, a list, a title bar, and confirm and cancel buttons, plus two bindable Boolean flags,
 * allowSave and allowEdit. The constructor stores views supplied by a concrete subclass. The flags
 * are written through abstract setters and read through plain getters. The static factories
 * inflate or bind the same fragment layout resource, and the shorter forms fill in the default
 * binding component.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

/**
 * 统一设置
 */
public abstract class UnitedSettingBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * Boxed Boolean with three states: null until set, then true or false. Unboxing a null taken
     * from getAllowSave throws NullPointerException.
     */
    @Bindable
    public Boolean allowSave;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final DPTitleBar titleBar;

    @NonNull
    public final DPButton confirmButton;

    /**
     * Same three-state Boolean as allowSave; callers must handle null from getAllowEdit before
     * treating it as true or false.
     */
    @Bindable
    public Boolean allowEdit;

    @NonNull
    public final DPButton cancelButton;

    /**
     * Parameter order differs from field declaration order. The two LinearLayouts and the two
     * buttons each share a type, so swapped arguments would still compile.
     */
    public UnitedSettingBinding(
            @Nullable Object component,
            @NonNull View view,
            int index,
            @NonNull LinearLayout contentLayout,
            @NonNull LinearLayout bottomLayout,
            @NonNull RecyclerView list,
            @NonNull DPTitleBar titleBar,
            @NonNull DPButton confirmButton,
            @NonNull DPButton cancelButton) {
        super(component, view, index);
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.list = list;
        this.titleBar = titleBar;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    @NonNull
    public static UnitedSettingBinding inflateInGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Forwards with the default binding component, so both in-group forms inflate the same
        // layout.
        return inflateInGroupWithComponent(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UnitedSettingBinding inflateInGroupWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        return (UnitedSettingBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.site_hm_fragment_united_setting, viewGroup, attachToRoot, dataBindingComponent);
    }

    @NonNull
    @Deprecated
    public static UnitedSettingBinding inflateDetached(@NonNull LayoutInflater inflater,
            @Nullable Object dataBindingComponent) {
        // Null parent and not attached: the caller places the fragment view in a hierarchy itself.
        return (UnitedSettingBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.site_hm_fragment_united_setting, null, false, dataBindingComponent);
    }

    public static UnitedSettingBinding bindView(@NonNull View rootView) {
        // Binds an existing tree of this layout using the default binding component.
        return bindViewWithComponent(rootView, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated
    public static UnitedSettingBinding bindViewWithComponent(@NonNull View rootView,
            @Nullable Object dataBindingComponent) {
        return (UnitedSettingBinding) ViewDataBinding.bind(dataBindingComponent, rootView,
                R.layout.site_hm_fragment_united_setting);

    }

    @NonNull
    public static UnitedSettingBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Declared only; storing the flag, and any rebind that follows, is left to the concrete
     * subclass.
     */
    public abstract void setAllowSave(@Nullable Boolean allowSave);

    @Nullable
    public Boolean getAllowSave() {
        return allowSave;
    }

    /**
     * Declared only, like setAllowSave; the subclass decides how allowEdit is stored.
     */
    public abstract void setAllowEdit(@Nullable Boolean allowEdit);

    @Nullable
    public Boolean getAllowEdit() {
        return allowEdit;
    }

}

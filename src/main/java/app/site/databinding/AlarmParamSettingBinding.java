/*
 * Declares the abstract data-binding holder for the alarm parameter setting screen, with final
 * references to its title bar, scroll view, cards, lists, list cells, title views and the save and
 * cancel buttons. Each static factory ends in one of two calls on ViewDataBinding, both with
 * layout site_hm_activity_alarm_param_setting and with the result cast to this type:
 * inflateInternal builds a new view tree, and bind wraps an existing one. Overloads that take no
 * binding component fill in DataBindingUtil.getDefaultComponent().
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.list.DPContentTitleView;
import com.velrotia.jalrevia.list.DPGeneralListCell;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

public abstract class AlarmParamSettingBinding extends ViewDataBinding {

    // views

    @NonNull
    public final DPGeneralListCell generalCellTop;

    @NonNull
    public final LinearLayout containerTop;

    @NonNull
    public final DPCardBaseCell cardTop;

    @NonNull
    public final RecyclerView recyclerTop;

    @NonNull
    public final DPContentTitleView titleTop;

    @NonNull
    public final DPButton saveButton;

    @NonNull
    public final DPCardBaseCell cardMiddle;

    @NonNull
    public final DPCardBaseCell cardBottom;

    @NonNull
    public final RecyclerView recyclerBottom;

    @NonNull
    public final DPContentTitleView titleBottom;

    @NonNull
    public final DPGeneralListCell generalCellBottom;

    @NonNull
    public final DPCardBaseCell cardExtra;

    @NonNull
    public final LinearLayout containerBottom;

    @NonNull
    public final RecyclerView recyclerExtra;

    @NonNull
    public final DPContentTitleView titleExtra;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final DPButton cancelButton;

    @NonNull
    public final DPTitleBar titleBar;

    /**
     * Only stores its arguments: the base class receives the component, root and local field
     * count, and each view goes into the field of the same name. Many parameters share a type
     * (four DPCardBaseCell, three RecyclerView, three DPContentTitleView, two DPButton, two
     * LinearLayout, two DPGeneralListCell), so a caller that swaps two of them still compiles but
     * fills the wrong fields.
     */
    public AlarmParamSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DPGeneralListCell generalCellTop, LinearLayout containerTop, DPCardBaseCell cardTop,
        RecyclerView recyclerTop, DPContentTitleView titleTop, DPButton saveButton, DPCardBaseCell cardMiddle,
        DPCardBaseCell cardBottom, RecyclerView recyclerBottom, DPContentTitleView titleBottom,
        DPGeneralListCell generalCellBottom, DPCardBaseCell cardExtra, LinearLayout containerBottom,
        RecyclerView recyclerExtra, DPContentTitleView titleExtra, NestedScrollView scrollView,
        DPButton cancelButton, DPTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.generalCellTop = generalCellTop;
        this.containerTop = containerTop;
        this.cardTop = cardTop;
        this.recyclerTop = recyclerTop;
        this.titleTop = titleTop;
        this.saveButton = saveButton;
        this.cardMiddle = cardMiddle;
        this.cardBottom = cardBottom;
        this.recyclerBottom = recyclerBottom;
        this.titleBottom = titleBottom;
        this.generalCellBottom = generalCellBottom;
        this.cardExtra = cardExtra;
        this.containerBottom = containerBottom;
        this.recyclerExtra = recyclerExtra;
        this.titleExtra = titleExtra;
        this.scrollView = scrollView;
        this.cancelButton = cancelButton;
        this.titleBar = titleBar;
    }

    /**
     * This is the main inflating path. With attachToRoot true the new tree is added to root, and
     * with a non-null root the tree's layout params come from that parent.
     */
    @Deprecated
    public static @NonNull AlarmParamSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AlarmParamSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_activity_alarm_param_setting, root, attachToRoot, bindingComponent);
    }

    /**
     * Goes through the component-taking overload below, so the tree is built with no parent and is
     * not attached.
     */
    public static @NonNull AlarmParamSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static @NonNull AlarmParamSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null root and false for attachToRoot leave the returned root view detached, with its
     * layout params left to whoever adds it to a parent.
     */
    @Deprecated
    public static @NonNull AlarmParamSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (AlarmParamSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_activity_alarm_param_setting, null, false, bindingComponent);
    }

    /**
     * Wraps a view that already exists instead of inflating one, so the view must be the root of
     * this layout.
     */
    public static AlarmParamSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlarmParamSettingBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Calls the inherited static ViewDataBinding.bind for this layout id, and the cast narrows
        // the returned binding to this type.
        return (AlarmParamSettingBinding)bind(bindingComponent, view, R.layout.site_hm_activity_alarm_param_setting);
    }
}

/*
 * Abstract data-binding base for the battery test screen, holding eleven final view references.
 * These are the root, a title bar, two section titles, two cards, a checkbox, confirm and cancel
 * buttons, and two lists. Its constructor only stores views that a concrete subclass has already
 * located. All static factories target the same activity layout resource: inflateDetached and
 * inflateInGroupWithComponent call inflateInternal, bindViewWithComponent calls bind on an
 * existing tree, and the remaining three forms forward to those with the default binding
 * component.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.choicewidget.DPCheckBox;
import com.velrotia.jalrevia.list.DPContentTitleView;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

/**
 * 电池测试
 */
public abstract class LiBatteryTestBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final DPTitleBar titleBar;

    @NonNull
    public final DPContentTitleView firstTitle;

    @NonNull
    public final DPContentTitleView secondTitle;

    @NonNull
    public final DPCardBaseCell firstCard;

    @NonNull
    public final DPCheckBox checkBox;

    @NonNull
    public final DPButton confirmButton;

    @NonNull
    public final DPButton cancelButton;

    @NonNull
    public final DPCardBaseCell secondCard;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    /**
     * Parameter order, not layout order, decides which view lands in which field. The titles,
     * cards, buttons and lists each come in pairs of one type, so a swapped pair would still
     * compile and bind the wrong view.
     */
    public LiBatteryTestBinding(
            @Nullable Object component,
            @NonNull View view,
            int index,
            @NonNull RelativeLayout rootLayout,
            @NonNull DPTitleBar titleBar,
            @NonNull DPContentTitleView firstTitle,
            @NonNull DPContentTitleView secondTitle,
            @NonNull DPCardBaseCell firstCard,
            @NonNull DPCheckBox checkBox,
            @NonNull DPButton confirmButton,
            @NonNull DPButton cancelButton,
            @NonNull DPCardBaseCell secondCard,
            @NonNull RecyclerView firstList,
            @NonNull RecyclerView secondList) {
        // The superclass receives only the root view and index; the fields below take the views
        // exactly as given.
        super(component, view, index);
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.firstTitle = firstTitle;
        this.secondTitle = secondTitle;
        this.firstCard = firstCard;
        this.checkBox = checkBox;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.secondCard = secondCard;
        this.firstList = firstList;
        this.secondList = secondList;
    }

    @NonNull
    @Deprecated
    public static LiBatteryTestBinding inflateDetached(@NonNull LayoutInflater inflater,
            @Nullable Object dataBindingComponent) {
        // A null parent with attachToRoot false returns an unattached tree, so the caller must add
        // it to a hierarchy itself.
        return (LiBatteryTestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_activity_li_battery_test,
                null,
                false, dataBindingComponent);
    }

    public static LiBatteryTestBinding bindView(@NonNull View rootView) {
        // Attaches to a view tree already inflated from this layout instead of inflating one.
        return bindViewWithComponent(rootView, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiBatteryTestBinding bindViewWithComponent(@NonNull View rootView,
            @Nullable Object dataBindingComponent) {
        return (LiBatteryTestBinding) ViewDataBinding.bind(dataBindingComponent, rootView,
                R.layout.site_hm_activity_li_battery_test);
    }

    @NonNull
    public static LiBatteryTestBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // Inflates detached using the default binding component.
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiBatteryTestBinding inflateInGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Fills in the default component and forwards, so both in-group forms inflate the same
        // layout.
        return inflateInGroupWithComponent(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LiBatteryTestBinding inflateInGroupWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // With attachToRoot false, the parent only supplies layout params; with true, the tree is
        // added to it.
        return (LiBatteryTestBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.site_hm_activity_li_battery_test, viewGroup, attachToRoot, dataBindingComponent);
    }
}

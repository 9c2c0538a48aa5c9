/*
 * Holds the views of a network mode page and three bindable variables: a priority bean and two
 * nullable Boolean switch values. The views are a set of menu rows, a container, a refresh view, a
 * switch and a text. They are set once in the constructor and kept as final fields. The variables
 * start null and change only through the three abstract setters, so the subclass decides how they
 * are stored and which views they affect.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.velrotia.app.platform.renbedor.bean.NetworkModePriorityBean;

/**
 * Views and variables of the layout that NetworkModeBinding binds.
 */
public abstract class NetworkModeBindingBase extends ViewDataBinding {
    @NonNull
    public final com.velrotia.app.uikit.views.ConfigMenuView firstMenu;

    @NonNull
    public final com.velrotia.app.uikit.views.ConfigMenuView secondMenu;

    @NonNull
    public final com.velrotia.app.uikit.views.ConfigMenuView certificatesMenu;

    @NonNull
    public final com.velrotia.app.uikit.views.ConfigMenuView thirdMenu;

    @NonNull
    public final com.velrotia.app.uikit.views.ConfigMenuView loginConfigMenu;

    @NonNull
    public final com.velrotia.app.uikit.views.ConfigMenuView firstPriorityMenu;

    @NonNull
    public final com.velrotia.app.uikit.views.ConfigMenuView secondPriorityMenu;

    @NonNull
    public final com.velrotia.app.uikit.views.ConfigMenuView enterpriseMenu;

    @NonNull
    public final com.velrotia.app.uikit.views.ConfigMenuView advancedParamMenu;

    @NonNull
    public final com.velrotia.app.uikit.views.ConfigMenuView fourthMenu;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

    @NonNull
    public final com.velrotia.app.uikit.views.ConfigMenuView platformHolderMenu;

    @NonNull
    public final com.velrotia.jalrevia.refreshlayout.DPRefreshView refreshView;

    @NonNull
    public final com.velrotia.app.uikit.views.ConfigMenuView fifthMenu;

    /**
     * Unlike the menu fields around it, this is a SwitchCompat, so ConfigMenuView calls don't
     * apply to it.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchMenu;

    @NonNull
    public final com.velrotia.app.uikit.views.ConfigMenuView seventhMenu;

    @NonNull
    public final android.widget.TextView pmsEnabledText;

    /**
     * Starts null; setPriorityBean is the only setter declared for it, and a null bean is allowed
     * by the annotation.
     */
    @Bindable
    @Nullable
    protected NetworkModePriorityBean mPriorityBean;

    /**
     * A boxed Boolean, so it has three states: true, false and null. A null must be handled before
     * unboxing, or unboxing throws NullPointerException.
     */
    @Bindable
    @Nullable
    protected Boolean mSwitchValue;

    /**
     * Has the same three states as mSwitchValue but is a separate variable with its own setter.
     */
    @Bindable
    @Nullable
    protected Boolean mSwitchChecked;

    /**
     * Most of the view arguments are ConfigMenuView. A swapped pair among them still compiles but
     * binds the wrong menu to a field, so the order here must match the caller's. The
     * localFieldCount argument goes straight to ViewDataBinding unchanged.
     */
    protected NetworkModeBindingBase(Object bindingComponent, View root, int localFieldCount, com.velrotia.app.uikit.views.ConfigMenuView firstMenu, com.velrotia.app.uikit.views.ConfigMenuView secondMenu, com.velrotia.app.uikit.views.ConfigMenuView certificatesMenu, com.velrotia.app.uikit.views.ConfigMenuView thirdMenu, com.velrotia.app.uikit.views.ConfigMenuView loginConfigMenu, com.velrotia.app.uikit.views.ConfigMenuView firstPriorityMenu, com.velrotia.app.uikit.views.ConfigMenuView secondPriorityMenu, com.velrotia.app.uikit.views.ConfigMenuView enterpriseMenu, com.velrotia.app.uikit.views.ConfigMenuView advancedParamMenu, com.velrotia.app.uikit.views.ConfigMenuView fourthMenu, androidx.constraintlayout.widget.ConstraintLayout containerLayout, com.velrotia.app.uikit.views.ConfigMenuView platformHolderMenu, com.velrotia.jalrevia.refreshlayout.DPRefreshView refreshView, com.velrotia.app.uikit.views.ConfigMenuView fifthMenu, androidx.appcompat.widget.SwitchCompat switchMenu, com.velrotia.app.uikit.views.ConfigMenuView seventhMenu, android.widget.TextView pmsEnabledText) {
        super(bindingComponent, root, localFieldCount);
        this.firstMenu = firstMenu;
        this.secondMenu = secondMenu;
        this.certificatesMenu = certificatesMenu;
        this.thirdMenu = thirdMenu;
        this.loginConfigMenu = loginConfigMenu;
        this.firstPriorityMenu = firstPriorityMenu;
        this.secondPriorityMenu = secondPriorityMenu;
        this.enterpriseMenu = enterpriseMenu;
        this.advancedParamMenu = advancedParamMenu;
        this.fourthMenu = fourthMenu;
        this.containerLayout = containerLayout;
        this.platformHolderMenu = platformHolderMenu;
        this.refreshView = refreshView;
        this.fifthMenu = fifthMenu;
        this.switchMenu = switchMenu;
        this.seventhMenu = seventhMenu;
        this.pmsEnabledText = pmsEnabledText;
    }

    /**
     * Abstract, so storing the bean and refreshing views is up to the subclass; null is allowed by
     * the annotation.
     */
    public abstract void setPriorityBean(@Nullable NetworkModePriorityBean PriorityBean);

    /**
     * Takes a boxed Boolean, so the implementation may receive null as well as true or false.
     */
    public abstract void setSwitchValue(@Nullable Boolean SwitchValue);

    /**
     * Also takes a boxed Boolean that may be null; it is declared separately from setSwitchValue.
     */
    public abstract void setSwitchChecked(@Nullable Boolean SwitchChecked);
}

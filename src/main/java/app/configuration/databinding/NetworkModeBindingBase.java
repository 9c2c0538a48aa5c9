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
    public final com.velrotia.app.uikit.views.ConfigMenuView c;

    @NonNull
    public final com.velrotia.app.uikit.views.ConfigMenuView thirdMenu;

    @NonNull
    public final com.velrotia.app.uikit.views.ConfigMenuView n;

    @NonNull
    public final com.velrotia.app.uikit.views.ConfigMenuView firstPriorityMenu;

    @NonNull
    public final com.velrotia.app.uikit.views.ConfigMenuView secondPriorityMenu;

    @NonNull
    public final com.velrotia.app.uikit.views.ConfigMenuView i;

    @NonNull
    public final com.velrotia.app.uikit.views.ConfigMenuView m;

    @NonNull
    public final com.velrotia.app.uikit.views.ConfigMenuView fourthMenu;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

    @NonNull
    public final com.velrotia.app.uikit.views.ConfigMenuView h;

    @NonNull
    public final com.velrotia.jalrevia.refreshlayout.DPRefreshView refreshView;

    @NonNull
    public final com.velrotia.app.uikit.views.ConfigMenuView fifthMenu;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchMenu;

    @NonNull
    public final com.velrotia.app.uikit.views.ConfigMenuView seventhMenu;

    @NonNull
    public final android.widget.TextView a;

    @Bindable
    @Nullable
    protected NetworkModePriorityBean mPriorityBean;

    @Bindable
    @Nullable
    protected Boolean mSwitchValue;

    @Bindable
    @Nullable
    protected Boolean mSwitchChecked;

    protected NetworkModeBindingBase(Object bindingComponent, View root, int localFieldCount, com.velrotia.app.uikit.views.ConfigMenuView firstMenu, com.velrotia.app.uikit.views.ConfigMenuView secondMenu, com.velrotia.app.uikit.views.ConfigMenuView c, com.velrotia.app.uikit.views.ConfigMenuView thirdMenu, com.velrotia.app.uikit.views.ConfigMenuView n, com.velrotia.app.uikit.views.ConfigMenuView firstPriorityMenu, com.velrotia.app.uikit.views.ConfigMenuView secondPriorityMenu, com.velrotia.app.uikit.views.ConfigMenuView i, com.velrotia.app.uikit.views.ConfigMenuView m, com.velrotia.app.uikit.views.ConfigMenuView fourthMenu, androidx.constraintlayout.widget.ConstraintLayout containerLayout, com.velrotia.app.uikit.views.ConfigMenuView h, com.velrotia.jalrevia.refreshlayout.DPRefreshView refreshView, com.velrotia.app.uikit.views.ConfigMenuView fifthMenu, androidx.appcompat.widget.SwitchCompat switchMenu, com.velrotia.app.uikit.views.ConfigMenuView seventhMenu, android.widget.TextView a) {
        super(bindingComponent, root, localFieldCount);
        this.firstMenu = firstMenu;
        this.secondMenu = secondMenu;
        this.c = c;
        this.thirdMenu = thirdMenu;
        this.n = n;
        this.firstPriorityMenu = firstPriorityMenu;
        this.secondPriorityMenu = secondPriorityMenu;
        this.i = i;
        this.m = m;
        this.fourthMenu = fourthMenu;
        this.containerLayout = containerLayout;
        this.h = h;
        this.refreshView = refreshView;
        this.fifthMenu = fifthMenu;
        this.switchMenu = switchMenu;
        this.seventhMenu = seventhMenu;
        this.a = a;
    }

    public abstract void setPriorityBean(@Nullable NetworkModePriorityBean PriorityBean);

    public abstract void setSwitchValue(@Nullable Boolean SwitchValue);

    public abstract void setSwitchChecked(@Nullable Boolean SwitchChecked);
}

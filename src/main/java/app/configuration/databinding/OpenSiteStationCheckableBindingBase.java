/*
 * Holds the views of a self-check page and one bindable view model. The views are a list, a close
 * image, a bottom bar with two buttons, a scroll view, title and description texts, and a divider.
 * They are set once in the constructor. The view model starts null and is set only through the
 * abstract setViewModel.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.configuration.opensite.AbsDeviceSelfCheckViewModel;

/**
 * Views and variables of the layout that FragmentOpenSiteStationCheckableBinding binds.
 */
public abstract class OpenSiteStationCheckableBindingBase extends ViewDataBinding {
    /**
     * No adapter is attached in this class; the holder of the binding has to set one before the
     * list shows anything.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView checkableObjRv;

    @NonNull
    public final android.widget.ImageView closeIv;

    @NonNull
    public final android.widget.LinearLayout layoutBottom;

    @NonNull
    public final android.widget.ScrollView scrollView;

    @NonNull
    public final com.velrotia.jalrevia.button.DPButton modifyTv;

    @NonNull
    public final android.widget.Button notNowTv;

    @NonNull
    public final android.widget.TextView selfCheckDescTv;

    @NonNull
    public final android.widget.TextView selfCheckTitleTv;

    @NonNull
    public final android.view.View topDividerView;

    /**
     * Declared as AbsDeviceSelfCheckViewModel, so any subtype of it can be passed to setViewModel.
     */
    @Bindable
    @Nullable
    protected AbsDeviceSelfCheckViewModel mViewModel;

    /**
     * selfCheckDescTv and selfCheckTitleTv are adjacent TextView arguments. Swapping them compiles
     * but puts the title in the description field and the reverse, so callers must keep this
     * order.
     */
    protected OpenSiteStationCheckableBindingBase(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView checkableObjRv, android.widget.ImageView closeIv, android.widget.LinearLayout layoutBottom, android.widget.ScrollView scrollView, com.velrotia.jalrevia.button.DPButton modifyTv, android.widget.Button notNowTv, android.widget.TextView selfCheckDescTv, android.widget.TextView selfCheckTitleTv, android.view.View topDividerView) {
        super(bindingComponent, root, localFieldCount);
        this.checkableObjRv = checkableObjRv;
        this.closeIv = closeIv;
        this.layoutBottom = layoutBottom;
        this.scrollView = scrollView;
        this.modifyTv = modifyTv;
        this.notNowTv = notNowTv;
        this.selfCheckDescTv = selfCheckDescTv;
        this.selfCheckTitleTv = selfCheckTitleTv;
        this.topDividerView = topDividerView;
    }

    public abstract void setViewModel(@Nullable AbsDeviceSelfCheckViewModel ViewModel);
}

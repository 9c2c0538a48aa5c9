/*
 * Abstract data-binding base that keeps a card cell, a tip view, a RecyclerView and a refresh view
 * of one layout, plus an empty flag that each subclass writes through setEmpty.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;
import com.velrotia.jalrevia.tipview.DPNormalTipView;

/**
 * Views and variables of the layout that GunConfigBinding3 binds.
 */
public abstract class GunConfigBindingBase extends ViewDataBinding {
    @NonNull
    public final DPCardBaseCell cardCell;

    @NonNull
    public final DPNormalTipView gunConfigTips;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final DPRefreshView refreshView;

    /**
     * A primitive boolean, so it starts false until a subclass stores a value; this class has no
     * getter for it.
     */
    @Bindable
    @Nullable
    protected boolean empty;

    /**
     * The subclass finds and casts the four views and passes them here in this order, where each
     * is stored once; localFieldCount goes to ViewDataBinding as the number of observable fields
     * it tracks.
     */
    protected GunConfigBindingBase(Object bindingComponent, View root, int localFieldCount, DPCardBaseCell cardCell, DPNormalTipView gunConfigTips, RecyclerView recyclerView, DPRefreshView refreshView) {
        super(bindingComponent, root, localFieldCount);
        this.cardCell = cardCell;
        this.gunConfigTips = gunConfigTips;
        this.recyclerView = recyclerView;
        this.refreshView = refreshView;
    }

    public abstract void setEmpty(@Nullable boolean Empty);
}

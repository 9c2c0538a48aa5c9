/*
 * Keeps the three views of the sub-menu layout as final fields: a card cell, the recycler list of
 * entries and the title bar. The protected constructor is the only place they are set, so each
 * concrete subclass hands over its views once, after passing the component, the root and the
 * observed-field count to ViewDataBinding.
 */
package app.site.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

/**
 * Views and variables of the layout that SubBusMenuBinding binds.
 */
public abstract class SubBusMenuBindingBase extends ViewDataBinding {
    @NonNull
    public final DPCardBaseCell subBusMenuCard;

    @NonNull
    public final RecyclerView subBusMenuList;

    @NonNull
    public final DPTitleBar subBusMenuTitleBar;

    protected SubBusMenuBindingBase(Object bindingComponent, View root, int localFieldCount, DPCardBaseCell subBusMenuCard, RecyclerView subBusMenuList, DPTitleBar subBusMenuTitleBar) {
        super(bindingComponent, root, localFieldCount);
        this.subBusMenuCard = subBusMenuCard;
        this.subBusMenuList = subBusMenuList;
        this.subBusMenuTitleBar = subBusMenuTitleBar;
    }
}

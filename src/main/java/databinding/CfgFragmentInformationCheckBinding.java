package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.communication.network.InformationCheckViewModel;

/**
 * Base of the cfg_fragment_information_check binding: the list of device sections the open-site
 * information check shows, bound to its view model.
 */
public abstract class CfgFragmentInformationCheckBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    public InformationCheckViewModel mViewModel;

    public CfgFragmentInformationCheckBinding(Object bindingComponent, View root, int localFieldCount,
        RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable InformationCheckViewModel viewModel);
}

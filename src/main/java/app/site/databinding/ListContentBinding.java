/*
 * Exposes a title bar and a RecyclerView from the inflated layout. ListContentBinding2 is the
 * subclass that finds both and passes them in.
 */
package app.site.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.jalrevia.titlebar.DPTitleBar;

/**
 * Views of site_hm_list_content: a title bar over a list.
 */
public abstract class ListContentBinding extends ViewDataBinding {
    @NonNull
    public final DPTitleBar titleBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Both fields are final, so they refer to the same view objects for the binding's whole life.
     */
    protected ListContentBinding(Object bindingComponent, View root, int localFieldCount, DPTitleBar titleBar,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
    }
}

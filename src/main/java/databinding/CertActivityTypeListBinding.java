/*
 * Abstract holder for the certificate kinds page, exposing its single list to the code that fills
 * it.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for cert_activity_type_list: the certificate kinds list.
 */
public abstract class CertActivityTypeListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The subclass supplies the list already found and cast from its binding array.
     */
    protected CertActivityTypeListBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

}

/*
 * Abstract holder for the revocation list page, keeping the loading frame and the list inside it
 * for subclasses to fill.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for cert_activity_revoke: the imported revocation lists page: the list inside the
 * loading frame.
 */
public abstract class CertActivityRevokeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Receives both views already found and cast by the subclass and stores them without checks.
     */
    protected CertActivityRevokeBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout contentLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }

}

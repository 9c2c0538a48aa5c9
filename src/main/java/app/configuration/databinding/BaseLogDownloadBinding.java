/*
 * Binds activity_log_download by mapping the log list and the download button into slots and
 * storing them as final fields. It has no variables or observables, so the list and the button are
 * driven entirely by the code that holds the binding.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.velrotia.app.configuration.R;

/**
 * Binding of activity_log_download: the log list and its download button, found by id. The layout has no expressions.
 */
public class BaseLogDownloadBinding extends ViewDataBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Slots 1 and 2 after the root; the array size of 3 in the public constructor has to
        // match.
        VIEWS_WITH_IDS.put(R.id.log_list, 1);
        VIEWS_WITH_IDS.put(R.id.download_button, 2);
    }

    @NonNull
    public final RecyclerView logList;

    @NonNull
    public final Button downloadButton;

    public BaseLogDownloadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }

    private BaseLogDownloadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing in this layout is bound to data.
        super(bindingComponent, root, 0);
        // The casts rely on the slot numbers above; a mismatched id would fail here with a
        // ClassCastException.
        this.logList = (RecyclerView) bindings[1];
        this.downloadButton = (Button) bindings[2];
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, so generic variable setting has no effect.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Holds the three views of a card row that carries a check box and a list cell. A subclass
 * constructor passes them in once, and they sit in final public fields so callers reach them
 * without findViewById.
 */
package app.site.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.choicewidget.DPCheckBox;
import com.velrotia.jalrevia.list.DPGeneralListCell;

/**
 * Views and variables of the layout that LogItemBinding binds.
 */
public abstract class BaseCheckItemBinding extends ViewDataBinding {
    @NonNull
    public final DPCardBaseCell view0;

    @NonNull
    public final DPCheckBox checkBox;

    @NonNull
    public final DPGeneralListCell contentLog;

    /**
     * Passes localFieldCount to ViewDataBinding unchanged; this class adds no bindable variables.
     */
    protected BaseCheckItemBinding(Object bindingComponent, View root, int localFieldCount, DPCardBaseCell view0, DPCheckBox checkBox, DPGeneralListCell contentLog) {
        super(bindingComponent, root, localFieldCount);
        this.view0 = view0;
        this.checkBox = checkBox;
        this.contentLog = contentLog;
    }
}

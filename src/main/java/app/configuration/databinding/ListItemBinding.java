/*
 * Abstract binding base for a title-and-value row whose one variable is a GenericItem of
 * InspectionInfo, kept in item and set through the abstract setItem.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import app.inspection.InspectionInfo;
import com.velrotia.app.uikit.bean.multitype.GenericItem;

/**
 * Views and variables of the layout that ListItemBindingImpl binds.
 */
public abstract class ListItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final TextView valueText;

    /**
     * Starts null, and nothing in this class assigns it, so it changes only where a subclass
     * writes it.
     */
    @Bindable
    @Nullable
    protected GenericItem<InspectionInfo> item;

    protected ListItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleText, TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public abstract void setItem(@Nullable GenericItem<InspectionInfo> item);
}

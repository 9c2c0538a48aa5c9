/*
 * Implements the operation log row binding: setItem records the item and a dirty bit, and
 * executeBindings later copies the item's content into the content text. The bits are 1 for a new
 * item and 2 for a full refresh set by invalidateAll. The source, user name and time views are
 * mapped by id through sViewsWithIds but get no values in this class.
 */
package app.logs.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.comp.logmanagement.R;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;

import bindingids.DataBindingIds;
import app.log.bean.LogItemInfo2;

public class OperationLogItemBindingImpl extends OperationLogItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // 待重新绑定的变量标志位
    public long dirtyFlags;

    public OperationLogItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped; the ids in sViewsWithIds fill slots 2 to 4, which match the
        // indexes cast in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public OperationLogItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (DPCardBaseCell) bindings[0], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);

        this.dirtyFlags = -1L;

        // Only the card and content views have their tags cleared, because the other three views
        // are located by id rather than by tag.
        this.cardView.setTag(null);

        this.contentText.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    @Override
    public void setItem(@Nullable LogItemInfo2 info) {
        this.item = info;

        synchronized (this) {
            this.dirtyFlags |= 1L;

        }

        notifyPropertyChanged(DataBindingIds.item);

        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }

        }

        return false;
    }

    @Override
    public void executeBindings() {
        String content;

        long flags;

        LogItemInfo2 logItemInfo;

        synchronized (this) {
            flags = this.dirtyFlags;

            this.dirtyFlags = 0L;

        }

        logItemInfo = this.item;

        // Mask 3 means a new item or a full refresh; with no item, the content text is set to
        // null.
        if ((flags & 3L) != 0L && logItemInfo != null) {
            content = logItemInfo.getContent();

        }

        else {
            content = null;

        }

        // The stroke width never changes, so it is applied only on a full refresh and not on every
        // item change.
        if ((flags & 2L) != 0L) {
            AppBindingAdapter.bindTextStrokeWidth(this.contentText, 0.7f);

        }

        if ((flags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.contentText, content);

        }

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean varSet = true;

        if (DataBindingIds.item == variableId) {
            setItem((LogItemInfo2) variable);

        }

        else {
            varSet = false;

        }

        return varSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-refresh bit; mask 3 includes it, so the content is also rebound.
            this.dirtyFlags = 2L;

        }

        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();

        // Maps view ids to binding slots in the static initializer, which runs before any
        // constructor reads the array.
        sViewsWithIds.put(R.id.tv_source, 2);

        sViewsWithIds.put(R.id.tv_user_name, 3);

        sViewsWithIds.put(R.id.tv_operation_time, 4);

    }

}

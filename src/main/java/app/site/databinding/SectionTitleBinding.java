/*
 * Binds an item's title to a single text view that is also the layout root. setItem stores the
 * item and marks bit 1, and invalidateAll sets bit 2. executeBindings sets the text whenever
 * either bit is set, using null for a null item.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.config3.StatusCodes;
import com.velrotia.app.uikit.bean.multitype.GenericItem;
import com.velrotia.app.uikit.bean.multitype.GenericSection;

public class SectionTitleBinding extends HintFooterItemBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    /**
     * No id lookups are needed, because the only slot is the root text view.
     */
    @Nullable
    public static final SparseIntArray viewIds = null;

    public long dirtyFlags = -1L;

    public SectionTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, includedLayouts, viewIds));
    }

    public SectionTitleBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        super(dataBindingComponent, view, 0, (TextView) objects[0]);
        this.hintText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable GenericItem item) {
        this.mItem = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(StatusCodes.CODE_135);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String text;
        // Reads and clears the bits under the lock, so an item set during binding schedules
        // another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The stored item is read here as a section, and its title becomes the text.
        GenericSection section = this.mItem;
        // Mask 3 covers a new item (1) and a full refresh (2); with neither bit set, the text is
        // left as it was.
        if ((dirtyFlags & 3L) != 0) {
            text = section != null ? section.getTitle() : null;
        } else {
            text = null;
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, text);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 2, so the title is reapplied on the next pass.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only this id is handled; any other id returns false.
        if (StatusCodes.CODE_135 == variableId) {
            setItem((GenericItem) variable);
            return true;
        }
        return false;
    }
}

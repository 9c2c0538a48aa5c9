/*
 * Binds a generic item holding a Boolean to a row with a title, a check icon and a top divider.
 * setItem stores the item and marks bit 1, and invalidateAll sets bit 2. executeBindings applies
 * the title, check state and divider visibility whenever either bit is set. A null item shows no
 * title, no icon and no divider.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.config3.StatusCodes;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.bean.multitype.GenericItem;

public class CheckItemBinding extends CameraExamItemBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.viewItemTop, 4);
        viewIds.put(R.id.viewItemBottom, 5);
    }

    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final ImageView checkIcon;

    public long dirtyFlags = -1L;

    public CheckItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includedLayouts, viewIds));
    }

    public CheckItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // Slots 0, 3, 5 and 4 go to the parent in that order; slots 1 and 2 are kept here.
        super(
                dataBindingComponent, view, 0, (LinearLayout) objects[0], (View) objects[3],
                (View) objects[5], (View) objects[4]);
        this.root.setTag(null);
        this.titleView = (AppCompatTextView) objects[1];
        this.titleView.setTag(null);
        this.checkIcon = (ImageView) objects[2];
        this.checkIcon.setTag(null);
        super.topDivider.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable GenericItem<Boolean> item) {
        this.item = item;
        synchronized (this) {
            // Bit 1 marks a new item; the views are refreshed on the next executeBindings.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(StatusCodes.CODE_135);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String title;
        boolean showDivider;
        // Reads and clears the bits under the lock, so a setItem during binding still schedules
        // another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GenericItem<Boolean> item = this.item;
        boolean isChecked = false;
        String title2 = null;
        // Mask 3 covers a new item (1) and a full refresh (2). With flags 0 nothing is touched, so
        // the views keep their last values.
        if ((dirtyFlags & 3L) != 0L) {
            title2 = item != null ? item.getTitle() : null;
            Boolean data = item != null ? item.getData() : null;
            // isShowDivider is called only on a non-null item; a null item means no divider.
            showDivider = item != null && item.isShowDivider();
            // The icon shows only when the data is non-null and true.
            if (data != null && data) {
                isChecked = true;
            }
            title = title2;
        } else {
            title = null;
            showDivider = false;
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
            AppBindingAdapter.bindVisibleOrInvisible(this.checkIcon, isChecked);
            AppBindingAdapter.bindVisibleOrInvisible(this.topDivider, showDivider);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 2, which forces every value to be reapplied.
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
        // Any other id is left unhandled and returns false.
        if (StatusCodes.CODE_135 == variableId) {
            setItem((GenericItem<Boolean>) variable);
            return true;
        }
        return false;
    }
}

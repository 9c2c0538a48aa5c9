/*
 * Binds an InfoCollectionItem to a row. The title goes to a text view, the first divider follows
 * isShowDivider, and an image follows the item's showErrorMarkObs. Three dirty bits drive
 * executeBindings: 1 when the observed error mark changes, 2 when setItem is called and 4 after
 * invalidateAll. The error mark is the only observable field, registered at local slot 0. A change
 * to it rebinds only the image, while the title and divider wait for bit 2 or 4.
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
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.configuration.bean.InfoCollectionItem;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

import app.config3.BindingIds;

@SuppressWarnings("all")
public class InfoCollectionItemBinding2 extends InfoCollectionItemBinding{
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    @NonNull
    public final AppCompatTextView titleView;

    static {
        sViewsWithIds.put(R.id.viewItemTop, 4);
        sViewsWithIds.put(R.id.viewItemBottom, 5);
    }

    public InfoCollectionItemBinding2(DataBindingComponent component, View view, Object[] arrayObjects){
        // Slot 0 is the container, 1 the title, 2 the image and 3 the first divider, and the two
        // id-only views in slots 5 and 4 come last. The 1 passed to super is the count of observed
        // local fields.
        super(component, view, 1, (ImageView) arrayObjects[2],
                (LinearLayout) arrayObjects[0], (View) arrayObjects[3],
                (View) arrayObjects[5], (View) arrayObjects[4]);

        this.image.setTag((Object)null);
        this.container.setTag((Object) null);
        this.titleView = (AppCompatTextView) arrayObjects[1];
        this.titleView.setTag((Object)null);
        this.firstDivider.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    private boolean onErrorMarkChanged(ObservableBoolean errorMarkObs, int fieldId){
        // Only the BindingIds.all notice counts; any other field id returns false and causes no
        // rebind.
        if (fieldId == BindingIds.all){
            synchronized (this){
                // Bit 1 alone leads executeBindings to refresh just the image.
                this.dirtyFlags |= 1L;
                return true;
            }
        }else{
            return false;
        }
    }

    @Override
    public void setItem(@Nullable InfoCollectionItem item){
        this.mItem = item;
        synchronized (this){
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        InfoCollectionItem currentItem = this.mItem;
        // Mask 7 matches any bit, and mask 6 matches an item change or a full invalidate. Example:
        // with flags 1, dirtyAll is 1 so the image is rebound, but 1 & 6 is 0, so the title and
        // divider keep their old values.
        long dirtyAll = dirtyFlag & 7L;
        ObservableBoolean showErrorMarkObs = null;
        String title = null;
        boolean showErrorMark = false;
        boolean showDivider;
        if (dirtyAll != 0L) {
            if ((dirtyFlag & 6L) != 0L && currentItem != null) {
                title = currentItem.getTitle();
                showDivider = currentItem.isShowDivider();
            } else {
                title = null;
                showDivider = false;
            }

            if (currentItem != null) {
                showErrorMarkObs = currentItem.showErrorMarkObs;
            }

            // Moves the slot 0 listener to the current item's observable. With a null item or
            // field the old listener is dropped and the image gets false.
            this.updateRegistration(0, showErrorMarkObs);
            if (showErrorMarkObs != null) {
                showErrorMark = showErrorMarkObs.get();
            }
        } else {
            showDivider = false;
        }

        if (dirtyAll != 0L) {
            AppBindingAdapter.bindVisibleOrInvisible(this.image, showErrorMark);
        }

        if ((dirtyFlag & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
            AppBindingAdapter.bindVisibleOrInvisible(this.firstDivider, showDivider);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 matches both masks 6 and 7, so the first bind sets every view.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the error mark observable registered in executeBindings; any other
                // slot returns false.
                return this.onErrorMarkChanged((ObservableBoolean)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (BindingIds.item == variableId) {
            this.setItem((InfoCollectionItem)value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public InfoCollectionItemBinding2(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, includedLayouts, sViewsWithIds));
    }
}

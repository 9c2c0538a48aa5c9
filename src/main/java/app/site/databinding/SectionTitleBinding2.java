/*
 * Shows a GenericSection's title in a single TextView that is also the layout root. setItem sets
 * dirty bit 1 and invalidateAll sets bit 2, each under the object's lock, and then request a
 * rebind. executeBindings takes and clears the bits and sets the text when either bit is present.
 * No observable fields are watched.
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

import com.velrotia.app.uikit.bean.multitype.GenericSection;

import app.config3.BindingIds;

@SuppressWarnings("all")
public class SectionTitleBinding2 extends GenericSectionItemBinding{
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * All bits start set; the constructor's invalidateAll replaces this with 2.
     */
    public long dirtyFlags = -1L;

    public SectionTitleBinding2(DataBindingComponent component, View view, Object[] arrayObjects){
        // The one mapped slot holds the root TextView, passed to the parent class as titleText.
        super(component,view,0,(TextView)arrayObjects[0]);
        this.titleText.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void setItem(@Nullable GenericSection item){
        this.mItem = item;
        synchronized (this){
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings(){
        long local;
        synchronized (this){
            local = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GenericSection currentItem = this.mItem;
        // Mask 3 covers the item bit and the invalidate bit, so either one rewrites the title.
        long dirtyItem = local & 3L;
        String title = null;
        if (dirtyItem != 0L){
            if (currentItem != null){
                title = currentItem.getTitle();
            }
        }
        if (dirtyItem != 0L){
            // A null section sets the text to null rather than keeping the previous title.
            TextViewBindingAdapter.setText(this.titleText,title);
        }

    }

    @Override
    public boolean hasPendingBindings(){
        synchronized (this){
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll(){
        synchronized (this){
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId){
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value){
        boolean variableSet = true;
        if (BindingIds.item == variableId){
            this.setItem((GenericSection)value);
        }else{
            variableSet = false;
        }
        // Returns true only for the item id; a value of another type makes the cast throw
        // ClassCastException.
        return variableSet;
    }

    public SectionTitleBinding2(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, includedLayouts, sViewsWithIds));
    }
}

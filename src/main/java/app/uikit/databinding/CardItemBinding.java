/*
 * Binds four values (title, description, icon and subtitle) onto a card layout whose views are
 * found by tag. Each setter stores its value, ORs its own bit into mDirtyFlags under the object
 * lock, and asks for a rebind. Later, executeBindings takes and clears the flags in one locked
 * step. It then pushes only the values whose bit, or the invalidate-all bit 16, is set.
 * setVariable routes BR ids to the same setters, so both entry points share one dirty-flag state.
 */
package app.uikit.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.velrotia.app.base.BR;

public class CardItemBinding extends EmptyGuideBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView subtitleTv;
    public long mDirtyFlags;

    public CardItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree into a five-slot array; with no included layouts and no id map,
        // every slot is filled from a view tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
    }

    public CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button)bindings[4], (ImageView)bindings[1], (TextView)bindings[2]);
        // -1 marks every bit dirty until invalidateAll, called at the end of this constructor,
        // narrows it to 16.
        this.mDirtyFlags = -1L;
        // The tags were only needed to place these views in the bindings array, so they are
        // cleared once the references are held.
        this.button.setTag((Object)null);
        this.imageView.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.subtitleTv = (TextView)bindings[3];
        this.subtitleTv.setTag((Object)null);
        this.textView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setTitle(@Nullable CharSequence title) {
        this.mTitle = title;
        synchronized(this) {
            // Bit 1 marks the title; the lock keeps this OR from racing with executeBindings
            // reading and zeroing the flags.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable CharSequence description) {
        this.mDescription = description;
        synchronized(this) {
            // Bit 2 marks the description, which executeBindings writes into the button rather
            // than a text view.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.description);
        super.requestRebind();
    }

    @Override
    public void setIcon(@Nullable Drawable icon) {
        this.mIcon = icon;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable CharSequence subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Copying and resetting together under the lock means a setter running meanwhile
            // either lands in this pass or leaves its bit for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CharSequence title = this.mTitle;
        CharSequence description = this.mDescription;
        Drawable icon = this.mIcon;
        CharSequence subtitle = this.mSubtitle;
        // Each mask pairs one value bit with 16. After only setIcon the flags are 4, so only the
        // 20 mask matches; after invalidateAll they are 16 and all four views are written.
        long titleFlags = dirtyFlags & 17L;
        long descriptionFlags = dirtyFlags & 18L;
        long iconFlags = dirtyFlags & 20L;
        long subtitleFlags = dirtyFlags & 24L;
        if (descriptionFlags != 0L) {
            TextViewBindingAdapter.setText(this.button, description);
        }

        if (iconFlags != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.imageView, icon);
        }

        if (subtitleFlags != 0L) {
            TextViewBindingAdapter.setText(this.subtitleTv, subtitle);
        }

        if (titleFlags != 0L) {
            TextViewBindingAdapter.setText(this.textView, title);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, because 16 alone already selects every view in
            // executeBindings.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.description == variableId) {
            this.setDescription((CharSequence)variable);
        } else if (BR.subtitle == variableId) {
            this.setSubtitle((CharSequence)variable);
        } else if (BR.icon == variableId) {
            this.setIcon((Drawable)variable);
        } else if (BR.title == variableId) {
            this.setTitle((CharSequence)variable);
        } else {
            // Any id other than the four handled above returns false, and nothing is stored.
            variableSet = false;
        }

        return variableSet;
    }
}

/*
 * Binds a status row where a text view shows a string and switches colour on a highlighted flag.
 * The setters for text and highlighted set bits 1 and 2 and request a rebind, and invalidateAll
 * sets bit 4. executeBindings reads and clears the bits, sets the text when bit 1 or 4 is present,
 * and picks a colour resource when bit 2 or 4 is present. With no id table, mapBindings fills the
 * two slots, root and text view, on its own.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.R;

public class TextStatusBinding extends BaseDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because both views are filled without an id entry.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView textView;

    /**
     * Bit 1: text changed; bit 2: highlighted changed; bit 4: full refresh.
     */
    public long dirtyFlags;

    public TextStatusBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Two slots: the root LinearLayout and the TextView.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // Taking and zeroing the flags under the lock lets a setter that runs during this pass
            // queue a further rebind instead of losing its bit.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String str = this.text;
        Boolean bool = this.highlighted;
        // Masks the highlighted and full-refresh bits; a text-only change gives 1 & 6 = 0 and
        // leaves the colour alone.
        long pending = dirty & 6;
        int textColor = 0;
        if (pending != 0) {
            // safeUnbox turns a null Boolean into false, so an unset flag behaves like not
            // highlighted.
            boolean safeUnbox = ViewDataBinding.safeUnbox(bool);
            if (pending != 0) {
                if (safeUnbox) {
                    dirty |= 16L;
                } else {
                    dirty |= 8;
                }
            }
            // Example: highlighted true reads color_333 and false or null reads color_007dff, both
            // resolved against the text view's context.
            if (safeUnbox) {
                pending = dirty;
                textColor = ViewDataBinding.getColorFromResource(this.textView, R.color.color_333);
            } else {
                pending = dirty;
                textColor = ViewDataBinding.getColorFromResource(this.textView, R.color.color_007dff);
            }
        } else {
            pending = dirty;
        }
        // 5 covers text and full refresh: dirty 1 or 4 sets the text, dirty 2 does not.
        if ((pending & 5) != 0) {
            TextViewBindingAdapter.setText(this.textView, str);
        }
        // Uses the same mask as the branch that computed textColor, so the placeholder 0 is never
        // applied.
        if ((pending & 6) != 0) {
            this.textView.setTextColor(textColor);
        }
    }

    @Override
    public void setHighlighted(@Nullable Boolean bool) {
        this.highlighted = bool;
        synchronized (this) {
            // Written after the field, so the next pass sees the new value together with bit 2.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.highlighted);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable String str) {
        this.text = str;
        synchronized (this) {
            // Only bit 1 is raised, so the pass updates the text and keeps the colour.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags; bit 4 alone makes both the text and the colour
            // update.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Matches text first and then highlighted; any other id returns false, and a value of the
        // wrong type throws ClassCastException on the cast.
        if (BR.text == variableId) {
            setText((String) obj);
            return true;
        } else if (BR.highlighted != variableId) {
            return false;
        } else {
            setHighlighted((Boolean) obj);
            return true;
        }
    }

    public TextStatusBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0);
        this.dirtyFlags = -1;
        // Slot 0 is the root; clearing its tag comes before setRootTag attaches this binding to
        // the view.
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        // Slot 1 is the text view, and invalidateAll then schedules the first full pass.
        TextView textView = (TextView) objArr[1];
        this.textView = textView;
        textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}

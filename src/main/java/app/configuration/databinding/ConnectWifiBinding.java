/*
 * Builds a formatted message from one nullable string and shows it in connectWifiText, using the
 * data binding dirty-flag cycle. setText, called directly or through setVariable, stores the
 * string and sets bit 0. invalidateAll sets bit 1. Both schedule a rebind. executeBindings later
 * reads and clears the flags under the object lock, and it formats and writes the message only if
 * either bit was set. The root LinearLayout and the text view come from tagged slots of the mapped
 * view array; the view with id go_to_connect_tv is found by id and handed to the superclass.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BR;
import com.velrotia.app.configuration.R;

public class ConnectWifiBinding extends WifiReconnectionTipDialogBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final AppCompatTextView connectWifiText;
    // bit 0: text changed, bit 1: full rebind
    public long mDirtyFlags;

    static {
        // Places go_to_connect_tv in slot 2 of the array that mapBindings fills; slots 0 and 1 are
        // located through binding tags instead.
        sViewsWithIds.put(R.id.go_to_connect_tv, 2);
    }

    public ConnectWifiBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public ConnectWifiBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (TextView) objArr[2]);
        // The -1, with every bit set, is replaced by 2 when invalidateAll runs at the end of this
        // constructor, so the first binding pass is a full rebind.
        this.mDirtyFlags = -1;
        this.containerLayout = (LinearLayout) objArr[0];
        this.containerLayout.setTag(null);
        this.connectWifiText = (AppCompatTextView) objArr[1];
        this.connectWifiText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setText(@Nullable String str) {
        this.mText = str;
        synchronized (this) {
            // OR rather than assignment keeps a pending full-rebind bit alive: the flags go from 2
            // to 3 if text is set before the first pass.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Any other variable id is rejected with false and leaves mText and the flags unchanged.
        if (BR.text != i) {
            return false;
        }
        setText((String) obj);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String formattedText;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a setText that arrives during
            // this pass sets bit 0 again and is bound on the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String textValue = this.mText;
        // Mask 3 covers both bits. setText alone gives 1 and invalidateAll gives 2, and either one
        // formats the message with the current mText as its single argument.
        if ((dirtyFlags & 3) != 0) {
            formattedText = this.connectWifiText.getResources().getString(R.string.cfg_format_connect_wifi_to, new Object[]{textValue});
        } else {
            formattedText = null;
        }
        // Same mask as above, so formattedText is null only when this write is skipped.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.connectWifiText, formattedText);
        }
    }
}

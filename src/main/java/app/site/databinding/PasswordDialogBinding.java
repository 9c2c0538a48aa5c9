/*
 * Binding for a code-entry dialog layout. The constructor maps ten views and builds one
 * IndexedTextWatcher with index 1 that wraps this object. The first binding pass passes true to
 * AppBindingAdapter.bindNoCopy on the input and installs that watcher as its after-text-changed
 * callback. onTextChanged, the handler method this class provides, shows the hint view when the
 * entered text is empty and hides it otherwise.
 */
package app.site.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.site.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.jalrevia.button.DPButton;

import binding.listener.IndexedTextWatcher;

public class PasswordDialogBinding extends BatteryAuthCodeBinding implements IndexedTextWatcher.TextChangeHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final FrameLayout rootLayout17;
    /**
     * Created once in the constructor and reused on every binding pass, so the same watcher object
     * is always the one passed to setTextWatcher.
     */
    @Nullable
    public final TextViewBindingAdapter.AfterTextChanged mCallback1;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.hint, 3);
        sViewsWithIds.put(R.id.unlockOriginalCode, 4);
        sViewsWithIds.put(R.id.edit_text_layout, 5);
        sViewsWithIds.put(R.id.edit_text_hint, 6);
        sViewsWithIds.put(R.id.iv_pwd_state, 7);
        sViewsWithIds.put(R.id.btn_cancel, 8);
        sViewsWithIds.put(R.id.btn_confirm, 9);
    }

    public PasswordDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public PasswordDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers in the static map; the input field is slot 1, the only
        // bound view besides the root.
        super(bindingComponent, root, 0, (DPButton) bindings[8], (DPButton) bindings[9], (EditText) bindings[1],
                (TextView) bindings[6], (RelativeLayout) bindings[5], (TextView) bindings[3], (ImageView) bindings[7],
                (TextView) bindings[2], (TextView) bindings[4]);
        this.codeInput.setTag(null);
        this.rootLayout17 = (FrameLayout) bindings[0];
        this.rootLayout17.setTag(null);
        this.setRootTag(root);
        // Built before invalidateAll, so the watcher already exists when the pending pass installs
        // it.
        this.mCallback1 = new IndexedTextWatcher(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onTextChanged(int viewIndex, Editable text) {
        // Does nothing when the base class's hint view is not set or no text is given.
        if (hintText != null && text != null) {
            String textToString = text.toString();
            if (text.toString() != null) {
                textToString = text.toString();
                boolean textToStringIsEmpty = text.toString().isEmpty();
                TextView hintView = hintText;
                byte visibility;
                if (textToStringIsEmpty) {
                    // Both branches compute the same thing: empty text gives View.VISIBLE and any
                    // other text gives View.GONE. For example, typing "1" hides the hint and
                    // deleting it back to "" shows it again. Both constants fit in a byte.
                    visibility = (byte) (text.toString().isEmpty() ? View.VISIBLE : View.GONE);
                    hintView.setVisibility(visibility);
                } else {
                    visibility = (byte) (text.toString().isEmpty() ? View.VISIBLE : View.GONE);
                    hintView.setVisibility(visibility);
                }
            }
        }
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Bit 1 is the only dirty bit, set by invalidateAll, so the input is set up on the first
        // pass and again after any later invalidateAll.
        if ((dirtyFlags & 1L) != 0L) {
            AppBindingAdapter.bindNoCopy(this.codeInput, true);
            // Only the after-text-changed slot gets a callback; the before-change and on-change
            // slots get null.
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, this.mCallback1, null);
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}

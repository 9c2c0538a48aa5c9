/*
 * Binds a text-entry dialog layout. The edit text is marked through AppBindingAdapter.bindNoCopy
 * and given an after-text-changed watcher, and a MarqueeText hint is shown only while the input is
 * empty. The constructor creates a TextChangedBinder that routes each text change back to
 * onTextChanged with callback id 1. No data is bound. The single dirty bit 0x1, set by
 * invalidateAll, makes executeBindings install the no-copy setting and the watcher once per
 * invalidation.
 */
package app.configuration.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.views.MarqueeText;

import app.configuration.callback.TextChangedBinder;

public class PasswordInputBinding extends LiBatteryAuthCodeFragmentBinding implements TextChangedBinder.TextChangedCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views in slots 2 to 9 are located by id. Slot 0, the root, and slot 1, the edit text,
        // are the remaining entries the constructor reads.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.hint, 3);
        sViewsWithIds.put(R.id.unlockOriginalCode, 4);
        sViewsWithIds.put(R.id.edit_text_layout, 5);
        sViewsWithIds.put(R.id.edit_text_hint, 6);
        sViewsWithIds.put(R.id.iv_pwd_state, 7);
        sViewsWithIds.put(R.id.btn_cancel, 8);
        sViewsWithIds.put(R.id.btn_confirm, 9);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout3;

    // variables
    @Nullable
    public final TextViewBindingAdapter.AfterTextChanged textWatcher;

    public long mDirtyFlags = -1L;

    public PasswordInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects ten slots, indices 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public PasswordInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed. Slots 8, 9, 1, 6, 5, 3, 7, 2 and 4 fill
        // the parent's view fields in the order its constructor declares them.
        super(bindingComponent, root, 0
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (EditText) bindings[1]
                , (MarqueeText) bindings[6]
                , (RelativeLayout) bindings[5]
                , (TextView) bindings[3]
                , (ImageView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );

        this.inputEdit.setTag(null);
        this.rootLayout3 = (LinearLayout) bindings[0];
        this.rootLayout3.setTag(null);

        setRootTag(root);

        // Built before invalidateAll, so the watcher already exists when the first executeBindings
        // attaches it. Callback id 1 is passed back to onTextChanged, which does not read it.
        textWatcher = new TextChangedBinder(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only bit this binding uses.
            this.mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0b0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing, because no variable feeds these views.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onTextChanged(int callbackId, Editable editable) {
        // Copied to a local before the null check. For example, typing a first character makes the
        // text non-empty, so the hint goes GONE, and deleting it again makes the hint VISIBLE.
        MarqueeText marqueeText = this.marqueeText;
        // the hint is visible only while the input is empty
        if (marqueeText != null &&
                editable != null &&
                editable.toString() != null) {
            marqueeText.setVisibility(editable.toString().isEmpty() ?
                    View.VISIBLE :
                    View.GONE);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0L) {

            AppBindingAdapter.bindNoCopy(this.inputEdit, true);
            // With null before-change and on-change callbacks and no inverse listener, only the
            // after-change watcher is attached.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, this.textWatcher, (androidx.databinding.InverseBindingListener)null);
        }
    }

}

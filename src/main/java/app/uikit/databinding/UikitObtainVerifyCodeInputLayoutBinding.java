/*
 * Drives a verification-code row from four bindable values: each setter stores its value, sets its
 * dirty bit, notifies listeners and requests a rebind. executeBindings takes the dirty bits,
 * clears them, and updates only the views whose mask they hit. The phone is two-way: a text
 * watcher writes typed text into the observable field, and changes to that field come back through
 * field 0 and onFieldChange. The watcher is attached only on a full rebind, which the
 * constructor's invalidateAll starts.
 */
package app.uikit.databinding;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.R;

/**
 * Binding of uikit_obtain_verify_code_input_layout. The input shows hint and holds phone both ways
 * (typing writes the field back); the button shows the countdown while there is one, else
 * buttonText, and is enabled only without a countdown. Dirty bits: 1 hint, 2 buttonText, 4 phone,
 * 8 countdown, 16 everything.
 */
public class UikitObtainVerifyCodeInputLayoutBinding extends UikitObtainVerifyCodeInputLayoutBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is the input and slot 2 the button; the root takes slot 0, so mapBindings needs 3
        // slots.
        sViewsWithIds.put(R.id.verify_code_input, 1);
        sViewsWithIds.put(R.id.obtain_verify_code_btn, 2);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public UikitObtainVerifyCodeInputLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public UikitObtainVerifyCodeInputLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the phone, registered as field 0.
        super(bindingComponent, root, 1
                , (EditText) bindings[1]
                , (Button) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is part of each mask in executeBindings (17, 20, 26), so a full invalidate
            // rewrites the hint, the text and the button, and also attaches the watcher.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false and stores nothing; a known id given a value of the wrong
        // type throws ClassCastException at the cast.
        if (BR.hint == variableId) {
            setHint((String) variable);
        } else if (BR.buttonText == variableId) {
            setButtonText((String) variable);
        } else if (BR.phone == variableId) {
            setPhone((ObservableField<String>) variable);
        } else if (BR.countdown == variableId) {
            setCountdown((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setHint(@Nullable String hint) {
        this.hint = hint;
        markDirty(1L, BR.hint);
    }

    @Override
    public void setButtonText(@Nullable String buttonText) {
        this.buttonText = buttonText;
        markDirty(2L, BR.buttonText);
    }

    @Override
    public void setPhone(@Nullable ObservableField<String> phone) {
        // Field 0 observes the phone, so a change from elsewhere rebinds the input.
        updateRegistration(0, phone);
        // The field is assigned after updateRegistration has moved the field-0 observer to the new
        // observable; a null phone leaves nothing observed.
        this.phone = phone;
        markDirty(4L, BR.phone);
    }

    @Override
    public void setCountdown(@Nullable String countdown) {
        this.countdown = countdown;
        markDirty(8L, BR.countdown);
    }

    /**
     * The bit is set under the lock before the rebind is requested, so the scheduled
     * executeBindings is sure to see it.
     */
    private void markDirty(long bit, int property) {
        synchronized (this) {
            mDirtyFlags |= bit;
        }
        notifyPropertyChanged(property);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the phone; bit 4 makes only the input block (mask 20) run, and returning true
        // lets the library schedule the rebind.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under one lock means a setter running during the pass
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 17L) != 0) {
            inputEdit.setHint(hint);
        }
        if ((dirtyFlags & 20L) != 0) {
            // A null phone field writes null, which clears the input text.
            String value = phone == null ? null : phone.get();
            // Written only when it differs, so typing does not move the cursor.
            if (!TextUtils.equals(value, inputEdit.getText())) {
                inputEdit.setText(value);
            }
        }
        if ((dirtyFlags & 26L) != 0) {
            // Example: countdown "59s" sets the button to "59s" and disables it; an empty or null
            // countdown shows buttonText and enables it again.
            boolean counting = !TextUtils.isEmpty(countdown);
            obtainButton.setText(counting ? countdown : buttonText);
            obtainButton.setEnabled(!counting);
        }
        if ((dirtyFlags & 16L) != 0) {
            // Runs only when bit 16 is set, that is after invalidateAll, not after single setters.
            inputEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Typing sets the field, whose change comes back through onFieldChange as bit
                    // 4; the equality check in the input block then finds the same text and skips
                    // setText, which ends the round trip.
                    if (phone != null) {
                        phone.set(s.toString());
                    }
                }
            });
        }
    }
}

/*
 * Binds a dialog layout whose FrameLayout root holds a CheckBox, two Buttons, a WebView inside a
 * ScrollView and other views, and drives three bound views from the Boolean properties agreed and
 * cancelVisible. Each of those two setters stores its value, sets its own dirty bit (0x1 for
 * cancelVisible, 0x2 for agreed), notifies listeners and requests a rebind, while invalidateAll
 * sets 0x8. executeBindings clears the bits under a lock and refreshes only the views whose mask
 * matches. The button text depends on agreed, mboundView2's visibility depends on cancelVisible,
 * and mboundView1's visibility depends on both.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.views.TermUsePolicyView;

public class TermPolicyDialogBinding extends PrivacyDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 4 to 11 come from these ids, slots 1 to 3 are the CheckBox, LinearLayout and
        // Button cast in the constructor, and slot 0 is the root, so mapBindings needs 12 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentPrivacy, 4);
        sViewsWithIds.put(R.id.statement_title, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.statement_content, 7);
        sViewsWithIds.put(R.id.txt_term, 8);
        sViewsWithIds.put(R.id.agree_bt_layout, 9);
        sViewsWithIds.put(R.id.btn_cancel, 10);
        sViewsWithIds.put(R.id.view_space, 11);
    }

    @NonNull
    public final FrameLayout mRootLayout;

    /**
     * The bits mean 0x1 for cancelVisible changed, 0x2 for agreed changed and 0x8 for a full
     * refresh. Higher bits are set only on the local copy inside executeBindings.
     */
    public long mDirtyFlags = -1L;

    public TermPolicyDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public TermPolicyDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[9], (CheckBox) bindings[1], (Button) bindings[10],
                (Button) bindings[3], (ConstraintLayout) bindings[4], (LinearLayout) bindings[2],
                (ScrollView) bindings[6], (WebView) bindings[7], (TextView) bindings[5],
                (TermUsePolicyView) bindings[8], (View) bindings[11]);
        this.mboundView1.setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView2.setTag(null);
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // This sets 0x8, which every mask in executeBindings includes, so the first pass sets all
        // three views.
        invalidateAll();
    }

    /**
     * This only stores the value. It sets no dirty bit and requests no rebind, and executeBindings
     * never reads statementRead, so calling it changes no view.
     */
    @Override
    public void setStatementRead(@Nullable Boolean statementRead) {
        this.statementRead = statementRead;
    }

    @Override
    public void setAgreed(@Nullable Boolean agreed) {
        this.agreed = agreed;
        // The bit is set under the lock before requestRebind, so the pass that is scheduled sees
        // it.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.agreed);
        super.requestRebind();
    }

    @Override
    public void setCancelVisible(@Nullable Boolean cancelVisible) {
        this.cancelVisible = cancelVisible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cancelVisible);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * This dispatches on the BR id. The value is cast to Boolean, so a non-Boolean throws
     * ClassCastException, while an unknown id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (BR.cancelVisible == variableId) {
            setCancelVisible((Boolean) value);
        } else if (BR.agreed == variableId) {
            setAgreed((Boolean) value);
        } else if (BR.statementRead == variableId) {
            setStatementRead((Boolean) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean cancelVisible = this.cancelVisible;
        String agreeButtonText = null;
        boolean cancelVisibleUnboxed = false;
        boolean agreedUnboxed = false;
        int cancelLayoutVisibility = 0;
        int statementReadCheckVisibility = 0;
        Boolean agreed = this.agreed;

        // 0x9 means cancelVisible changed or a full refresh. safeUnbox turns a null Boolean into
        // false, so a null cancelVisible makes mboundView2 GONE.
        long cancelFlag = dirtyFlags & 0x9L;
        if (cancelFlag != 0) {
            cancelVisibleUnboxed = ViewDataBinding.safeUnbox(cancelVisible);
            if (cancelFlag != 0) {
                if (cancelVisibleUnboxed) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            cancelLayoutVisibility = cancelVisibleUnboxed ? View.VISIBLE : View.GONE;
        }

        // 0xb covers any change. agreed is unboxed whenever any bit is set, because the check box
        // depends on it too.
        if ((dirtyFlags & 0xbL) != 0) {
            agreedUnboxed = ViewDataBinding.safeUnbox(agreed);
            if ((dirtyFlags & 0xaL) != 0) {
                if (agreedUnboxed) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (agreedUnboxed) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // Only an agreed change or a full refresh (0xa) rebuilds the button text. true picks
            // R.string.revoked, and false or null picks R.string.uikit_agree.
            if ((dirtyFlags & 0xaL) != 0) {
                agreeButtonText = this.mboundView3.getResources().getString(
                        agreedUnboxed ? R.string.revoked : R.string.uikit_agree);
            }
        }

        // 0x400 is set above only when agreed is false, which is the only case where the check box
        // depends on cancelVisible. This reloads cancelVisible for passes where only agreed
        // changed and the 0x9 block skipped it. For example, setAgreed(false) with cancelVisible
        // true gives flags 0x2, so the first block is skipped, 0x400 is set, and
        // cancelVisibleUnboxed becomes true here.
        if ((dirtyFlags & 0x400L) != 0) {
            cancelVisibleUnboxed = ViewDataBinding.safeUnbox(cancelVisible);
            if ((dirtyFlags & 0x9L) != 0) {
                if (cancelVisibleUnboxed) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }

        long statementReadCheckFlag = dirtyFlags & 0xbL;
        if (statementReadCheckFlag != 0) {
            // The check box is hidden once agreed or while cancel is visible.
            if (agreedUnboxed) {
                // This overwrites the local only after cancelLayoutVisibility was computed, so it
                // affects the check box and not mboundView2.
                cancelVisibleUnboxed = true;
            }
            if (statementReadCheckFlag != 0) {
                if (cancelVisibleUnboxed) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // Continuing the example, cancelVisibleUnboxed is true, so the check box becomes GONE.
            // With agreed true and cancelVisible false it is also GONE, and it is VISIBLE only
            // when both are false or null.
            statementReadCheckVisibility = cancelVisibleUnboxed ? View.GONE : View.VISIBLE;
        }

        // Each view is written only when its mask matches. A setAgreed pass (0x2) never touches
        // mboundView2, and a setCancelVisible pass (0x1) leaves the button text as it was.
        if ((dirtyFlags & 0xbL) != 0) {
            this.mboundView1.setVisibility(statementReadCheckVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, agreeButtonText);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView2.setVisibility(cancelLayoutVisibility);
        }
    }
}

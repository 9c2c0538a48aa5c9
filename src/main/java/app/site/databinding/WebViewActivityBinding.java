/*
 * Binding for a web page screen with a title bar, a scroll view, a web view and two buttons. The
 * constructor maps eight slots and passes seven views to the base class, and it keeps the root
 * LinearLayout itself. There are no variables: a binding pass only clears the dirty flags, and
 * setVariable accepts any id.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

public class WebViewActivityBinding extends PrivacySplitActivityBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout contentLayout;
    public long mDirtyFlags = -1L;

    static {
        // Slots 1 to 7 come from these ids; slot 0 is the root, which is read separately as
        // contentLayout.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.scr_view, 2);
        sViewsWithIds.put(R.id.web_view_root_view, 3);
        sViewsWithIds.put(R.id.webview, 4);
        sViewsWithIds.put(R.id.lay_button, 5);
        sViewsWithIds.put(R.id.btn_left, 6);
        sViewsWithIds.put(R.id.btn_right, 7);
    }

    public WebViewActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public WebViewActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the base constructor: buttons 6 and 7, button row 5,
        // scroll view 2, title bar 1, web root 3, web view 4.
        super(bindingComponent, root, 0, (DPButton) bindings[6], (DPButton) bindings[7], (LinearLayout) bindings[5],
                (ScrollView) bindings[2], (DPTitleBar) bindings[1], (RelativeLayout) bindings[3], (WebView) bindings[4]);
        // The root is cast to LinearLayout; the binding fails with ClassCastException if the
        // layout's root is another type.
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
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
        // No view is updated here; clearing the mask makes hasPendingBindings report false.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, and the value is not kept.
        return true;
    }
}

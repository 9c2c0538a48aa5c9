/*
 * Binds a layout that holds a TabLayout and a FrameLayout content area under a root
 * ConstraintLayout, with no bindable variables. The two-argument constructor maps the view tree
 * into a three-slot array through viewIdMapping. The array constructor passes the content frame
 * and the tab layout to the superclass and keeps slot 0 as the root. dirtyFlags alone tracks
 * pending work: it is -1 at start, 1 after invalidateAll and 0 after executeBindings.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.google.android.material.tabs.TabLayout;

public class MainTabLayoutBinding extends GeneratedMainTabLayoutBinding {
        @Nullable
        public static final IncludedLayouts includedLayouts = null;
        @Nullable
        public static final SparseIntArray viewIdMapping = new SparseIntArray();

        // Maps child view ids to their index in the bindings array.
        static {
            // Slot 0 belongs to the root, so tab_layout and main_content take slots 1 and 2,
            // matching the casts in the constructor.
            viewIdMapping.put(R.id.tab_layout, 1);
            viewIdMapping.put(R.id.main_content, 2);
        }

        // Non-zero while bindings are pending.
        public long dirtyFlags = -1L;

        @NonNull
        public final ConstraintLayout rootLayout;

        public MainTabLayoutBinding(DataBindingComponent component, View view, Object[] args) {
            super(component, view, 0, (FrameLayout) args[2], (TabLayout) args[1]);
            rootLayout = (ConstraintLayout) args[0];
            rootLayout.setTag(null);
            setRootTag(view);
            // Marks the binding dirty and requests a rebind right away, which schedules a pass of
            // executeBindings. Here that pass only clears the flag.
            invalidateAll();
        }

        @Override
        public void executeBindings() {
            synchronized (this) {
                dirtyFlags = 0L;
            }
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                if (dirtyFlags != 0L) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void invalidateAll() {
            synchronized (this) {
                dirtyFlags = 1L;
            }
            requestRebind();
        }

        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object object) {
            return true;
        }

        public MainTabLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMapping));
        }
}

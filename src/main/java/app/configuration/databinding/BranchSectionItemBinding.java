/*
 * Binds one branch section row of a list: the BranchSection item supplies the device name, the
 * child-count summary, and the arrow's visibility and rotation, while a separate expanded flag
 * shows or hides the expand area. Each setter stores its value, sets a bit in dirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object's lock and
 * writes only the views whose inputs changed. The constructor ends with invalidateAll, so the
 * first pass writes every view.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.configuration.bean.BranchSection;

import java.util.List;

import generated.BR;
import com.chad.library.adapter.base.entity.node.BaseNode;

public class BranchSectionItemBinding extends BranchSectionItemBindingBase {

    /**
     * There are no included layouts and no id-only views, so mapBindings finds all five views by
     * their binding tags alone.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public BranchSectionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array from the inflated root, and the indices cast in the
        // other constructor must match that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public BranchSectionItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 0 passed to the base is the count of observable local fields, which is why
        // onFieldChange has no cases. Slots 0 to 4 hold the root layout, name text, arrow, summary
        // text and expand area.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                );
        // Each view is now held in a field, so the lookup tags that mapBindings relied on are
        // cleared.
        this.expandArea.setTag(null);
        this.rootLayout.setTag(null);
        this.arrowImage.setTag(null);
        this.nameText.setTag(null);
        this.summaryText.setTag(null);
        setRootTag(root);
        // This replaces the all-ones starting value of dirtyFlags with just the full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The bit is assigned rather than ORed in, because 0x4 alone reaches every view: both
            // masks tested in executeBindings (0x5 and 0x6) include it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true while a setter or invalidateAll has set a bit that executeBindings
            // has not yet consumed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false so the caller can tell the variable is not part of this
        // layout. The expanded value must be a non-null Boolean because setExpanded takes a
        // primitive.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setBranchSection((com.velrotia.app.configuration.bean.BranchSection) variable);
        }
        else if (BR.expanded == variableId) {
            setExpanded((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBranchSection(@Nullable BranchSection BranchSection) {
        this.mBranchSection = BranchSection;
        synchronized(this) {
            // Bit 0x1 refreshes the name, summary, arrow visibility and arrow rotation, but not
            // the expand area.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            // Bit 0x2 refreshes only the expand area.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.velrotia.app.configuration.bean.BranchSection branchSection = mBranchSection;
        boolean expanded = mExpanded;
        // This mask means the section changed or a full rebind is due (0x1 | 0x4).
        long branchSectionDirty = dirtyFlags & 0x5L;
        float branchSectionExpanded1Float180Float0 = 0.0F;
        java.lang.String branchSectionSummary = null;
        boolean branchSectionChildNode;
        boolean branchSectionChildNodeEmpty;
        java.lang.String branchSectionDeviceName;
        if (branchSectionDirty != 0) {
            boolean branchSectionExpanded;
            List<BaseNode> branchSectionChildNode1;
            // With a null section, the name and child list are null and expanded counts as false,
            // so the arrow is rotated 180.
            if (branchSection != null) {
                // read branchSection.expanded
                branchSectionExpanded = branchSection.isExpanded();
                // read branchSection.deviceName
                branchSectionDeviceName = branchSection.getDeviceName();
                // read branchSection.childNode
                branchSectionChildNode1 = branchSection.getChildNode();
            } else {
                branchSectionDeviceName = null;
                branchSectionChildNode1 = null;
                branchSectionExpanded = false;
            }
            if (branchSectionDirty != 0) {
                dirtyFlags |= branchSectionExpanded ? 0x10L : 0x8L;
            }
            // a collapsed section turns its arrow by 180 degrees
            if (!branchSectionExpanded) {
                branchSectionExpanded1Float180Float0 = 180.0F;
            }
            // read CollectionUtil.isNotEmpty(branchSection.childNode)
            branchSectionChildNode = CollectionUtil.isNotEmpty(branchSectionChildNode1);
            // read CollectionUtil.isEmpty(branchSection.childNode)
            branchSectionChildNodeEmpty = CollectionUtil.isEmpty(branchSectionChildNode1);
            // Bit 0x20 means the list is not empty and its size is needed below; 0x40 means it is
            // empty.
            if ((dirtyFlags & 0x5L) != 0) {
                if (branchSectionChildNodeEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            branchSectionDeviceName = null;
            branchSectionChildNode = false;
            branchSectionChildNodeEmpty = false;
        }
        long expandedDirty = dirtyFlags & 0x6L;
        java.lang.String branchSectionChildNodeSize;
        if ((dirtyFlags & 0x20L) != 0) {
            List<BaseNode> branchSectionChildNode2;
            if (branchSection != null) {
                branchSectionChildNode2 = branchSection.getChildNode();
            } else {
                branchSectionChildNode2 = null;
            }
            // The list is fetched again here, so the size is only computed when it is shown. For
            // example, three children give the text "3".
            branchSectionChildNodeSize = (branchSectionChildNode2 != null ? branchSectionChildNode2.size() : 0) + "";
        } else {
            branchSectionChildNodeSize = null;
        }
        long branchSectionDirty1 = dirtyFlags & 0x5L;
        if (branchSectionDirty1 != 0) {
            // An empty child list shows the empty string rather than "0".
            branchSectionSummary = branchSectionChildNodeEmpty ? "" : branchSectionChildNodeSize;
        }
        if (expandedDirty != 0) {
            // The expand area follows the separate expanded variable. The arrow rotation, by
            // contrast, follows the section's own isExpanded value.
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrInvisible(this.expandArea, (expanded));
        }
        if (branchSectionDirty1 != 0) {
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrInvisible(this.arrowImage, (branchSectionChildNode));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, branchSectionDeviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, branchSectionSummary);
            // View.setRotation exists only from API level 11, so older builds keep the arrow
            // unrotated.
            if(getBuildSdkInt() >= 11) {
                this.arrowImage.setRotation(branchSectionExpanded1Float180Float0);
            }
        }
    }
    // bit 0x1: branch section, bit 0x2: expanded, bit 0x4: full rebind
    public  long dirtyFlags = -1L;
}

/*
 * Keeps the energy-flow screen's views in step with seven bound variables: a click listener, a
 * title, a list of energy items, an energy-flow manager, a loading flag, a selected toolbar node
 * and an expanded flag. Each setter stores its value, sets its own bit in mDirtyFlags under the
 * object lock, notifies the property and requests a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose inputs changed. The selected node and its visibility
 * field are also observed, so their change callbacks set bits the same way, and invalidateAll sets
 * the bit that every update block tests.
 */
package app.monitor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.views.custom.EnergyFlowView;

import app.monitor.generated.BR;
import app.monitor.model.ToolbarViewModel;

public class ActivityEnergyFlowBindingImpl extends FragmentMonitorBinding {

    /**
     * Both stay null, so mapBindings gets no included layouts and no extra id-to-slot map.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Taken from binding slot 0; it is only tagged here and never updated afterwards.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    /**
     * Taken from slot 1; its visibility follows the selected node's visibility field.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    /**
     * One bit per input: 0x1 visibility field, 0x2 selected node, 0x4 click listener, 0x8 title,
     * 0x10 energy items, 0x20 energy-flow manager, 0x40 loading, 0x80 expanded, 0x100 full
     * refresh. The -1 start value is replaced by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ActivityEnergyFlowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, ids 0 and 1, that updateRegistration and
        // onFieldChange use; the views come from slots 3 to 9 and slot 2, in the order the parent
        // constructor expects.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.Toolbar) bindings[3]
                , (com.velrotia.app.uikit.views.custom.EnergyFlowView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (com.velrotia.app.uikit.views.EnableNestedScrollView) bindings[7]
                , (android.view.View) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (com.velrotia.app.uikit.views.MarqueeText) bindings[4]
        );
        // Clears the tag on each bound view once mapBindings has used it to find the view.
        this.toolbar.setTag(null);
        this.energyFlowView.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView2.setTag(null);
        this.titleText.setTag(null);
        this.scrollView.setTag(null);
        this.divider.setTag(null);
        this.energyRecycler.setTag(null);
        this.rootLayout.setTag(null);
        this.marqueeTitle.setTag(null);
        // Ties this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Sets 0x100, which every update mask contains, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void setEnergyFlowData(@Nullable com.velrotia.app.uikit.views.custom.EnergyFlowManager EnergyFlowData) {
        this.mEnergyFlowData = EnergyFlowData;
        synchronized (this) {
            // 0x20 is tested only by mask 0x120, so a new manager rebinds just the energyFlowView
            // manager.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.energyFlowData);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            // 0x8 is tested only by mask 0x108, which sets the titleText text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setSelectedNode(@Nullable ToolbarViewModel SelectedNode) {
        // Moves the observer from the previous node to the new one, so the new node's change
        // callbacks reach onFieldChange as local field 1.
        updateRegistration(1, SelectedNode);
        this.mSelectedNode = SelectedNode;
        synchronized (this) {
            // 0x2 is in masks 0x102 and 0x103, so a new node redoes the toolbar, the colours, the
            // divider, the marquee title and the container visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selectedNode);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match those given to updateRegistration: 0 is the node's visibility field,
        // registered during executeBindings, and 1 is the node itself. Any other id returns false
        // and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeSelectedNodeVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeSelectedNode((ToolbarViewModel) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeSelectedNodeVisibility(androidx.databinding.ObservableField<java.lang.Integer> SelectedNodeVisibility,
                                                        int fieldId) {
        // Only a BR._all change counts; a change reported for a single property id returns false
        // and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSelectedNode(ToolbarViewModel SelectedNode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // An observed change on the node is treated exactly like a new node being set.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a setter running during this pass sets its
        // bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every variable is read into a local once, so the whole pass works from a single set of
        // values.
        android.view.View.OnClickListener clickListenerTotalCostDetails = mClickListener;
        java.lang.String title = mTitle;
        java.util.List<com.velrotia.app.uikit.views.custom.EnergyViewBean> energyViewBean = mEnergyItems;
        com.velrotia.app.uikit.views.custom.EnergyFlowManager energyFlowData = mEnergyFlowData;
        java.lang.Boolean loading = mLoading;
        ToolbarViewModel selectedNode = mSelectedNode;
        java.lang.Boolean expanded = mExpanded;
        android.view.View.OnClickListener selectedNodeRightIconClickListener = null;
        java.lang.String selectedNodeTitle = null;
        int selectedNodeTitleColor = 0;
        int selectedNodeBackgroundColor = 0;
        int selectedNodeBackgroundRes = 0;
        boolean selectedNodeRoundBottom = false;
        int selectedNodeTitleSize = 0;
        int splitLineVisibility = 0;
        int selectedNodeTitleSizePx = 0;
        int selectedNodeVisibilityGetValue = 0;
        boolean loading2 = false;
        androidx.databinding.ObservableField<java.lang.Integer> selectedNodeVisibility = null;

        // safeUnbox turns a null Boolean into false, so an unset loading flag acts as false.
        if ((dirtyFlags & 0x140L) != 0) {
            loading2 = ViewDataBinding.safeUnbox(loading);
        }
        // 0x103 means the node was replaced or changed (0x2), its visibility field changed (0x1),
        // or a full refresh (0x100).
        if ((dirtyFlags & 0x103L) != 0) {
            if ((dirtyFlags & 0x102L) != 0) {
                // A null node leaves the defaults: null title and listener, zero colours, resource
                // and size, and roundBottom false.
                if (selectedNode != null) {
                    // read selectedNode.titleColor
                    selectedNodeTitleColor = selectedNode.getTitleColor();
                    // read selectedNode.backgroundColor
                    selectedNodeBackgroundColor = selectedNode.getBackgroundColor();
                    // read selectedNode.backgroundRes
                    selectedNodeBackgroundRes = selectedNode.getBackgroundRes();
                    // read selectedNode.isRoundBottom()
                    selectedNodeRoundBottom = selectedNode.isRoundBottom();
                    // read selectedNode.title
                    selectedNodeTitle = selectedNode.getTitle();
                    // read selectedNode.titleSize
                    selectedNodeTitleSize = selectedNode.getTitleSize();
                    // read selectedNode.rightIconClickListener
                    selectedNodeRightIconClickListener = selectedNode.getRightIconClickListener();
                }
                if ((dirtyFlags & 0x102L) != 0) {
                    if (selectedNodeRoundBottom) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // read selectedNodeRoundBottom ? View.VISIBLE : View.GONE
                splitLineVisibility = ((selectedNodeRoundBottom) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read DisplayUtils.dp2px(context, selectedNode.titleSize)
                selectedNodeTitleSizePx = DisplayUtils.dp2px(getRoot().getContext(), selectedNodeTitleSize);
            }
            // Read whenever 0x1 alone is set as well, since the node reference held in this
            // binding is still current.
            if (selectedNode != null) {
                // read selectedNode.visibility
                selectedNodeVisibility = selectedNode.getVisibility();
            }
            // Re-registering slot 0 on each such pass moves the observer to the current node's
            // visibility field; passing null, when the node or its field is absent, drops the old
            // registration.
            updateRegistration(0, selectedNodeVisibility);

            // read selectedNode.visibility.get()
            selectedNodeVisibilityGetValue = ViewDataBinding.safeUnbox(
                    selectedNodeVisibility != null ? selectedNodeVisibility.get() : null);
        }

        if ((dirtyFlags & 0x102L) != 0) {
            // All of these views take their values from the same node, so they are updated
            // together whenever the node changes.
            AppBindingAdapter.bindToolbarInfo(this.toolbar, selectedNode);
            this.titleText.setTextColor(selectedNodeTitleColor);
            this.divider.setVisibility(splitLineVisibility);
            this.divider.setBackgroundResource(selectedNodeBackgroundRes);
            AppBindingAdapter.bindTitlePadding(this.rootLayout, selectedNode);
            // The colour becomes a ColorDrawable; a colour of 0 from a null node gives a fully
            // transparent background.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(selectedNodeBackgroundColor));
            AppBindingAdapter.bindVisibleOrInvisibleText(this.marqueeTitle, selectedNode);
            this.marqueeTitle.setOnClickListener(selectedNodeRightIconClickListener);
            TextViewBindingAdapter.setText(this.marqueeTitle, selectedNodeTitle);
            this.marqueeTitle.setTextColor(selectedNodeTitleColor);
            TextViewBindingAdapter.setTextSize(this.marqueeTitle, selectedNodeTitleSizePx);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // Runs on 0x20 or on a full refresh.
            EnergyFlowView.bindEnergyViewManager(this.energyFlowView, energyFlowData);
        }
        // 0x194 covers items, click listener, expanded and full refresh; any one of them resends
        // all three values together.
        if ((dirtyFlags & 0x194L) != 0) {
            EnergyFlowView.bindEnergyFlowViewBeans(this.energyFlowView, energyViewBean, clickListenerTotalCostDetails, expanded);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            // Runs after the node block because it uses the visibility value computed above.
            this.mboundView2.setVisibility(selectedNodeVisibilityGetValue);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // The single loading flag enables or disables scrolling and is passed to bindVisibleOrGone
        // for both the recycler and rootLayout.
        if ((dirtyFlags & 0x140L) != 0) {
            this.scrollView.setEnableScroll(loading2);
            AppBindingAdapter.bindVisibleOrGone(this.energyRecycler, loading2);
            AppBindingAdapter.bindVisibleOrGone(this.rootLayout, loading2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including bits set by the observer callbacks.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which is enough because 0x100 is in every update mask.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public void setEnergyItems(@Nullable java.util.List<com.velrotia.app.uikit.views.custom.EnergyViewBean> EnergyViewBean) {
        this.mEnergyItems = EnergyViewBean;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.energyViewBean);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this binding does not know, so the caller can tell the variable
        // was not taken.
        boolean variableSet = true;
        if (BR.clickListenerTotalCostDetails == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.energyViewBean == variableId) {
            setEnergyItems((java.util.List<com.velrotia.app.uikit.views.custom.EnergyViewBean>) variable);
        } else if (BR.energyFlowData == variableId) {
            setEnergyFlowData((com.velrotia.app.uikit.views.custom.EnergyFlowManager) variable);
        } else if (BR.loading == variableId) {
            setLoading((java.lang.Boolean) variable);
        } else if (BR.selectedNode == variableId) {
            setSelectedNode((ToolbarViewModel) variable);
        } else if (BR.expanded == variableId) {
            setExpanded((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        this.mLoading = Loading;
        synchronized (this) {
            // 0x40 is tested only by mask 0x140, the scroll and visibility block.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    public void setExpanded(@Nullable java.lang.Boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized (this) {
            // 0x80 is tested only by mask 0x194, so expanding resends the items and listener as
            // well.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListenerTotalCostDetails) {
        this.mClickListener = ClickListenerTotalCostDetails;
        synchronized (this) {
            // 0x4 is also part of mask 0x194, which passes the listener along with the items to
            // the energy-flow view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListenerTotalCostDetails);
        super.requestRebind();
    }

    public ActivityEnergyFlowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 10 slots, matching indices 0 to 9 read by the main constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
}

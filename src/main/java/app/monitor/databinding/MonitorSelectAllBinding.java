/*
 * Binds the top bar above the upgrade task list. A status code, compared with the task adapter's
 * item count, decides three things: the select-all text, icon and colour; whether the upgrade icon
 * and text look active; and whether the modify container is clickable. An enabled flag shows or
 * hides the cancel and modify containers. Bits in dirtyFlags mark pending work: 0x1 for the jitter
 * helper, 0x2 for enabled, 0x4 for the status code and 0x8 for a full pass. executeBindings groups
 * them by mask: 0xa for visibility, 0xc for the status-driven views, and 0x8 alone for one-time
 * setup of the empty view and listeners. The two IndexedClickListener instances are built with
 * this binding as handler and with indexes 1 and 2, matching the flag values onClick2 checks.
 */
package app.monitor.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.velrotia.app.monitor.R;
import app.monitor.generated.BR;
import binding.listener.IndexedClickListener;
import app.monitor.model.LoadingLayout;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.helper.AntiJitterHelper;

/**
 * OTA顶部选择栏绑定.
 */
public class MonitorSelectAllBinding extends OtaDevUpgradeTaskListBinding implements IndexedClickListener.ClickHandler{
    @Nullable
    public static final IncludedLayouts includes = null;

    /**
     * Only the refresh view is found by id, into slot 9; mapBindings fills the other slots from
     * the layout's tagged views.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.refresh, 9);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView otaIcon;

    @Nullable
    public final View.OnClickListener selectAllClickListener;

    @NonNull
    public final TextView otaText;

    @NonNull
    public final TextView selectAllText;

    @NonNull
    public final ImageView selectAllIcon;

    @Nullable
    public final View.OnClickListener otaClickListener;

    // set bits mark bindings that still have to be executed
    public long dirtyFlags = -1L;

    /**
     * Default constructor.
     *
     * @param bindingComponent 绑定组件.
     * @param root 根布局.
     */
    public MonitorSelectAllBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, 0 to 9, matching the highest index cast in the array constructor.
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 10, includes, viewIds));
    }

    /**
     * Constructor with bindings.
     *
     * @param bindingComponent 绑定组件.
     * @param root 根布局.
     * @param bindings 绑定参数.
     */
    public MonitorSelectAllBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the views in slots 1, 9, 6, 3 and 2, in its own parameter order.
        // emptyContainer, cancelContainer, modifyContainer and taskRecyclerView are those base
        // fields.
        super(
                bindingComponent,
                root,
                0,
                (android.widget.FrameLayout) bindings[1],
                (com.velrotia.jalrevia.refreshlayout.DPRefreshView) bindings[9],
                (android.widget.LinearLayout) bindings[6],
                (android.widget.LinearLayout) bindings[3],
                (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        // Clears the tags left over from mapping; cancelContainer's tag is later reused to hold
        // the select-all state.
        this.emptyContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.otaIcon = (ImageView) bindings[4];
        this.otaIcon.setTag(null);
        this.otaText = (TextView) bindings[5];
        this.otaText.setTag(null);
        this.selectAllIcon = (ImageView) bindings[7];
        this.selectAllIcon.setTag(null);
        this.selectAllText = (TextView) bindings[8];
        this.selectAllText.setTag(null);
        this.cancelContainer.setTag(null);
        this.modifyContainer.setTag(null);
        this.taskRecyclerView.setTag(null);
        this.setRootTag(root);
        // In executeBindings, index 1 goes to the modify container and index 2 to the cancel
        // container.
        this.selectAllClickListener = new IndexedClickListener(this, 1);
        this.otaClickListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setJitterHelper(@Nullable AntiJitterHelper<View> jitterHelper) {
        this.mAntiJitterHelper = jitterHelper;
        synchronized (this) {
            // The helper bit selects no views in executeBindings; onClick2 reads mAntiJitterHelper
            // when a click happens.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.jitterHelper);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void setStatusCode(@Nullable Integer statusCode) {
        this.mStatusCode = statusCode;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.statusCode);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in both the 0xa and 0xc masks, so a full pass runs every group.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads dirtyFlags inside the lock so the read is synchronized with the setters.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean shouldFire = true;
        // Ids other than these three variables return false and change nothing.
        if (BR.jitterHelper == variableId) {
            setJitterHelper((AntiJitterHelper<View>) value);
        } else if (BR.enabled == variableId) {
            setEnabled((Boolean) value);
        } else if (BR.statusCode == variableId) {
            setStatusCode((Integer) value);
        } else {
            shouldFire = false;
        }
        return shouldFire;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void onClick2(int flag, View view) {
        // Both indexes do the same thing: the clicked view goes to the helper. Nothing happens
        // while no helper is set.
        if (flag == 1) {
            // localize variables for thread safety
            AntiJitterHelper<View> antiJitter = mAntiJitterHelper;
            // antiJitter != null
            if (antiJitter != null) {
                antiJitter.sendData(view);
            }
        } else if (flag == 2) {
            AntiJitterHelper<View> antiJitter = mAntiJitterHelper;
            if (antiJitter != null) {
                antiJitter.sendData(view);
            }
        }
    }

    @Override
    public void executeBindings() {
        boolean showUpgradeStatusInTitle = false;
        boolean enabledTmp = false;
        int dirtyFlagsTmp = 0;
        boolean showAllBo = false;
        int selectAllTextColor = 0;
        String selectAllTextValue = null;
        Drawable selectAllIconBg = null;
        Drawable otaIconBg = null;
        int otaTextColorTmp = 0;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean enabled = this.mEnabled;
        Integer status = this.mStatusCode;
        // Example: setEnabled alone sets 0x2, and 0x2 & 0xa is nonzero, so enabled is unboxed
        // while the status group is skipped.
        long dirtyFlagsTmp3 = dirtyFlags & 0xaL;
        if (dirtyFlagsTmp3 != 0) {
            // safeUnbox turns a null Boolean into false, which hides both containers.
            enabledTmp = ViewDataBinding.safeUnbox(enabled);
        }
        long dirtyFlagsTmp2 = dirtyFlags & 0xcL;
        if (dirtyFlagsTmp2 != 0) {
            // A null status unboxes to 0. taskRecyclerView must have an adapter whenever the
            // status bit or the full-pass bit is pending.
            dirtyFlagsTmp = ViewDataBinding.safeUnbox(status);
            // Example: status 5 with 5 adapter items sets showAllBo, giving the cancel text,
            // color_007dff and the light icon. Status 5 with 6 items keeps the plain select-all
            // look.
            if (dirtyFlagsTmp == taskRecyclerView.getAdapter().getItemCount()) {
                showAllBo = true;
            }
            // Any positive status makes the upgrade icon and its text black; 0 or a negative value
            // gives the gray icon and color_999.
            showUpgradeStatusInTitle = dirtyFlagsTmp > 0;
            if (dirtyFlagsTmp2 != 0) {
                dirtyFlags |= showAllBo ? 0x8a0L : 0x450L;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= showUpgradeStatusInTitle ? 0x2200L : 0x1100L;
            }
            selectAllTextColor = ViewDataBinding.getColorFromResource(selectAllText,
                    showAllBo ? R.color.color_007dff : R.color.black);
            selectAllTextValue = selectAllText.getResources().getString(showAllBo
                    ? R.string.uikit_selected_all_cancel : R.string.uikit_selected_all);
            selectAllIconBg = AppCompatResources.getDrawable(selectAllIcon.getContext(), showAllBo
                    ? R.drawable.uikit_icon_selected_all_light : R.drawable.uikit_icon_selected_all_black);
            otaIconBg = showUpgradeStatusInTitle
                    ? AppCompatResources.getDrawable(otaIcon.getContext(), R.drawable.mon_icon_ota_upgrade_black)
                    : AppCompatResources.getDrawable(otaIcon.getContext(), R.drawable.mon_icon_ota_upgrade_gray);
            otaTextColorTmp = ViewDataBinding.getColorFromResource(otaText, showUpgradeStatusInTitle ? R.color.black : R.color.color_999);
        }
        boolean showUpgradeStatus = showUpgradeStatusInTitle;
        int otaTextColor = otaTextColorTmp;
        if ((dirtyFlags & 0x8L) != 0) {
            // One-time setup: the empty container gets the default empty layout and becomes the
            // recycler's empty view, and the cancel container gets the index 2 listener.
            AppBindingAdapter.bindAttachViewId(this.emptyContainer, LoadingLayout.getDefaultEmptyLayout());
            this.cancelContainer.setOnClickListener(this.otaClickListener);
            AppBindingAdapter.bindEmptyView(this.taskRecyclerView, this.emptyContainer);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapter.setBackground(this.otaIcon, otaIconBg);
            this.otaText.setTextColor(otaTextColor);
            ViewBindingAdapter.setBackground(this.selectAllIcon, selectAllIconBg);
            TextViewBindingAdapter.setText(this.selectAllText, selectAllTextValue);
            this.selectAllText.setTextColor(selectAllTextColor);
            // Stores showAllBo, boxed as a Boolean, in the cancel container's view tag.
            this.cancelContainer.setTag(showAllBo);
            // ViewBindingAdapter.setOnClick sets the index 1 listener and makes the view clickable
            // only while the status is positive.
            ViewBindingAdapter.setOnClick(this.modifyContainer, this.selectAllClickListener, showUpgradeStatus);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Visibility of both containers follows enabled; a full pass run before enabled is
            // ever set hides them.
            AppBindingAdapter.bindVisibleOrGone(this.cancelContainer, enabledTmp);
            AppBindingAdapter.bindVisibleOrGone(this.modifyContainer, enabledTmp);
        }
    }
}

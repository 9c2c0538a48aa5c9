/*
 * Holds typed references to the views of down_upgrade_activity: a title bar, a card cell, three
 * list cells and a RecyclerView. It declares no bindable variables, so it only gives callers
 * direct view access. Its static bind and inflate methods fill in DataBindingUtil's default
 * component where none is given and cast the library result to this type.
 */
package app.upgrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.list.DPGeneralListCell;
import com.velrotia.jalrevia.titlebar.DPTitleBar;
import com.velrotia.upgrade.R;

public abstract class DownUpgradeActivityBinding extends ViewDataBinding {

    @NonNull
    public final DPGeneralListCell cellTagVersion;

    @NonNull
    public final DPTitleBar titleBar;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final DPCardBaseCell baseCell;

    @NonNull
    public final DPGeneralListCell cellFirst;

    @NonNull
    public final DPGeneralListCell cellSecond;

    @NonNull
    public final RecyclerView recycleView;

    /**
     * Views arrive by position. The concrete subclass fills cellFirst from the current_version
     * slot and cellSecond from the device_type slot, so reordering these parameters changes which
     * list cell each field names.
     */
    public DownUpgradeActivityBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, DPGeneralListCell cellFirst, DPGeneralListCell cellSecond, DPCardBaseCell baseCell, RecyclerView recycleView, DPGeneralListCell cellTagVersion, DPTitleBar titleBar) {
        super(bindingComponent, root, localFieldCount);

        this.rootLayout = rootLayout;
        this.cellFirst = cellFirst;
        this.cellSecond = cellSecond;
        this.baseCell = baseCell;
        this.recycleView = recycleView;
        this.cellTagVersion = cellTagVersion;
        this.titleBar = titleBar;
    }

    /**
     * Wraps a view that is already inflated from down_upgrade_activity.
     */
    public static DownUpgradeActivityBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DownUpgradeActivityBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (DownUpgradeActivityBinding) bind(component, view, R.layout.down_upgrade_activity);
    }

    @NonNull
    public static DownUpgradeActivityBinding inflateNoParentDefault(@NonNull LayoutInflater inflater) {
        return inflateNoParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DownUpgradeActivityBinding inflateWithParentDefault(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z is forwarded as attachToParent. With a parent and false, the root gets the parent's
        // layout params but is not added to it.
        return inflateWithParent(inflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DownUpgradeActivityBinding inflateNoParent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the returned root is detached and its XML layout params are
        // not applied.
        return (DownUpgradeActivityBinding) inflateInternal(inflater, R.layout.down_upgrade_activity, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DownUpgradeActivityBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        return (DownUpgradeActivityBinding) inflateInternal(inflater, R.layout.down_upgrade_activity, viewGroup, attachToParent, component);
    }
}

/*
 * Renders a collapsible DeviceSection header: the section title goes into subtitleText, and an
 * arrow's visibility depends on the child nodes while its rotation follows the expanded state.
 * setDeviceSection, called directly or through setVariable with the deviceSection id, stores the
 * section, sets bit 0x1 and requests a rebind. invalidateAll sets bit 0x2. executeBindings
 * snapshots and clears the flags, reads expanded, title and children when either bit is set, and
 * pushes all three derived values into the views in one step.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.configuration.databinding.BindingVariableIds;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.DeviceSection;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseNode;

/**
 * BindingImpl
 */
public class DeviceSectionBinding extends PmOsStep3SectionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Only the description view needs an id lookup. Slots 0 to 2 are the tagged root, arrow
        // and subtitle, which gives a four-slot array.
        viewIdMap.put(R.id.desc_tv, 3);
    }

    public long dirtyFlags = -1;

    @NonNull
    public final ConstraintLayout rootLayout;

    public DeviceSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includedLayouts, viewIdMap));
    }

    public DeviceSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (ImageView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        arrowImage.setTag(null);
        subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stands for a full rebind and sits next to the section bit 0x1, so the 0x3
            // mask in executeBindings catches either one.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than deviceSection returns false and leaves the state untouched.
        if (BindingVariableIds.deviceSection == variableId) {
            setDeviceSection((DeviceSection) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDeviceSection(@Nullable DeviceSection deviceSection) {
        // The section is stored before the flag is set, so the pass that follows reads the new
        // value from mDeviceSection.
        this.mDeviceSection = deviceSection;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariableIds.deviceSection);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String deviceSectionTitleSubtitleTextAndroidStringEmpty = null;
        boolean deviceSectionExpanded = false;
        float deviceSectionExpandedFloat180Float0StringDeviceSectionTitleAndroidStringExpanded2 = 0;
        DeviceSection deviceSection = this.mDeviceSection;
        List<BaseNode> deviceSectionChildNodeArrowImageAndroidStringEmptyDeviceSectionChildNodeIsEmptyArrowImageAndroidStringEmptyString = null;
        boolean deviceSectionChildNodeIsEmptyArrowImageAndroidStringEmptyDeviceSectionChildNodeIsEmptyArrowImageAndroidStringEmptyString4 = false;

        // The 0x3 mask matches both a new section (0x1) and a full rebind (0x2). Either one
        // recomputes every derived value, because all of them come from the same section.
        long dl = dirtyFlags & 0x3L;
        if (dl != 0) {

            // With no section the defaults stand: not expanded, a null title and a null child
            // list, and these still flow into the views below.
            if (deviceSection != null) {
                // read deviceSection.expanded
                deviceSectionExpanded = deviceSection.isExpanded();
                // read deviceSection.title
                deviceSectionTitleSubtitleTextAndroidStringEmpty = deviceSection.getTitle();
                // read deviceSection.childNode
                deviceSectionChildNodeArrowImageAndroidStringEmptyDeviceSectionChildNodeIsEmptyArrowImageAndroidStringEmptyString = deviceSection.getChildNode();
            }
            if (dl != 0) {
                if (deviceSectionExpanded) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // read deviceSection.expanded ? 0f : 180f
            deviceSectionExpandedFloat180Float0StringDeviceSectionTitleAndroidStringExpanded2 = (deviceSectionExpanded) ? 0f : 180f;

            // The arrow's visibility depends only on whether the child node list has entries. The
            // expanded state has no effect on it.
            deviceSectionChildNodeIsEmptyArrowImageAndroidStringEmptyDeviceSectionChildNodeIsEmptyArrowImageAndroidStringEmptyString4 = CollectionUtil.isNotEmpty(deviceSectionChildNodeArrowImageAndroidStringEmptyDeviceSectionChildNodeIsEmptyArrowImageAndroidStringEmptyString);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            AppBindingAdapter.bindVisibleOrInvisible(this.arrowImage, deviceSectionChildNodeIsEmptyArrowImageAndroidStringEmptyDeviceSectionChildNodeIsEmptyArrowImageAndroidStringEmptyString4);
            TextViewBindingAdapter.setText(this.subtitleText, deviceSectionTitleSubtitleTextAndroidStringEmpty);
            // setRotation is applied only when the build SDK level is at least 11, because
            // View.setRotation does not exist below API 11.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.arrowImage.setRotation(deviceSectionExpandedFloat180Float0StringDeviceSectionTitleAndroidStringExpanded2);
            }
        }
    }
}

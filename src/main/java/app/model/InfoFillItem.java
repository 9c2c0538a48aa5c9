/*
 * Wraps one InfoFillModel as a list row with an int row type, corner and divider styling, optional
 * child rows and an enabled flag. The expanded, fill-finished and updated flags are not held here
 * but in an InfoFillStateFiled kept as an extension on the model, so they live with the model. The
 * expanded and fill-finished setters raise the updated flag only when the value really changes;
 * within this class only setUpdated can lower it. Equality and hashing look at the model alone.
 */
package app.model;

import com.velrotia.app.platform.set.extend.InfoFillModel;
import com.velrotia.app.platform.set.extend.InfoFillStateFiled;
import com.velrotia.app.uikit.bean.DividerType;
import com.velrotia.app.uikit.bean.RadiusType;

import java.util.List;
import java.util.Objects;

import lombok.Setter;

/**
 * 信息填写项目
 */
public class InfoFillItem implements InfoFillStateFiled {

    /**
     * Row kind chosen by InfoFillListBuilder: 0 for item, 1 for top-level group, 2 for named
     * nested group header, 4 for summary and 6 for desc models.
     */
    public final int itemType;

    public final InfoFillModel model;

    /**
     * Every state getter and setter below delegates to this object, which is also attached to the
     * model.
     */
    public final InfoFillStateFiled state;

    @Setter
    public RadiusType radiusType;

    @Setter
    public DividerType dividerType;

    /**
     * Null until set; InfoFillListBuilder.buildItems sets it on type-1 group rows even when those
     * children are not placed in the flat list.
     */
    @Setter
    public List<InfoFillItem> children;

    @Setter
    public boolean enabled = true;

    public InfoFillItem(int type, InfoFillModel model) {
        itemType = type;
        this.model = model;
        // Reuse any state already attached to the model; only when none is found is a fresh
        // CommonStateFiled created and attached, so later lookups on this model can find it.
        InfoFillStateFiled stateFiled = model.getExtendFiled(InfoFillStateFiled.class);
        if (stateFiled == null) {
            stateFiled = new InfoFillStateFiled.CommonStateFiled();
            model.addExtendFiled(InfoFillStateFiled.class, stateFiled);
        }
        state = stateFiled;
    }

    public List<InfoFillItem> getChildren() {
        return children;
    }

    // Written out as well as by Lombok's @Setter, so that a compile without annotation processing
    // sees them too.
    public void setChildren(List<InfoFillItem> children) {
        this.children = children;
    }

    public void setRadiusType(RadiusType radiusType) {
        this.radiusType = radiusType;
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
    }

    @Override
    public boolean isExpanded() {
        return state.isExpanded();
    }

    @Override
    public boolean isFillFinished() {
        return state.isFillFinished();
    }

    @Override
    public boolean isUpdated() {
        return state.isUpdated();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Pulls completion from the model through setFillFinished, so a changed value also marks the
     * row updated and an unchanged one leaves the updated flag alone.
     */
    public void syncFillFinished() {
        setFillFinished(this.model.fillFinished());
    }

    @Override
    public void setFillFinished(boolean fillFinished) {
        // Compare first so that re-asserting the current value is a no-op: false to true sets both
        // flags, true to true sets nothing.
        if (fillFinished != state.isFillFinished()) {
            state.setFillFinished(fillFinished);
            state.setUpdated(true);
        }
    }

    @Override
    public void setUpdated(boolean updated) {
        state.setUpdated(updated);
    }

    @Override
    public void setExpanded(boolean expanded) {
        if (state.isExpanded() != expanded) {
            state.setExpanded(expanded);
            state.setUpdated(true);
        }
    }

    public boolean isExpandable() {
        return this.model.enableExpand();
    }

    public boolean isDividerEnabled() {
        return this.model.enableDivider();
    }

    public InfoFillModel getModel() {
        return model;
    }

    public int getItemType() {
        return itemType;
    }

    public DividerType getDividerType() {
        return dividerType;
    }

    public RadiusType getRadiusType() {
        return radiusType;
    }

    /**
     * Items are equal whenever their models are equal, whatever their type, styling or children;
     * the model is never null because the constructor already dereferences it.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        InfoFillItem item = (InfoFillItem) o;
        return getModel().equals(item.getModel());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getModel());
    }

    /**
     * Top-level default: rounded at top and bottom, followed by a large spacing divider.
     */
    public static InfoFillItem createDefault(int type, InfoFillModel model) {
        InfoFillItem item = new InfoFillItem(type, model);
        item.radiusType = RadiusType.TOP_BOTTOM;
        item.dividerType = DividerType.SPACE_BIG;
        return item;
    }
}

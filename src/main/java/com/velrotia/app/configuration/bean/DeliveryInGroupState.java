/*
 * Tracks the state of a grouped delivery: names of failed items, whether a special action applies,
 * whether nothing changed, and whether loading is under way. inInitState starts true and turns
 * false at the first setLoading(true); nothing shown sets it back.
 */
package com.velrotia.app.configuration.bean;

import java.util.ArrayList;
import java.util.List;

import app.log.AppLogger;

public class DeliveryInGroupState {
    /**
     * Final and returned directly by the getter, so callers fill and clear this list in place.
     */
    private final List<String> failedItemNames = new ArrayList<>();
    private boolean hasSpecialAction;
    private boolean nothingChanged;
    private boolean loading;
    private boolean inInitState = true;

    public List<String> getFailedItemNames() {
        return failedItemNames;
    }

    public boolean isHasSpecialAction() {
        return hasSpecialAction;
    }

    public boolean isInInitState() {
        return inInitState;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * 是否无变更，有变更时打印日志
     *
     * @return 是否无变更
     */
    public boolean isNothingChanged() {
        // Defaults to false, so a call before setNothingChanged logs a warning and returns false;
        // each such call logs again.
        if (!nothingChanged) {
            AppLogger.warn("PM", "------------ isNothingChanged, " + this.toString());
        }
        return nothingChanged;
    }

    public void setHasSpecialAction(boolean hasSpecialAction) {
        this.hasSpecialAction = hasSpecialAction;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        // setLoading(false) leaves inInitState as it is.
        if (loading) {
            inInitState = false;
        }
    }

    public void setNothingChanged(boolean nothingChanged) {
        this.nothingChanged = nothingChanged;
        if (!nothingChanged) {
            AppLogger.warn("PM", "------------ isNothingChanged, " + this.toString());
        }
    }
}

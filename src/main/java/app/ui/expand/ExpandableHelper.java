package app.ui.expand;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * This helper class is used as a delegate for {@link Expandable} implementations. This makes it
 * easy to make existing components expandable or collapsable.
 */
public final class ExpandableHelper {
    @NonNull
    public final View view;
    public boolean expanded = false;

    @IdRes
    public int expandedComponentIdHint = 0;

    /**
     * Create a new helper for use with the provided {@code Expandable} implementation.
     *
     * @param expandable source expandable component
     */
    public ExpandableHelper(Expandable expandable) {
        // The expandable must itself be a View; anything else fails here with a
        // ClassCastException.
        this.view = (View) expandable;
    }

    /**
     * Only a CoordinatorLayout parent is told, so its dependent views can react to the new state;
     * other parents get nothing.
     */
    public final void notifyDependents() {
        ViewParent parent = view.getParent();
        if (parent instanceof CoordinatorLayout) {
            ((CoordinatorLayout) parent).dispatchDependentViewsChanged(view);
        }
    }

    @IdRes
    public int getExpandedComponentIdHint() {
        return expandedComponentIdHint;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * The keys and defaults must match onSaveInstanceState. A missing key restores a collapsed
     * state with hint 0.
     */
    public void onRestoreInstanceState(@NonNull Bundle state) {
        expanded = state.getBoolean("expanded", false);
        expandedComponentIdHint = state.getInt("expandedComponentIdHint", 0);
        // Collapsed is the default, so dependents are notified only when the restored state is
        // expanded.
        if (expanded) {
            notifyDependents();
        }
    }

    @NonNull
    public Bundle onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putBoolean("expanded", expanded);
        state.putInt("expandedComponentIdHint", expandedComponentIdHint);
        return state;
    }

    /**
     * Setting the current value again changes nothing, notifies no one and returns false.
     */
    public boolean setExpanded(boolean expanded) {
        if (this.expanded != expanded) {
            this.expanded = expanded;
            notifyDependents();
            return true;
        }
        return false;
    }

    public void setExpandedComponentIdHint(@IdRes int expandedComponentIdHint) {
        this.expandedComponentIdHint = expandedComponentIdHint;
    }
}

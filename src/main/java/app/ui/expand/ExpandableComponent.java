package app.ui.expand;

import androidx.annotation.IdRes;

/**
 * Contract for components that can be expanded/collapsed.
 */
public interface ExpandableComponent extends Expandable {
  /**
   * Get the component id hint associated with this component to help match expandable sibling
   * views with this component.
   *
   * @return the component id hint associated with this component.
   */
  @IdRes
  int getExpandedComponentIdHint();

  /**
   * Set the component id hint to associate with this component to help match expandable sibling
   * views with this component.
   */
  void setExpandedComponentIdHint(@IdRes int expandedComponentIdHint);
}

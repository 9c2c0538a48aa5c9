package app.ui.expand;

/**
 * Contract for components that can be expanded/collapsed.
 */
public interface Expandable {
  /**
   * Get whether or not this component expanded state is expanded.
   *
   * @return true if expanded or false if collapsed.
   */
  boolean isExpanded();

  /**
   * Set whether or not this component expanded state is expanded.
   *
   * @param expanded true if expanded or false if collapsed.
   * @return true if the expanded state was changed or false if not changed.
   */
  boolean setExpanded(boolean expanded);
}

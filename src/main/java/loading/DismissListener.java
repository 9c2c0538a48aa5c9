package loading;

/**
 * Told when the work behind a loading indicator has ended, so the indicator can go.
 */
public interface DismissListener {
    void onDismiss();
}

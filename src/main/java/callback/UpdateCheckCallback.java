package callback;

/**
 * The end-of-check callback a caller hands to an app update check (UpdateInputParams).
 */
public interface UpdateCheckCallback extends CheckCompleteListener {
}

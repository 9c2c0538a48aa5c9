package imageloader;

/**
 * The listener RequestParam carries for the outcome of an image request.
 */
public interface SignalRequest {
}

package imageloader;

/**
 * A transformation applied to a loaded image; RequestParam carries it for the loader.
 */
public interface ImageTransform {
}

package unsupported;

/**
 * Runtime exception that is thrown when an unsupported feature is accessed.
 *
 */
public class UnsupportedFeatureException extends UnsupportedOperationException {
    /**
     * Fixed serial version so serialized instances stay compatible between builds.
     */
    private static final long serialVersionUID = -5239635556299567934L;
}

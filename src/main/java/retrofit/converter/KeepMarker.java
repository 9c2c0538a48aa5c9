package retrofit.converter;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Carries the package-level annotation for the converters.
 */
@ParametersAreNonnullByDefault
public interface KeepMarker {}

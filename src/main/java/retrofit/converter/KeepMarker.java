package retrofit.converter;

import annotation.PackageDefaults;

/**
 * Carries the package-level annotation for the converters.
 */
@PackageDefaults
public interface KeepMarker {}

/*
 * Declares a final class with no members beyond the implicit constructor.
 */
package com.velrotia.app.base.util;

public final class UtilsPlaceholder {
}

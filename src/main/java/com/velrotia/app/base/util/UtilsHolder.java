/*
 * Declares an empty final class with no fields or methods.
 */
package com.velrotia.app.base.util;

public final class UtilsHolder {
}

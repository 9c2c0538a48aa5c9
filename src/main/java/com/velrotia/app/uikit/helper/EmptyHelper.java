/*
 * Declares an empty final class with no members or behaviour.
 */
package com.velrotia.app.uikit.helper;

public final class EmptyHelper {
}

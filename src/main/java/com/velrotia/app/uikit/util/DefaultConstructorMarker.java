/*
 * An empty final marker class with no members or behaviour.
 */
package com.velrotia.app.uikit.util;

public final class DefaultConstructorMarker {

}

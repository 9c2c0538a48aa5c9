/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.velrotia.app.uikit.adapter;

public final class AdapterPlaceholderA {
}

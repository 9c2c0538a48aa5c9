/*
 * Empty final class with no members, so it cannot be usefully instantiated or extended.
 */
package com.velrotia.app.uikit.adapter;

public final class AdapterPlaceholder {
}

/*
 * An empty final class with no fields or methods; nothing can extend it.
 */
package com.velrotia.app.uikit.bean;

public final class Placeholder {
}

/*
 * Declares a final class with no fields, methods or explicit constructors.
 */
package com.velrotia.app.uikit.web;

public final class WebConstants {
}

/*
 * Empty class with no members; it only provides a named type.
 */
package com.velrotia.app.platform.signalmanager;

public class NamedSignal {
}

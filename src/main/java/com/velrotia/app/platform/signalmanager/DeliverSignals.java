/*
 * Empty class: it declares no fields, methods or constructors, only a type.
 */
package com.velrotia.app.platform.signalmanager;

public class DeliverSignals {
}

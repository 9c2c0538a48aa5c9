/*
 * Declares no fields or methods; the class body is empty.
 */
package com.velrotia.app.platform.signalmanager;

public class SignalManagerService {
}

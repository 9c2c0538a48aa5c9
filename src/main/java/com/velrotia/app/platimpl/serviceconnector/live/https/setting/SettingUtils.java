/*
 * Declares an empty final class with no members.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

public final class SettingUtils {}

package com.velrotia.app.platform.database.device;

public class DeviceDatabase {
}

package com.velrotia.app.platform.common;

public class SingletonSupplier {
}

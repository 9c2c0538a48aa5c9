package com.velrotia.app.platform.model.signal;

public class NonNullSignalPredicate {
}

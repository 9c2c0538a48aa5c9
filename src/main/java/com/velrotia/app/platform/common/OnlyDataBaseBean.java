package com.velrotia.app.platform.common;

public class OnlyDataBaseBean {
}

package com.velrotia.app.platform.sitenodemanager.bean;

public class TimeZoneBean {
}

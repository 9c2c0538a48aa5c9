package com.velrotia.app.platform.database.live.entity;

import java.util.LinkedHashMap;

public class EntityHelper {
    private LinkedHashMap<String, String> enumMap;
}

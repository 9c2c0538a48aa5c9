package com.velrotia.app.platform.model;

public class CacheMetadataReader {
}

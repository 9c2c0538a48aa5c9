package com.velrotia.app.platform.model;

public interface MetadataReader {
}

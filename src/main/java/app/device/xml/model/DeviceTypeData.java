/*
 * Holds one device type record as plain strings: the type id, version id, name resource id and
 * alias signal id, each tagged through FieldAnnotation with the XML element name it maps to.
 */
package app.device.xml.model;

/**
 * DeviceTypeInfo.xml: the device type id, its version, name resource and alias signal.
 */
public class DeviceTypeData {
    @FieldAnnotation("TypeID")
    public String typeId;

    @FieldAnnotation("VersionID")
    public String versionId;

    @FieldAnnotation("NameResID")
    public String nameResId;

    @FieldAnnotation("AliasSigID")
    public String aliasSigId;

    public String getTypeId() {
        return typeId;
    }

    /**
     * Only typeId has a setter, so the other three public fields are written directly.
     */
    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getVersionId() {
        return versionId;
    }

    public String getNameResId() {
        return nameResId;
    }

    public String getAliasSigId() {
        return aliasSigId;
    }
}

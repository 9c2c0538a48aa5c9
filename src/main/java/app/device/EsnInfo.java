/*
 * Mutable holder for one esn with its name, type id, type name, status code and product-key flag.
 * The constructor sets only esn, leaving the other fields null, false or 0 until a setter runs.
 */
package app.device;

public class EsnInfo {
    /**
     * Status codes run 0 to 2, but setStatus accepts any int, and a new instance reads
     * STATUS_FIRST because int fields start at 0.
     */
    public static final int STATUS_FIRST = 0;
    public static final int STATUS_SECOND = 1;
    public static final int STATUS_THIRD = 2;
    public String esn;
    public boolean needProductKey;
    public String name;
    public int status;
    public String typeId;
    public String typeName;

    public EsnInfo(String esn) {
        this.esn = esn;
    }

    public String getEsn() {
        return this.esn;
    }

    public String getName() {
        return this.name;
    }

    public boolean isNeedProductKey() {
        return this.needProductKey;
    }

    public int getStatus() {
        return this.status;
    }

    public String getTypeId() {
        return this.typeId;
    }

    public String getTypeName() {
        return this.typeName;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedProductKey(boolean needProductKey) {
        this.needProductKey = needProductKey;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}

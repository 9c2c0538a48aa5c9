package app.device.xml.model;

/**
 * The Chinese and English resources of one enum value.
 */
public class NodeVisitor {
    public InfoNode zhInfo;

    public InfoNode enInfo;

    public InfoNode getZhInfo() {
        return zhInfo;
    }

    public InfoNode getEnInfo() {
        return enInfo;
    }

    public void setEnInfo(InfoNode enInfo) {
        this.enInfo = enInfo;
    }

    /**
     * A visiting node is the English text of the value.
     */
    public void visit(InfoNode node) {
        setEnInfo(node);
    }
}

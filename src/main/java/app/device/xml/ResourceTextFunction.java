/*
 * A single shared Function that maps an InfoNode to its getText result, not its getValue result.
 */
package app.device.xml;

import app.device.xml.model.InfoNode;

import java.util.function.Function;

enum ResourceTextFunction implements Function<InfoNode, String> {
    INSTANCE;

    ResourceTextFunction() {
    }

    @Override
    public String apply(InfoNode node) {
        return node.getText();
    }
}

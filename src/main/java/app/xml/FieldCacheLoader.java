/*
 * Supplies computeIfAbsent in BaseXmlHandler.findField with each class's annotated-field map.
 */
package app.xml;

import java.util.function.Function;

public final /* synthetic */ class FieldCacheLoader implements Function {
    public final Object apply(Object obj) {
        return BaseXmlHandler.getAnnotatedFields((Class<?>) obj);
    }
}

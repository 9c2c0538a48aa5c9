/*
 * Puts three references into an array in the given order and returns the list that
 * UnmodifiableListFactory.ofArray builds from it.
 */
package app.bin.helper;

import java.util.List;

import app.configuration.functions.UnmodifiableListFactory;

public final class ObjectListUtil {
    public static List listOf(Object ref1, Object ref2, Object ref3) {
        Object[] arr = {ref1, ref2, ref3};
        return UnmodifiableListFactory.ofArray(arr);
    }
}

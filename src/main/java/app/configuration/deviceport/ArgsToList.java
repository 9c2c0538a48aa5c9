/*
 * Gathers exactly eight arguments, in order, into a raw List built by
 * UnmodifiableListFactory.ofArray; the translator uses it to hold a fixed set of type ids that it
 * checks with contains.
 */
package app.configuration.deviceport;

import java.util.List;

import app.configuration.functions.UnmodifiableListFactory;

public final class ArgsToList {
    public static List toList(final Object arg1, final Object arg2, final Object arg3, final Object arg4,
                              final Object arg5, final Object arg6, final Object arg7, final Object arg8) {
        return UnmodifiableListFactory.ofArray(new Object[]{arg1, arg2, arg3, arg4, arg5,
                arg6, arg7, arg8});
    }

}

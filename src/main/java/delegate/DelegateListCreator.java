/*
 * Function that maps a scope name to a new empty factory list through
 * FragmentDelegateManager.createScopeList.
 */
package delegate;

import java.util.function.Function;

public final class DelegateListCreator implements Function {
    @Override
    public final Object apply(Object scope) {
        return FragmentDelegateManager.createScopeList((String)scope);
    }
}

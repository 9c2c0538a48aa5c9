package file.manager;

import java.util.function.Function;

import app.common.viewmodel.PrioritizedFile;

/**
 * SelectedFileNameMapper - 减少Lambda表达式复杂度
 */
public final class SelectedFileNameMapper implements Function {
    /**
     * Apply object.
     *
     * @param f the f
     * @return the object
     */
    @Override
    public final Object apply(Object f) {
        // Returns the wrapped File. Input that is not a PrioritizedFile throws ClassCastException.
        return ((PrioritizedFile) f).getFile();
    }
}

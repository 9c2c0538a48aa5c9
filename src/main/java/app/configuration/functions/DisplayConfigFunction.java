/*
 * Maps a List to a boxed Boolean through DisplayConfigActivity.alwaysFalseList; raw types are
 * used, so any non-List input fails the cast.
 */
package app.configuration.functions;

import com.velrotia.app.configuration.ui.DisplayConfigActivity;

import java.util.List;
import java.util.function.Function;

/**
 * Function
 */
public final class DisplayConfigFunction implements Function {
    public DisplayConfigFunction() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        boolean alwaysFalseList;
        alwaysFalseList = DisplayConfigActivity.alwaysFalseList((List) obj);
        return Boolean.valueOf(alwaysFalseList);
    }
}

/*
 * An RxJava Function that ignores its argument and returns a new empty HashMap on each call.
 */
package alarm;

import io.reactivex.rxjava3.functions.Function;

import java.util.HashMap;

public final class EmptyMapOnError implements Function {
    public EmptyMapOnError() {
    }

    @Override
		public final Object apply(Object obj) {
			return (new HashMap<>());
    }
	    
}

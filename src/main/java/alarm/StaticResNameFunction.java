/*
 * Returns the name of a StaticResInfo. Any other argument type fails the cast, and a null argument
 * throws NullPointerException.
 */
package alarm;

import com.velrotia.app.platimpl.serviceconnector.bean.StaticResInfo;

public final class StaticResNameFunction implements java.util.function.Function {
    public StaticResNameFunction() {
    }

    @Override
		public final Object apply(Object obj) {
			return (((StaticResInfo) obj).getName());
    }
	    
}

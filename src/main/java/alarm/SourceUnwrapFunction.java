package alarm;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

/** lambda 样式 Function 类 */
    public final class SourceUnwrapFunction implements Function {
        public SourceUnwrapFunction() {
        }

        @Override
		public final Object apply(Object obj) throws Throwable {
        			// The input must be an Observable; returns ElvomexRetryHelper.retryTwice
        			// applied to it.
        			return (ElvomexRetryHelper.retryTwice((Observable) obj));
    	}
        
    }

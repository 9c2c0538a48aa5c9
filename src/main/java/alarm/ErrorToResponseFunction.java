package alarm;

import io.reactivex.rxjava3.functions.Function;

/** lambda 样式 Function 类 */
public final class ErrorToResponseFunction implements Function {
    public ErrorToResponseFunction() {
    }

    @Override
		public final Object apply(Object obj) throws Throwable {
			// Converts a Throwable into a response via ElvomexUserService.onUpdateBoundListError.
			return (ElvomexUserService.onUpdateBoundListError((Throwable) obj));
    }
    
}

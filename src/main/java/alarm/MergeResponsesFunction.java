package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.BiFunction;

/** lambda 样式 Function 类, BiFunction */
    public final class MergeResponsesFunction implements BiFunction {
        public MergeResponsesFunction() {
        }

        @Override
		public final Object apply(Object response, Object other) throws Throwable {
        			// Both arguments must be BaseResponse;
        			// ElvomexUserService.mergeBooleanResponses merges them into one result.
        			return (ElvomexUserService.mergeBooleanResponses((BaseResponse) response
                    	, (BaseResponse) other));
    	}
        
    }

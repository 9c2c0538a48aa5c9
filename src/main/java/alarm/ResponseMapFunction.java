package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class ResponseMapFunction implements Function {
    public ResponseMapFunction() {
    }

    @Override
		public final Object apply(Object obj) {
			// Passes a BaseResponse to ElvomexGeneralService.filterResourceNames and returns its
			// result.
			return (ElvomexGeneralService.filterResourceNames((BaseResponse) obj));
    }
	    
}

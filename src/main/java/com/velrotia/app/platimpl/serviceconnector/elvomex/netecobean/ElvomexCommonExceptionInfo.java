package com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean;

import com.velrotia.http.api.bean.ExceptionData;

/**
 * 云端通用异常信息: the error body of a failed cloud request (exception id, description and detail
 * arguments), as ExceptionData holds it.
 */
public class ElvomexCommonExceptionInfo extends ExceptionData {
}

package com.velrotia.app.alarm;

/**
 * Data-binding variable ids under the name that the alarm bindings import; the ids are
 * com.velrotia.app.base.BR's.
 */
public class BR2 extends com.velrotia.app.base.BR {
}

package com.velrotia.app.monitor;

import app.monitor.generated.MonitorCodes;

/**
 * The monitor module's data-binding variable ids under the module's own package; the ids are
 * MonitorCodes'.
 */
public class BR extends MonitorCodes {
}

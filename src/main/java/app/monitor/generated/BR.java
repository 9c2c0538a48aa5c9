package app.monitor.generated;

/**
 * The monitor module's data-binding variable ids under the name the generated bindings import; the
 * ids are MonitorCodes'.
 */
public class BR extends MonitorCodes {
}

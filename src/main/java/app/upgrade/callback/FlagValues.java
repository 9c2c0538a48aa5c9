/*
 * Integer flag constants. Each one except FLAG_NONE is a single bit, so they can be combined with
 * OR and tested with AND.
 */
package app.upgrade.callback;

public interface FlagValues {
    int FLAG_ENABLED = 0x01;
    int FLAG_NONE = 0x00;
    int FLAG_READY = 0x01;
    int FLAG_FAILED = 0x02;
    int FLAG_RETRYING = 0x04;
    int FLAG_CANCELLED = 0x08;
    int FLAG_TIMEOUT = 0x10;
    int FLAG_VERIFIED = 0x20;
    int FLAG_COMPLETE = 0x40;
}

/*
 * Defines four link kinds, from LINK_WIFI to LINK_USB, with no other state.
 */
package app.connection;

public enum ConnectionType {
    LINK_WIFI, LINK_CLASSIC_BULETOOTH, LINK_LE_BULETOOTH, LINK_USB
}

package app.charger3;

/**
 * Empty final class with no members and no behaviour.
 */
public final class Placeholder {}

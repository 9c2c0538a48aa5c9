package app.login;

/**
 * The login module's data-binding variable ids under the name the generated bindings import; the
 * ids are CommandCodes'.
 */
public class BR extends CommandCodes {
}

package app.galvarex;

/**
 * Adds nothing to GalvaRexViewModel; it only gives it another type name.
 */
public class TrustCertificateBase extends GalvaRexViewModel {
}

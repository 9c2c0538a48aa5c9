package service;

/**
 * The service app.service.registry.ProvidedServiceProvider creates; no caller looks it up or calls
 * a member of it, so it holds none.
 */
public class ProvidedService {
}

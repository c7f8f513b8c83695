package nl.lanlano.whistle.data.service;

/**
 * Injects MobileMatchManagerService's fields; ServiceComponentImpl implements it.
 */
public interface MobileMatchManagerService_GeneratedInjector {
    void injectMobileMatchManagerService(MobileMatchManagerService mobileMatchManagerService);
}

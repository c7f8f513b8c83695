package nl.lanlano.whistle.data.service;

/**
 * Injects MobileFirebaseMessagingService's fields; ServiceComponentImpl implements it.
 */
public interface MobileFirebaseMessagingService_GeneratedInjector {
    void injectMobileFirebaseMessagingService(MobileFirebaseMessagingService mobileFirebaseMessagingService);
}

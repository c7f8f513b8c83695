package nl.lanlano.whistle.data.service;

/**
 * Injects WearToMobileListenerService's fields; ServiceComponentImpl implements it.
 */
public interface WearToMobileListenerService_GeneratedInjector {
    void injectWearToMobileListenerService(WearToMobileListenerService wearToMobileListenerService);
}

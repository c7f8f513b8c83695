package nl.lanlano.whistle;

/**
 * Builds the service component for one service; every service component reads the same singleton
 * component.
 */
public final class ServiceComponentBuilderImpl implements WhistleMobileApplication_HiltComponents$ServiceC$Builder {
    public final SingletonComponentImpl singletonComponent;
    public android.app.Service service;

    public ServiceComponentBuilderImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public final ServiceComponentBuilderImpl service(android.app.Service service) {
        this.service = service;
        return this;
    }

    @Override
    public final ServiceComponentImpl build() {
        return new ServiceComponentImpl(singletonComponent);
    }
}

/*
 * Builds activity components for the retained component, which creates one through
 * activityComponentBuilder(). It carries the singleton and retained components forward and records
 * the activity passed to activity(). build() then creates an ActivityComponentImpl from the two
 * parent components.
 */
package nl.lanlano.whistle;

public final class ActivityComponentBuilderImpl implements WhistleMobileApplication_HiltComponents$ActivityC$Builder {
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl retainedComponent;
    public android.app.Activity activity;

    public ActivityComponentBuilderImpl(SingletonComponentImpl singletonComponent,
                                        ActivityRetainedComponentImpl retainedComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public final ActivityComponentBuilderImpl activity(android.app.Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public final ActivityComponentImpl build() {
        return new ActivityComponentImpl(singletonComponent, retainedComponent);
    }
}

/*
 * Empty Dagger module interface for activity-retained components that declares no bindings.
 */
package nl.lanlano.whistle;

@dagger.Module
interface WhistleMobileApplication_HiltComponents$ActivityRetainedCBuilderModule {
}

/*
 * Builder interface for service components that extends ServiceComponentBuilder and adds no
 * methods.
 */
package nl.lanlano.whistle;

import dagger.Subcomponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

@Subcomponent.Builder
interface WhistleMobileApplication_HiltComponents$ServiceC$Builder extends ServiceComponentBuilder {
}

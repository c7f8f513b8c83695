/*
 * Builder interface for view components that extends ViewComponentBuilder and adds no methods.
 */
package nl.lanlano.whistle;

import dagger.Subcomponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;

@Subcomponent.Builder
interface WhistleMobileApplication_HiltComponents$ViewC$Builder extends ViewComponentBuilder {
}

/*
 * Builder interface for views inside fragments that extends ViewWithFragmentComponentBuilder and
 * adds no methods.
 */
package nl.lanlano.whistle;

import dagger.Subcomponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

@Subcomponent.Builder
interface WhistleMobileApplication_HiltComponents$ViewWithFragmentC$Builder extends ViewWithFragmentComponentBuilder {
}

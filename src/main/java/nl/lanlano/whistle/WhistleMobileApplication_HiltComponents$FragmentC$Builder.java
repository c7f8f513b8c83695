/*
 * Builder interface for fragment components that extends FragmentComponentBuilder and adds no
 * methods.
 */
package nl.lanlano.whistle;

import dagger.Subcomponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

@Subcomponent.Builder
interface WhistleMobileApplication_HiltComponents$FragmentC$Builder extends FragmentComponentBuilder {
}

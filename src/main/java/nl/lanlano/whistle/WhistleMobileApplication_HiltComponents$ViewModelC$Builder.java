/*
 * Builder interface for view-model components that extends ViewModelComponentBuilder;
 * ViewModelComponentBuilderImpl implements it.
 */
package nl.lanlano.whistle;

import dagger.Subcomponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

@Subcomponent.Builder
interface WhistleMobileApplication_HiltComponents$ViewModelC$Builder extends ViewModelComponentBuilder {
}

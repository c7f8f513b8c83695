/*
 * Builder interface for activity components that extends ActivityComponentBuilder;
 * ActivityComponentBuilderImpl implements it.
 */
package nl.lanlano.whistle;

import dagger.Subcomponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

@Subcomponent.Builder
interface WhistleMobileApplication_HiltComponents$ActivityC$Builder extends ActivityComponentBuilder {
}

/*
 * Builder interface for activity-retained components that extends
 * ActivityRetainedComponentBuilder; ComponentBuilderImpl implements it.
 */
package nl.lanlano.whistle;

import dagger.Subcomponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

@Subcomponent.Builder
interface WhistleMobileApplication_HiltComponents$ActivityRetainedC$Builder extends ActivityRetainedComponentBuilder {
}

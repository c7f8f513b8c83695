package nl.lanlano.whistle

import kotlinx.coroutines.flow.catch
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import dagger.internal.Provider
import nl.lanlano.whistle.data.location.ILocationService
import nl.lanlano.whistle.data.repositories.DeviceRepository
import app.data.preferences.AppDataAccessor
import app.data.preferences.DataStoreRepository
import app.data.preferences.MatchRepository
import repository.PreferencesCatchBlock
import repository.PreferencesMappedFlow
import app.data.preferences.TemplateRepository
import app.data.preferences.TokenService
import app.data.preferences.UserClubRepository2
import app.data.preferences.UserRepository
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel

/**
 * Builds the view models on request: id 0 gives an AuthViewModel, id 1 a MatchViewModel, and any
 * other id an AssertionError. App-wide objects come from the singleton component's providers,
 * reached through viewModelComponent, while the SavedStateHandle comes from the view model
 * component itself.
 */
internal class ScopedValueProvider(
    val singletonComponent: SingletonComponentImpl,
    val viewModelComponent: ViewModelComponentImpl,
    val id: Int

) : Provider<Any?> {

    override fun get(): Any? {

        when (this.id) {
            0 -> {
                val dataStore =
                    viewModelComponent.singletonComponent.provider0.get() as DataStore<Preferences>

                val dataStoreRepository = DataStoreRepository()
                // dataStore is set before the four flows are built, and each flow wraps
                // dataStore.data on its own, so each collector starts its own read of the
                // preferences.
                dataStoreRepository.dataStore = dataStore
                // catch only handles errors from upstream, here the DataStore read, so an
                // exception thrown inside the mapping of PreferencesMappedFlow is not caught by
                // it.
                val firstCatch = PreferencesCatchBlock(dataStoreRepository, null, 0)
                dataStoreRepository.firstPreferenceFlow =
                    PreferencesMappedFlow(dataStore.data.catch(firstCatch), dataStoreRepository, 0)
                val secondCatch = PreferencesCatchBlock(dataStoreRepository, null, 3)
                dataStoreRepository.secondPreferenceFlow =
                    PreferencesMappedFlow(dataStore.data.catch(secondCatch), dataStoreRepository, 1)
                val thirdCatch = PreferencesCatchBlock(dataStoreRepository, null, 1)
                dataStoreRepository.thirdPreferenceFlow =
                    PreferencesMappedFlow(dataStore.data.catch(thirdCatch), dataStoreRepository, 2)
                val fourthCatch = PreferencesCatchBlock(dataStoreRepository, null, 2)
                dataStoreRepository.fourthPreferenceFlow =
                    PreferencesMappedFlow(dataStore.data.catch(fourthCatch), dataStoreRepository, 3)

                // The repositories are assigned after the constructor returns, so AuthViewModel's
                // init code has only dataStoreRepository and cannot yet use any of these fields.
                val authViewModel = AuthViewModel(dataStoreRepository)
                val components = viewModelComponent.singletonComponent
                authViewModel.appDataRepository = components.provider1.get() as AppDataAccessor
                authViewModel.settingsRepository = components.provider3.get() as TokenService
                authViewModel.deviceRepository = components.provider11.get() as DeviceRepository
                authViewModel.matchRepository = components.provider16.get() as MatchRepository
                authViewModel.templateRepository = components.provider19.get() as TemplateRepository
                authViewModel.userRepository = components.provider22.get() as UserRepository
                authViewModel.clubRepository = components.provider25.get() as UserClubRepository2

                return authViewModel
            }

            1 -> {
                val applicationContext = singletonComponent.module.context
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                val savedStateHandle = viewModelComponent.savedStateHandle
                val matchViewModel = MatchViewModel(applicationContext, savedStateHandle)
                val locationService =
                    viewModelComponent.singletonComponent.provider28.get() as ILocationService
                // lazyOf wraps a value that was already fetched, so the location service is
                // obtained when the view model is built, not on first use of providerVal.
                matchViewModel.providerVal = lazyOf(locationService)
                return matchViewModel
            }

            else -> {
                // Any id other than 0 and 1 fails with the id as the error detail.
                throw AssertionError(this.id)
            }
        }
    }
}

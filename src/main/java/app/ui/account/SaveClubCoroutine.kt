// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.account

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import java.time.LocalDate
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.auth2.insertClubCoroutine
import app.card.Country
import app.card.MatchDetails
import app.whistle.model.Sport

/**
 * Holds the form states and view models that the save body reads. The arity of 2 matches Function2
 * of a scope and a continuation.
 */
internal class SaveClubCoroutine(
    val isLoading: MutableState<Boolean>,
    val isSaving: MutableState<Boolean>,
    val club: MutableState<MatchDetails?>,
    val country: MutableState<Country?>,
    val sport: MutableState<Sport?>,
    val matchViewModel: MatchViewModel,
    val authViewModel: AuthViewModel,
    val saveRequested: MutableState<Boolean>,
    val name: MutableState<String>,
    val visitStreet: MutableState<String>,
    val visitZipCode: MutableState<String>,
    val visitCity: MutableState<String>,
    val visitAddition: MutableState<String>,
    val phone: MutableState<String>,
    val email: MutableState<String>,
    val website: MutableState<String>,
    val foundingDate: MutableState<LocalDate?>,
    val location: MutableState<LatLng?>,
    val clubLogo: MutableState<String>,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Copies every captured field into a fresh instance bound to the given continuation; the scope
     * argument is not stored.
     */
    public override fun create(`object`: Any?, continuation: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return SaveClubCoroutine(
            this.isLoading, this.isSaving, this.club, this.country, this.sport, this.matchViewModel, this.authViewModel,
            this.saveRequested, this.name, this.visitStreet, this.visitZipCode, this.visitCity, this.visitAddition,
            this.phone, this.email, this.website, this.foundingDate, this.location, clubLogo,
            continuation as Continuation<Any?>
        )
    }

    /**
     * Runs the body at once with a success Unit result. Because invokeSuspend never suspends,
     * returning Unit here is the finished value.
     */
    public override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        (create(coroutineScope, continuation) as SaveClubCoroutine).invokeSuspend(Result.success(Unit))
        return Unit
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Clearing saveRequested first means a rerun of the same block does nothing until the flag
        // is set to true again. isLoading and isSaving go true before any field is copied.
        if (this.saveRequested.value == true) {
            this.saveRequested.value = false
            this.isLoading.value = true
            this.isSaving.value = true
            // club, country, sport and location must be non-null. Each !! throws
            // NullPointerException otherwise, after the three flags above have already changed.
            this.club.value!!.name = this.name.value
            // Form fields are copied by position, not by name: visitStreet goes into nickname,
            // visitZipCode into city and visitCity into country.
            this.club.value!!.nickname = this.visitStreet.value
            this.club.value!!.city = this.visitZipCode.value
            this.club.value!!.country = this.visitCity.value
            // Empty optional fields become null, so "" gives null while "Suite 2" is kept. Only
            // exact emptiness counts, so a single space is kept as it is.
            this.club.value!!.venue = this.visitAddition.value.ifEmpty { null }
            // The country code goes into stadium, and tags becomes a one-element array holding the
            // sport text.
            this.club.value!!.stadium = this.country.value!!.countryCode
            this.club.value!!.tags = arrayOf<String?>(this.sport.value!!.sport)
            this.club.value!!.timezone = this.phone.value.ifEmpty { null }
            this.club.value!!.url = this.email.value.ifEmpty { null }
            this.club.value!!.logo = this.website.value.ifEmpty { null }
            // foundingDate may stay null here. Below, it becomes "" when null, or the ISO form of
            // the date, such as 2001-05-17.
            this.club.value!!.birthDate = this.foundingDate.value
            this.club.value!!.latitude = this.location.value!!.latitude
            this.club.value!!.longitude = this.location.value!!.longitude
            // Except for the coordinates, the insert takes its arguments from the form states, not
            // from club. Latitude and longitude are read back from club after being set just
            // above, so those !! cannot fail here. Empty optional text goes out empty, which the
            // server reads as no value.
            this.authViewModel.viewModelScope.launch {
                // Launched in the AuthViewModel scope, so this block returns before the insert
                // finishes, and the insert is tied to that view model's scope rather than to this
                // coroutine. visitAddition is passed before visitCity, and the logo path is the
                // activity cache directory followed by /clublogos/.
                insertClubCoroutine(
                    authViewModel,
                    name.value,
                    visitStreet.value,
                    visitZipCode.value,
                    visitAddition.value,
                    visitCity.value,
                    country.value!!.countryCode,
                    sport.value!!.sportId,
                    sport.value!!.sport,
                    phone.value,
                    email.value,
                    website.value,
                    (foundingDate.value?.toString() ?: ""),
                    club.value!!.latitude!!,
                    club.value!!.longitude!!,
                    "${matchViewModel.getMainActivity().cacheDir}/clublogos/",
                    clubLogo.value,
                    matchViewModel
                )
            }
        }
        // Neither isLoading nor isSaving is reset in this block. When saveRequested was false, it
        // returns Unit without touching any state.
        return Unit
    }
}

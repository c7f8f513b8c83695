/*
 * Turns each DataStore Preferences snapshot into one typed value and passes it to the wrapped
 * downstream collector, so exactly one emission goes out per incoming snapshot. The kind field
 * picks the mapping. Kind 0 builds a TokenResponse or null, and kind 1 builds a UserPreferences or
 * null. Kind 2 builds a DeviceRegistration and any other kind builds a User, and these two always
 * emit an object. For every mapping, one marker key decides whether the stored fields are read at
 * all, and each other key is copied only when present.
 */
package app.data.preferences

import android.util.Log
import androidx.datastore.preferences.core.Preferences
import app.whistle.model.DeviceRegistration
import app.whistle.model.UserPreferences
import kotlinx.coroutines.flow.FlowCollector
import nl.lanlano.whistle.data.responses.TokenResponse
import nl.lanlano.whistle.data.responses.User

/**
 * collector is the downstream receiver and kind is fixed at construction; PreferencesFlow kind 0
 * builds this with kind 1, so that path yields UserPreferences.
 */
class PreferencesCollector(val collector: FlowCollector<Any?>,val repository: DataStoreRepository,val kind: Int) : FlowCollector<Any?>
{
    /**
     * The incoming value must be a Preferences; any other type fails the cast with
     * ClassCastException before anything is emitted.
     */
    override suspend fun emit(value: Any?) {
        when(kind) {
            0-> collector.emit((value as Preferences).let { prefs ->
                    Log.d("UserPreferencesRepository", "Retrieving Access Token Data")
                    // Only these two keys decide between null and a token; refresh_token is passed
                    // through as read, so it may be null.
                    if(prefs[PrefKeys.accessToken] == null || prefs[PrefKeys.tokenExpiresIn] == null) {
                        Log.d("UserPreferencesRepository", "No access token data found")
                        null
                    } else {
                        // token_type is not stored; every rebuilt token gets the fixed value
                        // "bearer".
                        val accessToken = TokenResponse(
                            access_token = prefs[PrefKeys.accessToken] as String,
                            token_type = "bearer",
                            expires_in = prefs[PrefKeys.tokenExpiresIn] as Int,
                            expires_at = prefs[PrefKeys.tokenExpiresAt] as Long,
                            refresh_token = prefs[PrefKeys.refreshToken]
                        )
                        Log.d("UserPreferencesRepository", "Access Token data found")
                        accessToken
                    }
                })
            1-> collector.emit((value as Preferences).let { prefs ->
                    Log.d("UserPreferencesRepository", "Retrieving UserPreferences")
                    // matchObjectVersion acts as the marker for saved settings: while it is
                    // absent, null is emitted even if other preference keys exist.
                    if(prefs[PrefKeys.matchObjectVersion] == null) {
                        Log.d("UserPreferencesRepository", "No UserPreferences found - initial start")
                        null
                    } else {
                        // Any key that is absent below leaves the matching UserPreferences field
                        // at its constructor default.
                        val vo = UserPreferences()
                        prefs[PrefKeys.matchObjectVersion]?.let { vo.matchObjectVersion = it as Float }
                        // signedIn is written through .value, so the stored flag updates a holder
                        // inside the object rather than replacing it.
                        prefs[PrefKeys.accountSignedIn]?.let { vo.signedIn.value = it as Boolean }
                        prefs[PrefKeys.vibrateOnPause]?.let { vo.vibrateOnPause = it as Boolean }
                        prefs[PrefKeys.vibrateOnInjury]?.let { vo.vibrateOnInjury = it as Boolean }
                        prefs[PrefKeys.vibrateOnWarnAtPauseEnd]?.let { vo.vibrateOnWarnAtPauseEnd = it as Boolean }
                        prefs[PrefKeys.vibrateFrequency]?.let { vo.vibrateFrequency = it as Int }
                        prefs[PrefKeys.usePenaltyCornerCountdownTimer]?.let {vo.usePenaltyCornerCountdownTimer = it as Boolean }
                        prefs[PrefKeys.useSoundWarning]?.let { vo.useSoundWarning = it as Boolean }
                        prefs[PrefKeys.useSharingLinkingWizard]?.let { vo.useSharingLinkingWizard = it as Boolean }
                        prefs[PrefKeys.secondsToShowCardColor]?.let { vo.secondsToShowCardColor = it as Int }
                        prefs[PrefKeys.startAppOnWearOs]?.let { vo.startAppOnWearOS = it as Boolean }
                        prefs[PrefKeys.defaultTemplate]?.let { vo.defaultTemplate = it as String }
                        prefs[PrefKeys.createHeatmap]?.let { vo.createHeatmap = it as Boolean }
                        prefs[PrefKeys.accountClubFilterCountryCode]?.let { vo.clubFilterCountryCode = it as String }
                        // Unlike the neighbouring lines, these four always assign, using an elvis
                        // fallback: with no tooltipAccount key, showTooltipAccount becomes true,
                        // and with no sport id key, clubFilterSportId becomes 1.
                        vo.clubFilterSportId = prefs[PrefKeys.accountClubFilterSportId]?.let { it as Int } ?: 1
                        vo.showTooltipAccount = prefs[PrefKeys.tooltipAccount]?.let { it as Boolean } ?: true
                        vo.showTooltipTemplates = prefs[PrefKeys.tooltipTemplates]?.let { it as Boolean } ?: true
                        vo.showTooltipHistory = prefs[PrefKeys.tooltipHistory]?.let { it as Boolean } ?: true
                        prefs[PrefKeys.appReviewReviewAttempts]?.let { vo.appReviewReviewAttempts = it as Int }
                        prefs[PrefKeys.appReviewStartedMatches]?.let { vo.appReviewStartedMatches = it as Int }
                        prefs[PrefKeys.appReviewFinishedMatches]?.let { vo.appReviewFinishedMatches = it as Int }
                        prefs[PrefKeys.appReviewAttemptsStartedMatches]?.let { vo.appReviewAttemptsStartedMatches = it as Int }
                        prefs[PrefKeys.appReviewAttemptsFinishedMatches]?.let { vo.appReviewAttemptsFinishedMatches = it as Int }
                        prefs[PrefKeys.doNotAskAgainGoToMatchScreenAfterLink]?.let { vo.doNotAskAgainGoToMatchScreenAfterLink = it as Boolean }
                        prefs[PrefKeys.doNotAskAgainLinkToSameMatchAsOnWatch]?.let { vo.doNotAskAgainLinkToSameMatchAsOnWatch = it as Boolean }
                        prefs[PrefKeys.doNotAskAgainStartShareFromWatch]?.let { vo.doNotAskAgainStartShareFromWatch = it as Boolean }
                        prefs[PrefKeys.notificationPermissionStatus]?.let { vo.notificationPermissionStatus = it as Int }
                        prefs[PrefKeys.locationPermissionStatus]?.let { vo.locationPermissionStatus = it as Int }
                        // The refresh timestamps are read as Long and copied unchanged into the
                        // last-refreshed fields.
                        prefs[PrefKeys.rolesRefreshedAt]?.let { vo.rolesLastRefreshedAt = it as Long }
                        prefs[PrefKeys.sportsRefreshedAt]?.let { vo.sportsLastRefreshedAt = it as Long }
                        prefs[PrefKeys.clubsRefreshedAt]?.let { vo.clubsLastRefreshedAt = it as Long }
                        // The whole object is logged through its string form once all fields are
                        // set.
                        Log.d("UserPreferencesRepository", "UserPreferences found: $vo")
                        vo
                    }
                })
            2-> collector.emit((value as Preferences).let { prefs ->
                    Log.d("UserPreferencesRepository", "Retrieving DeviceRegistration")
                    // Unlike kinds 0 and 1, this mapping never emits null; with no stored data, a
                    // default DeviceRegistration goes downstream.
                    val dr = DeviceRegistration()
                    // deviceRegistered is the marker key; once it is present, the id and version
                    // keys are still each copied only if set.
                    if(prefs[PrefKeys.deviceRegistered] == null) {
                        Log.d("UserPreferencesRepository", "No DeviceRegistration found")
                    } else {
                        prefs[PrefKeys.deviceRegistered]?.let { dr.deviceRegistered = it as Boolean }
                        prefs[PrefKeys.deviceRegisteredId]?.let { dr.deviceId = it as Int }
                        prefs[PrefKeys.deviceRegisteredOsVersion]?.let { dr.osVersion = it as String }
                        prefs[PrefKeys.deviceRegisteredAppVersion]?.let { dr.appVersion = it as String }
                        Log.d("UserPreferencesRepository", "DeviceRegistration found: $dr")
                    }
                    dr
                })
            else -> collector.emit((value as Preferences).let { prefs ->
                    Log.d("UserPreferencesRepository", "Retrieving User")
                    // The placeholder User has empty strings, a zero and nulls; it is emitted
                    // unchanged when no email is stored, so downstream always receives a non-null
                    // User.
                    val u = User("","","","",null,null,null,null,null,0,null,null,null,null,null)
                    // accountEmail is the marker: without it, no other account key is read, even
                    // if stored.
                    if(prefs[PrefKeys.accountEmail] == null) {
                        Log.d("UserPreferencesRepository", "No User found")
                    } else {
                        prefs[PrefKeys.accountEmail]?.let { u.email = it as String }
                        prefs[PrefKeys.accountFirstName]?.let { u.firstname = it as String }
                        prefs[PrefKeys.accountLastNamePrefix]?.let { u.lastnameprefix = it as String }
                        prefs[PrefKeys.accountLastName]?.let { u.lastname = it as String }
                        prefs[PrefKeys.lastPasswordSignIn]?.let { u.lastpasswordsignin = it as String }
                        prefs[PrefKeys.profilePicture]?.let { u.profilepicture = it as String }
                        prefs[PrefKeys.accountCity]?.let { u.city = it as String }
                        prefs[PrefKeys.accountCountry]?.let { u.country = it as String }
                        prefs[PrefKeys.accountRole]?.let { u.role = it as String }
                        prefs[PrefKeys.accountSport]?.let { u.sport = it as String }
                        // clubid is the only account field read as Int; every other account key is
                        // read as String.
                        prefs[PrefKeys.accountClubId]?.let { u.clubid = it as Int }
                        Log.d("UserPreferencesRepository", "User found:$u")
                    }
                    // The same User instance is emitted whether it was filled or left as the
                    // placeholder.
                    u
                })
        }
    }
}

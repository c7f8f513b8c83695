/*
 * Declares the typed DataStore preference keys for stored tokens, the signed-in account profile,
 * app settings, club filters, device registration, match sharing, tooltip flags, review prompt
 * numbers, permission statuses and refresh times. Each field's type parameter fixes the value type
 * stored under its string, so readers and writers that share a field agree on that type. The class
 * is abstract and holds only static constants, so it is never instantiated directly.
 */
package app.data.preferences;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

/**
 * Keys are grouped by section, and each is built by the PreferencesKeys factory of its type. Key
 * strings must stay unique and unchanged, since a renamed string no longer matches entries written
 * under the old one.
 */
public abstract class PrefKeys {
    
    // auth
    public static final Preferences.Key<String> accessToken = PreferencesKeys.stringKey("MOBILE_PREF_TOKEN_ACCESS");
    /**
     * Kept under its own string, apart from the access token, so each token is read and written on
     * its own.
     */
    public static final Preferences.Key<String> refreshToken = PreferencesKeys.stringKey("MOBILE_PREF_TOKEN_REFRESH");
    /**
     * Typed Integer, so the largest value it can hold is 2147483647. tokenExpiresAt below is a
     * Long for values beyond that range.
     */
    public static final Preferences.Key<Integer> tokenExpiresIn = PreferencesKeys.intKey("MOBILE_PREF_TOKEN_EXPIRES_IN");
    /**
     * Stored as a Long, since a value such as 1700000000000 overflows an int. Narrowing this type
     * would break reads of entries already stored.
     */
    public static final Preferences.Key<Long> tokenExpiresAt = PreferencesKeys.longKey("MOBILE_PREF_TOKEN_EXPIRES_AT");

    // account
    public static final Preferences.Key<Boolean> accountSignedIn = PreferencesKeys.booleanKey("MOBILE_PREF_ACCOUNT_SIGNED_IN");
    public static final Preferences.Key<String> accountEmail = PreferencesKeys.stringKey("MOBILE_PREF_ACCOUNT_EMAIL");
    public static final Preferences.Key<String> accountFirstName = PreferencesKeys.stringKey("MOBILE_PREF_ACCOUNT_FIRSTNAME");
    /**
     * Kept apart from accountLastName, so the prefix and the last name are stored and read as
     * separate values.
     */
    public static final Preferences.Key<String> accountLastNamePrefix = PreferencesKeys.stringKey("MOBILE_PREF_ACCOUNT_LASTNAMEPREFIX");
    public static final Preferences.Key<String> accountLastName = PreferencesKeys.stringKey("MOBILE_PREF_ACCOUNT_LASTNAME");
    public static final Preferences.Key<String> lastPasswordSignIn = PreferencesKeys.stringKey("MOBILE_PREF_ACCOUNT_LASTPASSWORDSIGNIN");
    /**
     * Its string leaves out the ACCOUNT_ segment that the surrounding account keys use, and it
     * must stay exactly as written.
     */
    public static final Preferences.Key<String> profilePicture = PreferencesKeys.stringKey("MOBILE_PREF_PROFILEPICTURE");
    public static final Preferences.Key<String> accountCity = PreferencesKeys.stringKey("MOBILE_PREF_ACCOUNT_CITY");
    public static final Preferences.Key<String> accountCountry = PreferencesKeys.stringKey("MOBILE_PREF_ACCOUNT_COUNTRY");
    public static final Preferences.Key<String> accountRole = PreferencesKeys.stringKey("MOBILE_PREF_ACCOUNT_ROLE");
    public static final Preferences.Key<String> accountSport = PreferencesKeys.stringKey("MOBILE_PREF_ACCOUNT_SPORT");
    /**
     * An Integer id, unlike the String account fields. The club filter keys below have their own
     * strings, so changing a filter leaves this value alone.
     */
    public static final Preferences.Key<Integer> accountClubId = PreferencesKeys.intKey("MOBILE_PREF_ACCOUNT_CLUBID");

    /**
     * This is the only key built with the constructor directly rather than through PreferencesKeys.
     * It holds a Float, as PreferencesCollector reads it.
     */
    public static final Preferences.Key<Float> matchObjectVersion = new Preferences.Key<>("MOBILE_PREF_MATCHOBJECTVERSION");

    // settings
    public static final Preferences.Key<Boolean> vibrateOnPause = PreferencesKeys.booleanKey("MOBILE_PREF_VIBRATEONPAUSE");
    public static final Preferences.Key<Boolean> vibrateOnInjury = PreferencesKeys.booleanKey("MOBILE_PREF_VIBRATEONINJURY");
    public static final Preferences.Key<Boolean> vibrateOnWarnAtPauseEnd = PreferencesKeys.booleanKey("MOBILE_PREF_VIBRATEONWARNATPAUSEEND");
    /**
     * Typed Integer rather than Boolean like the other vibration keys, so it holds a number, not
     * an on/off value.
     */
    public static final Preferences.Key<Integer> vibrateFrequency = PreferencesKeys.intKey("MOBILE_PREF_VIBRATEFREQUENCY");
    public static final Preferences.Key<Boolean> usePenaltyCornerCountdownTimer = PreferencesKeys.booleanKey("MOBILE_PREF_USEPENALTYCORNERCOUNTDOWNTIMER");
    public static final Preferences.Key<Boolean> useSoundWarning = PreferencesKeys.booleanKey("MOBILE_PREF_USESOUNDWARNING");
    public static final Preferences.Key<Boolean> useSharingLinkingWizard = PreferencesKeys.booleanKey("MOBILE_PREF_USESHARINGLINKINGWIZARD");
    /**
     * Typed Integer, so it holds only whole numbers and a fractional value cannot be stored.
     */
    public static final Preferences.Key<Integer> secondsToShowCardColor = PreferencesKeys.intKey("MOBILE_PREF_SECONDSTOSHOWCARDCOLOR");
    public static final Preferences.Key<Boolean> startAppOnWearOs = PreferencesKeys.booleanKey("MOBILE_PREF_STARTAPPONWEAROS");
    /**
     * Stored as a String, so the default template is referenced by text, not by a numeric id.
     */
    public static final Preferences.Key<String> defaultTemplate = PreferencesKeys.stringKey("MOBILE_PREF_DEFAULTTEMPLATE");
    public static final Preferences.Key<Boolean> createHeatmap = PreferencesKeys.booleanKey("MOBILE_PREF_CREATEHEATMAP");

    // user preferences for filtering
    public static final Preferences.Key<String> accountClubFilterCountryCode = PreferencesKeys.stringKey("MOBILE_PREF_ACCOUNT_CLUB_FILTER_COUNTRYCODE");
    /**
     * The filter keys are separate from accountCountry and accountSport, so a filter choice never
     * overwrites the account profile values.
     */
    public static final Preferences.Key<Integer> accountClubFilterSportId = PreferencesKeys.intKey("MOBILE_PREF_ACCOUNT_CLUB_FILTER_SPORTID");

    // firebase / device registration
    public static final Preferences.Key<String> firebaseToken = PreferencesKeys.stringKey("MOBILE_PREF_FIREBASETOKEN");
    /**
     * The registration flag and the registration id below are separate keys, so a writer must
     * update both to keep them consistent.
     */
    public static final Preferences.Key<Boolean> deviceRegistered = PreferencesKeys.booleanKey("MOBILE_PREF_DEVICEREGISTERED");
    public static final Preferences.Key<Integer> deviceRegisteredId = PreferencesKeys.intKey("MOBILE_PREF_DEVICEREGISTERED_ID");
    /**
     * The OS and app versions are kept as Strings, so any version format is stored as is.
     */
    public static final Preferences.Key<String> deviceRegisteredOsVersion = PreferencesKeys.stringKey("MOBILE_PREF_DEVICEREGISTERED_OS_VERSION");
    public static final Preferences.Key<String> deviceRegisteredAppVersion = PreferencesKeys.stringKey("MOBILE_PREF_DEVICEREGISTERED_APP_VERSION");

    // match sharing
    public static final Preferences.Key<String> matchCode = PreferencesKeys.stringKey("MOBILE_PREF_MATCHCODE");
    /**
     * sharingMatch and linkedToMatch are independent Boolean keys, so nothing here stops both
     * being true at once. Any exclusion is left to the code that writes them.
     */
    public static final Preferences.Key<Boolean> sharingMatch = PreferencesKeys.booleanKey("MOBILE_PREF_SHARINGMATCH");
    public static final Preferences.Key<Boolean> linkedToMatch = PreferencesKeys.booleanKey("MOBILE_PREF_LINKEDTOMATCH");


    // tooltips
    public static final Preferences.Key<Boolean> tooltipAccount = PreferencesKeys.booleanKey("MOBILE_PREF_TOOLTIP_ACCOUNT");
    /**
     * There is one Boolean per tooltip. Reading a key that was never written gives null, not
     * false, so each caller chooses its own default.
     */
    public static final Preferences.Key<Boolean> tooltipTemplates = PreferencesKeys.booleanKey("MOBILE_PREF_TOOLTIP_TEMPLATES");
    public static final Preferences.Key<Boolean> tooltipHistory = PreferencesKeys.booleanKey("MOBILE_PREF_TOOLTIP_HISTORY");

    /**
     * The five app review keys are separate Integers, so updating one leaves the others untouched.
     */
    public static final Preferences.Key<Integer> appReviewReviewAttempts = PreferencesKeys.intKey("MOBILE_PREF_APP_REVIEW_REVIEWATTEMPTS");
    public static final Preferences.Key<Integer> appReviewStartedMatches = PreferencesKeys.intKey("MOBILE_PREF_APP_REVIEW_STARTED_MATCHES");
    public static final Preferences.Key<Integer> appReviewFinishedMatches = PreferencesKeys.intKey("MOBILE_PREF_APP_REVIEW_FINISHED_MATCHES");
    public static final Preferences.Key<Integer> appReviewAttemptsStartedMatches = PreferencesKeys.intKey("MOBILE_PREF_APP_REVIEW_ATTEMPTS_STARTED_MATCHES");
    public static final Preferences.Key<Integer> appReviewAttemptsFinishedMatches = PreferencesKeys.intKey("MOBILE_PREF_APP_REVIEW_ATTEMPTS_FINISHED_MATCHES");

    /**
     * Each "do not ask again" answer has its own Boolean key, so setting one has no effect on the
     * other two.
     */
    public static final Preferences.Key<Boolean> doNotAskAgainGoToMatchScreenAfterLink = PreferencesKeys.booleanKey("MOBILE_PREF_DONOTASKAGAIN_GO_TO_MATCHSCREEN_AFTER_LINK");
    public static final Preferences.Key<Boolean> doNotAskAgainLinkToSameMatchAsOnWatch = PreferencesKeys.booleanKey("MOBILE_PREF_DONOTASKAGAIN_LINK_TO_SAME_MATCH_AS_ON_WATCH");
    public static final Preferences.Key<Boolean> doNotAskAgainStartShareFromWatch = PreferencesKeys.booleanKey("MOBILE_PREF_DONOTASKAGAIN_STARTSHARE_FROM_WATCH");

    /**
     * Permission statuses are stored as Integer codes. The meaning of each number is set by the
     * code that writes it.
     */
    public static final Preferences.Key<Integer> notificationPermissionStatus = PreferencesKeys.intKey("MOBILE_PREF_NOTIFICATIONPERMISSIONSTATUS");
    public static final Preferences.Key<Integer> locationPermissionStatus = PreferencesKeys.intKey("MOBILE_PREF_LOCATINPERMISSIONSTATUS");



    // Reference data refresh timestamps
    public static final Preferences.Key<Long> rolesRefreshedAt = PreferencesKeys.longKey("MOBILE_PREF_ROLES_REFRESHED_AT");
    /**
     * Refresh times are Longs like tokenExpiresAt, with one key per reference list, so each list's
     * time is stored on its own.
     */
    public static final Preferences.Key<Long> sportsRefreshedAt = PreferencesKeys.longKey("MOBILE_PREF_SPORTS_REFRESHED_AT");
    public static final Preferences.Key<Long> clubsRefreshedAt = PreferencesKeys.longKey("MOBILE_PREF_CLUBS_REFRESHED_AT");
}

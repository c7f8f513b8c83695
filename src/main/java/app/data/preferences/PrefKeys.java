package app.data.preferences;

import androidx.datastore.preferences.core.Preferences;

import a.a_2;

/**
 * Keys are grouped by section, and each is built by the a_2 factory chosen for it. Key strings
 * must stay unique and unchanged, since a renamed string no longer matches entries written under
 * the old one.
 */
public abstract class PrefKeys {
    
    // auth
    public static final Preferences.Key accessToken = a_2.M("MOBILE_PREF_TOKEN_ACCESS");
    public static final Preferences.Key refreshToken = a_2.M("MOBILE_PREF_TOKEN_REFRESH");
    public static final Preferences.Key tokenExpiresIn = a_2.F("MOBILE_PREF_TOKEN_EXPIRES_IN");
    public static final Preferences.Key tokenExpiresAt = a_2.I("MOBILE_PREF_TOKEN_EXPIRES_AT");

    // account
    public static final Preferences.Key accountSignedIn = a_2.j("MOBILE_PREF_ACCOUNT_SIGNED_IN");
    public static final Preferences.Key accountEmail = a_2.M("MOBILE_PREF_ACCOUNT_EMAIL");
    public static final Preferences.Key accountFirstName = a_2.M("MOBILE_PREF_ACCOUNT_FIRSTNAME");
    public static final Preferences.Key accountLastNamePrefix = a_2.M("MOBILE_PREF_ACCOUNT_LASTNAMEPREFIX");
    public static final Preferences.Key accountLastName = a_2.M("MOBILE_PREF_ACCOUNT_LASTNAME");
    public static final Preferences.Key lastPasswordSignIn = a_2.M("MOBILE_PREF_ACCOUNT_LASTPASSWORDSIGNIN");
    public static final Preferences.Key profilePicture = a_2.M("MOBILE_PREF_PROFILEPICTURE");
    public static final Preferences.Key accountCity = a_2.M("MOBILE_PREF_ACCOUNT_CITY");
    public static final Preferences.Key accountCountry = a_2.M("MOBILE_PREF_ACCOUNT_COUNTRY");
    public static final Preferences.Key accountRole = a_2.M("MOBILE_PREF_ACCOUNT_ROLE");
    public static final Preferences.Key accountSport = a_2.M("MOBILE_PREF_ACCOUNT_SPORT");
    public static final Preferences.Key accountClubId = a_2.F("MOBILE_PREF_ACCOUNT_CLUBID");

    /**
     * This is the only key built with the constructor directly rather than through a_2. Keep it
     * that way unless the factory it should use is known.
     */
    public static final Preferences.Key matchObjectVersion = new Preferences.Key("MOBILE_PREF_MATCHOBJECTVERSION");

    // settings
    public static final Preferences.Key vibrateOnPause = a_2.j("MOBILE_PREF_VIBRATEONPAUSE");
    public static final Preferences.Key vibrateOnInjury = a_2.j("MOBILE_PREF_VIBRATEONINJURY");
    public static final Preferences.Key vibrateOnWarnAtPauseEnd = a_2.j("MOBILE_PREF_VIBRATEONWARNATPAUSEEND");
    public static final Preferences.Key vibrateFrequency = a_2.F("MOBILE_PREF_VIBRATEFREQUENCY");
    public static final Preferences.Key usePenaltyCornerCountdownTimer = a_2.j("MOBILE_PREF_USEPENALTYCORNERCOUNTDOWNTIMER");
    public static final Preferences.Key useSoundWarning = a_2.j("MOBILE_PREF_USESOUNDWARNING");
    public static final Preferences.Key useSharingLinkingWizard = a_2.j("MOBILE_PREF_USESHARINGLINKINGWIZARD");
    public static final Preferences.Key secondsToShowCardColor = a_2.F("MOBILE_PREF_SECONDSTOSHOWCARDCOLOR");
    public static final Preferences.Key startAppOnWearOs = a_2.j("MOBILE_PREF_STARTAPPONWEAROS");
    public static final Preferences.Key defaultTemplate = a_2.M("MOBILE_PREF_DEFAULTTEMPLATE");
    public static final Preferences.Key createHeatmap = a_2.j("MOBILE_PREF_CREATEHEATMAP");

    // user preferences for filtering
    public static final Preferences.Key accountClubFilterCountryCode = a_2.M("MOBILE_PREF_ACCOUNT_CLUB_FILTER_COUNTRYCODE");
    public static final Preferences.Key accountClubFilterSportId = a_2.F("MOBILE_PREF_ACCOUNT_CLUB_FILTER_SPORTID");

    // firebase / device registration
    public static final Preferences.Key firebaseToken = a_2.M("MOBILE_PREF_FIREBASETOKEN");
    public static final Preferences.Key deviceRegistered = a_2.j("MOBILE_PREF_DEVICEREGISTERED");
    public static final Preferences.Key deviceRegisteredId = a_2.F("MOBILE_PREF_DEVICEREGISTERED_ID");
    public static final Preferences.Key deviceRegisteredOsVersion = a_2.M("MOBILE_PREF_DEVICEREGISTERED_OS_VERSION");
    public static final Preferences.Key deviceRegisteredAppVersion = a_2.M("MOBILE_PREF_DEVICEREGISTERED_APP_VERSION");

    // match sharing
    public static final Preferences.Key matchCode = a_2.M("MOBILE_PREF_MATCHCODE");
    public static final Preferences.Key sharingMatch = a_2.j("MOBILE_PREF_SHARINGMATCH");
    public static final Preferences.Key linkedToMatch = a_2.j("MOBILE_PREF_LINKEDTOMATCH");


    // tooltips
    public static final Preferences.Key tooltipAccount = a_2.j("MOBILE_PREF_TOOLTIP_ACCOUNT");
    public static final Preferences.Key tooltipTemplates = a_2.j("MOBILE_PREF_TOOLTIP_TEMPLATES");
    public static final Preferences.Key tooltipHistory = a_2.j("MOBILE_PREF_TOOLTIP_HISTORY");

    public static final Preferences.Key appReviewReviewAttempts = a_2.F("MOBILE_PREF_APP_REVIEW_REVIEWATTEMPTS");
    public static final Preferences.Key appReviewStartedMatches = a_2.F("MOBILE_PREF_APP_REVIEW_STARTED_MATCHES");
    public static final Preferences.Key appReviewFinishedMatches = a_2.F("MOBILE_PREF_APP_REVIEW_FINISHED_MATCHES");
    public static final Preferences.Key appReviewAttemptsStartedMatches = a_2.F("MOBILE_PREF_APP_REVIEW_ATTEMPTS_STARTED_MATCHES");
    public static final Preferences.Key appReviewAttemptsFinishedMatches = a_2.F("MOBILE_PREF_APP_REVIEW_ATTEMPTS_FINISHED_MATCHES");

    public static final Preferences.Key doNotAskAgainGoToMatchScreenAfterLink = a_2.j("MOBILE_PREF_DONOTASKAGAIN_GO_TO_MATCHSCREEN_AFTER_LINK");
    public static final Preferences.Key doNotAskAgainLinkToSameMatchAsOnWatch = a_2.j("MOBILE_PREF_DONOTASKAGAIN_LINK_TO_SAME_MATCH_AS_ON_WATCH");
    public static final Preferences.Key doNotAskAgainStartShareFromWatch = a_2.j("MOBILE_PREF_DONOTASKAGAIN_STARTSHARE_FROM_WATCH");

    public static final Preferences.Key notificationPermissionStatus = a_2.F("MOBILE_PREF_NOTIFICATIONPERMISSIONSTATUS");
    /**
     * The key string is kept exactly as spelled so that it keeps matching entries already written
     * under it.
     */
    public static final Preferences.Key locationPermissionStatus = a_2.F("MOBILE_PREF_LOCATINPERMISSIONSTATUS");



    // Reference data refresh timestamps
    public static final Preferences.Key rolesRefreshedAt = a_2.I("MOBILE_PREF_ROLES_REFRESHED_AT");
    public static final Preferences.Key sportsRefreshedAt = a_2.I("MOBILE_PREF_SPORTS_REFRESHED_AT");
    public static final Preferences.Key clubsRefreshedAt = a_2.I("MOBILE_PREF_CLUBS_REFRESHED_AT");
}

package app.data.preferences;

import F1.f_2;

import a.a_2;

/**
 * Keys are grouped by section, and each is built by the a_2 factory chosen for it. Key strings
 * must stay unique and unchanged, since a renamed string no longer matches entries written under
 * the old one.
 */
public abstract class PrefKeys {
    
    // auth
    public static final f_2 accessToken = a_2.M("MOBILE_PREF_TOKEN_ACCESS");
    public static final f_2 refreshToken = a_2.M("MOBILE_PREF_TOKEN_REFRESH");
    public static final f_2 tokenExpiresIn = a_2.F("MOBILE_PREF_TOKEN_EXPIRES_IN");
    public static final f_2 tokenExpiresAt = a_2.I("MOBILE_PREF_TOKEN_EXPIRES_AT");

    // account
    public static final f_2 accountSignedIn = a_2.j("MOBILE_PREF_ACCOUNT_SIGNED_IN");
    public static final f_2 accountEmail = a_2.M("MOBILE_PREF_ACCOUNT_EMAIL");
    public static final f_2 accountFirstName = a_2.M("MOBILE_PREF_ACCOUNT_FIRSTNAME");
    public static final f_2 accountLastNamePrefix = a_2.M("MOBILE_PREF_ACCOUNT_LASTNAMEPREFIX");
    public static final f_2 accountLastName = a_2.M("MOBILE_PREF_ACCOUNT_LASTNAME");
    public static final f_2 lastPasswordSignIn = a_2.M("MOBILE_PREF_ACCOUNT_LASTPASSWORDSIGNIN");
    public static final f_2 profilePicture = a_2.M("MOBILE_PREF_PROFILEPICTURE");
    public static final f_2 accountCity = a_2.M("MOBILE_PREF_ACCOUNT_CITY");
    public static final f_2 accountCountry = a_2.M("MOBILE_PREF_ACCOUNT_COUNTRY");
    public static final f_2 accountRole = a_2.M("MOBILE_PREF_ACCOUNT_ROLE");
    public static final f_2 accountSport = a_2.M("MOBILE_PREF_ACCOUNT_SPORT");
    public static final f_2 accountClubId = a_2.F("MOBILE_PREF_ACCOUNT_CLUBID");

    /**
     * This is the only key built with the constructor directly rather than through a_2. Keep it
     * that way unless the factory it should use is known.
     */
    public static final f_2 matchObjectVersion = new f_2("MOBILE_PREF_MATCHOBJECTVERSION");

    // settings
    public static final f_2 vibrateOnPause = a_2.j("MOBILE_PREF_VIBRATEONPAUSE");
    public static final f_2 vibrateOnInjury = a_2.j("MOBILE_PREF_VIBRATEONINJURY");
    public static final f_2 vibrateOnWarnAtPauseEnd = a_2.j("MOBILE_PREF_VIBRATEONWARNATPAUSEEND");
    public static final f_2 vibrateFrequency = a_2.F("MOBILE_PREF_VIBRATEFREQUENCY");
    public static final f_2 usePenaltyCornerCountdownTimer = a_2.j("MOBILE_PREF_USEPENALTYCORNERCOUNTDOWNTIMER");
    public static final f_2 useSoundWarning = a_2.j("MOBILE_PREF_USESOUNDWARNING");
    public static final f_2 useSharingLinkingWizard = a_2.j("MOBILE_PREF_USESHARINGLINKINGWIZARD");
    public static final f_2 secondsToShowCardColor = a_2.F("MOBILE_PREF_SECONDSTOSHOWCARDCOLOR");
    public static final f_2 startAppOnWearOs = a_2.j("MOBILE_PREF_STARTAPPONWEAROS");
    public static final f_2 defaultTemplate = a_2.M("MOBILE_PREF_DEFAULTTEMPLATE");
    public static final f_2 createHeatmap = a_2.j("MOBILE_PREF_CREATEHEATMAP");

    // user preferences for filtering
    public static final f_2 accountClubFilterCountryCode = a_2.M("MOBILE_PREF_ACCOUNT_CLUB_FILTER_COUNTRYCODE");
    public static final f_2 accountClubFilterSportId = a_2.F("MOBILE_PREF_ACCOUNT_CLUB_FILTER_SPORTID");

    // firebase / device registration
    public static final f_2 firebaseToken = a_2.M("MOBILE_PREF_FIREBASETOKEN");
    public static final f_2 deviceRegistered = a_2.j("MOBILE_PREF_DEVICEREGISTERED");
    public static final f_2 deviceRegisteredId = a_2.F("MOBILE_PREF_DEVICEREGISTERED_ID");
    public static final f_2 deviceRegisteredOsVersion = a_2.M("MOBILE_PREF_DEVICEREGISTERED_OS_VERSION");
    public static final f_2 deviceRegisteredAppVersion = a_2.M("MOBILE_PREF_DEVICEREGISTERED_APP_VERSION");

    // match sharing
    public static final f_2 matchCode = a_2.M("MOBILE_PREF_MATCHCODE");
    public static final f_2 sharingMatch = a_2.j("MOBILE_PREF_SHARINGMATCH");
    public static final f_2 linkedToMatch = a_2.j("MOBILE_PREF_LINKEDTOMATCH");


    // tooltips
    public static final f_2 tooltipAccount = a_2.j("MOBILE_PREF_TOOLTIP_ACCOUNT");
    public static final f_2 tooltipTemplates = a_2.j("MOBILE_PREF_TOOLTIP_TEMPLATES");
    public static final f_2 tooltipHistory = a_2.j("MOBILE_PREF_TOOLTIP_HISTORY");

    public static final f_2 appReviewReviewAttempts = a_2.F("MOBILE_PREF_APP_REVIEW_REVIEWATTEMPTS");
    public static final f_2 appReviewStartedMatches = a_2.F("MOBILE_PREF_APP_REVIEW_STARTED_MATCHES");
    public static final f_2 appReviewFinishedMatches = a_2.F("MOBILE_PREF_APP_REVIEW_FINISHED_MATCHES");
    public static final f_2 appReviewAttemptsStartedMatches = a_2.F("MOBILE_PREF_APP_REVIEW_ATTEMPTS_STARTED_MATCHES");
    public static final f_2 appReviewAttemptsFinishedMatches = a_2.F("MOBILE_PREF_APP_REVIEW_ATTEMPTS_FINISHED_MATCHES");

    public static final f_2 doNotAskAgainGoToMatchScreenAfterLink = a_2.j("MOBILE_PREF_DONOTASKAGAIN_GO_TO_MATCHSCREEN_AFTER_LINK");
    public static final f_2 doNotAskAgainLinkToSameMatchAsOnWatch = a_2.j("MOBILE_PREF_DONOTASKAGAIN_LINK_TO_SAME_MATCH_AS_ON_WATCH");
    public static final f_2 doNotAskAgainStartShareFromWatch = a_2.j("MOBILE_PREF_DONOTASKAGAIN_STARTSHARE_FROM_WATCH");

    public static final f_2 notificationPermissionStatus = a_2.F("MOBILE_PREF_NOTIFICATIONPERMISSIONSTATUS");
    /**
     * The key string is kept exactly as spelled so that it keeps matching entries already written
     * under it.
     */
    public static final f_2 locationPermissionStatus = a_2.F("MOBILE_PREF_LOCATINPERMISSIONSTATUS");



    // Reference data refresh timestamps
    public static final f_2 rolesRefreshedAt = a_2.I("MOBILE_PREF_ROLES_REFRESHED_AT");
    public static final f_2 sportsRefreshedAt = a_2.I("MOBILE_PREF_SPORTS_REFRESHED_AT");
    public static final f_2 clubsRefreshedAt = a_2.I("MOBILE_PREF_CLUBS_REFRESHED_AT");
}

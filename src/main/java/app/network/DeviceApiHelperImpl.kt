package app.network

import nl.lanlano.whistle.data.network.DeviceApi
import nl.lanlano.whistle.data.network.DeviceApiHelper
import nl.lanlano.whistle.data.responses.StatusResponse

/**
 * Each method forwards to DeviceApi unchanged; no validation, retry or mapping of responses
 * happens here.
 */
class DeviceApiHelperImpl(
    private val deviceApi: DeviceApi
): DeviceApiHelper {
    /**
     * The push token is sent as token. All ten fields are passed by name, so the order of DeviceApi
     * parameters does not matter.
     */
    override suspend fun registerNewDevice(
        token: String, os: String, os_version: String, os_sdk: String,

        version: String, manufacturer: String, model: String,

        country: String, language: String, timezone: String,
    ): StatusResponse {
        return deviceApi.registerNewDevice(
            token = token,
            os = os,
            os_version = os_version,
            os_sdk = os_sdk,
            version = version,
            manufacturer = manufacturer,
            model = model,
            country = country,
            language = language,
            timezone = timezone
        )
    }

    /**
     * tv_id is an Int here and in the other TV calls; signInTV takes the TV's unique code instead.
     */
    override suspend fun getUserTvSettings(tv_id: Int): StatusResponse = deviceApi.getUserTvSettings(tv_id)
    override suspend fun getUserDevices(): StatusResponse =
        deviceApi.getUserDevices()

    override suspend fun getUserTvStatus(
        tv_id: Int,
    ): StatusResponse =
        deviceApi.getUserTvStatus(tv_id)

    /**
     * Returns the StatusResponse as parsed; its result is not checked at this layer.
     */
    override suspend fun requestSignInTV(uniqueCode: String): StatusResponse =
        deviceApi.requestSignInTV(
            uniqueCode = uniqueCode
        )

    override suspend fun updateUserTvName(tv_id: Int, name: String): StatusResponse =
        deviceApi.updateUserTvName(tv_id = tv_id, name = name)

    /**
     * The result of DeviceApi is returned as is.
     */
    override suspend fun signInWatch(
        token: String
    ): StatusResponse =
        deviceApi.signInWatch(
            token = token
        )

    /**
     * Returned as is, like signInWatch; callers handle error responses.
     */
    override suspend fun unlinkUserTv(tv_id: Int): StatusResponse =
        deviceApi.unlinkUserTv(
            tv_id = tv_id,
        )

    /**
     * Same fields as registerNewDevice except os and manufacturer, which this call does not
     * send.
     */
    override suspend fun updateRegisteredDevice(
        token: String, os_version: String, os_sdk: String, version: String,

        model: String, country: String, language: String,

        timezone: String,
    ): StatusResponse {
        return deviceApi.updateRegisteredDevice(
            token = token,
            os_version = os_version,
            os_sdk = os_sdk,
            version = version,
            model = model,
            country = country,
            language = language,
            timezone = timezone,
        )
    }

    /**
     * Arguments are positional, so uniqueCode and signInCode must stay in the order DeviceApi declares.
     */
    override suspend fun signInTV(
        uniqueCode: String,
        signInCode: String,
    ): StatusResponse =
        deviceApi.signInTV(uniqueCode, signInCode)

    override suspend fun unregisterDevice(deviceId: Int): StatusResponse {
        return deviceApi.unregisterDevice(deviceId = deviceId)
    }

    /**
     * Values pass through with their types unchanged; the Int flags are not converted to
     * booleans here.
     */
    override suspend fun updateUserTvSettings(
        tv_id: Int,
        protectSettings: Int,
        settingsPin: String,
        useShowCards: Int,
        useShowCardCountdown: Int,
        useSoundWarning: Int,
        recommendedTemplateName: String,
        recommendedTemplate: String,
        refreshLinkingPin: Int,
        autoUnlink: Int,
        alwaysAskLinkingPin: Int,
        forceUnlink: Int,
        showLinkingPinOnMatchScreen: Int,
        tickerText: String
    ): StatusResponse =
        deviceApi.updateUserTvSettings(
            tv_id = tv_id,
            protectSettings = protectSettings,
            settingsPin = settingsPin,
            useShowCards = useShowCards,
            useShowCardCountdown = useShowCardCountdown,
            useSoundWarning = useSoundWarning,
            recommendedTemplateName = recommendedTemplateName,
            recommendedTemplate = recommendedTemplate,
            refreshLinkingPin = refreshLinkingPin,
            autoUnlink = autoUnlink,
            alwaysAskLinkingPin = alwaysAskLinkingPin,
            forceUnlink = forceUnlink,
            showLinkingPinOnMatchScreen = showLinkingPinOnMatchScreen,
            tickerText = tickerText
        )
}

package app.network

import nl.lanlano.whistle.data.network.DeviceApi
import nl.lanlano.whistle.data.network.DeviceApiHelper
import nl.lanlano.whistle.data.responses.TvSettingsResponse
import nl.lanlano.whistle.data.responses.TvStatusResponse
import retrofit2.Response

/**
 * Each method forwards to DeviceApi unchanged; no validation, retry or mapping of responses
 * happens here.
 */
class DeviceApiHelperImpl(
    private val deviceApi: DeviceApi
): DeviceApiHelper {
    /**
     * The parameter k is sent as dK. All ten fields are passed by name, so the order of DeviceApi
     * parameters does not matter.
     */
    override suspend fun registerNewDevice(
        k: String, appVersion: String, appBuild: String, deviceAppVersion: String,

        deviceBrand: String, deviceDescription: String, deviceGoogleServicesVersion: String,

        deviceName: String, deviceNotificationTag: String, deviceOsVersion: String,
    ): Response<String> {
        return deviceApi.registerNewDevice(
            dK = k,
            dAppVersion = appVersion,
            dAppBuild = appBuild,
            dDeviceAppVersion = deviceAppVersion,
            dDeviceBrand = deviceBrand,
            dDeviceDescription = deviceDescription,
            dDeviceGoogleServicesVersion = deviceGoogleServicesVersion,
            dDeviceName = deviceName,
            dDeviceNotificationTag = deviceNotificationTag,
            dDeviceOsVersion = deviceOsVersion
        )
    }

    /**
     * userId is an Int here but a String in signInTV.
     */
    override suspend fun getUserTvSettings(userId: Int): Response<TvSettingsResponse> = deviceApi.getUserTvSettings(userId)
    override suspend fun getUserDevices(): Response<String> =
        deviceApi.getUserDevices()

    override suspend fun getUserTvStatus(
        userId: Int,
    ): Response<TvStatusResponse> =
        deviceApi.getUserTvStatus(userId)

    /**
     * Returns Response<Any>, so the body is not parsed into a typed response at this layer.
     */
    override suspend fun requestSignInTV(dK: String): Response<Any> =
        deviceApi.requestSignInTV(
            dK = dK
        )

    override suspend fun updateUserTvName(userId: Int, dTvName: String): Response<String> =
        deviceApi.updateUserTvName(userId = userId, dTvName = dTvName)

    /**
     * The result is nullable because the result of DeviceApi is returned as is.
     */
    override suspend fun signInWatch(
        dK: String
    ): Response<Any>? =
        deviceApi.signInWatch(
            dK = dK
        )

    /**
     * Nullable for the same reason as signInWatch; callers must handle null as well as error
     * responses.
     */
    override suspend fun unlinkUserTv(userId: Int): Response<String>? =
        deviceApi.unlinkUserTv(
            userId = userId,
        )

    /**
     * Same fields as registerNewDevice except the notification tag and OS version, which this call
     * does not send.
     */
    override suspend fun updateRegisteredDevice(
        k: String, appVersion: String, appBuild: String, deviceAppVersion: String,

        deviceBrand: String, deviceDescription: String, deviceGoogleServicesVersion: String,

        deviceName: String,
    ): Response<String> {
        return deviceApi.updateRegisteredDevice(
            dK = k,
            dAppVersion = appVersion,
            dAppBuild = appBuild,
            dDeviceAppVersion = deviceAppVersion,
            dDeviceBrand = deviceBrand,
            dDeviceDescription = deviceDescription,
            dDeviceGoogleServicesVersion = deviceGoogleServicesVersion,
            dDeviceName = deviceName,
        )
    }

    /**
     * Arguments are positional, so userId and dK must stay in the order DeviceApi declares.
     */
    override suspend fun signInTV(
        userId: String,
        dK: String,
    ): Response<Any> =
        deviceApi.signInTV(userId, dK)

    override suspend fun unregisterDevice(userId: Int): Response<String> {
        return deviceApi.unregisterDevice(userId = userId)
    }

    /**
     * Values pass through with their types unchanged; the String-typed flags are not converted to
     * booleans here.
     */
    override suspend fun updateUserTvSettings(
        userId: Int,
        tCameraId: Int,
        tKeepMaxBrightness: String,
        tMaxBrightness: Int,
        tMinBrightness: Int,
        tSegmentDuration: Int,
        tShowPointDescriptions: String,
        tSwipeActions: String,
        tTriggerA: Int,
        tTriggerB: Int,
        tVibrateOnPinLoss: Int,
        tVibrateOnPointWon: Int,
        tZoomMethod: Int,
        tAppFont: String
    ): Response<String> =
        deviceApi.updateUserTvSettings(
            userId = userId,
            tCameraId = tCameraId,
            tKeepMaxBrightness = tKeepMaxBrightness,
            tMaxBrightness = tMaxBrightness,
            tMinBrightness = tMinBrightness,
            tSegmentDuration = tSegmentDuration,
            tShowPointDescriptions = tShowPointDescriptions,
            tSwipeActions = tSwipeActions,
            tTriggerA = tTriggerA,
            tTriggerB = tTriggerB,
            tVibrateOnPinLoss = tVibrateOnPinLoss,
            tVibrateOnPointWon = tVibrateOnPointWon,
            tZoomMethod = tZoomMethod,
            tAppFont = tAppFont
        )
}

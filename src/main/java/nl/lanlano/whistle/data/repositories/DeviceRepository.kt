/*
 * Exposes device and TV operations as suspend functions for coroutine callers, each one delegating
 * a single call to the injected DeviceApiHelper. The class keeps no state apart from that helper,
 * so calls are independent and the code needs no order between them. Each function's return type
 * is inferred from what safeApiCall returns for the helper's result, so changing a helper
 * signature also changes the matching return type here.
 */
package nl.lanlano.whistle.data.repositories

import app.data.preferences.BaseRepository
import javax.inject.Inject
import nl.lanlano.whistle.data.network.DeviceApiHelper

/**
 * Thin layer over DeviceApiHelper. Every call is wrapped in safeApiCall from BaseRepository,
 * and arguments pass through unchanged.
 */
class DeviceRepository @Inject constructor (val deviceApihelper: DeviceApiHelper
): BaseRepository(){

    // Device API calls
    suspend fun getUserDevices() = safeApiCall { deviceApihelper.getUserDevices() }

    /**
     * The TV id is forwarded without checks, so zero or negative values reach the helper as given.
     */
    suspend fun getUserTvSettings(userTvId: Int) = safeApiCall { deviceApihelper.getUserTvSettings(userTvId) }

    /**
     * Status and settings come from two separate calls, so a caller that needs both gets results
     * from two different requests.
     */
    suspend fun getUserTvStatus(userTvId: Int) = safeApiCall { deviceApihelper.getUserTvStatus(userTvId) }

    /**
     * Argument order must match DeviceApiHelper.registerNewDevice exactly. Every parameter is a
     * String, so a swap would not be caught.
     */
    suspend fun registerNewDevice( deviceId: String,
                                   deviceName: String,
                                   deviceModel: String,
                                   deviceOsversion: String,
                                   deviceVersionCode: String,
                                   devicePush: String,
                                   deviceLanguage: String,
                                   deviceTimezone: String,
                                   deviceBrand: String,
                                   deviceManufacturer: String) = safeApiCall { deviceApihelper.registerNewDevice(deviceId,
        deviceName,
        deviceModel,
        deviceOsversion,
        deviceVersionCode,
        devicePush,
        deviceLanguage,
        deviceTimezone,
        deviceBrand,
        deviceManufacturer) }

    /**
     * The request string is forwarded as-is; signInTV below is a separate call that takes a code
     * plus a token.
     */
    suspend fun requestSignInTV(tv_Sign_In_Request: String) = safeApiCall { deviceApihelper.requestSignInTV(tv_Sign_In_Request) }

    /**
     * Both values are passed as given; an empty code or token is not rejected here.
     */
    suspend fun signInTV(tvSignInCode: String, tokenOut: String) = safeApiCall { deviceApihelper.signInTV(tvSignInCode, tokenOut) }

    /**
     * Unlike signInTV, only a code is sent here, with no token.
     */
    suspend fun signInWatch(watchSignInCode: String) = safeApiCall { deviceApihelper.signInWatch(watchSignInCode) }

    /**
     * unregisterDevice below takes the same Int id but calls a different helper method, so mixing
     * the two up still compiles.
     */
    suspend fun unlinkUserTv(userTvId: Int) = safeApiCall { deviceApihelper.unlinkUserTv(userTvId) }

    /**
     * This takes an Int TV id, not the String deviceId that registerNewDevice sends.
     */
    suspend fun unregisterDevice(userTvId: Int) = safeApiCall { deviceApihelper.unregisterDevice(userTvId) }

    /**
     * Takes eight Strings to registerNewDevice's ten: deviceUpdateToken sits where devicePush was,
     * and brand and manufacturer are not sent. Because every parameter is a String, the order must
     * match the helper by hand.
     */
    suspend fun updateRegisteredDevice( deviceId: String,
                                        deviceName: String,
                                        deviceModel: String,
                                        deviceOsversion: String,
                                        deviceVersionCode: String,
                                        deviceUpdateToken: String,
                                        deviceLanguage: String,
                                        deviceTimezone: String) = safeApiCall { deviceApihelper.updateRegisteredDevice(deviceId,
        deviceName,
        deviceModel,
        deviceOsversion,
        deviceVersionCode,
        deviceUpdateToken,
        deviceLanguage,
        deviceTimezone) }

    /**
     * The name is not checked here, so an empty string reaches the helper unchanged.
     */
    suspend fun updateUserTvName(userTvId: Int, userTvName: String) = safeApiCall { deviceApihelper.updateUserTvName(userTvId, userTvName) }

    /**
     * Fourteen positional arguments, ten Ints and four Strings, are forwarded in the same order.
     * Swapping two parameters of the same type still compiles, so any edit must keep this order
     * aligned with the helper.
     */
    suspend fun updateUserTvSettings(memberId: Int,
                                     tvCookie: Int,
                                     profile: String,
                                     trackView: Int,
                                     cam1: Int,
                                     cam2: Int,
                                     statueUpdates: String,
                                     specialCode: String,
                                     mute: Int,
                                     pause: Int,
                                     playPause: Int,
                                     lastUpdated: Int,
                                     extraOption: Int,
                                     customises: String) = safeApiCall { deviceApihelper.updateUserTvSettings(memberId, tvCookie, profile, trackView, cam1, cam2, statueUpdates, specialCode, mute, pause, playPause, lastUpdated, extraOption, customises) }

}

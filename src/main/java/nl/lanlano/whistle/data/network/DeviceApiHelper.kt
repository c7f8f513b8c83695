/*
 * Annotation-free counterpart of DeviceApi, with the same twelve suspend operations, names and
 * parameter lists, each returning StatusResponse. An implementation can therefore forward every
 * call one-to-one to a DeviceApi instance.
 */
package nl.lanlano.whistle.data.network

import nl.lanlano.whistle.data.responses.StatusResponse

interface DeviceApiHelper {

    /**
     * When forwarding, argument order must match DeviceApi.registerNewDevice. All ten parameters
     * are Strings, so a swapped pair still compiles.
     */
    suspend fun registerNewDevice(
        token: String,
        os: String,
        os_version: String,
        os_sdk: String,
        version: String,
        manufacturer: String,
        model: String,
        country: String,
        language: String,
        timezone: String
    ): StatusResponse

    suspend fun updateRegisteredDevice(
        token: String,
        os_version: String,
        os_sdk: String,
        version: String,
        model: String,
        country: String,
        language: String,
        timezone: String
    ): StatusResponse

    suspend fun getUserDevices(): StatusResponse

    suspend fun signInWatch(
        token: String
    ): StatusResponse

    suspend fun requestSignInTV(
        uniqueCode: String
    ): StatusResponse

    suspend fun signInTV(
        uniqueCode: String,
        signInCode: String
    ): StatusResponse

    suspend fun unregisterDevice(
        deviceId: Int
    ): StatusResponse

    suspend fun getUserTvStatus(
        tv_id: Int
    ): StatusResponse

    suspend fun getUserTvSettings(
        tv_id: Int
    ): StatusResponse

    suspend fun unlinkUserTv(
        tv_id: Int
    ): StatusResponse

    suspend fun updateUserTvName(
        tv_id: Int,
        name: String
    ): StatusResponse

    /**
     * The positions line up with DeviceApi.updateUserTvSettings. Neighbouring Int flags, or
     * neighbouring Strings such as the two template parameters, can be swapped without a compile
     * error.
     */
    suspend fun updateUserTvSettings(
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
    ): StatusResponse
}

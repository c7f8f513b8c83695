@file:JvmName("AnimationUtils")
@file:JvmMultifileClass

package app.animation

import app.auth2.AccountViewModel
import app.auth2.RetryAction
import app.data.preferences.AppDataAccessor
import okhttp3.ResponseBody
import okhttp3.internal.readBomAsCharset

// The API calls' timeout helpers of AnimationUtils, apart from its library-internal pieces.

/** Store the current time and reset timeouts */
fun markStartTime(appData: AppDataAccessor, account: AccountViewModel, flag: Boolean) {
    // The expiry is stamped with the current time before timeouts are reset.
    appData.setTokenExpiry(System.currentTimeMillis())
    account.resetTimeouts(flag)
}

/** Store the start time, reset timeouts and log out */
fun setTimingState(account: AccountViewModel, startTime: Long, throughThePastFlag: Boolean, onTimeout: RetryAction) {
    // Order matters: the start time is stored and timeouts reset before logout runs with
    // onTimeout.
    val appDataRepo = account.getAppDataRepository()
    appDataRepo.setTokenExpiry(startTime)
    account.resetTimeouts(throughThePastFlag)
    account.logout(onTimeout)
}

/** Reads the whole body and checks whether it contains the text */
fun bodyContains(detail: ResponseBody?, text: String): Boolean {
    // A failure without a body (a network error) contains nothing.
    if (detail == null) return false
    val source = detail.source()
    // `use` closes the source even when reading throws.
    val content = source.use {
        val mediaType = detail.contentType()
        // Falls back to UTF-8 when the content type names no charset
        val charset = mediaType?.charset() ?: Charsets.UTF_8
        // The charset is resolved against the source itself before the whole body is read.
        it.readString(it.readBomAsCharset(charset))
    }
    // The match is case-sensitive, and an empty text always matches.
    return content.contains(text)
}

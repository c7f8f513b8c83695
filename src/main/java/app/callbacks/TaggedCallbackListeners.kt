package app.callbacks

import android.app.Activity
import android.util.Log
import androidx.compose.runtime.MutableState
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.support.VariantDispatcher
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.wearable.CapabilityInfo

/**
 * The task listeners of TaggedCallbackAdapter (onComplete kinds 2, 3 and 4: the watches with the
 * app, the in-app review flow, the push token). R8 merged them into one class with CameraX,
 * Firebase components and Play services internals, which stay in TaggedCallbackAdapter.kt, left
 * out of the build; the listeners the app uses are built from this file.
 */
@Suppress("UNCHECKED_CAST")
class TaggedCallbackAdapter(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
) : OnCompleteListener<Any> {

    override fun onComplete(task: Task<Any>) {
        when (kind) {
            // Kind 2 sets the secondary state to 1 on success and -1 on failure. The device set in
            // primary changes only on success.
            2 -> {
                if(task.isSuccessful) {
                    val result = (task.result as CapabilityInfo).nodes
                    Log.d("AccountDevicesScreen", "Devices with App found " + result)


                    val androidDeviceNodes = result
                    var devicesWithTheApp  = primary as MutableState<Set<*>>
                    devicesWithTheApp.value = androidDeviceNodes

                    val appInstalled = secondary as MutableState<Int>
                    appInstalled.value = 1
                }
                else {
                    val appInstalled = secondary as MutableState<Int>
                    appInstalled.value = -1
                }
            }
            // Kind 3: launches the in-app review flow once the review info arrived.
            3 -> {
                if(task.isSuccessful) {
                    Log.d("MatchScreen", "Reviewing task was successful")
                    val reviewInfo = task.result as com.google.android.play.core.review.ReviewInfo
                    val activity: Activity = (secondary as MatchViewModel).mainActivity
                    val reviewManager = primary as com.google.android.play.core.review.ReviewManager

                    // ReviewManager.launchReviewFlow (R8 had inlined it: a completed task when the
                    // review info says so, otherwise Play's dialog activity with a result receiver).
                    val flow: Task<Void> = reviewManager.launchReviewFlow(activity, reviewInfo)
                    // VariantDispatcher's completion listener logs the end of the review flow
                    flow.addOnCompleteListener(VariantDispatcher(2) as OnCompleteListener<Void>)
                }
                else {
                    Log.d("MatchScreen", "Reviewing task failed")
                    val e = task.exception
                    // Review errors report their code, the task exception is shown via toString,
                    // and anything else falls back to the exception's toString.
                    Log.d("MatchScreen", "Error occured when launching in-app review: " +
                            when (e) {
                                is com.google.android.play.core.review.ReviewException -> {
                                    val errorCode = (e as com.google.android.play.core.review.ReviewException).errorCode
                                    errorCode.toString()
                                }
                                is com.google.android.gms.tasks.RuntimeExecutionException -> {
                                    val errorCode = (e as com.google.android.gms.tasks.RuntimeExecutionException)
                                    errorCode.toString()
                                }
                                else -> e.toString()
                            }
                    )
                }
            }
            // Kind 4 always stores the new token. The push token is fetched only when a non-blank
            // access token exists.
            4 -> {
                val viewModel = primary as AuthViewModel
                if (!task.isSuccessful) {
                    Log.w(viewModel.logTag, "Fetching FCM registration token failed", task.exception)
                }
                else {
                    // Get new FCM registration token
                    viewModel.getAppDataRepository()
                        .challenge = task.result as String

                    val currentToken = viewModel.getAppDataRepository().getAccessToken()
                    if(!currentToken.access_token.isNullOrBlank()) {
                        viewModel.fetchPushToken(secondary as MatchViewModel)
                    }

                    val msg = "Fetched FirebaseToken ${task.result}"
                    Log.d(viewModel.logTag, msg)
                }
            }
        }
    }
}

package app.support

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task

/**
 * The task listeners of VariantDispatcher (the failure logs of kinds 1, 3 and 4 and the review
 * flow's completion log). R8 merged them into one class with some 17 library callbacks, which stay
 * in VariantDispatcher.kt, left out of the build; the listeners the app uses are built from this
 * file.
 */
class VariantDispatcher(val kind: Int) : OnFailureListener, OnCompleteListener<Any?> {

    override fun onFailure(error: Exception) {
        // Kinds 1, 3 and 4 log at debug level without the exception.
        when (kind) {
            1 -> Log.d("AccountDevicesScreen", "Failed to send request to watch")
            3 -> Log.d("MatchScreen", "Failed to push current match")
            4 -> Log.d("TemplatesScreen", "Failed to push current match")
        }
    }

    override fun onComplete(task: Task<Any?>) {
        Log.d("MatchScreen", "Reviewing task completed")
    }
}

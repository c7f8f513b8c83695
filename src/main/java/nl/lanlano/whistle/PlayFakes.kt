package nl.lanlano.whistle

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager

/**
 * The Play app-update and review managers. With the setting whistle.play.fake (a system property)
 * set, the fakes Play's libraries ship stand in for them, one of each for the process, so that a
 * tester can make an update available or follow its download.
 */
object PlayFakes {
    private val enabled get() = System.getProperty("whistle.play.fake") != null
    private var fakeAppUpdateManager: FakeAppUpdateManager? = null
    private var fakeReviewManager: FakeReviewManager? = null

    fun appUpdateManager(context: Context): AppUpdateManager =
        if (!enabled) AppUpdateManagerFactory.create(context)
        else fakeAppUpdateManager ?: FakeAppUpdateManager(context.applicationContext).also { fakeAppUpdateManager = it }

    fun reviewManager(context: Context): ReviewManager =
        if (!enabled) ReviewManagerFactory.create(context)
        else fakeReviewManager ?: FakeReviewManager(context.applicationContext).also { fakeReviewManager = it }
}

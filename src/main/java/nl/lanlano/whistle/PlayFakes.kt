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
 * set, the fakes Play's libraries ship stand in for them, one of each for the application, so that
 * a tester can make an update available and follow its download.
 */
object PlayFakes {
    private val enabled get() = System.getProperty("whistle.play.fake") != null
    private var fakesFor: Context? = null
    private lateinit var fakeAppUpdateManager: FakeAppUpdateManager
    private lateinit var fakeReviewManager: FakeReviewManager

    fun appUpdateManager(context: Context): AppUpdateManager =
        if (!enabled) AppUpdateManagerFactory.create(context) else fakesOf(context).let { fakeAppUpdateManager }

    fun reviewManager(context: Context): ReviewManager =
        if (!enabled) ReviewManagerFactory.create(context) else fakesOf(context).let { fakeReviewManager }

    private fun fakesOf(context: Context) {
        val app = context.applicationContext
        if (fakesFor !== app) {
            fakesFor = app
            fakeAppUpdateManager = FakeAppUpdateManager(app)
            fakeReviewManager = FakeReviewManager(app)
        }
    }
}

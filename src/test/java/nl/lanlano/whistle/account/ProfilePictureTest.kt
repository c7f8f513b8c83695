/*
 * Checks the profile picture in both directions using a solid red 64-pixel square. Picked from the
 * gallery, the picture must be uploaded and shown. Uploaded from outside the app, it must come
 * back after sign-in. Native graphics mode lets showsThePicture draw the real window into a bitmap
 * and test the colour at the centre of each image found by content description, so a placeholder
 * or a missing image fails the check.
 */
package nl.lanlano.whistle.account

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.io.ByteArrayOutputStream
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Ann's profile picture (a red square): chosen from the gallery it goes to the stand-in and shows; on a
 * fresh install, a new sign-in brings it back from the stand-in to the drawer, the profile and the top bar.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfilePictureTest : SignedInApp() {
    /**
     * PNG ignores the quality setting, while 100 keeps the JPEG close to pure red so the colour
     * check still passes.
     */
    private fun redSquare(format: Bitmap.CompressFormat) = ByteArrayOutputStream().also {
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(format, 100, it)
    }.toByteArray()

    /** Whether an image so described shows the red picture, at its centre on the drawn screen. */
    private fun showsThePicture(description: String): Boolean {
        // Takes a snapshot of the whole decor view, so the screen must already be settled when
        // this is called.
        val screen = onActivity { it.window.decorView.let { v -> Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { b -> v.draw(Canvas(b)) } } }
        // An image inside a clickable entry has its description merged into the parent node; the
        // unmerged tree finds the image node and its own bounds.
        return compose.onAllNodesWithContentDescription(description, useUnmergedTree = true).fetchSemanticsNodes().any {
            val centre = it.boundsInWindow.center
            // The thresholds allow for scaling and compression. For example, a pixel of (250, 10,
            // 10) passes, while a grey (200, 200, 200) fails on green and blue.
            screen.getPixel(centre.x.toInt(), centre.y.toInt()).let { p -> Color.red(p) > 200 && Color.green(p) < 60 && Color.blue(p) < 60 }
        }
    }

    @Test
    fun aPictureFromTheGalleryReachesTheStandInAndShows() {
        annSignedUp()
        signIn()
        openAccount()
        compose.onNodeWithText("Personal data").performClick(); run(2000)
        compose.onNodeWithContentDescription("Change profile picture").performClick(); run(1000)
        compose.onNodeWithText("Gallery").performClick(); run(1000)
        val picked = File(onActivity { it.cacheDir }, "gallery.png").apply { writeBytes(redSquare(Bitmap.CompressFormat.PNG)) }
        onActivity {
            // Robolectric records the picker launched for a result instead of showing it, and the
            // test answers in its place.
            val picker = shadowOf(it).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
            // Answers with a file URI for the PNG written to the cache directory, as the chosen
            // picture.
            shadowOf(it).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        }
        run(3000)

        assertTrue(log.toString(), log.contains("POST /user/v1/profilepicture -> 200"))
        val name = standin("user/v1/signinpassword", clientToken(), "email", "ann@example.org", "password", PASSWORD, "token", "")
            .getJSONObject("userdata").getString("profilepicture")
        val token = onActivity { it.mainViewModel.appDataRepository.accessToken.access_token }
        assertNotEquals("-1", standin("user/v1/profilepicture?profile_picture=$name", token).getString("result"))
        // "Profile" is the image on the personal data screen that the upload started from.
        assertTrue(showsThePicture("Profile"))
    }

    @Test
    fun afterANewSignInThePictureComesBackAndShows() {
        annSignedUp()
        // Ann's picture, sent from another of her devices
        val token = standin("token/", null, "client_id", "YOUR_CLIENT_ID", "client_secret", "YOUR_CLIENT_SECRET", "grant_type", "password",
            "username", "ann@example.org", "password", PASSWORD, "scope", "mobile_app").getString("access_token")
        // A multipart form holding the picture name and the JPEG under the same file name.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("profile_picture_name", "profile_image_1.jpg")
            .addFormDataPart("file", "profile_image_1.jpg", redSquare(Bitmap.CompressFormat.JPEG).toRequestBody("image/jpeg".toMediaType())).build()
        // The answer is discarded; the later sign-in showing the picture is what proves that the
        // upload worked.
        OkHttpClient().newCall(Request.Builder().url(System.getProperty("whistle.api.url") + "user/v1/profilepicture")
            .header("Authorization", "Bearer $token").post(body).build()).execute().close()

        // The app has never held this picture, so whatever shows after sign-in must have been
        // fetched.
        signIn()

        // The app fetched the picture after signing in, so it did not take it from local storage.
        assertTrue(log.toString(), log.contains("GET /user/v1/profilepicture -> 200"))
        // Checked before the drawer opens, while the top bar is showing.
        assertTrue(showsThePicture("Account")) // the top bar's account button
        compose.onNodeWithContentDescription("Menu").performClick(); run(1000)
        assertTrue(showsThePicture("Profile picture")) // the drawer's account entry
        // Clicking the drawer's picture leads to the account screen, and from there to personal
        // data.
        compose.onNodeWithContentDescription("Profile picture").performClick(); run(2000)
        compose.onNodeWithText("Personal data").performClick(); run(2000)
        assertTrue(showsThePicture("Profile"))
    }
}

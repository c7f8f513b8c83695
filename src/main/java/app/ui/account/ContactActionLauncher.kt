/*
 * Opens an external app for one contact detail of a MatchDetails when invoked as a click handler:
 * a map location, a phone dialer, an e-mail chooser or a web page, picked by action. Each branch
 * builds its Intent from the device fields and starts it with context. A missing handler app
 * raises ActivityNotFoundException, which is caught and ignored, so the click then does nothing.
 */
package app.ui.account

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.card.MatchDetails

class ContactActionLauncher(
    val device: MatchDetails,
    val context: Context,
    // 0: map, 1: phone, 2: e-mail, otherwise: website.
    val action: Int,
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                try {
                    // The URI is geo: followed by latitude, a comma and longitude, so latitude
                    // 52.1 and longitude 4.3 give geo:52.1,4.3.
                    val intent =
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse(
                                StringBuilder()
                                    .append("geo:")
                                    .append(device.latitude)
                                    .append(',')
                                    .append(device.longitude)
                                    .toString(),
                            ),
                        ).apply {
                            // The package is fixed to the Google Maps app, so no other map app is
                            // offered; if it is not installed, the catch swallows the failure.
                            setPackage("com.google.android.apps.maps")
                        }
                    context.startActivity(intent, null)
                } catch (_: ActivityNotFoundException) {
                }
            }

            1 -> {
                try {
                    // The number comes from device.timezone, which must be non-null: the !! would
                    // throw NullPointerException, which the catch below does not handle.
                    context
                        .startActivity(
                            Intent(
                                "android.intent.action.DIAL",
                                Uri.parse("tel:${device.timezone!!}"),
                            ),
                            null,
                        )
                } catch (_: ActivityNotFoundException) {
                }
            }

            2 -> {
                try {
                    val intent =
                        Intent(Intent.ACTION_SEND).apply {
                            // The address from device.url is sent as a one-element array because
                            // EXTRA_EMAIL takes a String array.
                            putExtra(
                                Intent.EXTRA_EMAIL,
                                arrayOf(device.url),
                            )
                            // This MIME type asks for apps that handle e-mail messages, and the
                            // chooser lets the user pick among them.
                            type = "message/rfc822"
                        }
                    context
                        .startActivity(
                            Intent.createChooser(
                                intent,
                                "Choose an Email client : ",
                            ),
                            null,
                        )
                } catch (_: ActivityNotFoundException) {
                }
            }

            else -> {
                try {
                    context
                        .startActivity(
                            Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("http://${device.logo}"),
                            ),
                            null,
                        )
                } catch (_: ActivityNotFoundException) {
                }
            }
        }
    }
}

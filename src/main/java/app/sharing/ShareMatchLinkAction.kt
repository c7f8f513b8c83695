/*
 * Shares the current match link as plain text by combining a localized message with a link that
 * carries the match code, then lets the user pick a target app through the system chooser.
 */
package app.sharing

import android.content.Context
import android.content.Intent
import app.prefs.AppPreferences
import nl.lanlano.whistle.R

class ShareMatchLinkAction(
    private val context: Context,
    private val item: AppPreferences,
    private val kind: Int,
) : () -> Unit {
    override operator fun invoke() {
        val intent = Intent("android.intent.action.SEND")
        intent.type = "text/plain"
        val text = context.resources.getString(
            R.string.mobile_linkshare_share_shared_share_link_text,
        )
        // Throws if there is no match code, before any activity is started.
        val token = item.session.value.matchCode!!
        val targetUrl = "$text\n\n${"https://www.matchlink.example"}/linkmatch?${"matchcode"}=$token"
        intent.putExtra("android.intent.extra.TEXT", targetUrl)
        context.startActivity(Intent.createChooser(intent, null), null)
    }
}

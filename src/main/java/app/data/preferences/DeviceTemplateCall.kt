/*
 * Bundles four unrelated deferred actions behind one suspend lambda, with kind deciding how owner,
 * username and password are cast and used. Kinds 0 and 1 pass two strings to the device or
 * template API, kind 2 starts a Session with username and hands it on, and other kinds run a
 * continuation inside try/finally.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.data.preferences

import androidx.compose.material3.Q5_2
import androidx.compose.material3.a
import app.datastore.EmptyContinuation
import app.session.Session
import app.session.SessionBlock
import app.session.SessionStart
import app.support.UserInputMode
import nl.lanlano.whistle.data.repositories.DeviceRepository

class DeviceTemplateCall(
    private val owner: Any?,
    private val username: Any?,
    private val password: Any?,
    private val kind: Int,
) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        return when (kind) {
            0 -> (owner as DeviceRepository).deviceApihelper.signInTV(
                username as String,
                password as String,
            )
            1 -> (owner as TemplateRepository).templateApiHelper.retrieveTemplate(
                username as String,
                password as String,
            )
            2 -> {
                val session = owner as Session
                // The session is started before SessionStart and SessionBlock are built; password
                // must be a four-argument function, or its cast below throws.
                session.start(username)
                androidx.compose.material3.internal.a_2.a(
                    SessionStart(session, 1),
                    SessionBlock(password as Function4<*, *, *, *>, session, null),
                )
                Unit
            }
            else -> {
                (owner as Q5_2).also { controller ->
                    try {
                        (username as EmptyContinuation).invoke()
                    } finally {
                        // This sits in finally, so the check runs even if the continuation throws;
                        // with PreventUserInput the controller call is skipped.
                        if (password as UserInputMode != UserInputMode.PreventUserInput) {
                            controller.a()
                        }
                    }
                }
                Unit
            }
        }
    }
}

/*
 * For kind 11, builds a map from each JsonNames alias to the index of the element that declares
 * it, using a serial descriptor and a Json instance. A duplicate alias, whether across elements or
 * within one list, aborts with an exception naming both elements. If no aliases are found, an
 * empty map is returned. Any other kind does nothing and returns Unit.
 */
package app.ui.account

import android.util.Log
import androidx.camera.view.LifecycleCameraController
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.card.CardTypeDraft
import app.card.MatchDetails
import app.card.NamedItem
import app.card.SessionState
import app.auth2.MatchViewModel
import kotlin.jvm.internal.Ref
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames

@Suppress("UNCHECKED_CAST")
class ClickAction(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : () -> Any? {

    /**
     * Both target and payload are cast without checks, so kind 11 requires a SerialDescriptor and
     * a Json instance.
     */
    override fun invoke(): Any? = when (kind) {
        11 -> {
            // Maps every JsonNames alias to its element index, rejecting duplicate aliases
            val map = LinkedHashMap<String, Int>()
            val json = payload as Json
            val configuration = json.configuration
            val descriptor = target as SerialDescriptor
            v5.j_2.i(descriptor, json)
            for (index in 0 until descriptor.elementsCount) {
                // singleOrNull yields null when an element has no JsonNames annotation or more
                // than one, and such an element adds no aliases.
                val names = descriptor.getElementAnnotations(index).filterIsInstance<JsonNames>().singleOrNull()
                names?.names?.forEach { name ->
                    val entity = if (descriptor.kind == r5.g_2.g) "enum value" else "property"
                    // Because the check runs before each insert, the same alias listed twice on
                    // one element also throws, naming that element twice.
                    if (map.containsKey(name)) {
                        throw p5.e(
                            "The suggested name '" + name + "' for " + entity + " " + descriptor.getElementName(index) +
                                " is already one of the names for " + entity + " " +
                                descriptor.getElementName(map.getValue(name)) + " in " + descriptor
                        )
                    }
                    // For example, aliases "a" and "b" on element 0 and "c" on element 2 give
                    // {a=0, b=0, c=2} in declaration order.
                    map[name] = index
                }
            }
            if (map.isEmpty()) emptyMap<String, Int>() else map
        }
        // Kinds 0-10 and the location branch moved to ClickActionKinds.kt
        else -> Unit
    }
}

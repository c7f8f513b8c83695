/*
 * Holds a name and an amount. Setting name also recomputes normalizedName, which cannot be set
 * from outside. equals compares amount, name and normalizedName. hashCode mixes the latinHash
 * values of both names, and toString renders the item as JSON through its serializer.
 */
package app.card

import java.util.regex.Pattern

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable(with = ScoreTypeSerializer::class)
class NamedItem() {

    var name: String = ""
        set(newName) {
            field = newName
            // For example, "Ajax A" becomes "ajaxa"; characters above U+00FF are then dropped.
            val p = Pattern.compile("\\s")
            val m = p.matcher(newName)
            val s = m.replaceAll("")
            normalizedName = s.lowercase().filter { it.code <= 0xff }

        }

    var normalizedName: String = ""
        private set

    constructor(name: String, amount: Int) : this() {
        this.name = name
        this.amount = amount
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as NamedItem

        if (amount != other.amount) return false
        if (name != other.name) return false
        if (normalizedName != other.normalizedName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 1
        // latinHash trims the text and keeps only characters up to U+00FF. Names that differ only
        // in such characters or in outer spaces therefore hash alike.
        result = 31 * result + latinHash(name)
        result = 31 * result + (amount xor (amount ushr 32))
        result = 31 * result + latinHash(normalizedName)
        return result
    }

    override fun toString(): String {
        return Json.encodeToString(serializer(), this)
    }

    @JvmField
    var amount: Int = 0

    companion object {
        // Hash of the trimmed text, counting only characters up to U+00FF
        @JvmStatic
        fun latinHash(s: String?): Int {
            if (s.isNullOrEmpty()) return 0
            return s.trim().filter { it.code <= 0xff }.hashCode()
        }
    }
}

/*
 * Holds a substitution record serialized under a fixed serial name with short keys u1 to u7, where
 * @Required makes decoding fail if any key is absent. Names are hashed through stableHash, while
 * equals compares them unchanged, so records that are equal still hash the same. toString returns
 * the JSON encoding.
 */
package app.card

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
@SerialName("nl.lanlano.shared.Substitution")
class Substitution {
    @Required @SerialName("u1") var flagOne = false
    @Required @SerialName("u2") var flagTwo = false
    @Required @SerialName("u3") var nameOne: String? = null
    @Required @SerialName("u4") var nameTwo: String? = null
    @Required @SerialName("u5") var count = 0
    @Required @SerialName("u6") var timeOne = 0L
    @Required @SerialName("u7") var timeTwo = 0L

    companion object {
        // Hash of the trimmed text, keeping only Latin-1 characters
        fun stableHash(s: String?): Int {
            // Null and empty input give 0; otherwise whitespace is trimmed and characters above
            // 0xFF are dropped, so " Ab€ " hashes as "Ab".
            if (s.isNullOrEmpty()) return 0
            return s.trim().filter { it.code <= 0xFF }.hashCode()
        }
    }

    override fun hashCode(): Int {
        // Flags add a term only when true, so flagOne alone gives 31*1+1 = 32 before the name
        // terms.
        var result = 1
        if (flagOne) result = 31 * result + 1
        if (flagTwo) result = 31 * result + 2
        result = 31 * result + stableHash(nameOne)
        result = 31 * result + stableHash(nameTwo)
        result = 31 * result + (count xor (count ushr 32))
        result = 31 * result + timeOne.hashCode()
        result = 31 * result + timeTwo.hashCode()
        return result
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is Substitution) return false
        return flagOne == o.flagOne &&
                flagTwo == o.flagTwo &&
                nameOne == o.nameOne &&
                nameTwo == o.nameTwo &&
                count == o.count &&
                timeOne == o.timeOne &&
                timeTwo == o.timeTwo
    }

    override fun toString(): String {
        return Json.encodeToString(serializer(), this)
    }
}

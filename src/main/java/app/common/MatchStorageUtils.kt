package app.common

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import app.card.LinkedDevice
import app.card.Match2
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.time.LocalDateTime
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import org.json.JSONArray
import org.json.JSONObject

/**
 * The app's private files: the current match and template, the template and history lists with
 * the server ids that belong to them, and the user's devices; plus the messages exchanged with the
 * watch. Like the club and passkey files, each file holds one Java-serialized value: a String of
 * JSON, or an ArrayList of JSON Strings for a list of matches. Matches are written as Match2's
 * toString() gives them (snake-case JSON); a match's server id is kept in the ids file, since it
 * is not part of that JSON.
 */
object MatchStorageUtils {
    private const val TAG = "MatchStorageUtils"

    @OptIn(ExperimentalSerializationApi::class)
    private val matchJson = Json { namingStrategy = JsonNamingStrategy.SnakeCase; ignoreUnknownKeys = true }

    private fun write(context: Context, fileName: String, value: Any) {
        try {
            ObjectOutputStream(context.openFileOutput(fileName, Context.MODE_PRIVATE)).use { it.writeObject(value) }
        } catch (e: Exception) {
            Log.d(TAG, "Saving $fileName failed: $e")
        }
    }

    /** The stored value, or null when the file is missing or unreadable. */
    private fun read(context: Context, fileName: String): Any? =
        try {
            context.openFileInput(fileName).use { input -> ObjectInputStream(input).use { it.readObject() } }
        } catch (e: FileNotFoundException) {
            null
        } catch (e: Exception) {
            Log.d(TAG, "Loading $fileName failed: $e")
            null
        }

    /** A match from the JSON Match2.toString() writes, as stored or as the server hands it back. */
    fun jsonToMatch(context: Context, json: String): Match2 = matchJson.decodeFromString(Match2.serializer(), json)

    fun saveMatch(context: Context, match: Match2, fileName: String) {
        Log.d(TAG, "Saving match: $fileName")
        write(context, fileName, match.toString())
    }

    /**
     * The stored match; with no stored match, a new one with the default card and score types.
     * isShared and isLinked are the sharing state the match was saved under.
     */
    fun loadMatch(context: Context, fileName: String, isShared: Boolean, isLinked: Boolean): Match2 {
        Log.d(TAG, "Loading match: $fileName shared $isShared linked $isLinked")
        val json = read(context, fileName) as? String
        return if (json != null) jsonToMatch(context, json) else Match2().apply { applyDefaults() }
    }

    /** Writes the whole list, replacing the file; force and template tell the callers' lists apart. */
    fun saveMatches(context: Context, matches: List<Match2>, fileName: String, force: Boolean, template: Boolean) {
        Log.d(TAG, "Saving matches: $fileName (${matches.size})")
        write(context, fileName, ArrayList(matches.map { it.toString() }))
    }

    /** The stored list, empty when there is none; an entry that can't be read is skipped. */
    fun loadMatches(context: Context, fileName: String, isTemplate: Boolean): ArrayList<Match2> {
        val matches = ArrayList<Match2>()
        for (json in read(context, fileName) as? ArrayList<*> ?: return matches) {
            try {
                matches.add(jsonToMatch(context, json as String))
            } catch (e: Exception) {
                Log.d(TAG, "Skipping unreadable entry in $fileName: $e")
            }
        }
        return matches
    }

    /** The ids array for a list of matches: each match's server id and name, as the server lists them. */
    fun templatesToJson(matches: List<Match2>): String {
        val ids = JSONArray()
        for (match in matches) ids.put(JSONObject().put("apiid", match.lastCardIndex ?: -1).put("templatename", match.title))
        return ids.toString()
    }

    fun saveJsonArray(context: Context, array: JSONArray, fileName: String) {
        write(context, fileName, array.toString())
    }

    /** The stored ids array, empty when there is none. */
    fun loadTemplateIds2(context: Context, fileName: String): JSONArray = JSONArray(read(context, fileName) as? String ?: "[]")

    /**
     * Joins a list of matches to server ids. From the server (fromServer), items holds
     * {apiid, templatename, matchdata} entries: they become the list, stored with their ids.
     * Otherwise items is a stored ids array, and each match whose title equals an entry's
     * templatename gets that entry's apiid.
     */
    fun processApiIds2(
        context: Context,
        items: JSONArray,
        matches: ArrayList<Match2>,
        fromServer: Boolean,
        template: Boolean,
        replace: Boolean,
        matchesFile: String,
        idsFile: String
    ): ArrayList<Match2> {
        if (!fromServer) {
            for (i in 0 until items.length()) {
                val entry = items.getJSONObject(i)
                for (match in matches) {
                    if (match.title == entry.getString("templatename")) match.lastCardIndex = entry.getInt("apiid")
                }
            }
            return matches
        }
        val fromApi = ArrayList<Match2>()
        for (i in 0 until items.length()) {
            val entry = items.getJSONObject(i)
            val match = jsonToMatch(context, entry.getString("matchdata"))
            match.lastCardIndex = entry.getInt("apiid")
            fromApi.add(match)
        }
        saveMatches(context, fromApi, matchesFile, false, template)
        saveJsonArray(context, JSONArray(templatesToJson(fromApi)), idsFile)
        return fromApi
    }

    /** The user's devices as the server lists them (userdevices/v1/). */
    fun parseDevicesJson(json: String): ArrayList<LinkedDevice> {
        val devices = ArrayList<LinkedDevice>()
        val array = JSONArray(json.ifEmpty { "[]" })
        for (i in 0 until array.length()) {
            val o = array.getJSONObject(i)
            devices.add(LinkedDevice(o.getInt("deviceId"), o.getString("os"), o.getString("osVersion"), o.getString("type"),
                o.getString("version"), o.getString("manufacturer"), o.getString("model"), o.getString("name"),
                LocalDateTime.parse(o.getString("timestamp"))))
        }
        return devices
    }

    fun devicesToJson(devices: List<LinkedDevice>): String {
        val array = JSONArray()
        for (d in devices) {
            array.put(JSONObject().put("deviceId", d.deviceId).put("os", d.os).put("osVersion", d.osVersion).put("type", d.type)
                .put("version", d.version).put("manufacturer", d.manufacturer).put("model", d.model).put("name", d.name)
                .put("timestamp", d.timestamp.toString()))
        }
        return array.toString()
    }

    fun saveDevices(context: Context, json: String) {
        write(context, "user_devices", json)
    }

    /** Sets a screen's Boolean state (its loading overlay, a dialog flag). */
    fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    /** The stored devices JSON, "[]" when there is none. */
    fun loadDevicesJson(context: Context): String = read(context, "user_devices") as? String ?: "[]"

    /**
     * A message for the watch: the message code, a number (a match id, a reply code) and a text,
     * as a Java-serialized String array.
     */
    fun serializeIdsAndName(type: Int, matchId: Int, matchName: String): ByteArray {
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(arrayOf(type.toString(), matchId.toString(), matchName)) }
        return bytes.toByteArray()
    }

    /** A message from the watch: the String array serializeIdsAndName writes. */
    fun deserializeStringArray(data: ByteArray): Array<String> =
        ObjectInputStream(ByteArrayInputStream(data)).use { stream ->
            (stream.readObject() as Array<*>).map { it.toString() }.toTypedArray()
        }

    /**
     * ToggleSectionAction's reset (kind 0): asks which reachable watches have the watch app; found
     * (null while asking) becomes whether any has it, count how many.
     */
    fun checkWearCapability(context: Context, found: MutableState<Boolean?>, count: androidx.compose.runtime.MutableIntState) {
        com.google.android.gms.wearable.Wearable.getCapabilityClient(context)
            .getCapability(context.getString(nl.lanlano.whistle.R.string.wear_capability_watch_app), com.google.android.gms.wearable.CapabilityClient.FILTER_REACHABLE)
            .addOnCompleteListener { task ->
                val nodes = if (task.isSuccessful) task.result.nodes else emptySet()
                count.intValue = nodes.size
                found.value = nodes.isNotEmpty()
            }
    }
}

/*
 * Collects app-wide helpers in one object: a fixed country table, image preparation (club logos,
 * profile pictures, camera photos, text drawn onto a bitmap), address geocoding, and storage of
 * clubs, roles, sports and passkeys in app-private files. It also maps the current navigation
 * route to a tab number. The country table is the only shared data. Club loaders replace the
 * country code stored in a club's stadium field with the Dutch or English name for the current
 * locale, and saveLocalClubs maps such a name back to a code, so both directions depend on the
 * same nl_NL test. Each stored file holds one Java-serialized object, either a String or an
 * ArrayList of strings, written with ObjectOutputStream and read with ObjectInputStream. Readers
 * swallow errors and return null or what they built so far. Writers catch only IOException.
 */
package app.match.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.createBitmap
import androidx.core.graphics.withTranslation
import androidx.exifinterface.media.ExifInterface
import androidx.navigation.NavController
import app.card.Country
import app.card.MatchDetails
import app.card.LocalDateSerializer
import app.image.ImageFormat
import app.whistle.model.Role
import app.whistle.model.Sport
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.contextual
import nl.lanlano.whistle.MainMobileActivity
import nl.lanlano.whistle.data.responses.Passkey
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.max

object ClubUtils {

    // =========================================================================
    // countries
    // =========================================================================

    @JvmField
    val countries: List<Country> =
        listOf(
            Country("AF", "Afghanistan", "Afghanistan", "93", " \uD83C\uDDE6\uD83C\uDDEB"),
            Country("AX", "Åland Islands", "Åland", "358", " \uD83C\uDDE6\uD83C\uDDFD"),
            Country("AL", "Albania", "Albanië", "355", " \uD83C\uDDE6\uD83C\uDDF1"),
            Country("DZ", "Algeria", "Algerije", "213", " \uD83C\uDDE9\uD83C\uDDFF"),
            Country("AS", "American Samoa", "Amerikaans-Samoa", "1684", " \uD83C\uDDE6\uD83C\uDDF8"),
            Country(
                "VI",
                "American Virgin Islands",
                "Amerikaanse Maagdeneilanden",
                "1-340",
                " \uD83C\uDDFB\uD83C\uDDEE"
            ),
            Country("AD", "Andorra", "Andorra", "376", " \uD83C\uDDE6\uD83C\uDDE9"),
            Country("AO", "Angola", "Angola", "244", " \uD83C\uDDE6\uD83C\uDDF4"),
            Country("AI", "Anguilla", "Anguilla", "1264", " \uD83C\uDDE6\uD83C\uDDEE"),
            Country("AQ", "Antarctica", "Antarctica", "672", " \uD83C\uDDE6\uD83C\uDDF6"),
            Country(
                "AG",
                "Antigua and Barbuda",
                "Antigua en Barbuda",
                "1268",
                " \uD83C\uDDE6\uD83C\uDDEC"
            ),
            Country("AR", "Argentina", "Argentinië", "54", " \uD83C\uDDE6\uD83C\uDDF7"),
            Country("AM", "Armenia", "Armenië", "374", " \uD83C\uDDE6\uD83C\uDDF2"),
            Country("AW", "Aruba", "Aruba", "297", " \uD83C\uDDE6\uD83C\uDDFC"),
            Country("AU", "Australia", "Australië", "61", " \uD83C\uDDE6\uD83C\uDDFA"),
            Country("AT", "Austria", "Oostenrijk", "43", " \uD83C\uDDE6\uD83C\uDDF9"),
            Country("AZ", "Azerbaijan", "Azerbeidzjan", "994", " \uD83C\uDDE6\uD83C\uDDFF"),
            Country("BS", "Bahamas", "Bahama's", "1242", " \uD83C\uDDE7\uD83C\uDDF8"),
            Country("BH", "Bahrain", "Bahrein", "973", " \uD83C\uDDE7\uD83C\uDDED"),
            Country("BD", "Bangladesh", "Bangladesh", "880", " \uD83C\uDDE7\uD83C\uDDE9"),
            Country("BB", "Barbados", "Barbados", "1246", " \uD83C\uDDE7\uD83C\uDDE7"),
            Country("BY", "Belarus", "Belarus", "375", " \uD83C\uDDE7\uD83C\uDDFE"),
            Country("BE", "Belgium", "België", "32", " \uD83C\uDDE7\uD83C\uDDEA"),
            Country("BZ", "Belize", "Belize", "501", " \uD83C\uDDE7\uD83C\uDDFF"),
            Country("BJ", "Benin", "Benin", "229", " \uD83C\uDDE7\uD83C\uDDEF"),
            Country("BM", "Bermuda", "Bermuda", "1441", " \uD83C\uDDE7\uD83C\uDDF2"),
            Country("BT", "Bhutan", "Bhutan", "975", " \uD83C\uDDE7\uD83C\uDDF9"),
            Country("BO", "Bolivia", "Bolivia", "591", " \uD83C\uDDE7\uD83C\uDDF4"),
            Country(
                "BQ",
                "Bonaire, Sint Eustatius and Saba",
                "Caribisch Nederland",
                "599",
                " \uD83C\uDDE7\uD83C\uDDF6"
            ),
            Country(
                "BA",
                "Bosnia and Herzegovina",
                "Bosnië en Herzegovina",
                "387",
                " \uD83C\uDDE7\uD83C\uDDE6"
            ),
            Country("BW", "Botswana", "Botswana", "267", " \uD83C\uDDE7\uD83C\uDDFC"),
            Country("BV", "Bouvet Island", "Bouvet", "47", " \uD83C\uDDE7\uD83C\uDDFB"),
            Country("BR", "Brazil", "Brazilië", "55", " \uD83C\uDDE7\uD83C\uDDF7"),
            Country(
                "IO",
                "British Indian Ocean Territory",
                "Brits Indische Oceaanterritorium",
                "246",
                " \uD83C\uDDEE\uD83C\uDDF4"
            ),
            Country(
                "VG",
                "British Virgin Islands",
                "Britse Maagdeneilanden",
                "1-284",
                " \uD83C\uDDFB\uD83C\uDDEC"
            ),
            Country("BN", "Brunei Darussalam", "Brunei", "673", " \uD83C\uDDE7\uD83C\uDDF3"),
            Country("BG", "Bulgaria", "Bulgarije", "359", " \uD83C\uDDE7\uD83C\uDDEC"),
            Country("BF", "Burkina Faso", "Burkina Faso", "226", " \uD83C\uDDE7\uD83C\uDDEB"),
            Country("BI", "Burundi", "Burundi", "257", " \uD83C\uDDE7\uD83C\uDDEE"),
            Country("CV", "Cabo Verde", "Kaapverdië", "238", " \uD83C\uDDE8\uD83C\uDDFB"),
            Country("KH", "Cambodia", "Cambodja", "855", " \uD83C\uDDF0\uD83C\uDDED"),
            Country("CM", "Cameroon", "Kameroen", "237", " \uD83C\uDDE8\uD83C\uDDF2"),
            Country("CA", "Canada", "Canada", "1", " \uD83C\uDDE8\uD83C\uDDE6"),
            Country("KY", "Cayman Islands", "Kaaimaneilanden", "1345", " \uD83C\uDDF0\uD83C\uDDFE"),
            Country(
                "CF",
                "Central African Republic",
                "Centraal-Afrikaanse Republiek",
                "236",
                " \uD83C\uDDE8\uD83C\uDDEB"
            ),
            Country("TD", "Chad", "Tsjaad", "235", " \uD83C\uDDF9\uD83C\uDDE9"),
            Country("CL", "Chile", "Chili", "56", " \uD83C\uDDE8\uD83C\uDDF1"),
            Country("CN", "China", "China", "86", " \uD83C\uDDE8\uD83C\uDDF3"),
            Country("CX", "Christmas Island", "Christmaseiland", "61", " \uD83C\uDDE8\uD83C\uDDFD"),
            Country(
                "CC",
                "Cocos (Keeling) Islands",
                "Cocoseilanden",
                "61",
                " \uD83C\uDDE8\uD83C\uDDE8"
            ),
            Country("CO", "Colombia", "Colombia", "57", " \uD83C\uDDE8\uD83C\uDDF4"),
            Country("KM", "Comoros", "Comoren", "269", " \uD83C\uDDF0\uD83C\uDDF2"),
            Country("CG", "Congo", "Congo-Brazzaville", "242", " \uD83C\uDDE8\uD83C\uDDEC"),
            Country(
                "CD",
                "Congo, Democratic Republic of the",
                "Congo-Kinshasa",
                "243",
                " \uD83C\uDDE8\uD83C\uDDE9"
            ),
            Country("CK", "Cook Islands", "Cookeilanden", "682", " \uD83C\uDDE8\uD83C\uDDF0"),
            Country("CR", "Costa Rica", "Costa Rica", "506", " \uD83C\uDDE8\uD83C\uDDF7"),
            Country("CI", "Côte d'Ivoire", "Ivoorkust", "225", " \uD83C\uDDE8\uD83C\uDDEE"),
            Country("HR", "Croatia", "Kroatië", "385", " \uD83C\uDDED\uD83C\uDDF7"),
            Country("CU", "Cuba", "Cuba", "53", " \uD83C\uDDE8\uD83C\uDDFA"),
            Country("CW", "Curaçao", "Curaçao", "599", " \uD83C\uDDE8\uD83C\uDDFC"),
            Country("CY", "Cyprus", "Cyprus", "357", " \uD83C\uDDE8\uD83C\uDDFE"),
            Country("CZ", "Czechia", "Tsjechië", "420", " \uD83C\uDDE8\uD83C\uDDFF"),
            Country("DK", "Denmark", "Denemarken", "45", " \uD83C\uDDE9\uD83C\uDDF0"),
            Country("DJ", "Djibouti", "Djibouti", "253", " \uD83C\uDDE9\uD83C\uDDEF"),
            Country("DM", "Dominica", "Dominica", "1767", " \uD83C\uDDE9\uD83C\uDDF2"),
            Country(
                "DO",
                "Dominican Republic",
                "Dominicaanse Republiek",
                "1809",
                " \uD83C\uDDE9\uD83C\uDDF4"
            ),
            Country("EC", "Ecuador", "Ecuador", "593", " \uD83C\uDDEA\uD83C\uDDE8"),
            Country("EG", "Egypt", "Egypte", "20", " \uD83C\uDDEA\uD83C\uDDEC"),
            Country("SV", "El Salvador", "El Salvador", "503", " \uD83C\uDDF8\uD83C\uDDFB"),
            Country(
                "GQ",
                "Equatorial Guinea",
                "Equatoriaal-Guinea",
                "240",
                " \uD83C\uDDEC\uD83C\uDDF6"
            ),
            Country("ER", "Eritrea", "Eritrea", "291", " \uD83C\uDDEA\uD83C\uDDF7"),
            Country("EE", "Estonia", "Estland", "372", " \uD83C\uDDEA\uD83C\uDDEA"),
            Country("SZ", "Eswatini", "Swaziland", "268", " \uD83C\uDDF8\uD83C\uDDFF"),
            Country("ET", "Ethiopia", "Ethiopië", "251", " \uD83C\uDDEA\uD83C\uDDF9"),
            Country(
                "FK",
                "Falkland Islands (Malvinas)",
                "Falklandeilanden",
                "500",
                " \uD83C\uDDEB\uD83C\uDDF0"
            ),
            Country("FO", "Faroe Islands", "Faeröer", "298", " \uD83C\uDDEB\uD83C\uDDF4"),
            Country("FJ", "Fiji", "Fiji", "679", " \uD83C\uDDEB\uD83C\uDDEF"),
            Country("FI", "Finland", "Finland", "358", " \uD83C\uDDEB\uD83C\uDDEE"),
            Country("FR", "France", "Frankrijk", "33", " \uD83C\uDDEB\uD83C\uDDF7"),
            Country("GF", "French Guiana", "Frans-Guyana", "594", " \uD83C\uDDEC\uD83C\uDDEB"),
            Country(
                "PF",
                "French Polynesia",
                "Frans-Polynesië",
                "689",
                " \uD83C\uDDF5\uD83C\uDDEB"
            ),
            Country(
                "TF",
                "French Southern Territories",
                "Franse Zuidelijke Gebieden",
                "262",
                " \uD83C\uDDF9\uD83C\uDDEB"
            ),
            Country("GA", "Gabon", "Gabon", "241", " \uD83C\uDDEC\uD83C\uDDE6"),
            Country("GM", "Gambia", "Gambia", "220", " \uD83C\uDDEC\uD83C\uDDF2"),
            Country("GE", "Georgia", "Georgië", "995", " \uD83C\uDDEC\uD83C\uDDEA"),
            Country("DE", "Germany", "Duitsland", "49", " \uD83C\uDDE9\uD83C\uDDEA"),
            Country("GH", "Ghana", "Ghana", "233", " \uD83C\uDDEC\uD83C\uDDED"),
            Country("GI", "Gibraltar", "Gibraltar", "350", " \uD83C\uDDEC\uD83C\uDDEE"),
            Country("GR", "Greece", "Griekenland", "30", " \uD83C\uDDEC\uD83C\uDDF7"),
            Country("GL", "Greenland", "Groenland", "299", " \uD83C\uDDEC\uD83C\uDDF1"),
            Country("GD", "Grenada", "Grenada", "1473", " \uD83C\uDDEC\uD83C\uDDE9"),
            Country("GP", "Guadeloupe", "Guadeloupe", "590", " \uD83C\uDDEC\uD83C\uDDF5"),
            Country("GU", "Guam", "Guam", "1671", " \uD83C\uDDEC\uD83C\uDDFA"),
            Country("GT", "Guatemala", "Guatemala", "502", " \uD83C\uDDEC\uD83C\uDDF9"),
            Country("GG", "Guernsey", "Guernsey", "44", " \uD83C\uDDEC\uD83C\uDDEC"),
            Country("GN", "Guinea", "Guinee", "224", " \uD83C\uDDEC\uD83C\uDDF3"),
            Country("GW", "Guinea-Bissau", "Guinee-Bissau", "245", " \uD83C\uDDEC\uD83C\uDDFC"),
            Country("GY", "Guyana", "Guyana", "592", " \uD83C\uDDEC\uD83C\uDDFE"),
            Country("HT", "Haiti", "Haïti", "509", " \uD83C\uDDED\uD83C\uDDF9"),
            Country(
                "HM",
                "Heard Island and McDonald Islands",
                "Heard en McDonaldeilanden",
                "672",
                " \uD83C\uDDED\uD83C\uDDF2"
            ),
            Country("VA", "Holy See", "Vaticaanstad", "3906", " \uD83C\uDDFB\uD83C\uDDE6"),
            Country("HN", "Honduras", "Honduras", "504", " \uD83C\uDDED\uD83C\uDDF3"),
            Country("HK", "Hong Kong", "Hongkong", "852", " \uD83C\uDDED\uD83C\uDDF0"),
            Country("HU", "Hungary", "Hongarije", "36", " \uD83C\uDDED\uD83C\uDDFA"),
            Country("IS", "Iceland", "IJsland", "354", " \uD83C\uDDEE\uD83C\uDDF8"),
            Country("IN", "India", "India", "91", " \uD83C\uDDEE\uD83C\uDDF3"),
            Country("ID", "Indonesia", "Indonesië", "62", " \uD83C\uDDEE\uD83C\uDDE9"),
            Country("IR", "Iran", "Iran", "98", " \uD83C\uDDEE\uD83C\uDDF7"),
            Country("IQ", "Iraq", "Irak", "964", " \uD83C\uDDEE\uD83C\uDDF6"),
            Country("IE", "Ireland", "Ierland", "353", " \uD83C\uDDEE\uD83C\uDDEA"),
            Country("IM", "Isle of Man", "Man", "44", " \uD83C\uDDEE\uD83C\uDDF2"),
            Country("IL", "Israel", "Israël", "972", " \uD83C\uDDEE\uD83C\uDDF1"),
            Country("IT", "Italy", "Italië", "39", " \uD83C\uDDEE\uD83C\uDDF9"),
            Country("JM", "Jamaica", "Jamaica", "1876", " \uD83C\uDDEF\uD83C\uDDF2"),
            Country("JP", "Japan", "Japan", "81", " \uD83C\uDDEF\uD83C\uDDF5"),
            Country("JE", "Jersey", "Jersey", "44", " \uD83C\uDDEF\uD83C\uDDEA"),
            Country("JO", "Jordan", "Jordanië", "962", " \uD83C\uDDEF\uD83C\uDDF4"),
            Country("KZ", "Kazakhstan", "Kazachstan", "7", " \uD83C\uDDF0\uD83C\uDDFF"),
            Country("KE", "Kenya", "Kenia", "254", " \uD83C\uDDF0\uD83C\uDDEA"),
            Country("KI", "Kiribati", "Kiribati", "686", " \uD83C\uDDF0\uD83C\uDDEE"),
            Country(
                "KP",
                "Korea (Democratic People's Republic of)",
                "Noord-Korea",
                "850",
                " \uD83C\uDDF0\uD83C\uDDF5"
            ),
            Country(
                "KR",
                "Korea (the Republic of)",
                "Zuid-Korea",
                "82",
                " \uD83C\uDDF0\uD83C\uDDF7"
            ),
            Country("KW", "Kuwait", "Koeweit", "965", " \uD83C\uDDF0\uD83C\uDDFC"),
            Country("KG", "Kyrgyzstan", "Kirgizië", "996", " \uD83C\uDDF0\uD83C\uDDEC"),
            Country(
                "LA",
                "Lao People's Democratic Republic",
                "Laos",
                "856",
                " \uD83C\uDDF1\uD83C\uDDE6"
            ),
            Country("LV", "Latvia", "Letland", "371", " \uD83C\uDDF1\uD83C\uDDFB"),
            Country("LB", "Lebanon", "Libanon", "961", " \uD83C\uDDF1\uD83C\uDDE7"),
            Country("LS", "Lesotho", "Lesotho", "266", " \uD83C\uDDF1\uD83C\uDDF8"),
            Country("LR", "Liberia", "Liberia", "231", " \uD83C\uDDF1\uD83C\uDDF7"),
            Country("LY", "Libya", "Libië", "218", " \uD83C\uDDF1\uD83C\uDDFE"),
            Country("LI", "Liechtenstein", "Liechtenstein", "423", " \uD83C\uDDF1\uD83C\uDDEE"),
            Country("LT", "Lithuania", "Litouwen", "370", " \uD83C\uDDF1\uD83C\uDDF9"),
            Country("LU", "Luxembourg", "Luxemburg", "352", " \uD83C\uDDF1\uD83C\uDDFA"),
            Country("MO", "Macao", "Macau", "853", " \uD83C\uDDF2\uD83C\uDDF4"),
            Country("MG", "Madagascar", "Madagaskar", "261", " \uD83C\uDDF2\uD83C\uDDEC"),
            Country("MW", "Malawi", "Malawi", "265", " \uD83C\uDDF2\uD83C\uDDFC"),
            Country("MY", "Malaysia", "Maleisië", "60", " \uD83C\uDDF2\uD83C\uDDFE"),
            Country("MV", "Maldives", "Malediven", "960", " \uD83C\uDDF2\uD83C\uDDFB"),
            Country("ML", "Mali", "Mali", "223", " \uD83C\uDDF2\uD83C\uDDF1"),
            Country("MT", "Malta", "Malta", "356", " \uD83C\uDDF2\uD83C\uDDF9"),
            Country("MH", "Marshall Islands", "Marshalleilanden", "692", " \uD83C\uDDF2\uD83C\uDDED"),
            Country("MQ", "Martinique", "Martinique", "596", " \uD83C\uDDF2\uD83C\uDDF6"),
            Country("MR", "Mauritania", "Mauritanië", "222", " \uD83C\uDDF2\uD83C\uDDF7"),
            Country("MU", "Mauritius", "Mauritius", "230", " \uD83C\uDDF2\uD83C\uDDFA"),
            Country("YT", "Mayotte", "Mayotte", "262", " \uD83C\uDDFE\uD83C\uDDF9"),
            Country("MX", "Mexico", "Mexico", "52", " \uD83C\uDDF2\uD83C\uDDFD"),
            Country("FM", "Micronesia", "Micronesië", "691", " \uD83C\uDDEB\uD83C\uDDF2"),
            Country(
                "MD",
                "Moldova (Republic of)",
                "Moldavië",
                "373",
                " \uD83C\uDDF2\uD83C\uDDE9"
            ),
            Country("MC", "Monaco", "Monaco", "377", " \uD83C\uDDF2\uD83C\uDDE8"),
            Country("MN", "Mongolia", "Mongolië", "976", " \uD83C\uDDF2\uD83C\uDDF3"),
            Country("ME", "Montenegro", "Montenegro", "382", " \uD83C\uDDF2\uD83C\uDDEA"),
            Country("MS", "Montserrat", "Montserrat", "1664", " \uD83C\uDDF2\uD83C\uDDF8"),
            Country("MA", "Morocco", "Marokko", "212", " \uD83C\uDDF2\uD83C\uDDE6"),
            Country("MZ", "Mozambique", "Mozambique", "258", " \uD83C\uDDF2\uD83C\uDDFF"),
            Country("MM", "Myanmar", "Myanmar", "95", " \uD83C\uDDF2\uD83C\uDDF2"),
            Country("NA", "Namibia", "Namibië", "264", " \uD83C\uDDF3\uD83C\uDDE6"),
            Country("NR", "Nauru", "Nauru", "674", " \uD83C\uDDF3\uD83C\uDDF7"),
            Country("NP", "Nepal", "Nepal", "977", " \uD83C\uDDF3\uD83C\uDDF5"),
            Country("NL", "Netherlands", "Nederland", "31", " \uD83C\uDDF3\uD83C\uDDF1"),
            Country(
                "NC",
                "New Caledonia",
                "Nieuw-Caledonië",
                "687",
                " \uD83C\uDDF3\uD83C\uDDE8"
            ),
            Country("NZ", "New Zealand", "Nieuw-Zeeland", "64", " \uD83C\uDDF3\uD83C\uDDFF"),
            Country("NI", "Nicaragua", "Nicaragua", "505", " \uD83C\uDDF3\uD83C\uDDEE"),
            Country("NE", "Niger", "Niger", "227", " \uD83C\uDDF3\uD83C\uDDEA"),
            Country("NG", "Nigeria", "Nigeria", "234", " \uD83C\uDDF3\uD83C\uDDEC"),
            Country("NU", "Niue", "Niue", "683", " \uD83C\uDDF3\uD83C\uDDFA"),
            Country("NF", "Norfolk Island", "Norfolk", "672", " \uD83C\uDDF3\uD83C\uDDEB"),
            Country(
                "MK",
                "North Macedonia",
                "Noord-Macedonië",
                "389",
                " \uD83C\uDDF2\uD83C\uDDF0"
            ),
            Country(
                "MP",
                "Northern Mariana Islands",
                "Noordelijke Marianen",
                "1670",
                " \uD83C\uDDF2\uD83C\uDDF5"
            ),
            Country("NO", "Norway", "Noorwegen", "47", " \uD83C\uDDF3\uD83C\uDDF4"),
            Country("OM", "Oman", "Oman", "968", " \uD83C\uDDF4\uD83C\uDDF2"),
            Country("PK", "Pakistan", "Pakistan", "92", " \uD83C\uDDF5\uD83C\uDDF0"),
            Country("PW", "Palau", "Palau", "680", " \uD83C\uDDF5\uD83C\uDDFC"),
            Country("PS", "Palestine, State of", "Palestina", "970", " \uD83C\uDDF5\uD83C\uDDF8"),
            Country("PA", "Panama", "Panama", "507", " \uD83C\uDDF5\uD83C\uDDE6"),
            Country(
                "PG",
                "Papua New Guinea",
                "Papoea-Nieuw-Guinea",
                "675",
                " \uD83C\uDDF5\uD83C\uDDEC"
            ),
            Country("PY", "Paraguay", "Paraguay", "595", " \uD83C\uDDF5\uD83C\uDDFE"),
            Country("PE", "Peru", "Peru", "51", " \uD83C\uDDF5\uD83C\uDDEA"),
            Country("PH", "Philippines", "Filipijnen", "63", " \uD83C\uDDF5\uD83C\uDDED"),
            Country(
                "PN",
                "Pitcairn",
                "Pitcairneilanden",
                "870",
                " \uD83C\uDDF5\uD83C\uDDF3"
            ),
            Country("PL", "Poland", "Polen", "48", " \uD83C\uDDF5\uD83C\uDDF1"),
            Country("PT", "Portugal", "Portugal", "351", " \uD83C\uDDF5\uD83C\uDDF9"),
            Country("PR", "Puerto Rico", "Puerto Rico", "1", " \uD83C\uDDF5\uD83C\uDDF7"),
            Country("QA", "Qatar", "Qatar", "974", " \uD83C\uDDF6\uD83C\uDDE6"),
            Country("RE", "Réunion", "Réunion", "262", " \uD83C\uDDF7\uD83C\uDDEA"),
            Country("RO", "Romania", "Roemenië", "40", " \uD83C\uDDF7\uD83C\uDDF4"),
            Country("RU", "Russian Federation", "Rusland", "7", " \uD83C\uDDF7\uD83C\uDDFA"),
            Country("RW", "Rwanda", "Rwanda", "250", " \uD83C\uDDF7\uD83C\uDDFC"),
            Country(
                "BL",
                "Saint Barthélemy",
                "Saint-Barthélemy",
                "590",
                " \uD83C\uDDE7\uD83C\uDDF1"
            ),
            Country(
                "SH",
                "Saint Helena, Ascension and Tristan da Cunha",
                "Sint-Helena, Ascension en Tristan da " +
                    "Cunha",
                "290",
                " \uD83C\uDDF8\uD83C\uDDED"
            ),
            Country(
                "KN",
                "Saint Kitts and Nevis",
                "Saint Kitts en Nevis",
                "1869",
                " \uD83C\uDDF0\uD83C\uDDF3"
            ),
            Country("LC", "Saint Lucia", "Saint Lucia", "1758", " \uD83C\uDDF1\uD83C\uDDE8"),
            Country(
                "MF",
                "Saint Martin",
                "Saint-Martin",
                "590",
                " \uD83C\uDDF2\uD83C\uDDEB"
            ),
            Country(
                "PM",
                "Saint Pierre and Miquelon",
                "Saint-Pierre en Miquelon",
                "508",
                " \uD83C\uDDF5\uD83C\uDDF2"
            ),
            Country(
                "VC",
                "Saint Vincent and the Grenadines",
                "Saint Vincent en de Grenadines",
                "1784",
                " \uD83C\uDDFB\uD83C\uDDE8"
            ),
            Country("WS", "Samoa", "Samoa", "685", " \uD83C\uDDFC\uD83C\uDDF8"),
            Country("SM", "San Marino", "San Marino", "378", " \uD83C\uDDF8\uD83C\uDDF2"),
            Country(
                "ST",
                "Sao Tome and Principe",
                "Sao Tomé en Principe",
                "239",
                " \uD83C\uDDF8\uD83C\uDDF9"
            ),
            Country("SA", "Saudi Arabia", "Saoedi-Arabië", "966", " \uD83C\uDDF8\uD83C\uDDE6"),
            Country("SN", "Senegal", "Senegal", "221", " \uD83C\uDDF8\uD83C\uDDF3"),
            Country("RS", "Serbia", "Servië", "381", " \uD83C\uDDF7\uD83C\uDDF8"),
            Country("SC", "Seychelles", "Seychellen", "248", " \uD83C\uDDF8\uD83C\uDDE8"),
            Country("SL", "Sierra Leone", "Sierra Leone", "232", " \uD83C\uDDF8\uD83C\uDDF1"),
            Country("SG", "Singapore", "Singapore", "65", " \uD83C\uDDF8\uD83C\uDDEC"),
            Country("SX", "Sint Maarten", "Sint Maarten", "1721", " \uD83C\uDDF8\uD83C\uDDFD"),
            Country("SK", "Slovakia", "Slowakije", "421", " \uD83C\uDDF8\uD83C\uDDF0"),
            Country("SI", "Slovenia", "Slovenië", "386", " \uD83C\uDDF8\uD83C\uDDEE"),
            Country("SB", "Solomon Islands", "Salomonseilanden", "677", " \uD83C\uDDF8\uD83C\uDDE7"),
            Country("SO", "Somalia", "Somalië", "252", " \uD83C\uDDF8\uD83C\uDDF4"),
            Country("ZA", "South Africa", "Zuid-Afrika", "27", " \uD83C\uDDFF\uD83C\uDDE6"),
            Country(
                "GS",
                "South Georgia and the South Sandwich Islands",
                "Zuid-Georgia en de Zuidelijke " +
                    "Sandwicheilanden",
                "500",
                " \uD83C\uDDEC\uD83C\uDDF8"
            ),
            Country(
                "SS",
                "South Sudan",
                "Zuid-Soedan",
                "211",
                " \uD83C\uDDF8\uD83C\uDDF8"
            ),
            Country("ES", "Spain", "Spanje", "34", " \uD83C\uDDEA\uD83C\uDDF8"),
            Country("LK", "Sri Lanka", "Sri Lanka", "94", " \uD83C\uDDF1\uD83C\uDDF0"),
            Country("SD", "Sudan", "Soedan", "249", " \uD83C\uDDF8\uD83C\uDDE9"),
            Country("SR", "Suriname", "Suriname", "597", " \uD83C\uDDF8\uD83C\uDDF7"),
            Country(
                "SJ",
                "Svalbard and Jan Mayen",
                "Spitsbergen en Jan Mayen",
                "47",
                " \uD83C\uDDF8\uD83C\uDDEF"
            ),
            Country("SE", "Sweden", "Zweden", "46", " \uD83C\uDDF8\uD83C\uDDEA"),
            Country("CH", "Switzerland", "Zwitserland", "41", " \uD83C\uDDE8\uD83C\uDDED"),
            Country(
                "SY",
                "Syrian Arab Republic",
                "Syrië",
                "963",
                " \uD83C\uDDF8\uD83C\uDDFE"
            ),
            Country("TW", "Taiwan", "Taiwan", "886", " \uD83C\uDDF9\uD83C\uDDFC"),
            Country("TJ", "Tajikistan", "Tadzjikistan", "992", " \uD83C\uDDF9\uD83C\uDDEF"),
            Country(
                "TZ",
                "Tanzania (United Republic of)",
                "Tanzania",
                "255",
                " \uD83C\uDDF9\uD83C\uDDFF"
            ),
            Country("TH", "Thailand", "Thailand", "66", " \uD83C\uDDF9\uD83C\uDDED"),
            Country("TL", "Timor-Leste", "Oost-Timor", "670", " \uD83C\uDDF9\uD83C\uDDF1"),
            Country("TG", "Togo", "Togo", "228", " \uD83C\uDDF9\uD83C\uDDEC"),
            Country("TK", "Tokelau", "Tokelau", "690", " \uD83C\uDDF9\uD83C\uDDF0"),
            Country("TO", "Tonga", "Tonga", "676", " \uD83C\uDDF9\uD83C\uDDF4"),
            Country("TT", "Trinidad and Tobago", "Trinidad en Tobago", "1868", " \uD83C\uDDF9\uD83C\uDDF9"),
            Country("TN", "Tunisia", "Tunesië", "216", " \uD83C\uDDF9\uD83C\uDDF3"),
            Country("TR", "Turkey", "Turkije", "90", " \uD83C\uDDF9\uD83C\uDDF7"),
            Country("TM", "Turkmenistan", "Turkmenistan", "993", " \uD83C\uDDF9\uD83C\uDDF2"),
            Country(
                "TC",
                "Turks and Caicos Islands",
                "Turks- en Caicoseilanden",
                "1649",
                " \uD83C\uDDF9\uD83C\uDDE8"
            ),
            Country("TV", "Tuvalu", "Tuvalu", "688", " \uD83C\uDDF9\uD83C\uDDFB"),
            Country("UG", "Uganda", "Oeganda", "256", " \uD83C\uDDFA\uD83C\uDDEC"),
            Country("UA", "Ukraine", "Oekraïne", "380", " \uD83C\uDDFA\uD83C\uDDE6"),
            Country(
                "AE",
                "United Arab Emirates",
                "Verenigde Arabische Emiraten",
                "971",
                " \uD83C\uDDE6\uD83C\uDDEA"
            ),
            Country(
                "GB",
                "United Kingdom",
                "Verenigd Koninkrijk",
                "44",
                " \uD83C\uDDEC\uD83C\uDDE7"
            ),
            Country(
                "UM",
                "United States Minor Outlying Islands",
                "Kleine afgelegen eilanden van de " +
                    "Verenigde Staten",
                "1",
                " \uD83C\uDDFA\uD83C\uDDF2"
            ),
            Country(
                "US",
                "United States of America",
                "Verenigde Staten",
                "1",
                " \uD83C\uDDFA\uD83C\uDDF8"
            ),
            Country("UY", "Uruguay", "Uruguay", "598", " \uD83C\uDDFA\uD83C\uDDFE"),
            Country("UZ", "Uzbekistan", "Oezbekistan", "998", " \uD83C\uDDFA\uD83C\uDDFF"),
            Country("VU", "Vanuatu", "Vanuatu", "678", " \uD83C\uDDFB\uD83C\uDDFA"),
            Country(
                "VE",
                "Venezuela (Bolivarian Republic of)",
                "Venezuela",
                "58",
                " \uD83C\uDDFB\uD83C\uDDEA"
            ),
            Country("VN", "Viet Nam", "Vietnam", "84", " \uD83C\uDDFB\uD83C\uDDF3"),
            Country("WF", "Wallis and Futuna", "Wallis en Futuna", "681", " \uD83C\uDDFC\uD83C\uDDEB"),
            Country("EH", "Western Sahara", "Westelijke Sahara", "212", " \uD83C\uDDEA\uD83C\uDDED"),
            Country("YE", "Yemen", "Jemen", "967", " \uD83C\uDDFE\uD83C\uDDEA"),
            Country("ZM", "Zambia", "Zambia", "260", " \uD83C\uDDFF\uD83C\uDDF2"),
            Country("ZW", "Zimbabwe", "Zimbabwe", "263", " \uD83C\uDDFF\uD83C\uDDFC")
        )


    /**
     * Turns a picked image into a new temporary logo file in cache/clublogos. It decodes the
     * image, flattens PNG input onto white, shrinks it so neither side exceeds 600 px, then
     * encodes it as PNG or JPEG to match imageFormat. It returns null only when encoding or
     * writing throws. Failures while opening or decoding the URI, or while creating the temp file,
     * reach the caller because they sit outside the try. Each call adds another file, and nothing
     * here deletes older ones.
     */
    fun createClubLogoFile(context: Context, uri: Uri, imageFormat: ImageFormat): File? {
        // The !! turns a null stream from the content resolver into a NullPointerException. The
        // stream is closed right after decoding, before any bitmap work starts.
        val `is` = context.contentResolver.openInputStream(uri)!!
        // BitmapFactory.decodeStream yields null for data it cannot decode. The later width and
        // height reads then throw outside the try, so the URI must point to a decodable image.
        val origImage = BitmapFactory.decodeStream(`is`)
        `is`.close()
        var bitmap = origImage
        Log.d("Util", "Selected fileformat: $imageFormat")
        // Only the PNG path is composited onto white, so transparent pixels become white in the
        // saved logo. The JPEG path keeps the decoded bitmap as it is.
        if (imageFormat == ImageFormat.PNG) {
            bitmap = bitmap.createCenteredOnWhite()
        }
        // Downscaling happens only when a side exceeds 600 px. Smaller images keep their size and
        // are never enlarged.
        if (bitmap.width > 600 || bitmap.height > 600) {
            Log.d("Util", "Resizing selected image " + bitmap.height + " " + bitmap.width)
            var finalWidth = 600
            var finalHeight = 600
            // The longer side becomes 600 and the other side is scaled with integer arithmetic,
            // which truncates. For landscape 1200x800, height = 800 * 600 / 1200 = 400, giving
            // 600x400. Square images take this branch and become 600x600.
            if (bitmap.width >= bitmap.height) {
                finalHeight = (bitmap.height * finalWidth / bitmap.width).toInt()
            } else {
                // For portrait 900x1800, width = 900 * 600 / 1800 = 300, giving 300x600.
                // Multiplying before dividing keeps precision, and the product fits in an Int for
                // any side under about 3.5 million pixels.
                finalWidth = (bitmap.width * finalHeight / bitmap.height).toInt()
            }
            // filter is false, so scaling picks source pixels without bilinear smoothing, which
            // can leave hard edges on detailed logos.
            bitmap = Bitmap.createScaledBitmap(bitmap, finalWidth, finalHeight, false)
        }
        // Files in the cache directory may be removed by the system when storage runs low, so a
        // logo written here must be used before that happens.
        val dir = File(context.cacheDir, "clublogos")
        // mkdir's result is ignored. It returns false when the folder already exists, which is the
        // normal case after the first call. If the folder cannot be created, createTempFile below
        // throws IOException outside the try.
        dir.mkdir()
        val extension = if (imageFormat == ImageFormat.PNG) {
            ".png"
        } else {
            ".jpg"
        }
        // createTempFile inserts a random part between prefix and extension, so a new logo never
        // overwrites an earlier one in the same folder.
        val imgFile = File.createTempFile("club_logo_", extension, dir)
        try {
            val fOut = FileOutputStream(imgFile)
            if (imageFormat == ImageFormat.PNG) {
                // PNG is lossless, so the encoder ignores the quality value 100. The JPEG branch
                // uses quality 80, trading size for fidelity.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fOut)
            }
            // Closing flushes the encoded bytes. When an exception occurs, the method returns null
            // and the partly written temp file stays in the cache folder.
            fOut.close()
        } catch (e: Exception) {
            return null
        }
        return imgFile
    }

    /**
     * Copies a picked image into a new JPEG at quality 90 in cache/images, without resizing,
     * flattening or EXIF rotation. The stored pixels are exactly what BitmapFactory decoded. Only
     * the activity's content resolver and cache directory are used. A null stream throws through
     * the !!. An undecodable image makes compress throw inside the try, so null is returned and an
     * empty temp file is left behind.
     */
    fun createProfileImageFile(activity: MainMobileActivity, uri: Uri): File? {
        val inputStream = activity.contentResolver.openInputStream(uri)!!
        val bitmap = BitmapFactory.decodeStream(inputStream)
        inputStream.close()
        val dir = File(activity.cacheDir, "images")
        dir.mkdir()
        val imgFile = File.createTempFile("profile_image_", ".jpg", dir)
        try {
            val fOut = FileOutputStream(imgFile)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut)
            fOut.close()
        } catch (e: Exception) {
            return null
        }
        return imgFile
    }

    /**
     * Returns a new bitmap of the same size and config, filled with white and with this bitmap
     * drawn on top, so transparent areas end up white. The background matches the source size, so
     * both centring offsets are (w - w) / 2 = 0 and the draw lands at the origin. The !! throws if
     * the source reports no Bitmap.Config.
     */
    private fun Bitmap.createCenteredOnWhite(): Bitmap {
        val b = this
        val bg = createBitmap(b.width, b.height, b.config!!)
        // eraseColor fills every pixel first. drawBitmap with a null Paint then alpha-blends the
        // source over that white, so half-transparent edges turn into lighter shades rather than
        // dark fringes.
        bg.eraseColor(Color.WHITE)
        val c = Canvas(bg)
        c.drawBitmap(
            b,
            ((c.width - b.width) / 2).toFloat(),
            ((c.height - b.height) / 2).toFloat(),
            null
        )
        return bg
    }

    /**
     * Renders drawText onto a fixed 600x600 white square, wrapped to the square's width and
     * centred both ways, and returns it as a Compose ImageBitmap. Text size follows screen density
     * while the bitmap width stays 600 px, so the same string wraps onto more lines on denser
     * screens. Nothing shrinks text that is taller than the square, so it is clipped at top and
     * bottom.
     */
    fun textToBitmap(context: Context, drawText: String): ImageBitmap {
        // density is the display scale factor used below to turn 28 density-independent units into
        // pixels.
        val density = context.resources.displayMetrics.density

        // 1. Prepare the Bitmap (white background, no resizing)
        val minSize = max(600, 600)
        // Both arguments to max are 600, so the square is always 600x600 px. The androidx
        // createBitmap helper defaults to ARGB_8888.
        val bitmap = createBitmap(minSize, minSize)
        bitmap.eraseColor(Color.WHITE)
        val canvas = Canvas(bitmap)

        // 2. Configure TextPaint and Shadow natively
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            // Convert Compose Color to native @ColorInt integer
            this.color = ComposeColor(0xFF3D3D3D)
                .toArgb()
            // The size is truncated to whole pixels. Density 2.75 gives 28 * 2.75 = 77.0, and
            // density 1.5 gives 42.0.
            this.textSize = (28 * density).toInt().toFloat()
            // Draws a white shadow of radius 1, offset 1 px downward, behind each glyph on the
            // white background.
            this.setShadowLayer(1f, 0f, 1f, Color.WHITE)
        }

        // 3. Use StaticLayout to natively handle wrapping, multi-line, and Alignment
        val staticLayout = StaticLayout.Builder.obtain(drawText, 0, drawText.length, textPaint, minSize)
            .setAlignment(Layout.Alignment.ALIGN_CENTER)
            .build()

        // 4. Calculate vertical center and draw using Canvas
        val textHeight = staticLayout.height
        // This is the centring offset. A layout 154 px tall starts at (600 - 154) / 2 = 223. A
        // layout taller than 600 gives a negative offset, which pushes the first lines above the
        // top edge.
        val startY = ((minSize - textHeight) / 2).toFloat()

        // withTranslation saves the canvas, shifts it down by startY, runs the block and restores
        // it. The layout therefore draws from y = 0 in its own coordinates.
        canvas.withTranslation(0f, startY) {
            staticLayout.draw(this)
        }

        // 5. Return as ImageBitmap
        return bitmap.asImageBitmap()
    }

    /**
     * Looks up to five matches for a free-text address with the platform Geocoder and returns the
     * first as "latitude,longitude", for example "12.5,-3.25". Every failure returns the same
     * fixed text: no match, a null list (made to throw by !!), or any exception from the lookup.
     * Callers can tell failure only by comparing with that literal. The lookup is synchronous, so
     * the calling thread waits for it.
     */
    fun geocodeAddress(context: Context, mAddress: String): String {
        val geocoder = Geocoder(context)
        val addressResults: List<Address>
        try {
            addressResults = geocoder.getFromLocationName(mAddress, 5)!!
            return if (addressResults.isEmpty()) {
                "Fail to find Lat,Lng"
            } else {
                // Only the first of the results is used. The string template formats each Double
                // with a dot as the decimal mark, so the comma always separates the two numbers.
                val loc = addressResults[0]
                "${loc.latitude},${loc.longitude}"
            }
        } catch (e: Exception) {
            // The catch covers every Exception, so an IOException from the geocoding backend and
            // the NullPointerException from !! both end here.
            return "Fail to find Lat,Lng"
        }
    }

    /**
     * Reads the single club stored in the private file user_club and returns it with its stadium
     * field changed from a country code to a display name. The file holds one Java-serialized
     * String of Gson JSON, and LocalDate fields go through DateDeserializer(0). It returns null
     * when the file is missing, cannot be read, or does not parse. If the JSON parses but its
     * stadium code is not in countries, the club is still returned with the raw code left in
     * stadium.
     */
    fun loadClub(context: Context): MatchDetails? {
        var details: MatchDetails? = null
        var oIn: ObjectInputStream? = null
        var fIn: FileInputStream? = null
        // A fresh Gson instance is built on each call. Only LocalDate gets the custom
        // deserializer, and all other fields use Gson's reflective defaults.
        val gson: Gson =
            GsonBuilder()
                .registerTypeAdapter(LocalDate::class.java, DateDeserializer(0))
                .create()

        // Load club
        Log.d("Util loadClub", "Loading club: " + "user_club")
        // openFileInput looks only in the app's private files folder. A missing file is the normal
        // case before anything was saved, and it returns null without reaching the second try.
        try {
            fIn = context.openFileInput("user_club")
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            // details is still null at this point, so a missing file yields null.
            return details
        }
        try {
            // The ObjectInputStream constructor reads the stream header immediately, so an empty
            // or truncated file throws here and goes to the catch.
            oIn = ObjectInputStream(fIn)
            // The cast requires the stored object to be a String. Any other type throws
            // ClassCastException, which the catch below handles.
            val clubJSON = oIn.readObject() as String
            details = gson.fromJson(clubJSON, MatchDetails::class.java)
            // first throws NoSuchElementException when no entry has this code. details is already
            // assigned by then, so the catch lets the club through with its code unchanged in
            // stadium.
            val country = countries.first { it.countryCode == details.stadium }
            // Only the exact locale string nl_NL selects Dutch names. nl_BE or a bare nl get the
            // English ones. saveLocalClubs uses the same test when mapping names back to codes.
            if (Locale.getDefault().toString() == "nl_NL") {
                details.stadium = country.countryNl
            } else {
                details.stadium = country.countryUs
            }

            Log.d("Util loadClub", "Club loaded")
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                // Closing the ObjectInputStream also closes the stream beneath it. fIn is closed
                // separately because oIn stays null when the ObjectInputStream constructor throws.
                oIn?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                fIn?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return details
    }

    /**
     * Load all clubs from the serialized JSON list in `fileName` and resolve country name for display.
     * @param sort if true and more than one club was loaded, sort the list.
     */
    fun loadClubsFile(context: Context, fileName: String, sort: Boolean): ArrayList<MatchDetails> {
        // This list is returned as far as it got. It is empty when the file is missing or its
        // header fails, and it holds only the clubs decoded before a failing element otherwise.
        val clubs: ArrayList<MatchDetails> = ArrayList()
        var oIn: ObjectInputStream? = null
        var fIn: FileInputStream? = null
        Log.d("Util loadClubs", "Loading clubs: $fileName")
        try {
            // fileName is resolved inside the app's private files folder, so it must be a bare
            // name without path separators.
            fIn = context.openFileInput(fileName)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return clubs
        }
        try {
            oIn = ObjectInputStream(fIn)
            // The stored object must be an ArrayList. Each element is read through toString(), so
            // elements are expected to be JSON text.
            val data = oIn.readObject() as ArrayList<*>

            for (`val` in data) {
                // A new Json instance is built for every element, with LocalDateSerializer
                // registered as the contextual serializer for LocalDate. Json's defaults reject
                // unknown keys, so an element carrying an extra field throws here.
                val json = Json { serializersModule = SerializersModule { contextual(LocalDateSerializer()) } }
                // decodeFromString throws SerializationException on malformed text or missing
                // required fields. That exception stops the loop, so this club and every later one
                // are dropped.
                val club = json.decodeFromString<MatchDetails>(`val`.toString())
                // first throws when the stored code is missing from countries. Unlike in loadClub,
                // this club is not added and the loop stops, so later clubs are lost too.
                val mcountry =
                    countries.first { it.countryCode == club.stadium }
                // Uses the same nl_NL rule as loadClub. Any other locale string gets the English
                // name.
                if (Locale.getDefault().toString() == "nl_NL") {
                    club.stadium = mcountry.countryNl
                } else {
                    club.stadium = mcountry.countryUs
                }
                clubs.add(club)
            }

            // SortComparator(2) runs only when two or more clubs are loaded. Because the sort sits
            // inside the try, a failing element also leaves the clubs that did load unsorted.
            if (sort && clubs.size > 1) {
                clubs.sortWith(SortComparator(2))
            }
            Log.d("Util loadClubs", "Clubs loaded")
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                // The close order matches loadClub. fIn needs its own close for the case where
                // ObjectInputStream construction failed and oIn is null.
                oIn?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                fIn?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return clubs
    }

    /**
     * Load clubs from the "clubs" file, sorted.
     */
    fun loadClubs(context: Context): ArrayList<MatchDetails> = loadClubsFile(context, "clubs", true)

    /**
     * Reads user_roles, an ArrayList of JSON strings, into Role objects with a plain Gson. It then
     * sorts them with SortComparator(3) when more than one was loaded. A missing file gives an
     * empty list. A failure on any element stops the loop and skips the sort, returning the roles
     * parsed before it. No country or locale handling applies to roles.
     */
    fun loadRoles(context: Context): ArrayList<Role> {
        val rolesList: ArrayList<Role> = ArrayList()
        var oIn: ObjectInputStream? = null
        var f: FileInputStream? = null
        Log.d("Util loadRoles", "Loading roles: " + "user_roles")
        try {
            f = context.openFileInput("user_roles")
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return rolesList
        }
        try {
            oIn = ObjectInputStream(f)
            // The cast accepts any ArrayList. Elements are turned into text through toString(), so
            // non-string elements only fail later, when Gson parses their text.
            val data = oIn.readObject() as ArrayList<*>
            for (`val` in data) {
                // A new Gson is created for each element. The explicit non-null type makes Kotlin
                // check Gson's platform-typed result, so a null parse throws here and ends the
                // loop through the catch.
                val role: Role = Gson().fromJson(`val`.toString(), Role::class.java)
                rolesList.add(role)
            }
            // The list is sorted in place only when it has two or more roles. A single role, or
            // none, is returned in file order.
            if (rolesList.size > 1) {
                rolesList.sortWith(SortComparator(3))
            }
            Log.d("Util loadRoles", "Roles loaded")
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                // Closing oIn also closes f. The second close covers the case where the
                // ObjectInputStream constructor threw before oIn was set.
                oIn?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                f?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return rolesList
    }

    /**
     * Normalises a photo stored at currentPhotoPath and returns it for Compose. It applies the
     * EXIF rotation, crops to a centred square, shrinks squares above 1200 px to 800x800, then
     * overwrites the same file with the result as JPEG at quality 90. It returns null if the file
     * cannot be decoded, if the EXIF read or any processing step throws, or if rewriting fails. In
     * the first two cases the file is left untouched. The rewrite is destructive, so the full-size
     * original is gone after the first call.
     */
    fun loadPhotoFromPath(currentPhotoPath: String): ImageBitmap? {
        // decodeFile loads the full-resolution image without subsampling, so a large camera photo
        // is held in memory at full size during processing.
        var bitmap: Bitmap? = BitmapFactory.decodeFile(currentPhotoPath)
        if (bitmap == null) {
            return null
        }

        try {
            // ExifInterface reads the tag from the file on disk, not from the decoded bitmap. A
            // read failure lands in the catch, and the whole load returns null rather than an
            // unrotated image.
            val ei = ExifInterface(currentPhotoPath)
            val orientation =
                ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
            // Only the three pure rotations are handled. Mirrored or transposed orientations and
            // UNDEFINED leave the bitmap as decoded. Bitmap.compress writes no EXIF data, so after
            // the rewrite below the file has no orientation tag and a second call on the same path
            // does not rotate again.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> bitmap = bitmap.rotate(90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> bitmap = bitmap.rotate(180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> bitmap = bitmap.rotate(270f)
            }

            // Crop to a centered square if needed
            if (bitmap.height > bitmap.width) {
                // For portrait images, the full width is kept and equal strips are cut from top
                // and bottom. A 3000x4000 image gives a y offset of (4000 - 3000) / 2 = 500 and a
                // 3000x3000 square. An odd difference leaves the extra row cut from the bottom.
                bitmap =
                    Bitmap.createBitmap(bitmap, 0, (bitmap.height - bitmap.width) / 2, bitmap.width, bitmap.width)
            } else if (bitmap.width > bitmap.height) {
                // For landscape images, the full height is kept and strips are cut from left and
                // right, so 4000x3000 starts at x = 500. A bitmap that is already square skips
                // both branches.
                bitmap =
                    Bitmap.createBitmap(bitmap, (bitmap.width - bitmap.height) / 2, 0, bitmap.height, bitmap.height)
            }

            // Resize if needed
            if (bitmap.height > 1200) {
                // After cropping the bitmap is square, so only the height is checked. Sides above
                // 1200 go straight to 800x800 with filtering, while sides up to 1200 are kept, so
                // the returned square is at most 1200 px per side.
                bitmap = Bitmap.createScaledBitmap(bitmap, 800, 800, true)
            }
        } catch (e: Exception) {
            return null
        }
        // overwrite original file with the processed image
        val f = File(currentPhotoPath)
        try {
            // FileOutputStream truncates the existing file before writing. A failure during
            // compress therefore leaves an empty or partial photo at this path and returns null.
            val out = FileOutputStream(f)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
            out.close()
        } catch (e: Exception) {
            return null
        }

        // copy with isMutable true returns a separate mutable bitmap for the caller. The !! throws
        // if the bitmap reports no config.
        val bitmap2 = bitmap.copy(bitmap.config!!, true)
        return bitmap2.asImageBitmap()
    }

    /**
     * Reads user_sports, an ArrayList of JSON strings, into Sport objects, following the same
     * steps and failure handling as loadRoles. It uses SortComparator(4) for lists of two or more
     * entries. A missing file gives an empty list, and a failing element returns the sports parsed
     * before it, unsorted.
     */
    fun loadSports(context: Context): ArrayList<Sport> {
        val sportsList: ArrayList<Sport> = ArrayList()
        var oIn: ObjectInputStream? = null
        var f: FileInputStream? = null
        Log.d("Util loadSports", "Loading sports: " + "user_sports")
        try {
            f = context.openFileInput("user_sports")
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return sportsList
        }
        try {
            oIn = ObjectInputStream(f)
            val data = oIn.readObject() as ArrayList<*>
            for (`val` in data) {
                // The non-null Sport type makes Kotlin check Gson's result, so a null parse throws
                // here, ends the loop and skips the sort.
                val sport: Sport = Gson().fromJson(`val`.toString(), Sport::class.java)
                sportsList.add(sport)
            }
            if (sportsList.size > 1) {
                sportsList.sortWith(SortComparator(4))
            }
            Log.d("Util loadSports", "Sports loaded")
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                // Closing oIn also closes f. f is closed on its own for when the ObjectInputStream
                // constructor threw and oIn is null.
                oIn?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                f?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return sportsList
    }

    /**
     * Returns a new bitmap turned by degrees around the origin, clockwise on screen because the y
     * axis points down. createBitmap fits the output to the rotated bounds, so 90 or 270 swaps the
     * sides: 4000x3000 becomes 3000x4000. filter true smooths the resampling. As a member
     * extension of this object, it can be called on a Bitmap only inside ClubUtils or in a scope
     * that has ClubUtils as a receiver.
     */
    fun Bitmap.rotate(degrees: Float): Bitmap {
        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
    }

    //save user club file
    fun saveClub(context: MainMobileActivity, club: MatchDetails) {
        // Writes the club as one Gson JSON String through ObjectOutputStream into user_club, which
        // loadClub reads back with ObjectInputStream and DateDeserializer(0). LocalDate values go
        // through DateSerializer with the pattern yyyy-MM-dd. stadium is written exactly as the
        // club holds it, with no name-to-code conversion, while loadClub looks the stored value up
        // as a countryCode.
        var oOS: ObjectOutputStream? = null
        var fOS: FileOutputStream? = null
        // Only IOException is caught. An exception thrown while Gson serialises the club reaches
        // the caller, though the finally block still closes any stream already opened.
        try {
            val dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            val gson =
                GsonBuilder()
                    .registerTypeAdapter(LocalDate::class.java, DateSerializer(dtf, 0))
                    .create()
            // Mode 0 is Context.MODE_PRIVATE: the file is created or truncated and is readable
            // only by this app.
            fOS = context.openFileOutput("user_club", 0)
            oOS = ObjectOutputStream(fOS)
            // writeObject stores the Java serialization of the String, not raw JSON text, so only
            // an ObjectInputStream reader can read the file back.
            oOS.writeObject(gson.toJson(club))
            Log.d("Util saveClub", "Club saved")
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                // Closing the ObjectOutputStream flushes and closes fOS as well. fOS is closed
                // separately for the case where the ObjectOutputStream constructor failed.
                oOS?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                fOS?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    //save list of club
    fun saveLocalClubs(context: Context, clubsList: ArrayList<MatchDetails>) {
        // Converts each club's stadium from a display name back to a country code, then writes the
        // clubs as an ArrayList of their toString() texts into user_favorite_clubs, replacing the
        // earlier file. When given that file name, loadClubsFile maps each stored code back to a
        // name.
        val clubsNames: ArrayList<String> = ArrayList()
        for (club in clubsList) {
            // stadium is changed on the object returned by copy(), not on the list element, so the
            // caller's clubs keep their display names.
            val match = club.copy()

            // Names are matched under the same locale test that loadClub uses. For example,
            // Duitsland saved under nl_NL becomes DE, but under an English locale it matches no
            // countryUs and falls back.
            val isDutch = Locale.getDefault().toString() == "nl_NL"
            val country = countries.firstOrNull {
                if (isDutch) it.countryNl == match.stadium
                else it.countryUs == match.stadium
            }

            if (country != null) {
                match.stadium = country.countryCode
            } else {
                // Any unmatched value becomes NL and the club is still saved. This includes an
                // empty stadium or one that already holds a code.
                match.stadium = "NL"
                Log.d("Util saveLocalClubs", "Country not found for club $match")
            }
            // What is stored is whatever MatchDetails.toString() produces for the copy. A reader
            // must parse that exact text form.
            clubsNames.add(match.toString())
        }

        var oOS: ObjectOutputStream? = null
        var fOS: FileOutputStream? = null
        try {
            // Mode 0 (MODE_PRIVATE) replaces the whole file on each call, so an empty clubsList
            // leaves a file holding an empty list.
            fOS = context.openFileOutput("user_favorite_clubs", 0)
            oOS = ObjectOutputStream(fOS)
            oOS.writeObject(clubsNames)
            Log.d("Util saveLocalClubs", "Clubs saved")
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                oOS?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                fOS?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Stores each passkey as its own Gson JSON string and writes the resulting ArrayList into
     * user_passkey_info, replacing earlier content. An empty list still writes a file holding an
     * empty list. Only IOException is caught, so a Gson failure while converting a passkey reaches
     * the caller before any file is opened.
     */
    fun savePasskeys(context: Context, passkeys: List<Passkey>) {
        // The Z in the pattern is quoted, so the formatter prints it as a fixed letter. The
        // LocalDateTime is formatted as is, without any conversion to UTC.
        val dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        val gson =
            GsonBuilder()
                .registerTypeAdapter(LocalDateTime::class.java, DateDeserializer(1))
                .registerTypeAdapter(LocalDateTime::class.java, DateSerializer(dtf, 1))
                .create()

        // Each element is a separate JSON document, not one JSON array, so a reader must parse
        // every list entry on its own.
        val keysInfo: ArrayList<String> = ArrayList()
        for (key in passkeys) {
            keysInfo.add(gson.toJson(key))
        }

        var oOS: ObjectOutputStream? = null
        var fOS: FileOutputStream? = null
        try {
            // MODE_PRIVATE (0) truncates any earlier file, so the stored list always reflects only
            // the latest call.
            fOS = context.openFileOutput("user_passkey_info", 0)
            oOS = ObjectOutputStream(fOS)
            oOS.writeObject(keysInfo)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                // Closing oOS flushes the serialized list and closes fOS too. The second close
                // handles the case where the ObjectOutputStream constructor failed.
                oOS?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                fOS?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun mapTabToPick(navController: NavController?, currentPick: MutableIntState) {
        // A null controller, an empty back stack or a destination without a route falls back to
        // match, which selects 1. Routes are compared as whole strings, so any route not listed,
        // including one with arguments appended, leaves currentPick unchanged. The numbers are not
        // consecutive: about maps to 11.
        when (navController?.currentBackStackEntry?.destination?.route ?: "match") {
            "match", "cards", "sharinglinking" -> currentPick.intValue = 1
            "history" -> currentPick.intValue = 2
            "templates" -> currentPick.intValue = 3
            "accounttv" -> currentPick.intValue = 4
            "settings" -> currentPick.intValue = 5
            "about" -> currentPick.intValue = 11
        }
    }
}

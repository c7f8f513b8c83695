/*
 * Orders Country values by name, using countryNl when the current Compose locale's language is
 * "nl" and countryUs otherwise. The kind argument picks a branch, but every branch compares the
 * same way, so any kind gives the same order.
 */
package app.ui.account

import app.card.Country
import androidx.compose.ui.text.intl.Locale
import java.util.Comparator

/** Compares countries by their localized name. */
class LocalizedNameComparator(private val kind: Int) : Comparator<Country> {
    /**
     * Locale.current is read again on each comparison.
     */
    override fun compare(a: Country, b: Country): Int = when (kind) {
        0 -> compareValues(
            if (Locale.current.language == "nl") a.countryNl else a.countryUs,
            if (Locale.current.language == "nl") b.countryNl else b.countryUs
        )
        1 -> compareValues(
            if (Locale.current.language == "nl") a.countryNl else a.countryUs,
            if (Locale.current.language == "nl") b.countryNl else b.countryUs
        )
        else -> compareValues(
            if (Locale.current.language == "nl") a.countryNl else a.countryUs,
            if (Locale.current.language == "nl") b.countryNl else b.countryUs
        )
    }
}

/*
 * Orders countries, match details, roles or sports by one text field each, and the variant fixes
 * which type both arguments are cast to.
 */
package app.match.ui

import app.whistle.model.Role
import app.whistle.model.Sport
import app.card.MatchDetails
import app.card.Country
import androidx.compose.ui.text.intl.Locale

class SortComparator(
    private val variant: Int
) : Comparator<Any> {
    override fun compare(t1: Any, t2: Any): Int {
         when (variant) {
             0 -> {
                 // Dutch names are compared when the current locale language is nl and US names
                 // otherwise. compareValues puts a null name before any non-null one.
                 return compareValues(
                     if (
                         Locale.current.language == "nl"
                     ) {
                         (t1 as Country).countryNl
                     } else {
                         (t1 as Country).countryUs
                     },
                     if (
                         Locale.current.language == "nl"
                     ) {
                         (t2 as Country).countryNl
                     } else {
                         (t2 as Country).countryUs
                     }
                 )
             } 1 -> {
                 // Variants 1 and 2 both compare MatchDetails.name, just as variant 4 and the
                 // fallback both compare Sport.sport.
                 return compareValues(
                     (t1 as MatchDetails).name,
                     (t2 as MatchDetails).name
                 )
             } 2 -> {
                 return compareValues(
                     (t1 as MatchDetails).name,
                     (t2 as MatchDetails).name
                 )
             } 3 -> {
                 // Each cast throws ClassCastException when an element is not the expected type.
                 return compareValues((t1 as Role).role, (t2 as Role).role)
             } 4 -> {
                 return compareValues((t1 as Sport).sport, (t2 as Sport).sport)
             } else -> {
                 return compareValues(
                     (t1 as Sport).sport,
                     (t2 as Sport).sport
                 )
             }
         }
    }
}

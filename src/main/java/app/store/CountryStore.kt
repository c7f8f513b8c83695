package app.store

import app.card.Country

/** The country last chosen in the sign-up form's picker, preselected when the form opens again. */
object CountryStore {
    var lastCountry: Country? = null
}

package app.sharing

import app.card.Match2

/** The history and template rows call Match2's time format on a match: Match2.formatMinutesSeconds. */
fun Match2.formatMinutesSeconds(milliseconds: Long): String = Match2.formatMinutesSeconds(milliseconds)

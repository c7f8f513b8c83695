package app.sharing

import app.card.NamedItem

/** What the score types list does with a score type swiped away. */
typealias ItemRemovalListener = (NamedItem) -> Unit

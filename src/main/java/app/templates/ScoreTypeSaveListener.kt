package app.templates

/** What the score type editor does with an edited score type: its name and points. */
typealias ScoreTypeSaveListener = (String, Int) -> Unit

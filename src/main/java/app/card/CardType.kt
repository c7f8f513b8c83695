package app.card

/**
 * The card colours by their CardTypeDraft.cardType index (VibrationPatterns.themeColors order),
 * as the TV scoreboard counts and colours the cards.
 */
object CardType {
    const val GREEN = 0
    const val YELLOW = 1
    const val RED = 2
    const val BLUE = 3
    const val WHITE = 4
}

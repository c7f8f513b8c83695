package app.card

import kotlinx.serialization.KSerializer

/** The serializer the serialization plugin makes for CardType2, under the name the first commit's code gives it. */
object CardType2Serializer : KSerializer<CardType2> by CardType2.serializer()

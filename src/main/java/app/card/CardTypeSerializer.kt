package app.card

import kotlinx.serialization.KSerializer

/** The serializer the serialization plugin makes for CardTypeDraft, under the name the first commit's code gives it. */
object CardTypeSerializer : KSerializer<CardTypeDraft> by CardTypeDraft.serializer()

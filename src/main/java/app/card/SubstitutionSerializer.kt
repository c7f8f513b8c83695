package app.card

import kotlinx.serialization.KSerializer

/** The serializer the serialization plugin makes for Substitution, under the name the first commit's code gives it. */
object SubstitutionSerializer : KSerializer<Substitution> by Substitution.serializer()

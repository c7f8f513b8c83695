package app.card

import kotlinx.serialization.KSerializer

/** The serializer the serialization plugin makes for Goal2, under the name the first commit's code gives it. */
object GoalSerializer {
    @JvmField
    val instance: KSerializer<Goal2> = Goal2.serializer()
}

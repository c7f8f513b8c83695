package app.util

/** A value held for a builder block to hand back (the argument type an ArgumentBuilder sets). */
class ValueRef(@JvmField val value: Any?)

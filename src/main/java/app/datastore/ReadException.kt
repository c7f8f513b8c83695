/*
 * A state that carries the version number and the exception thrown while reading.
 */
package app.datastore

internal class ReadException<T>(version: Int, val readException: Throwable) : State<T>(version)

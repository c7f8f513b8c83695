/*
 * Writes one value to a file through okio as a DataStore WriteScope, using the file system, path
 * and closed flag it inherits from PickSelectionHandler.
 */
package app.datastore2

import androidx.datastore.core.WriteScope
import okio.FileSystem
import okio.Path
import okio.buffer

class FileWriteScope(fileSystem: FileSystem, file: Path) :
    WriteScope<Any?>,
    PickSelectionHandler(fileSystem, file) {

    override suspend fun writeData(userInput: Any?) {
        val closedError = closed.get()
        check(!(closedError)) { "This scope has already been closed." }

        fileSystem.openReadWrite(file).use { handle ->
            handle.sink().buffer().use { bufferedSink ->
                F1.j_2.a_3.b(userInput, bufferedSink)
                // Pushes the buffered bytes into the handle first, so handle.flush has them to
                // write.
                bufferedSink.flush()
                // The handle is flushed while the buffered sink is still open.
                handle.flush()
            }
        }
    }
}

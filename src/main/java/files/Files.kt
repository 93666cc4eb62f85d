package files

import java.io.File

/** Deletes the file at this path, if there is one. */
fun String.deleteFile(): Boolean = File(this).let { it.exists() && it.delete() }

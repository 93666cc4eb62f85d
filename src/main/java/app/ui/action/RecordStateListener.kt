/*
 * Callback usable as a lambda that passes a recorded duration and a voice file path that may be
 * null.
 */
package app.ui.action

fun interface RecordStateListener {
    fun onVoiceRecorded(duration: Int, voiceFilePath: String?)
}

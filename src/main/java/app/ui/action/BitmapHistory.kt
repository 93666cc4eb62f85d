/*
 * Keeps a bounded undo/redo history of bitmap snapshots and stores its own copies, so callers keep
 * ownership of what they pass in and of what they get back.
 */
package app.ui.action

import android.graphics.Bitmap

import java.util.Stack

class BitmapHistory(private val maxSteps: Int = 10) {

    private val undoStack: Stack<Bitmap> = Stack()
    private val redoStack: Stack<Bitmap> = Stack()

    fun push(bitmap: Bitmap) {
        // Once maxSteps snapshots are held, the oldest is dropped and recycled, so each push keeps
        // the count at maxSteps or below.
        if (undoStack.size >= maxSteps) {
            val removedBitmap = undoStack.removeAt(0)
            removedBitmap.recycle()
        }
        undoStack.push(bitmap.copy(Bitmap.Config.ARGB_8888, false))
        redoStack.clear()
    }

    fun undo(): Bitmap? {
        // The top of undoStack is the current state. Example: after pushing A, B and C, undo moves
        // C to redo and returns a copy of B.
        if (canUndo()) {
            val currentBitmap = undoStack.pop()
            redoStack.push(currentBitmap.copy(Bitmap.Config.ARGB_8888, false))

            val previousBitmap = undoStack.peek()
            return previousBitmap.copy(Bitmap.Config.ARGB_8888, false)
        }
        return null
    }

    fun redo(): Bitmap? {
        if (canRedo()) {
            val bitmap = redoStack.pop()
            undoStack.push(bitmap.copy(Bitmap.Config.ARGB_8888, false))
            // A separate copy is returned so the caller can recycle it without harming the
            // snapshot now stored on undoStack.
            return bitmap.copy(Bitmap.Config.ARGB_8888, false)
        }
        return null
    }

    fun canUndo(): Boolean = undoStack.size > 1

    fun canRedo(): Boolean = redoStack.isNotEmpty()

    fun clear() {
        undoStack.forEach { it.recycle() }
        redoStack.forEach { it.recycle() }
        undoStack.clear()
        redoStack.clear()
    }
}

package text.selection

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.isShiftPressed
import androidx.compose.ui.platform.ViewConfiguration

// The declarations mouseSelectionDetector uses. Each callback returns whether it took the event.
internal interface SelectionCallbacks {
    // Shift-press: extend the current selection to the position.
    fun startSelection(position: Offset): Boolean

    fun extendSelection(position: Offset): Boolean

    // Plain press: select at the position by character, word or paragraph.
    fun selectAt(position: Offset, adjustment: SelectionAdjustment): Boolean

    fun dragSelection(position: Offset, adjustment: SelectionAdjustment): Boolean
}

internal enum class SelectionAdjustment { Character, Word, Paragraph }

// A press with shift held extends the selection instead of starting a new one.
internal val PointerEvent.isSelectionEvent: Boolean
    get() = keyboardModifiers.isShiftPressed

// Counts presses in a row: one within the double-tap timeout and the touch slop of the previous
// press adds one, any other starts again at 1.
internal class ClickCounter(private val viewConfiguration: ViewConfiguration) {
    /**
     * Stays 0 until the first update, so a count of 0 means no press has been seen yet.
     */
    private var clicks = 0
    private var previous: PointerInputChange? = null

    fun update(event: PointerEvent) {
        // Only the first pointer is compared, and an event with no changes would throw here.
        val press = event.changes[0]
        val last = previous
        // Both bounds are strict: a press exactly at the timeout, or exactly touchSlop away,
        // starts again at 1. With a 300 ms timeout and an 8 px slop, presses 200 ms and 3 px apart
        // count 2.
        clicks = if (last != null &&
            press.uptimeMillis - last.uptimeMillis < viewConfiguration.doubleTapTimeoutMillis &&
            (press.position - last.position).getDistance() < viewConfiguration.touchSlop
        ) clicks + 1 else 1
        // Each press becomes the reference for the next, so gaps are measured press to press, not
        // from the first press of the run.
        previous = press
    }

    fun clicks(): Int = clicks
}

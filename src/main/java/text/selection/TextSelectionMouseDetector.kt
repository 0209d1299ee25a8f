/*
 * Turns mouse presses into text selection callbacks. Inside one pointer scope it loops forever: it
 * waits for a mouse-only down, counts clicks, then follows the press with drag. A selection-event
 * down starts and extends a selection. Any other down picks character, word or paragraph
 * granularity from the click count for selectAt and dragSelection. Down and move changes are
 * consumed only when the callback returns true.
 */
package text.selection

import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.consumeAllChanges
import androidx.compose.ui.input.pointer.consumeDownChange

// Waits until every change of an event is a mouse pointer going down.
private suspend fun AwaitPointerEventScope.awaitMouseEventDown(): PointerEvent {
    var event: PointerEvent
    do {
        // The loop skips any event in which even one change is not a mouse pointer going down.
        event = awaitPointerEvent(PointerEventPass.Main)
    } while (
        !event.changes.all { it.type == PointerType.Mouse && it.changedToDown() }
    )

    return event
}

internal suspend fun PointerInputScope.mouseSelectionDetector(
    callbacks: SelectionCallbacks
) {
    forEachGesture {
        awaitPointerEventScope {
            // It is created once per scope, so the click count carries over between presses of the
            // loop.
            val clickCounter = ClickCounter(viewConfiguration)
            while (true) {
                // Step 1: wait for a mouse down event.
                val down = awaitMouseEventDown()
                clickCounter.update(down)
                // Only the first change is read. awaitMouseEventDown ensures all changes are mouse
                // downs.
                val downChange = down.changes[0]

                if (down.isSelectionEvent) {
                    if (callbacks.startSelection(downChange.position)) {
                        downChange.consumeDownChange()
                        // Step 2: if the selection started, listen to move events and propagate them.
                        drag(downChange.id) { event ->
                            // Step 3: when something is dragged, also consume the event change.
                            if (callbacks.extendSelection(event.position)) {
                                event.consumeAllChanges()
                            }
                        }
                    }
                } else {
                    // For example, a count of 2 gives Word, and 3 or more falls through to
                    // Paragraph.
                    val adjustment = when (clickCounter.clicks()) {
                        1 -> SelectionAdjustment.Character
                        2 -> SelectionAdjustment.Word
                        else -> SelectionAdjustment.Paragraph
                    }
                    if (callbacks.selectAt(downChange.position, adjustment)) {
                        downChange.consumeDownChange()
                        drag(downChange.id) { event ->
                            if (callbacks.dragSelection(event.position, adjustment)) {
                                event.consumeAllChanges()
                            }
                        }
                    }
                }
            }
        }
    }
}

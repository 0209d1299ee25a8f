package app.widget;

import app.pairmap.Target;

/**
 * Marker for targets that deliver a callback; it adds no members.
 */
public interface CallbackTarget extends Target {
}

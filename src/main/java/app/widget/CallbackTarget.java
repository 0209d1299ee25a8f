/*
 * Marker Action with no members, implemented by ComponentTarget, IntentTarget,
 * NamedComponentTarget and ReceiverTarget.
 */
package app.widget;

import androidx.glance.action.Action;

public interface CallbackTarget extends Action {
}

/*
 * Action aimed at a service; each implementer reports a foreground flag.
 */
package app.widget;

import androidx.glance.action.Action;

public interface ServiceTarget extends Action {
    boolean isForeground();
}

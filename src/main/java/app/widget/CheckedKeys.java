/*
 * Holds one shared Glance key, named after the platform's checked-state extra, for reading a
 * Boolean checked state from action parameters.
 */
package app.widget;

import androidx.glance.action.ActionParameters;

public final class CheckedKeys {
    private static final ActionParameters.Key<Boolean> checkedKey = new ActionParameters.Key<>("android.widget.extra.CHECKED");

    public static final ActionParameters.Key<Boolean> getCheckedKey() {
        return checkedKey;
    }
}

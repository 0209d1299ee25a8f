/*
 * Action that wraps another Action together with an enabled flag, both read only through getters.
 */
package app.widget;

import androidx.glance.action.Action;

public final class DelegatingTarget implements Action {
    private Action delegate;
    private boolean enabled;

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final Action getDelegate() {
        return this.delegate;
    }
}

package app.widget;

import app.pairmap.Parameters;

public final class CheckedKeys {
    /**
     * Same string as RemoteViews.EXTRA_CHECKED, so the key reads the platform's checked-state
     * extra.
     */
    private static final Parameters.Key<Boolean> checkedKey = new Parameters.Key<>("android.widget.extra.CHECKED");

    public static final Parameters.Key<Boolean> getCheckedKey() {
        return checkedKey;
    }
}

/*
 * A single shared, stateless instance compares two Scope objects with String.compareTo on their
 * scope URIs, so the order is lexicographic by UTF-16 code unit.
 */
package app.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

// Orders scopes by their scope URI.
public final class ScopeComparator implements Comparator {
    public static final ScopeComparator INSTANCE = new ScopeComparator();

    private ScopeComparator() {
    }

    @Override
    public final int compare(Object scope, Object scope2) {
        // Both arguments are cast, so an argument that is not a Scope throws ClassCastException.
        return ((Scope) scope).getScopeUri().compareTo(((Scope) scope2).getScopeUri());
    }
}

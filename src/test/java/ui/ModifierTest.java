/*
 * Checks the Modifier chain. then() returns the other side unchanged when one side is
 * Modifier.Companion, and fold visits elements outermost first. On the empty chain any is false
 * and all is true. Two VisibilityModifiers are equal, with equal hashes, when their Visibility is
 * equal.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ModifierTest {
    /**
     * a and b differ only in Visibility, which the equality test relies on.
     */
    private final VisibilityModifier a = new VisibilityModifier(Visibility.Visible);
    private final VisibilityModifier b = new VisibilityModifier(Visibility.Gone);

    @Test
    public void thenDropsTheEmptySideAndFoldVisitsOuterFirst() {
        assertSame(a, Modifier.Companion.then(a));
        assertSame(a, a.then(Modifier.Companion));
        // The accumulator list records the order fold visits elements: a then b.
        List<Modifier.Element> seen = a.then(b).fold(new ArrayList<Modifier.Element>(), (list, e) -> {
            list.add(e);
            return list;
        });
        assertEquals(2, seen.size());
        assertSame(a, seen.get(0));
        assertSame(b, seen.get(1));
    }

    @Test
    public void anyAndAllOverEmptyAndCombinedChains() {
        assertFalse(Modifier.Companion.any(e -> true));
        assertTrue(Modifier.Companion.all(e -> false));
        Modifier chain = a.then(b);
        assertTrue(chain.any(e -> e == b));
        assertFalse(chain.all(e -> e == b));
    }

    @Test
    public void visibilityModifiersAreEqualAndHashedByTheirVisibility() {
        VisibilityModifier visible = new VisibilityModifier(Visibility.Visible);
        assertEquals(a, visible);
        assertEquals(a.hashCode(), visible.hashCode());
        assertNotEquals(a, b);
    }
}

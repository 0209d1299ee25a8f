/*
 * Value holder for one widget's id, info id, provider, alpha and text size. The masked constructor
 * swaps selected arguments for defaults, and the no-argument constructor uses it to default every
 * field. Equality, hashing and toString all cover the same five fields.
 */
package calendar2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Widget {
    private int id;
    private final int infoId;
    private final String provider;
    private final int alpha;
    private final int textSize;

    public final int getAlpha() {
        return this.alpha;
    }

    public final int getId() {
        return this.id;
    }

    public final int getInfoId() {
        return this.infoId;
    }

    public final String getProvider() {
        return this.provider;
    }

    public final int getTextSize() {
        return this.textSize;
    }

    public Widget(int id, int infoId, String provider, int alpha, int textSize) {
        super();
        Intrinsics.checkNotNullParameter(provider, "provider");
        this.id = id;
        this.infoId = infoId;
        this.provider = provider;
        this.alpha = alpha;
        this.textSize = textSize;
    }

    /**
     * Mask bits 1, 2, 4, 8 and 16 replace id, infoId, provider, alpha and textSize with 0,
     * 0, "", 0 and 0.
     */
    public Widget(int id, int infoId, String provider, int alpha, int textSize, int mask, DefaultConstructorMarker constructorMarker) {
        // Example: mask 31 sets all five bits, so every argument is replaced; mask 4 only swaps
        // provider for "".
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? 0 : infoId, (mask & 4) != 0 ? "" : provider, (mask & 8) != 0 ? 0 : alpha, (mask & 16) != 0 ? 0 : textSize);
    }

    public Widget() {
        // The null provider is accepted only because mask bit 4 replaces it with "" before the
        // non-null check runs.
        this(0, 0, null, 0, 0, 31, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Widget)) {
            return false;
        } else {
            Widget that = (Widget)other;
            // Compares fields in declaration order and stops at the first difference; provider
            // uses a null-tolerant equality.
            if (this.id != that.id) {
                return false;
            } else if (this.infoId != that.infoId) {
                return false;
            } else if (!Intrinsics.areEqual(this.provider, that.provider)) {
                return false;
            } else if (this.alpha != that.alpha) {
                return false;
            } else {
                return this.textSize == that.textSize;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds all five fields with multiplier 31 in the same order as equals. Example: id 1,
        // infoId 2, provider "" (hash 0), alpha 3, textSize 4 gives 33, 1023, 31716, then 983200.
        byte prime = 31;
        int result = (prime * this.id + this.infoId) * prime + this.provider.hashCode();
        return (result * prime + this.alpha) * prime + this.textSize;
    }

    @Override
    public String toString() {
        return "Widget(id=" + this.id + ", infoId=" + this.infoId + ", provider=" + this.provider + ", alpha=" + this.alpha + ", textSize=" + this.textSize + ')';
    }
}

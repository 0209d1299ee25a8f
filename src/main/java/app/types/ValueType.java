/*
 * Defines a closed family of value-type tags. The outer private constructor means only the nested
 * classes can extend ValueType, and each nested class exposes exactly one INSTANCE through its own
 * private constructor. The type parameter records which kind of value a tag carries: Float for the
 * thirteen float tags, a list of PathNode for ListType, and Brush for the two model tags. Code can
 * therefore key on a tag singleton and know the value's type. None of the classes has fields or
 * methods, so identity alone tells them apart.
 */
package app.types;

import java.util.List;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.PathNode;

/**
 * A property value type.
 * [ValueType] defines singleton object for each type.
 */
public abstract class ValueType<T> {
    /**
     * Private, so no class outside this file can subclass; the nested classes reach it through
     * Java's access rules for nested classes.
     */
    private ValueType() {}

    /**
     * The float tags share ValueType<Float> and differ only in identity, so tell them apart by
     * comparing INSTANCE references, never by type argument.
     */
    public static final class FloatTypeB extends ValueType<Float> {
        public static final FloatTypeB INSTANCE = new FloatTypeB();

        private FloatTypeB() {}
    }

    public static final class FloatTypeD extends ValueType<Float> {
        public static final FloatTypeD INSTANCE = new FloatTypeD();

        private FloatTypeD() {}
    }

    public static final class FloatTypeE extends ValueType<Float> {
        public static final FloatTypeE INSTANCE = new FloatTypeE();

        private FloatTypeE() {}
    }

    public static final class FloatTypeF extends ValueType<Float> {
        public static final FloatTypeF INSTANCE = new FloatTypeF();

        private FloatTypeF() {}
    }

    public static final class FloatTypeG extends ValueType<Float> {
        public static final FloatTypeG INSTANCE = new FloatTypeG();

        private FloatTypeG() {}
    }

    public static final class FloatTypeH extends ValueType<Float> {
        public static final FloatTypeH INSTANCE = new FloatTypeH();

        private FloatTypeH() {}
    }

    public static final class FloatTypeJ extends ValueType<Float> {
        public static final FloatTypeJ INSTANCE = new FloatTypeJ();

        private FloatTypeJ() {}
    }

    public static final class FloatTypeK extends ValueType<Float> {
        public static final FloatTypeK INSTANCE = new FloatTypeK();

        private FloatTypeK() {}
    }

    public static final class FloatTypeL extends ValueType<Float> {
        public static final FloatTypeL INSTANCE = new FloatTypeL();

        private FloatTypeL() {}
    }

    public static final class FloatTypeM extends ValueType<Float> {
        public static final FloatTypeM INSTANCE = new FloatTypeM();

        private FloatTypeM() {}
    }

    public static final class FloatTypeN extends ValueType<Float> {
        public static final FloatTypeN INSTANCE = new FloatTypeN();

        private FloatTypeN() {}
    }

    public static final class FloatTypeO extends ValueType<Float> {
        public static final FloatTypeO INSTANCE = new FloatTypeO();

        private FloatTypeO() {}
    }

    public static final class FloatTypeP extends ValueType<Float> {
        public static final FloatTypeP INSTANCE = new FloatTypeP();

        private FloatTypeP() {}
    }

    /**
     * The wildcard lets lists of any PathNode subtype be carried by this one type.
     */
    public static final class ListType extends ValueType<List<? extends PathNode>> {
        public static final ListType INSTANCE = new ListType();

        private ListType() {}
    }

    /**
     * Two distinct singletons both carry a Brush; compare with the INSTANCE, not by value class.
     */
    public static final class ModelTypeA extends ValueType<Brush> {
        public static final ModelTypeA INSTANCE = new ModelTypeA();

        private ModelTypeA() {}
    }

    /**
     * Carries the same Brush type as ModelTypeA; see the note above that class.
     */
    public static final class ModelTypeI extends ValueType<Brush> {
        public static final ModelTypeI INSTANCE = new ModelTypeI();

        private ModelTypeI() {}
    }
}

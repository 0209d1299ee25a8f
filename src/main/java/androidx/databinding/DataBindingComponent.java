package androidx.databinding;

/**
 * What the data-binding compiler generates for a build: the app's binding adapters are plain
 * static functions (ViewBindingsKt), so the component has no getters.
 */
public interface DataBindingComponent {
}

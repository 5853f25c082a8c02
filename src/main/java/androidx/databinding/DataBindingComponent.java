package androidx.databinding;

/**
 * What Android's build plugin generates for an app with no instance binding adapters: an empty
 * component type that the binding classes pass along.
 */
public interface DataBindingComponent {
}

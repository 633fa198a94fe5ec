package android.databinding;

/**
 * Handed to and passed on by the bindings; nothing here provides binding adapters as instances.
 */
public interface DataBindingComponent {
}

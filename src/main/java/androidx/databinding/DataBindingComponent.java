package androidx.databinding;

/**
 * The app's binding component: its layouts use no binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}

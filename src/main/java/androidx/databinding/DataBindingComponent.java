package androidx.databinding;

/**
 * The component the data binding compiler generates for the app. The app's bindings use no
 * instance binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}

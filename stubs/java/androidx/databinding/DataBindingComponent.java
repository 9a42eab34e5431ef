// Stand-in for androidx.databinding.DataBindingComponent (the databinding runtime is not served).
// The generated bindings only pass it along; no binding adapters of the app need it.
package androidx.databinding;

public interface DataBindingComponent {
}

// Stand-in for androidx.databinding's runtime (databinding-runtime), which no registry here serves:
// the component type the generated bindings take. The app declares no binding adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}

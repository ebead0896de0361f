// Stand-in for the data-binding 3.2 API interface android.databinding.DataBindingComponent (generated per
// app; this app's bindings use no binding-adapter instances, so it has no members).
package android.databinding;

public interface DataBindingComponent {
}

// Stand-in for Android's data binding runtime (android.databinding): the component handed to bindings.
package android.databinding;

public interface DataBindingComponent {
}

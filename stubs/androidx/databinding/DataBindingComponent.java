package androidx.databinding;

/** Stand-in for the databinding runtime's DataBindingComponent (not served): a type only. */
public interface DataBindingComponent {
}

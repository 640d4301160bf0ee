package h.k;

/** Stand-in for databinding's DataBindingComponent (minified as h.k.e_2): a type only. */
public interface e_2 {
}

/*
 * Stand-in for androidx.databinding.DataBindingComponent, which the data binding compiler
 * generates (no compiler runs here): it would hold instance binding adapters; the app has none.
 */
package androidx.databinding;

public interface DataBindingComponent {
}

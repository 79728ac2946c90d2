package androidx.databinding;

/**
 * The binding component interface the data-binding compiler generates in the app (hand-kept here): the app's
 * layouts use no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}

package properties;

/** A container view. */
public interface ViewHolderProperty extends ViewProperty, ProgressProperty {
}

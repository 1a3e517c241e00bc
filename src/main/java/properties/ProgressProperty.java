package properties;

/** A progress indicator, shown while setVisible(true). */
public interface ProgressProperty extends ViewProperty {
}

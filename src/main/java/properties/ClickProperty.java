package properties;

/** A view whose clicks reach the callback bound through bindEvents. */
public interface ClickProperty extends ViewProperty {
}

package properties;

/** A view that a screen's presenter drives (shown, enabled, its clicks bound) and lets go of. */
public interface Presenter extends ViewProperty {
    /** Drops the callback bound through bindEvents. */
    void detach();
}

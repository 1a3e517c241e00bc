package properties;

/** A clickable view with an optional label. */
public interface ButtonProperty extends TextProperty, ClickableProperty, SelectProperty {
}

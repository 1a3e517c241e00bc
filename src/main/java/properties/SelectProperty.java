package properties;

/** A view with a selected state (setSelected) and clicks. */
public interface SelectProperty extends ClickProperty {
}

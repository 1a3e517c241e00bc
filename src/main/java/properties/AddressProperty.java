package properties;

/** An address input: typed text reaches the change listener. */
public interface AddressProperty extends InputProperty {
}

package holders;

/** The view holder of a list row. */
public interface ItemHolder {
}

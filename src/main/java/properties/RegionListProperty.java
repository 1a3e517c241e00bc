package properties;

/** The region picker's list of sections: header rows, each followed by its region rows. */
public interface RegionListProperty<T> extends ItemListProperty<T> {
}

/*
 * The profile screen's list property, plus the per-row binding of an image and a text.
 */
package profile;

import properties.ImageProperty;
import properties.ItemListProperty;
import properties.TextProperty;

/** The profile screen: a list of entries, each an icon and a name. */
public interface ProfileView {
    ItemListProperty getItemsList();

    interface ProfileItemView {
        ImageProperty getIconView();

        TextProperty name();
    }
}

/*
 * Contact-screen bindings: a title, a message and two item lists. It also has three actions the
 * view carries out when asked: an email with subject and body, opening an address, and dialling a
 * number.
 */
package getintouch;

import properties.ImageProperty;
import properties.ItemListProperty;
import properties.TextProperty;

/** The contact screen: contact items, social links, and the email, link and phone actions. */
public interface GetInTouchView {
    TextProperty getTitleView();

    TextProperty getMessageView();

    ItemListProperty getSocialsList();

    ItemListProperty getItemsList();

    void sendEmail(String email, String subject, String body);

    void openUrl(String url);

    void dialPhone(String phone);

    interface GetInTouchItemView {
        TextProperty getItemText();
    }

    interface GetInTouchSocialView {
        TextProperty getNameView();

        ImageProperty getIcon();
    }
}

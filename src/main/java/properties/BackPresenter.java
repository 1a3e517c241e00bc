/*
 * Has one method, so a method reference such as this::onBackPressed fits it.
 */
package properties;

/** What a back button does when clicked. */
public interface BackPresenter {
    void onBack();
}

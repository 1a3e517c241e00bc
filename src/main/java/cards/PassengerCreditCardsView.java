/*
 * The presenter fills the cards screen through properties. Its rows are kept in an ObservableList
 * of Pair entries, each joining a Card row view to the CardAction it stands for. Each row exposes
 * its icon, number, expiry date, actions, foreground and resubmit button separately.
 */
package cards;

import common.Pair;
import properties.ButtonProperty;
import properties.ImageProperty;
import properties.ObservableList;
import properties.StatusProperty;
import properties.TextProperty;
import properties.ViewProperty;

/** The saved-cards screen: title, controller text, tips and the list of card rows. */
public interface PassengerCreditCardsView {
    /** The screen title (cards_title); getTitle is Activity's own, final. */
    TextProperty getCardsTitle();

    TextProperty getCardsController();

    /**
     * A button property rather than a text property, so the tips can both show a value and take
     * clicks, as CardsTipsBinder binds them.
     */
    ButtonProperty getTipsView();

    ObservableList<Pair<Card, CardAction>> getRecycler();

    /** One card row. */
    interface Card {
        ImageProperty getCardIcon();

        TextProperty getCardNumber();

        /** The expiry date, styled by status. */
        StatusProperty getExpirationDate();

        /** The row's actions: a click on them, or a swipe of the row, reaches the bound consumer. */
        ViewProperty getActionsView();

        /** The foreground that covers a non-active card. */
        ViewProperty getForeground();

        ViewProperty getResubmitButton();
    }

    /** The item a card row stands for. */
    interface CardAction {
    }
}

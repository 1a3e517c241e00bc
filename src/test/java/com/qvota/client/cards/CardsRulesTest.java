/*
 * Tests the card scan rules of the add-card screen and the colours of the expiration view. A scan
 * result fills the fields it carries and runs the pending action once. A result without a card
 * leaves the action waiting. A card text field replays a value set before its listener. JUnit
 * builds a new instance per test, so each test gets a fresh activity and an empty runs list.
 */
package com.qvota.client.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.lanviren.taxi.passenger.view.CardExpirationView;
import com.lanviren.taxi.passenger.view.PassengerAddCreditCardActivity;
import com.qvota.client.R;
import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;
import java.util.ArrayList;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import properties.StatusProperty.Status;

@RunWith(RobolectricTestRunner.class)
public class CardsRulesTest {
    private final PassengerAddCreditCardActivity a =
            Robolectric.buildActivity(PassengerAddCreditCardActivity.class, new Intent()).setup().get();
    private final List<String> runs = new ArrayList<>();

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Calls onActivityResult directly with request 1, adding the card only when one is given, so
     * null stands for a result with no scan data.
     */
    private void scan(CreditCard card) {
        Intent data = new Intent();
        if (card != null) data.putExtra(CardIOActivity.EXTRA_SCAN_RESULT, card);
        a.onActivityResult(1, Activity.RESULT_OK, data);
    }

    @Test
    public void fullScanFillsTheFieldsThenRunsTheActionOnce() {
        // The action records the number field when it runs, which shows fields are filled first.
        // The first result comes through the started intent; the second is delivered directly and
        // must not run the action again.
        a.startCardScan(() -> runs.add(text(R.id.add_card_number)));
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CardIOActivity.class.getName(), started.intent.getComponent().getClassName());
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, new Intent()
                .putExtra(CardIOActivity.EXTRA_SCAN_RESULT, new CreditCard("4111111111111111", 3, 2031, "123", "28001", null)));
        scan(new CreditCard("4111111111111111", 3, 2031, "123", "28001", null)); // a second result
        assertEquals(List.of("4111111111111111"), runs);
        // Month 3 and year 2031 show as 3/31.
        assertEquals("3/31", text(R.id.add_card_expiry_date));
        assertEquals("123", text(R.id.add_card_cvv));
        assertEquals("28001", text(R.id.add_card_postal_code));
    }

    @Test
    public void partialScanKeepsTheMissingFields() {
        // A month and year of zero and null cvv and postal code count as missing, so the preset
        // expiry and cvv stay and the postal code stays empty.
        a.getExpiryDate().setValue("12/30");
        a.getCvv().setValue("999");
        a.startCardScan(() -> runs.add("run"));
        scan(new CreditCard("5500000000000004", 0, 0, null, null, null));
        assertEquals("5500000000000004", text(R.id.add_card_number));
        assertEquals("12/30", text(R.id.add_card_expiry_date));
        assertEquals("999", text(R.id.add_card_cvv));
        assertEquals("", text(R.id.add_card_postal_code));
        assertEquals(1, runs.size());
    }

    @Test
    public void resultWithoutScanLeavesTheActionPending() {
        // A result with no card keeps the action for the next result, which then runs it once.
        a.startCardScan(() -> runs.add("run"));
        scan(null);
        assertEquals(0, runs.size());
        scan(new CreditCard("4111111111111111", 3, 2031, null, null, null));
        assertEquals(1, runs.size());
    }

    @Test
    public void cardTextFieldReplaysAValueSetBeforeItsListener() {
        PassengerAddCreditCardActivity.CardTextField field = (PassengerAddCreditCardActivity.CardTextField) a.getCvv();
        // The value is set before any listener; the first listener receives it once, and a second
        // listener added later receives nothing more.
        field.updateValue("321");
        field.setChangeListener(runs::add);
        field.setChangeListener(runs::add);
        assertEquals(List.of("321"), runs);
        assertEquals("321", text(R.id.add_card_cvv));
    }

    @Test
    public void expirationStyleFollowsTheStatus() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        View row = LayoutInflater.from(context).inflate(R.layout.card_item, null);
        CardExpirationView expiration = new CardExpirationView(row, R.id.card_expiration_date);
        TextView view = row.findViewById(R.id.card_expiration_date);
        // EXPIRED and CHANGE_REQUEST map to two colours, and Highlighted, which has no branch, is
        // expected to throw NoWhenBranchMatchedException.
        expiration.setStatus(Status.EXPIRED);
        assertEquals(ContextCompat.getColor(context, R.color.accent_negative), view.getCurrentTextColor());
        expiration.setStatus(Status.CHANGE_REQUEST);
        assertEquals(ContextCompat.getColor(context, R.color.technical_3), view.getCurrentTextColor());
        assertThrows(NoWhenBranchMatchedException.class, () -> expiration.setStatus(Status.Highlighted));
    }
}

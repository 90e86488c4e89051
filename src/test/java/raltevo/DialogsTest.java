/*
 * Checks the options-menu dialogs of the assortment screen and the exit confirmation. Menu entries
 * and dialog rows are found and tapped through Screen by their visible text. Started activities
 * are read from the Robolectric shadow of the activity rather than launched.
 */
package raltevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import info.raltevo.R;

import java.util.ArrayList;
import java.util.Collections;

/** The standards list, help, about and leaving. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    @Test
    public void standardsListOpensEachGostInPdfActivity() {
        AssortmentActivity a = Screen.start();
        for (int i = 1; i <= 7; i++) {
            // The list is opened afresh on each pass, and its i-th entry is found by the text of
            // the string resource gost_i.
            Screen.tap(a.getWindow().getDecorView(), a.getString(R.string.info));
            Screen.tap(Screen.dialog(), a.getString(a.getResources().getIdentifier("gost_" + i, "string", "info.raltevo")));
            Intent intent = shadowOf(a).getNextStartedActivity();
            assertEquals(PdfActivity.class.getName(), intent.getComponent().getClassName());
            // The standard's key reaches PdfActivity as the ViewType extra; only the seventh pass
            // also checks which asset file the intent leads to.
            assertEquals("gost_" + i, intent.getStringExtra("ViewType"));
            if (i == 7) {
                assertEquals(Collections.singletonList("gost_7.pdf"), Screen.loadedPdfs(intent));
            }
        }
    }

    @Test
    public void helpShowsHelpText() {
        AssortmentActivity a = Screen.start();
        Screen.tap(a.getWindow().getDecorView(), a.getString(R.string.help));
        ArrayList<View> found = new ArrayList<>();
        Screen.dialog().findViewsWithText(found, a.getString(R.string.help_text), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }

    @Test
    public void aboutOpensContactsPageAndAuthorCard() {
        AssortmentActivity a = Screen.start();
        Screen.tap(a.getWindow().getDecorView(), a.getString(R.string.about));
        View about = Screen.dialog();
        Screen.tap(about, a.getString(R.string.developer));
        // The developer entry starts a view intent for a web page rather than an activity of the
        // app; only its https scheme is checked.
        Intent browse = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("https", browse.getData().getScheme());

        Screen.tap(about, a.getString(R.string.author));
        // The card is a DialogFragment tagged CardDialog, and idling the looper commits the
        // transaction that shows it.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment card = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("CardDialog");
        assertTrue(card.getDialog().isShowing());
        ArrayList<View> found = new ArrayList<>();
        card.getView().findViewsWithText(found, a.getString(R.string.card), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }

    @Test
    public void backAsksFirstCancelStaysOkLeaves() {
        AssortmentActivity a = Screen.start();
        // Back does not finish at once but shows a confirmation; the negative button must leave
        // the screen running.
        a.onBackPressed();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.isFinishing());

        a.onBackPressed();
        // The second back press shows a new dialog, so the latest one is fetched again before
        // tapping the positive button, which finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }
}

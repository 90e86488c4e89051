/*
 * Drives the calculator and price dialogs on the assortment screen and checks the figures they
 * write back. Each test starts the screen and picks a profile through Screen. It then taps a
 * control, finds the dialog by its fragment tag, types a value, taps a unit button and reads the
 * screen's text fields. Conversions multiply or divide by the profile's weight and surface per
 * metre. Price dialogs multiply a unit price by the length, weight or area already shown. Saved
 * results go to the static AssortmentActivity.documents list, which is reset before each test.
 */
package raltevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import info.raltevo.R;
import raltevo.Calculator.CalculatorDialog;
import raltevo.Calculator.CalculatorDialog_2;
import raltevo.Calculator.CalculatorDialog_3;
import raltevo.Calculator.CalculatorDialog_4;

import java.text.DecimalFormatSymbols;
import java.util.ArrayList;

/** Weight, length and area; price; saving a result. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    @Before
    public void noSavedResults() {
        // A fresh empty list, so results saved by an earlier test are not counted by the save
        // test's size check.
        AssortmentActivity.documents = new ArrayList<>();
    }

    /** Taps {@code control} and returns the calculator dialog that it shows. */
    static DialogFragment dialog(AssortmentActivity a, int control, String tag) {
        a.findViewById(control).performClick();
        // Clicks and fragment transactions are posted to the main looper; idling runs them so the
        // dialog is attached before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Types {@code input} into the dialog's field and taps its button {@code button}. */
    static void type(DialogFragment dialog, String input, int button) {
        View view = dialog.getView();
        // Dialog layouts name their number field either input or input2; whichever id the view has
        // is the one filled.
        EditText field = view.findViewById(view.findViewById(R.id.input) != null ? R.id.input : R.id.input2);
        field.setText(input);
        view.findViewById(button).performClick();
        // Runs the button's posted work, so the dialog has written its results to the screen
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the dialog and enters one value in a single step, returning the dialog so a test can
     * check its type or whether it closed.
     */
    static DialogFragment enter(AssortmentActivity a, int control, String tag, String input, int button) {
        DialogFragment dialog = dialog(a, control, tag);
        type(dialog, input, button);
        return dialog;
    }

    @Test
    public void lengthGivesWeightAndAreaAndWeightGivesLength() {
        AssortmentActivity a = Screen.start();
        Screen.open(a, 1, 1, 0); // I-beam 20Б1: 22.4 kg and 0.789 m² a metre
        DialogFragment dialog = dialog(a, R.id.open_Calculator, "Calculator");
        assertTrue(dialog instanceof CalculatorDialog);
        assertEquals("м", ((Button) dialog.getView().findViewById(R.id.mt)).getText().toString());
        // Tapping the "м" button takes the typed 3 as metres.
        type(dialog, "3", R.id.mt);
        // The length is shown as typed; weight is 3 × 22.4 = 67.20, and area is 3 × 0.789 = 2.367,
        // rounded to 2.37.
        assertEquals("3", Screen.text(a, R.id.textS3));
        assertEquals("67.20", Screen.text(a, R.id.textS4));
        assertEquals("2.37", Screen.text(a, R.id.textS5));
        // After a first result the results panel and price row appear and the open control hides,
        // so later dialogs are opened from layout_Calculator.
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_Calculator).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.Layout_Prise).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.open_Calculator).getVisibility());

        // Weight back to length: 44.8 kg ÷ 22.4 kg a metre = 2 m, and 2 × 0.789 = 1.578 shows as
        // 1.58; the typed weight stays as entered.
        enter(a, R.id.layout_Calculator, "Calculator", "44.8", R.id.kg);
        assertEquals("2", Screen.text(a, R.id.textS3));
        assertEquals("44.8", Screen.text(a, R.id.textS4));
        assertEquals("1.58", Screen.text(a, R.id.textS5));
    }

    @Test
    public void emptyFieldSendsNothingAndClosesDialog() {
        AssortmentActivity a = Screen.start();
        Screen.open(a, 1, 1, 0);
        DialogFragment dialog = enter(a, R.id.open_Calculator, "Calculator", "", R.id.mt);
        // An empty field dismisses the dialog, leaving the fragment without a Dialog, the length
        // at 0 and the results panel hidden.
        assertNull(dialog.getDialog());
        assertEquals("0", Screen.text(a, R.id.textS3));
        assertEquals(View.GONE, a.findViewById(R.id.layout_Calculator).getVisibility());
    }

    @Test
    public void sectionWithoutSurfaceGivesWeightOnlyAndPricesPerLengthAndWeight() {
        AssortmentActivity a = Screen.start();
        Screen.open(a, 7, 1, 0); // rebar 10: 0.617 kg a metre, no surface
        enter(a, R.id.open_Calculator, "Calculator", "10", R.id.mt);
        // 10 m × 0.617 = 6.17 kg; with no surface the area stays at 0.
        assertEquals("6.17", Screen.text(a, R.id.textS4));
        assertEquals("0", Screen.text(a, R.id.textS5));

        // Without a surface the price dialog is Calculator_3, with metre and kilogram buttons
        // only: 50 a metre × 10 m = 500.
        assertTrue(enter(a, R.id.btn_prise, "Calculator_3", "50", R.id.mt) instanceof CalculatorDialog_3);
        assertEquals("500", Screen.text(a, R.id.textTV12));
        enter(a, R.id.btn_prise, "Calculator_3", "100", R.id.kg);
        // A price per kilogram multiplies the weight: 100 × 6.17 = 617.
        assertEquals("617", Screen.text(a, R.id.textTV14));
    }

    @Test
    public void areaGivesLengthAndWeightInSheetSections() {
        AssortmentActivity a = Screen.start();
        Screen.open(a, 8, 2, 2); // profiled sheet Н60-845-0,8: 8.19 kg and 0.845 m² a metre
        DialogFragment dialog = dialog(a, R.id.open_Calculator, "Calculator_2");
        assertTrue(dialog instanceof CalculatorDialog_2);
        assertEquals("м²", ((Button) dialog.getView().findViewById(R.id.mt2)).getText().toString());
        // Sheet sections open Calculator_2, where the typed value is area: 8.45 m² ÷ 0.845 = 10 m,
        // and 10 × 8.19 = 81.9 kg.
        type(dialog, "8.45", R.id.mt2);
        assertEquals("10", Screen.text(a, R.id.textS3));
        assertEquals("81.9", Screen.text(a, R.id.textS4));

        // 163.8 kg ÷ 8.19 = 20 m, and 20 × 0.845 = 16.9 m².
        enter(a, R.id.layout_Calculator, "Calculator_2", "163.8", R.id.kg_2);
        assertEquals("20", Screen.text(a, R.id.textS3));
        assertEquals("16.9", Screen.text(a, R.id.textS5));

        // A length of 2 m gives 2 × 8.19 = 16.38 kg and 2 × 0.845 = 1.69 m².
        enter(a, R.id.layout_Calculator, "Calculator_2", "2", R.id.mt_2);
        assertEquals("16.38", Screen.text(a, R.id.textS4));
        assertEquals("1.69", Screen.text(a, R.id.textS5));
    }

    @Test
    public void pricePerLengthWeightAndAreaGivesCosts() {
        AssortmentActivity a = Screen.start();
        Screen.open(a, 1, 1, 0);
        enter(a, R.id.open_Calculator, "Calculator", "3", R.id.mt); // 3 m, 67.20 kg, 2.37 m²
        // With a surface the price dialog is Calculator_4, which has a third button for area; 12.5
        // a metre × 3 m = 37.5.
        assertTrue(enter(a, R.id.btn_prise, "Calculator_4", "12.5", R.id.mt_2) instanceof CalculatorDialog_4);
        // Prices are shown with a comma as decimal mark, unlike the dot in the weight fields;
        // textTV11 repeats the typed unit price.
        assertEquals("37,5", Screen.text(a, R.id.textTV12));
        assertEquals("12,5", Screen.text(a, R.id.textTV11));
        enter(a, R.id.btn_prise, "Calculator_4", "1000", R.id.kg_2);
        // 1000 × 67.20 = 67 200, grouped with the default locale's separator, so the expected text
        // matches whatever locale the JVM runs in.
        char grouping = DecimalFormatSymbols.getInstance().getGroupingSeparator();
        assertEquals("67" + grouping + "200", Screen.text(a, R.id.textTV14));
        enter(a, R.id.btn_prise, "Calculator_4", "100", R.id.mt2);
        // 100 a square metre × 2.37 m² = 237.
        assertEquals("237", Screen.text(a, R.id.textTV16));
    }

    @Test
    public void saveAddsShownResultGreysItselfAndEnablesPrint() {
        AssortmentActivity a = Screen.start();
        assertFalse(a.findViewById(R.id.btn_print).isEnabled());
        Screen.open(a, 1, 1, 0);
        enter(a, R.id.open_Calculator, "Calculator", "3", R.id.mt);
        // Saving copies the shown title and results into a new entry of the static documents list.
        a.findViewById(R.id.btn_save).performClick();

        assertEquals(1, AssortmentActivity.documents.size());
        assertEquals("Двутавр 20Б1", AssortmentActivity.documents.get(0).getTitle());
        assertEquals("67.20", AssortmentActivity.documents.get(0).getS4());
        assertEquals(a.getString(R.string.toast), Screen.toast(R.id.textView1));
        // After saving, save is no longer clickable, and print, disabled on a fresh screen,
        // becomes enabled.
        assertFalse(a.findViewById(R.id.btn_save).isClickable());
        assertTrue(a.findViewById(R.id.btn_print).isEnabled());

        // A new calculation gives a new result, which makes save clickable again.
        enter(a, R.id.layout_Calculator, "Calculator", "4", R.id.mt);
        assertTrue(a.findViewById(R.id.btn_save).isClickable());
    }
}

/*
 * Checks how a profile is looked up. A section button adds an icon whose popup lists the rows of a
 * table in the asset database. Choosing a row fills the screen's fields and shows notes toasts and
 * the GOST control. Further tests sweep every section in four locales, check every certificate in
 * every database table against PdfActivity's asset map, and follow the GOST control to
 * PdfActivity.
 */
package raltevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TableRow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import info.raltevo.R;
import raltevo.Localization.MyApplication;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

/** Looking up a profile in the asset database, and opening its standard. */
@RunWith(RobolectricTestRunner.class)
public class LookupTest {

    @Test
    public void sectionIconPopsUpTableRowsAndChosenRowFillsFields() {
        AssortmentActivity a = Screen.start();
        Screen.section(a, 1, 1);
        // The chosen section button turns cyan, and one icon is added to the icon row.
        assertEquals(Color.CYAN, ((Button) a.findViewById(R.id.bt1)).getCurrentTextColor());
        assertEquals(1, ((TableRow) a.findViewById(R.id.tableR_1)).getChildCount());

        PopupMenu popup = Screen.popup(a);
        // The popup lists the table's three rows in order, with 20Б1 first and 40Б1 last.
        assertEquals(3, popup.getMenu().size());
        assertEquals("20Б1", popup.getMenu().getItem(0).getTitle().toString());
        assertEquals("40Б1", popup.getMenu().getItem(2).getTitle().toString());

        Screen.choose(a, 0);
        assertEquals("Двутавр 20Б1", Screen.text(a, R.id.textTitle));
        assertEquals("22.4", Screen.text(a, R.id.textKilogram));
        assertEquals("0.789", Screen.text(a, R.id.textMeter2));
        assertEquals("20Б1", Screen.text(a, R.id.textLabel));
        assertEquals("кг", Screen.text(a, R.id.textKg));
        assertEquals("м²", Screen.text(a, R.id.textM2));
        assertEquals("м", Screen.text(a, R.id.textMt));
        assertEquals("57837-2017", Screen.text(a, R.id.textCertificate));
        assertEquals("h=200 мм, b=100 мм, s=5,6 мм, t=8,5 мм", Screen.text(a, R.id.textBook));
        assertEquals("С255", Screen.text(a, R.id.textRoom));
        // The first row of the table shows its GOST control too.
        assertEquals(View.VISIBLE, a.findViewById(R.id.fLayout).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.open_Calculator).getVisibility());
        // This row shows no notes toast.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void notesLastDigitSelectsItsToasts() {
        AssortmentActivity a = Screen.start();
        Screen.open(a, 1, 1, 2);
        // The third row shows one toast, with the notes4 text.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(a.getString(R.string.notes4), Screen.toast(R.id.notesToast));

        // 7 shows notes1, then notes5.
        Screen.open(a, 3, 8, 0);
        // The running count rises by two to three, and the latest toast is notes5.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals(a.getString(R.string.notes5), Screen.toast(R.id.notesToast));
    }

    @Test
    public void weightOfStarsShowsNotesPanelInsteadOfCalculator() {
        AssortmentActivity a = Screen.start();
        Screen.open(a, 12, 1, 2);
        // A weight of "***" shows the notes panel and hides the calculator control.
        assertEquals("***", Screen.text(a, R.id.textKilogram));
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_Notes).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.open_Calculator).getVisibility());
    }

    /** Each sub-section of each section button opens at least two rows, in each of the four locales. */
    @Test
    public void everySectionOpensItsRowsInEveryLocale() {
        // Each name is the string array of buttons bt1 to bt12 in turn, used to count that
        // button's sub-sections.
        String[] arrays = {"beam", "channel", "corner", "brand", "round_pipe", "square_pipe",
                "round_metal", "metal_sheet", "rail", "bolt_nut", "cast_iron", "flange_taps"};
        for (String lang : new String[]{"ru", "sr", "uz", "en"}) {
            // The locale is set on the shared configuration before the screen starts, so its
            // resources load in that language.
            MyApplication.configuration.locale = new Locale(lang);
            AssortmentActivity a = Screen.start();
            TableRow icons = a.findViewById(R.id.tableR_1);
            int sections = 0;
            for (int button = 1; button <= 12; button++) {
                int items = a.getResources().getStringArray(
                        a.getResources().getIdentifier(arrays[button - 1], "array", "info.raltevo")).length;
                for (int which = 0; which < items; which++) {
                    // The last icon before the tap; if the tap adds none, the last child is still
                    // this same view.
                    View before = icons.getChildAt(icons.getChildCount() - 1);
                    Screen.section(a, button, which);
                    // A sub-section that adds no icon is taken as a heading and is not counted.
                    if (icons.getChildCount() == 0 || icons.getChildAt(icons.getChildCount() - 1) == before) {
                        continue; // a heading
                    }
                    sections++;
                    PopupMenu popup = Screen.popup(a);
                    assertNotNull(lang + " bt" + button + " #" + which, popup);
                    assertTrue(lang + " bt" + button + " #" + which, popup.getMenu().size() >= 2);
                }
            }
            // Each locale must give the same 81 sections, so a missing or extra entry in one
            // translation fails.
            assertEquals(81, sections);
        }
    }

    @Test
    public void everyCertificateIsAStandardWhosePdfExists() throws Exception {
        Screen.start();
        // pdfAssets is private, so it is read by reflection from a PdfActivity made with new,
        // without starting it.
        Field field = PdfActivity.class.getDeclaredField("pdfAssets");
        field.setAccessible(true);
        Map<?, ?> pdfs = (Map<?, ?>) field.get(new PdfActivity());
        // The database opened is the one the app keeps under the name assortment, opened read-only
        // after the screen has started.
        String path = RuntimeEnvironment.getApplication().getDatabasePath("assortment").getPath();
        SQLiteDatabase database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        Cursor tables = database.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null);
        // All 324 tables are walked, and each row's certificate must be a key of the map.
        assertEquals(324, tables.getCount());
        while (tables.moveToNext()) {
            Cursor rows = database.rawQuery("SELECT certificate FROM " + tables.getString(0), null);
            while (rows.moveToNext()) {
                String certificate = rows.getString(rows.getColumnIndex("certificate"));
                assertTrue(tables.getString(0) + ": " + certificate, pdfs.containsKey(certificate));
                // Opening the mapped asset throws if the file is missing, which fails the test;
                // the stream is closed at once.
                RuntimeEnvironment.getApplication().getAssets().open((String) pdfs.get(certificate)).close();
            }
        }
    }

    @Test
    public void gostControlOpensTheChosenRowsStandard() {
        AssortmentActivity a = Screen.start();
        a.findViewById(R.id.textCertificate).performClick();
        // With no row chosen the control still starts an activity, with an empty ViewType and no
        // PDF loaded.
        Intent none = shadowOf(a).getNextStartedActivity();
        assertEquals("", none.getStringExtra("ViewType"));
        assertEquals(Collections.emptyList(), Screen.loadedPdfs(none));

        Screen.open(a, 5, 5, 0);
        a.findViewById(R.id.textCertificate).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), intent.getComponent().getClassName());
        // The certificate number itself is passed as ViewType, and it maps to a single asset.
        assertEquals("8732-78", intent.getStringExtra("ViewType"));
        assertEquals(Collections.singletonList("pdf_16_1.pdf"), Screen.loadedPdfs(intent));
    }
}

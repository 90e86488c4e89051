/*
 * Checks that a language picked in the languages dialog restarts the assortment screen in that
 * language and survives an application restart. Choosing a row finishes the screen and starts a
 * new one, which the test builds from the started intent. Settings pass through a SettingsHelper
 * singleton that is cleared by reflection before each test.
 */
package raltevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import info.raltevo.R;
import raltevo.Localization.MyApplication;
import raltevo.Localization.SettingsHelper;

import java.lang.reflect.Field;
import java.util.Locale;

/** A language from the dialog switches the screen's strings and tables, and is kept. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    /** SettingsHelper keeps its first instance for the process; each test has an app of its own. */
    @Before
    public void freshSettings() throws Exception {
        Field instance = SettingsHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Picks a language in the languages dialog and returns the screen that reopens in it. */
    static AssortmentActivity choose(int row) {
        AssortmentActivity a = Screen.start();
        Screen.tap(a.getWindow().getDecorView(), a.getString(R.string.languages));
        // Rows are looked up by id in the dialog, one row per language.
        Screen.dialog().findViewById(row).performClick();
        assertTrue(a.isFinishing());
        Intent reopen = shadowOf(a).getNextStartedActivity();
        assertEquals(AssortmentActivity.class.getName(), reopen.getComponent().getClassName());
        // The reopen intent is run through a full setup, giving the screen as it comes back after
        // the switch.
        return Robolectric.buildActivity(AssortmentActivity.class, reopen).setup().get();
    }

    @Test
    public void englishSwitchesLabelsAndTables() {
        AssortmentActivity a = choose(R.id.tableLanguages_uk);
        // The toast announcing the change is already in the new language.
        assertEquals("English language", Screen.toast(R.id.textView1));
        assertEquals("I-beam", ((Button) a.findViewById(R.id.bt1)).getText().toString());
        Screen.open(a, 1, 1, 0);
        // Table titles switch too, with a Latin B in the profile name.
        assertEquals("I-beam 20B1", Screen.text(a, R.id.textTitle));
        assertEquals("kg", Screen.text(a, R.id.textKg));
    }

    @Test
    public void chosenLanguageIsInForceAfterRestart() {
        choose(R.id.tableLanguages_sr);
        // The default is set to US English and the stored configuration is dropped, so after
        // onCreate only the saved choice can yield Serbian.
        Locale.setDefault(Locale.US);
        MyApplication.configuration = null;
        RuntimeEnvironment.getApplication().onCreate();

        assertEquals("sr", MyApplication.configuration.locale.getLanguage());
        AssortmentActivity a = Screen.start();
        assertEquals("И-профил", ((Button) a.findViewById(R.id.bt1)).getText().toString());
        Screen.open(a, 1, 1, 0);
        assertEquals("И-профил 20Б1", Screen.text(a, R.id.textTitle));
    }
}

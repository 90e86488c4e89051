/*
 * Follows the path from the package's launch intent: SplashActivity starts, finishes and hands
 * over to AssortmentActivity, which shows all twelve section buttons in Russian. Each activity is
 * built from the intent that the previous one started.
 */
package raltevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import info.raltevo.R;
import raltevo.Localization.MyApplication;

/** The launcher that the manifest names opens the main screen, in Russian on a fresh install. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensAssortmentScreenInRussian() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("info.raltevo");
        // The launcher is looked up through the package manager from the manifest, not named by
        // the test.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The splash finishes itself and starts the main screen.
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AssortmentActivity.class.getName(), next.getComponent().getClassName());

        AssortmentActivity main = Robolectric.buildActivity(AssortmentActivity.class, next).setup().get();
        for (int i = 1; i <= 12; i++) {
            Button button = main.findViewById(main.getResources().getIdentifier("bt" + i, "id", "info.raltevo"));
            assertEquals(View.VISIBLE, button.getVisibility());
        }
        // With no language chosen yet the configuration is Russian, and bt1 reads Двутавр.
        assertEquals("ru", MyApplication.configuration.locale.getLanguage());
        assertEquals("Двутавр", ((Button) main.findViewById(R.id.bt1)).getText().toString());
    }
}

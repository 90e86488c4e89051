package raltevo.Localization;

import android.app.Application;
import android.content.res.Configuration;

import java.util.Locale;

public class MyApplication extends Application {
    public static Configuration configuration;

    @Override
    public void onCreate() {
        super.onCreate();

        // The language chosen earlier in the languages dialog, else Russian, becomes the default
        // locale; toasts apply this configuration before resolving string resources.
        String lang = new SettingsHelper(this).getCurrentLangCode();
        Locale locale = new Locale(SettingsHelper.VOID_LANG.equals(lang) ? "ru" : lang);
        Locale.setDefault(locale);
        configuration = new Configuration();
        configuration.locale = locale;
    }
}

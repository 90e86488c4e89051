package raltevo.Localization;

import android.app.Application;
import android.content.res.Configuration;

import java.util.Locale;

public class MyApplication extends Application {
    public static Configuration configuration;

    @Override
    public void onCreate() {
        super.onCreate();

        // Forces Russian as the default locale; toasts apply this configuration before resolving
        // string resources.
        Locale locale = new Locale("ru");
        Locale.setDefault(locale);
        configuration = new Configuration();
        configuration.locale = locale;
    }
}

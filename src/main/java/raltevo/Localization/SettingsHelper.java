/*
 * Keeps the user's chosen language code in the app's private SharedPreferences file, which is
 * named after the package. The constructor stores the context and package name in static fields,
 * so every new instance replaces them, while getInstance reuses the first instance it builds. A
 * missing stored value reads back as VOID_LANG.
 */
package raltevo.Localization;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class SettingsHelper {
    private Set<String> allowedClasses = new HashSet<>();
    private static final String PREFERENCES_ID = ".assortment";
    private static final String PREF_KEY_LANG = PREFERENCES_ID + ".lang";
    private SharedPreferences sharedPreferences;
    private static String PACKAGE_NAME;
    public static final int PAINT_DEFAULT_BOLD = 14;
    /**
     * Returned when no language has been stored; callers compare against it to choose a fallback
     * locale.
     */
    public static final String VOID_LANG = "none";
    private static SettingsHelper instance;
    static Context context;

    public SettingsHelper(Context context) {
        SettingsHelper.context = context;
        PACKAGE_NAME = SettingsHelper.context.getPackageName();
        sharedPreferences = SettingsHelper.context.getSharedPreferences(PACKAGE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Only the first call's context is used; later calls return the cached instance and ignore
     * their argument.
     */
    public static SettingsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SettingsHelper(context);
        }
        return instance;
    }

    public String getCurrentLangCode() {
        // The key is the package name followed by ".assortment.lang"; for package "a.b" it is
        // "a.b.assortment.lang".
        return sharedPreferences.getString(PACKAGE_NAME + PREF_KEY_LANG, VOID_LANG);
    }

    public void setCurrentLangCode(String langCode) {
        // apply() saves to disk in the background, but the in-memory value changes at once, so the
        // next getCurrentLangCode already returns it.
        sharedPreferences.edit().putString(PACKAGE_NAME + PREF_KEY_LANG, langCode).apply();
    }
}

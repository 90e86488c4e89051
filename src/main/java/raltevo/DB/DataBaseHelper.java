package raltevo.DB;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Reads the assortment database that AssetDatabaseOpenHelper has copied from the assets under the
 * same name, so it must be built after saveDatabase has run.
 */
public class DataBaseHelper {

    private final SQLiteDatabase database;

    public DataBaseHelper(Context context, String DbName) {
        database = SQLiteDatabase.openDatabase(context.getDatabasePath(DbName).getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
    }

    /**
     * Every row of the table, e.g. "beams_b_ru". A table name cannot be a query parameter, so
     * callers pass only the names they build from their own sections and locales.
     */
    public Cursor getAllData(String table) {
        return database.rawQuery("SELECT * FROM " + table, null);
    }
}

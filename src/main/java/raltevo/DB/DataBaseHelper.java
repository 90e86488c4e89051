package raltevo.DB;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Reads the assortment database that AssetDatabaseOpenHelper has copied from the assets under the
 * same name. The copy ships with its tables and user_version 1, so there is nothing to create or
 * upgrade.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    public DataBaseHelper(Context context, String DbName) {
        super(context, DbName, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Every row of the table, e.g. "beams_b_ru". A table name cannot be a query parameter, so
     * callers pass only the names they build from their own sections and locales.
     */
    public Cursor getAllData(String table) {
        return getReadableDatabase().rawQuery("SELECT * FROM " + table, null);
    }
}

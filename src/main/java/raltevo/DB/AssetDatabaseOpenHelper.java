package raltevo.DB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetDatabaseOpenHelper {

    private Context context;
    private String DB_NAME;

    public AssetDatabaseOpenHelper (Context context, String DbName) {
        this.context = context;
        this.DB_NAME = DbName;


    }


    /**
     * Every call deletes the existing database file and copies a fresh one from the assets, so any
     * local changes are lost. The copy is opened read-only.
     */
    public SQLiteDatabase saveDatabase() {
        File databaseFile = context.getDatabasePath(DB_NAME);
        if (databaseFile.exists()) {
            context.deleteDatabase(DB_NAME);
        }
        // Check if the database exists before copying
        if (!databaseFile.exists()) {
            // Copy db into the databases folder, which a fresh install may not have yet
            databaseFile.getParentFile().mkdirs();
            try {
                copyDatabase(databaseFile);
            } catch (IOException mIOException) {
                throw new RuntimeException("Error creating source database", mIOException);
            }
        }
        return SQLiteDatabase.openDatabase(databaseFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }


    /**
     * Copy database from the assets to the given database file
     *
     * @param databaseFile target file
     * @throws IOException If there is a problem during the copy process
     */
    private void copyDatabase(File databaseFile) throws IOException {

        // The asset must have exactly the name DB_NAME, which is also the name of the target file.
        // Both streams are closed even when the copy fails.
        try (InputStream databaseInputStream = context.getAssets().open(DB_NAME);
             OutputStream databaseOutputStream = new FileOutputStream(databaseFile)) {

            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at the end of the stream, and that ends the loop.
            while ((length = databaseInputStream.read(buffer)) > 0) {
                databaseOutputStream.write(buffer, 0, length);
            }
            databaseOutputStream.flush();
        }
    }
}

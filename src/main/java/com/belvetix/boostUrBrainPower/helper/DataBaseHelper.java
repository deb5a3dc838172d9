/*
 * Supplies the app's item data from a prebuilt SQLite file shipped in assets. createDatabase
 * copies that asset to a fixed databases path when the file is absent, and it has to run before
 * any query method can open the file. The query methods reopen one static read-write connection
 * shared by all instances and turn rows into ItemModel objects. They store the favourite flag as
 * the text "1" or "0". getNextItemId and getPrevItemId step through ids in order, either over all
 * rows or over favourites only.
 */
package com.belvetix.boostUrBrainPower.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.belvetix.boostUrBrainPower.interfaces.Extras;
import com.belvetix.boostUrBrainPower.models.ItemModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DataBaseHelper extends SQLiteOpenHelper {

    public static final String TABLE_NAME = "valentine";
    public static final String _ID = "valentineid";
    public static final String TITLE = "valentinetitle";
    public static final String DESC = "valentinedesc";
    public static final String ISFAVOURITE = "isfavourite";
    public static final String DATABASE_PATH = "/data/data/com.belvetix.boostUrBrainPower/databases/";
    public static final String DATABASE_NAME = "recipe.db";
    public static final int DATABASE_VERSION = 1;
    private final Context mContext;
    /**
     * Shared by all instances. Each query method reopens it through openDatabase(), which closes
     * the earlier connection.
     */
    private static SQLiteDatabase db;

    /**
     * Constructor Takes and keeps a reference of the passed context in order to
     * access to the application assets and resources.
     */
    public DataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.mContext = context;
    }

    /**
     * Creates a empty database on the system and rewrites it with your own
     * database.
     */
    public void createDatabase() {

        // The only check is whether the file exists; its contents and version are never compared
        // with the asset.
        boolean dbExist = checkDataBase();

        if (!dbExist) {

            // Makes SQLiteOpenHelper create its database file, so the databases directory exists
            // before the copy writes into it.
            this.getReadableDatabase();

            try {

                // Closes the helper's connection before the asset copy overwrites the file.
                this.close();

                copyDataBase();

            } catch (IOException e) {

                // This is an Error rather than an exception, so callers that catch Exception will
                // not stop it.
                throw new Error("Error copying database");

            }
        }
    }

    /**
     * Check if the database already exist to avoid re-copying the file each
     * time you open the application.
     *
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase() {

        try {

            // Built from the fixed path constant, not from Context.getDatabasePath.
            String myPath = DATABASE_PATH + DATABASE_NAME;
            File file = new File(myPath);

            if (file.exists()) {

                return true;

            }

        } catch (SQLiteException e) {
        }

        return false;
    }

    /**
     * Copies your database from your local assets-folder to the just created
     * empty database in the system folder, from where it can be accessed and
     * handled. This is done by transferring ByteStream.
     */
    public void copyDataBase() throws IOException {


        //Open the target file as the output stream and the bundled asset as the input stream
        OutputStream myOutput = new FileOutputStream(DATABASE_PATH + DATABASE_NAME);

        // The asset must be named exactly DATABASE_NAME; otherwise open throws IOException, which
        // createDatabase turns into an Error.
        InputStream myInput = mContext.getAssets().open(DATABASE_NAME);

        // tranfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;

        // read returns -1 at the end of the stream, which ends the loop. Each chunk is written
        // with its real length, so a 2500-byte file is written as 1024, 1024 and 452 bytes.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        //Close the streams
        myInput.close();
        myOutput.flush();
        myOutput.close();

    }

    /**
     * Delete the database
     */
    public void db_delete() {
        // onUpgrade calls this; the next createDatabase then finds no file and copies the asset
        // again.
        File file = new File(DATABASE_PATH + DATABASE_NAME);
        if (file.exists()) {
            file.delete();
            System.out.println("delete database file.");
        }
    }

    /**
     * Open the database, so we can query it
     */
    public void openDatabase() throws SQLException {
        String mPath = DATABASE_PATH + DATABASE_NAME;
        if (db != null) db.close();
        // Opens with OPEN_READWRITE but without CREATE, so this throws if createDatabase has not
        // copied the file yet.
        db = SQLiteDatabase.openDatabase(mPath, null, SQLiteDatabase.OPEN_READWRITE);

    }

    /**
     * Closes both the static connection and any connection that SQLiteOpenHelper opened itself.
     */
    public synchronized void closeDataBase() throws SQLException {

        if (db != null)

            db.close();

        super.close();

    }

    /**
     * Nothing is built here; the tables come from the copied asset file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Raising DATABASE_VERSION, for example from 1 to 2, deletes the file, so a later
        // createDatabase copies the newer asset.
        if (newVersion > oldVersion) {
            Log.v("Database Upgrade", "Database version higher than old.");
            db_delete();
        }

    }

    public ArrayList<ItemModel> getAllRecords() {
        openDatabase();
        String selectQuery = "SELECT * FROM " + TABLE_NAME;
        Cursor cursor = db.rawQuery(selectQuery, null);
        ArrayList<ItemModel> itemModels = new ArrayList<>();
        // An empty table skips the loop and returns an empty list.
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst())
                do {
                    ItemModel item = new ItemModel();
                    item.setId(cursor.getString(cursor
                            .getColumnIndex(_ID)));
                    item.setTitle(cursor.getString(cursor
                            .getColumnIndex(TITLE)));
                    item.setDescription(cursor.getString(cursor
                            .getColumnIndex(DESC)));
                    String isFavourite = cursor.getString(cursor
                            .getColumnIndex(ISFAVOURITE));
                    // Any stored value other than the text "0" counts as favourite: "1" gives true
                    // and "0" gives false.
                    item.setFavorite(!isFavourite.equals("0"));
                    itemModels.add(item);
                } while (cursor.moveToNext());
        }
        cursor.close();
        return itemModels;
    }

    public void updateFavourite(String id, Boolean val) {
        System.out.println("update id:" + id + "\t Val:" + val);
        openDatabase();

        ContentValues cv = new ContentValues();

        // Stores the flag as the text "1" or "0", the same form the read methods parse.
        if (val) {

            cv.put(ISFAVOURITE, "1");

        } else {

            cv.put(ISFAVOURITE, "0");

        }

        // The id is bound as a parameter. If no row matches, nothing changes and no error is
        // raised.
        db.update(TABLE_NAME, cv, _ID +
                " = ?", new String[]{id});


    }

    public ItemModel getRecordUsingid(String id) {
        openDatabase();

        // A null column list selects every column.
        String[] allColumns = null;
        Cursor cursor = db.query(TABLE_NAME, allColumns, _ID +
                " = ?", new String[]{id}, null, null, null);
        // This object is returned even when no row matches, so callers get an ItemModel with unset
        // fields rather than null.
        ItemModel item = new ItemModel();
        if (cursor.getCount() != 0) {
            // If several rows shared the id, each pass would overwrite the same object and the
            // last row would win.
            if (cursor.moveToFirst())
                do {
                    item.setId(cursor.getString(cursor
                            .getColumnIndex(_ID)));
                    item.setTitle(cursor.getString(cursor
                            .getColumnIndex(TITLE)));
                    item.setDescription(cursor.getString(cursor
                            .getColumnIndex(DESC)));
                    String isFavourite = cursor.getString(cursor
                            .getColumnIndex(ISFAVOURITE));
                    item.setFavorite(!isFavourite.equals("0"));

                } while (cursor.moveToNext());
        }
        cursor.close();
        return item;
    }

    public int getCount() {
        int allRecords = 0;

        // Any failure, including a missing file, is printed and 0 is returned.
        try {
            openDatabase();

            String selectQuery = "SELECT * FROM " + TABLE_NAME;
            Cursor cursor = db.rawQuery(selectQuery, null);

            allRecords = cursor.getCount();
            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
        }

        return allRecords;
    }

    public ArrayList<ItemModel> getAllFavouritesRecords() {
        openDatabase();
        String[] allColumns = null;
        // Only rows whose flag equals "1" are matched, so each item returned reads as favourite.
        Cursor cursor = db.query(TABLE_NAME, allColumns, ISFAVOURITE
                + " =? ", new String[]{"1"}, null, null, null);
        ArrayList<ItemModel> itemModels = new ArrayList<>();
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst())

                do {
                    ItemModel item = new ItemModel();
                    item.setId(cursor.getString(cursor
                            .getColumnIndex(_ID)));
                    item.setTitle(cursor.getString(cursor
                            .getColumnIndex(TITLE)));
                    item.setDescription(cursor.getString(cursor
                            .getColumnIndex(DESC)));
                    String isFavourite = cursor.getString(cursor
                            .getColumnIndex(ISFAVOURITE));
                    item.setFavorite(!isFavourite.equals("0"));
                    itemModels.add(item);

                } while (cursor.moveToNext());
        }
        cursor.close();
        return itemModels;
    }

    /**
     * Reads through the static db, so another query method must have opened it first. Returns the
     * smallest id greater than cId, or 0 when there is none.
     */
    public int getNextItemId(int listType, int cId) {
        String query;
        // Ascending order makes the first row the smallest larger id. With ids 3, 5, 8 and 9, a
        // cId of 5 gives 8 and a cId of 9 gives 0.
        String ALL_QUERY = "SELECT valentineid FROM valentine WHERE valentineid > " + cId + " order by valentineid";
        String FAV_QUERY = "SELECT valentineid FROM valentine where isfavourite = 1 and valentineid > " + cId + " order by valentineid";

        // Any listType other than FAVOURITE_LIST, ALL_LIST included, walks all rows.
        if (listType == Extras.FAVOURITE_LIST) {
            query = FAV_QUERY;
        } else {
            query = ALL_QUERY;
        }
        System.out.println("cId:" + cId + "\t query:" + query);
        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            // The id is read as text and then parsed, so stored ids must be numeric.
            int id = Integer.parseInt(cursor.getString(cursor.getColumnIndex(_ID)));
            cursor.close();
            return id;
        }
        if (cursor != null) cursor.close();
        return 0;

    }

    public int getPrevItemId(int listType, int cId) {
        String query;
        // Descending order makes the first row the largest smaller id. With ids 3, 5, 8 and 9, a
        // cId of 8 gives 5 and a cId of 3 gives 0.
        String ALL_QUERY = "SELECT valentineid FROM valentine where valentineid < " + cId + " order by valentineid desc";
        String FAV_QUERY = "SELECT valentineid FROM valentine where isfavourite = 1 and valentineid < " + cId + " order by valentineid desc";

        if (listType == Extras.FAVOURITE_LIST) {
            query = FAV_QUERY;
        } else {
            query = ALL_QUERY;
        }
        // Reads through SQLiteOpenHelper's own connection rather than the static db, so no earlier
        // openDatabase call is needed.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            int id = Integer.parseInt(cursor.getString(cursor.getColumnIndex(_ID)));
            cursor.close();
            return id;
        }
        if (cursor != null) cursor.close();
        return 0;
    }


}

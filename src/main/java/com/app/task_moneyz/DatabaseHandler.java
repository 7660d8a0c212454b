/*
 * Stores app data in the SQLite database "MilnaaDB" through SQLiteOpenHelper. onCreate builds the
 * tables on first open, and resetDatabase drops and rebuilds the contacts, frequests and
 * notifications tables. Contact objects map to the contacts table, and also to node_user with
 * their fields reused. VendorBean objects go into messages through addNode and come back through
 * getAllNotifications or getAllMessages. Every reader works by column position, so the column
 * order in the CREATE statements must stay as it is. Most writers close the database when done,
 * while the readers close only their cursor.
 */
package com.app.task_moneyz;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * At version 1, onCreate builds only contacts, messages and node_user. The frequests and
 * notifications tables appear only after resetDatabase runs.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    public static final String mypreference = "mypref";
    SharedPreferences sharedpreferences;

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "MilnaaDB";

    // Contacts table name
    private static final String TABLE_CONTACTS = "contacts";

    private static final String TABLE_NODE_USER = "node_user";

    private static final String TABLE_MESSAGES = "messages";

    private static final String TABLE_NOTIFICATION = "notifications";

    private static final String TABLE_FREQUEST = "frequests";

    // Contacts Table Columns names
    private static final String KEY_ID = "ID";
    private static final String KEY_NAME = "name";
    private static final String KEY_PH_NO = "phone_number";

    public static long lastIdFreq = 0;

    public static long lastIdNotify = 0;

    Context ctx;
    Context context;

    /**
     * Opening is lazy: the first getWritableDatabase or getReadableDatabase call creates the file,
     * and onCreate runs then if the file does not exist yet.
     */
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

        ctx = context;
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // ID is an INTEGER PRIMARY KEY, which SQLite uses as the rowid, so an insert with no ID
        // gets the next free number. Readers use positions 0 to 7 in this exact order.
        String CREATE_CONTACTS_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_CONTACTS + "(" + KEY_ID
                + " INTEGER PRIMARY KEY,UserId VARCHAR,AuthorName VARCHAR,AvatarPath VARCHAR,CreationDate VARCHAR,ImagePath VARCHAR," +
                "LikeStaus VARCHAR,Title VARCHAR);";

        db.execSQL(CREATE_CONTACTS_TABLE);

        // Positions are ID 0, note_id 1, title 2, message 3, image_url 4, expire_date 5,
        // posted_date 6, guid 7, buy_url 8, couponcode 9, discount 10, type 11, timestamp 12,
        // SeenStatus 13 and IsAccepted 14; getAllNotifications and getAllMessages read by these
        // numbers.
        String CREATE_NODE_MESSAGES_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_MESSAGES + "(" + KEY_ID
                + " INTEGER PRIMARY KEY,note_id VARCHAR,title VARCHAR,message VARCHAR,image_url VARCHAR,expire_date VARCHAR," +
                "posted_date VARCHAR,guid VARCHAR,buy_url VARCHAR,couponcode VARCHAR,discount VARCHAR,type VARCHAR,timestamp VARCHAR," +
                "SeenStatus VARCHAR,IsAccepted VARCHAR);";

        db.execSQL(CREATE_NODE_MESSAGES_TABLE);

        // node_user has no key column, so the same row inserted twice is kept twice.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NODE_USER + "(node_id VARCHAR,parent_node_id VARCHAR," +
                "from_id VARCHAR,to_id VARCHAR,timestamp VARCHAR,read VARCHAR);");

        ctx = context;
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTS);

        // Create tables again
        onCreate(db);
    }

    /**
     * Empties contacts, frequests and notifications by dropping and recreating them, leaving
     * messages and node_user untouched; the handle is closed afterwards.
     */
    public void resetDatabase() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FREQUEST);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NOTIFICATION);

        // Same columns and order as the contacts table in onCreate, so getAllContacts keeps
        // working after a reset.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_CONTACTS + "(ID INTEGER PRIMARY KEY,UserId VARCHAR,AuthorName VARCHAR,AvatarPath VARCHAR,CreationDate VARCHAR,ImagePath VARCHAR,LikeStaus VARCHAR,Title VARCHAR);");

        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_FREQUEST + "(ID INTEGER PRIMARY KEY,UserId VARCHAR,UserFullName VARCHAR," +
                "ProfilePicture VARCHAR,UserName VARCHAR,Country VARCHAR," +
                "Gender VARCHAR,SeenStatus VARCHAR,IsAccepted VARCHAR);");

        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NOTIFICATION + "(ID INTEGER PRIMARY KEY,UserId VARCHAR,UserFullName VARCHAR," +
                "ProfilePicture VARCHAR,UserName VARCHAR,Country VARCHAR," +
                "Gender VARCHAR,SeenStatus VARCHAR,IsAccepted VARCHAR);");

        db.close(); // Closing database connection

    }

    /**
     * All CRUD(Create, Read, Update, Delete) Operations
     */

    // Adding new contact
    void addContact(Contact contact) {
        // Writes MyID into ID: numeric text such as "42" becomes row 42, and a null MyID lets
        // SQLite assign the next rowid. If that ID is already taken, insert fails with -1 instead
        // of throwing, and the result is ignored here.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("ID", contact.getMyID());
        values.put("UserId", contact.getUserId());
        values.put("AuthorName", contact.getAuthorName());
        values.put("AvatarPath", contact.getAvatarPath());
        values.put("CreationDate", contact.getCreationDate());
        values.put("ImagePath", contact.getImagePath());
        values.put("LikeStaus", contact.getLikeStaus());
        values.put("Title", contact.getTitle());

        // Inserting Row
        db.insert(TABLE_CONTACTS, null, values);
        db.close(); // Closing database connection
    }

    // Adding new message, returns the row ID
    public String addNode(VendorBean vndr) {

        // Maps one VendorBean onto a messages row and returns the new row ID as text, so "-1"
        // means the insert failed.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        // Makes sure the table exists before inserting; when it already exists, this statement
        // does nothing.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_MESSAGES + "(" + KEY_ID
                + " INTEGER PRIMARY KEY,note_id VARCHAR,title VARCHAR,message VARCHAR,image_url VARCHAR,expire_date VARCHAR," +
                "posted_date VARCHAR,guid VARCHAR,buy_url VARCHAR,couponcode VARCHAR,discount VARCHAR,type VARCHAR,timestamp VARCHAR," +
                "SeenStatus VARCHAR,IsAccepted VARCHAR);");

        // Each bean getter fills a fixed column, for example rank into note_id and stats into
        // image_url; getAllNotifications reads them back in the reverse direction.
        values.put("note_id", vndr.getRank());
        values.put("title", vndr.getCountry());
        values.put("message", vndr.getPopulation());
        values.put("image_url", vndr.getStats());
        values.put("expire_date", vndr.getFlag());
        values.put("posted_date", vndr.getUidno());
        values.put("guid", vndr.getImage());
        values.put("buy_url", vndr.getLikes());
        values.put("couponcode", vndr.getLikscount());
        values.put("discount", vndr.getFollowstatus());
        values.put("type", vndr.getEnttitle());
        values.put("timestamp", vndr.getComments());
        values.put("SeenStatus", vndr.getLikstatus());
        // Every new row starts with an empty IsAccepted value.
        values.put("IsAccepted", "");

        // Inserting Row
        long lastId = db.insert(TABLE_MESSAGES, null, values);
        db.close(); // Closing database connection

        return String.valueOf(lastId);
    }

    // Getting all messages, newest first
    public ArrayList<VendorBean> getAllNotifications() {
        // Returns every message, highest ID first. Fields are read back from positions 1 to 12 in
        // the same pairing addNode used, so a row whose note_id is "7" yields a bean with rank
        // "7". The stored SeenStatus at position 13 is not read.
        ArrayList<VendorBean> messageList = new ArrayList<VendorBean>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_MESSAGES + " ORDER BY ID DESC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                VendorBean vndr = new VendorBean();

                vndr.setRank(cursor.getString(1));
                vndr.setCountry(cursor.getString(2));
                vndr.setPopulation(cursor.getString(3));
                vndr.setFlag(cursor.getString(5));
                vndr.setStats(cursor.getString(4));
                vndr.setUidno(cursor.getString(6));
                vndr.setImage(cursor.getString(7));
                vndr.setLikes(cursor.getString(8));
                vndr.setLikscount(cursor.getString(9));
                vndr.setFollowstatus(cursor.getString(10));
                vndr.setEnttitle(cursor.getString(11));
                vndr.setComments(cursor.getString(12));
                // Every returned bean gets "N" whatever SeenStatus the row holds.
                vndr.setLikstatus("N");
                // Adding message to list
                messageList.add(vndr);

            } while (cursor.moveToNext());
        }
        cursor.close();

        return messageList;
    }

    /**
     * Reuses Contact fields as node_user columns: UserId goes to node_id, AuthorName to
     * parent_node_id, AvatarPath to from_id, CreationDate to to_id, ImagePath to timestamp and
     * LikeStaus to read. Title is not stored.
     */
    void addNodeUser(Contact contact) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("node_id", contact.getUserId());
        values.put("parent_node_id", contact.getAuthorName());
        values.put("from_id", contact.getAvatarPath());
        values.put("to_id", contact.getCreationDate());
        values.put("timestamp", contact.getImagePath());
        values.put("read", contact.getLikeStaus());

        // Inserting Row
        db.insert(TABLE_NODE_USER, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Returns the messages whose note_id equals noteId, oldest first. Fields are read by position:
     * ID (0) goes into both rank and country, note_id (1) into population, title (2) into flag,
     * message (3) into stats, image_url (4) into uidno, expire_date (5) into image, posted_date
     * (6) into likes and guid (7) into comments. Columns after 7 are not read.
     */
    public ArrayList<VendorBean> getAllMessages(String noteId) {
        ArrayList<VendorBean> messageList = new ArrayList<VendorBean>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_MESSAGES + " WHERE note_id = ? ORDER BY ID ASC";

        SQLiteDatabase db = this.getWritableDatabase();
        // String.valueOf turns a null noteId into the text "null", so the query then matches only
        // rows whose note_id is that text.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(noteId)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                VendorBean vndr = new VendorBean();

                vndr.setRank(cursor.getString(0));
                vndr.setCountry(cursor.getString(0));
                vndr.setPopulation(cursor.getString(1));
                vndr.setFlag(cursor.getString(2));
                vndr.setStats(cursor.getString(3));
                vndr.setUidno(cursor.getString(4));
                vndr.setImage(cursor.getString(5));
                vndr.setLikes(cursor.getString(6));
                vndr.setComments(cursor.getString(7));

                // Adding message to list
                messageList.add(vndr);

            } while (cursor.moveToNext());
        }
        cursor.close();

        return messageList;
    }

    /**
     * Steps through every frequests row in ascending ID order and keeps the ID of the last one.
     * The result is "" when the table is empty. The raw query throws if frequests has not been
     * created yet, and onCreate never creates it.
     */
    public String getLastFreqId() {
        String selectQuery = "SELECT  * FROM " + TABLE_FREQUEST + " ORDER BY ID ASC";
        String lastRecord = "";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // keep the ID of the last row
        if (cursor.moveToFirst()) {
            do {
                lastRecord = cursor.getString(0);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return lastRecord;
    }

    /**
     * Does the same as getLastFreqId but for notifications: it returns the highest ID, or "" when
     * the table is empty, and throws if the table does not exist.
     */
    public String getLastNotifyId() {
        String selectQuery = "SELECT  * FROM " + TABLE_NOTIFICATION + " ORDER BY ID ASC";
        String lastRecord = "";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // keep the ID of the last row
        if (cursor.moveToFirst()) {
            do {
                lastRecord = cursor.getString(0);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return lastRecord;
    }

    // Getting single contact
    Contact getContact(int id) {
        // The caller must pass an ID that exists. When no row matches, the cursor stays before its
        // first row and the getString calls below throw.
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_CONTACTS, null, KEY_ID + "=?",
                new String[]{String.valueOf(id)}, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        // Column 0 fills MyID, and the next line parses the same text into the int key, so both
        // key fields hold the same row number.
        Contact contact = new Contact(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6),
                cursor.getString(7));
        contact.setID(Integer.parseInt(cursor.getString(0)));
        cursor.close();
        // return contact
        return contact;
    }

    // Getting All Contacts
    public List<Contact> getAllContacts() {
        // Returns every contact, highest ID first. Only the int key is set and MyID stays null.
        // parseInt works because an INTEGER PRIMARY KEY column always holds an integer.
        List<Contact> contactList = new ArrayList<Contact>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_CONTACTS + " ORDER BY ID DESC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Contact contact = new Contact();

                contact.setID(Integer.parseInt(cursor.getString(0)));

                contact.setUserId(cursor.getString(1));
                contact.setAuthorName(cursor.getString(2));
                contact.setAvatarPath(cursor.getString(3));
                contact.setCreationDate(cursor.getString(4));
                contact.setImagePath(cursor.getString(5));
                contact.setLikeStaus(cursor.getString(6));
                contact.setTitle(cursor.getString(7));
                // Adding contact to list
                contactList.add(contact);

            } while (cursor.moveToNext());
        }
        cursor.close();

        // return contact list
        return contactList;
    }

    /**
     * Counts unseen messages by loading the matching rows and taking the cursor size. Only the
     * exact text 'N' counts; rows stored with any other SeenStatus, including null, are left out.
     */
    public int getUnseenCount() {
        String countQuery = "SELECT  * FROM " + TABLE_MESSAGES + " WHERE SeenStatus = 'N'";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int cnt = cursor.getCount();
        cursor.close();

        return cnt;
    }

    /**
     * Marks every unseen message as seen in one statement, so getUnseenCount returns 0 afterwards.
     */
    public void updateSeenStatus() {
        SQLiteDatabase db = this.getWritableDatabase();

        String strSQL = "UPDATE " + TABLE_MESSAGES + " SET SeenStatus = 'Y' WHERE SeenStatus = 'N'";

        db.execSQL(strSQL);
        db.close();
    }

    /**
     * Matches on note_id, not on ID, so every message that shares that note_id is marked seen.
     */
    public void updateSeenSingle(String id) {
        SQLiteDatabase db = this.getWritableDatabase();

        String strSQL = "UPDATE " + TABLE_MESSAGES + " SET SeenStatus = 'Y' WHERE note_id = ?";

        db.execSQL(strSQL, new Object[]{String.valueOf(id)});
        db.close();
    }

    /**
     * Returns true when a contacts row with this ID exists, the same result as ifExists; this
     * method also closes the database handle.
     */
    public boolean ifNoExists(String stId) {
        SQLiteDatabase db = this.getWritableDatabase();
        String countQuery = "SELECT * FROM " + TABLE_CONTACTS +  " WHERE ID = ?";
        Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(stId)});

        boolean rowExists = false;

        if (cursor.getCount() > 0) {
            // The row exists
            rowExists = true;
        } else {
            // The row does not exist
            rowExists = false;
        }

        cursor.close();
        db.close();

        return rowExists;
    }

    public boolean ifExists(String stId) {
        SQLiteDatabase db = this.getWritableDatabase();

        // Selects only the ID column because the result needs just the row count.
        Cursor cursor = db.query(TABLE_CONTACTS, new String[]{KEY_ID}, KEY_ID + "=?", new String[]{stId}, null, null, null, null);
        boolean rowExists = false;

        if (cursor.getCount() > 0) {
            // The row exists
            rowExists = true;
        } else {
            // The row does not exist
            rowExists = false;
        }
        cursor.close();

        return rowExists;
    }

    // Updating single contact
    public int updateContact(Contact contact) {
        // Finds the row by the int key from getID, not by MyID, and leaves the ID column
        // unchanged. It returns the number of rows updated, which is 0 when no row has that key.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("UserId", contact.getUserId());
        values.put("AuthorName", contact.getAuthorName());
        values.put("AvatarPath", contact.getAvatarPath());
        values.put("CreationDate", contact.getCreationDate());
        values.put("ImagePath", contact.getImagePath());
        values.put("LikeStaus", contact.getLikeStaus());
        values.put("Title", contact.getTitle());

        // updating row
        return db.update(TABLE_CONTACTS, values, KEY_ID + " = ?",
                new String[]{String.valueOf(contact.getID())});
    }

    // Deleting single contact
    public void deleteContact(Contact contact) {
        // Deletes by the int key. A Contact built with the eight-argument constructor and no setID
        // call has key 0, so it only matches a row whose ID is 0.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_CONTACTS, KEY_ID + " = ?",
                new String[]{String.valueOf(contact.getID())});
        db.close();
    }


    // Getting contacts Count
    public int getContactsCount() {
        // Counts the rows by loading the whole table and taking the cursor size.
        String countQuery = "SELECT  * FROM " + TABLE_CONTACTS;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }

}

/*
 * Checks DatabaseHandler under Robolectric against the application context. The checks cover
 * contacts (add, list, count, find, update, delete), notification nodes with their seen flag and
 * per-link messages, the node_user table, reset and upgrade. Each test adds its own rows and
 * asserts exact counts and ids, so each relies on starting from empty tables.
 */
package com.app.task_moneyz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

    /**
     * A new handler is made for each test because JUnit builds a new instance of the class per
     * test method.
     */
    private final DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());

    private static Contact contact(String id, String title) {
        // The first argument becomes the row id when the contact is stored, as
        // getContactReturnsTheStoredRow shows. The user id is derived from it, so rows made from
        // different ids differ in that column.
        return new Contact(id, "user" + id, "author", "avatar", "date", "image", "like", title);
    }

    /**
     * Leaves out the ID, so rows are compared by their stored text and the ID is asserted on its
     * own.
     */
    private static List<String> columns(Contact c) {
        return Arrays.asList(c.getUserId(), c.getAuthorName(), c.getAvatarPath(), c.getCreationDate(),
                c.getImagePath(), c.getLikeStaus(), c.getTitle());
    }

    private static VendorBean node(String rank) {
        VendorBean b = new VendorBean();
        b.setRank(rank);
        b.setCountry("country");
        b.setPopulation("population");
        b.setStats("stats");
        b.setFlag("flag");
        b.setUidno("uidno");
        b.setImage("image");
        b.setLikes("likes");
        b.setLikscount("likscount");
        b.setFollowstatus("followstatus");
        b.setEnttitle("enttitle");
        b.setComments("comments");
        b.setLikstatus("N");
        return b;
    }

    /**
     * Lists all thirteen fields in setter order, so a round trip that drops or swaps any of them
     * fails the comparison.
     */
    private static List<String> fields(VendorBean b) {
        return Arrays.asList(b.getRank(), b.getCountry(), b.getPopulation(), b.getStats(), b.getFlag(),
                b.getUidno(), b.getImage(), b.getLikes(), b.getLikscount(), b.getFollowstatus(),
                b.getEnttitle(), b.getComments(), b.getLikstatus());
    }

    @Test
    public void contactsAreListedNewestFirstCountedAndFound() {
        db.addContact(contact("1", "first"));
        db.addContact(contact("2", "second"));
        List<Contact> all = db.getAllContacts();
        // The row added last comes first: ID 2, then ID 1.
        assertEquals(2, all.get(0).getID());
        assertEquals(columns(contact("2", "second")), columns(all.get(0)));
        assertEquals(1, all.get(1).getID());
        assertEquals(2, db.getContactsCount());
        // ifExists and ifNoExists are both expected to be true for a stored id and false for the
        // absent id 3.
        assertTrue(db.ifExists("1"));
        assertTrue(db.ifNoExists("2"));
        assertFalse(db.ifExists("3"));
        assertFalse(db.ifNoExists("3"));
    }

    @Test
    public void getContactReturnsTheStoredRow() {
        db.addContact(contact("7", "seven"));
        Contact c = db.getContact(7);
        assertEquals(7, c.getID());
        assertEquals(columns(contact("7", "seven")), columns(c));
    }

    @Test
    public void updateContactWritesTheRowWithItsId() {
        db.addContact(contact("3", "old"));
        db.addContact(contact("4", "other"));
        Contact changed = contact("9", "new");
        // setID(3) replaces the 9 given to the constructor, so the update must pick its row by
        // this ID. It should report 1 changed row and leave row 4 as it was.
        changed.setID(3);
        assertEquals(1, db.updateContact(changed));
        assertEquals(columns(changed), columns(db.getContact(3)));
        assertEquals("other", db.getContact(4).getTitle());
    }

    @Test
    public void deleteContactRemovesOnlyThatRow() {
        db.addContact(contact("1", "first"));
        db.addContact(contact("2", "second"));
        db.deleteContact(db.getContact(1));
        assertFalse(db.ifExists("1"));
        assertEquals(1, db.getContactsCount());
    }

    @Test
    public void notificationsComeBackNewestFirstWithEveryField() {
        db.addNode(node("a"));
        VendorBean last = node("b");
        // The second node in an empty table gets id 2, and addNode returns that id as a String.
        assertEquals("2", db.addNode(last));
        ArrayList<VendorBean> all = db.getAllNotifications();
        assertEquals(2, all.size());
        assertEquals(fields(last), fields(all.get(0)));
        assertEquals("a", all.get(1).getRank());
    }

    @Test
    public void seenStatusIsSetForOneThenForAll() {
        db.addNode(node("a"));
        db.addNode(node("b"));
        db.addNode(node("c"));
        // All three nodes were built with likstatus N, so all three start unseen. Marking b seen
        // leaves 2, and updateSeenStatus brings the count to 0.
        assertEquals(3, db.getUnseenCount());
        db.updateSeenSingle("b");
        assertEquals(2, db.getUnseenCount());
        db.updateSeenStatus();
        assertEquals(0, db.getUnseenCount());
    }

    @Test
    public void messagesOfOneLinkComeOldestFirst() {
        db.addNode(node("a"));
        db.addNode(node("b"));
        db.addNode(node("a"));
        // Only nodes stored with rank a count, so rows 1 and 3 come back and row 2 is skipped.
        // Unlike the notifications list, they come oldest first.
        ArrayList<VendorBean> messages = db.getAllMessages("a");
        assertEquals(2, messages.size());
        // getAllMessages reads the row's ID into rank and its link into population.
        assertEquals(Arrays.asList("1", "a"), Arrays.asList(messages.get(0).getRank(), messages.get(0).getPopulation()));
        assertEquals(Arrays.asList("3", "a"), Arrays.asList(messages.get(1).getRank(), messages.get(1).getPopulation()));
    }

    @Test
    public void addNodeUserStoresARow() {
        db.addNodeUser(contact("5", "title"));
        // The table is read with raw SQL because the test uses no getter for node_user. The six
        // columns should hold the contact's values in constructor order, from the user id up to
        // the like status.
        Cursor row = db.getReadableDatabase().rawQuery(
                "SELECT node_id, parent_node_id, from_id, to_id, timestamp, read FROM node_user", null);
        assertEquals(1, row.getCount());
        row.moveToFirst();
        assertEquals(Arrays.asList("user5", "author", "avatar", "date", "image", "like"), Arrays.asList(
                row.getString(0), row.getString(1), row.getString(2), row.getString(3), row.getString(4), row.getString(5)));
        row.close();
    }

    @Test
    public void resetEmptiesTheTablesAndLastIdsFollowTheRows() {
        db.addContact(contact("1", "first"));
        db.resetDatabase();
        assertEquals(0, db.getContactsCount());
        // On empty tables both last-id getters return an empty string, not null.
        assertEquals("", db.getLastFreqId());
        assertEquals("", db.getLastNotifyId());
        for (String table : new String[]{"frequests", "notifications"}) {
            // Inserts id 12 and then id 5. The last id is expected to be 12, the largest, not 5,
            // the most recent insert.
            for (int id : new int[]{12, 5}) {
                db.getWritableDatabase().execSQL("INSERT INTO " + table + "(ID) VALUES (?)", new Object[]{id});
            }
        }
        assertEquals("12", db.getLastFreqId());
        assertEquals("12", db.getLastNotifyId());
    }

    @Test
    public void upgradeMakesContactsAgain() {
        db.addContact(contact("1", "first"));
        // Upgrading from 1 to 2 should empty contacts, and the following add shows the table still
        // takes rows.
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        assertEquals(0, db.getContactsCount());
        db.addContact(contact("2", "second"));
        assertEquals(1, db.getContactsCount());
    }
}

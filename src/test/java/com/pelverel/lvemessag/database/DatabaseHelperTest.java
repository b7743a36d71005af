/*
 * Checks, through the application's getDB, that the shipped database is copied to the database
 * path, that the same helper comes back each time, and that its queries read the shipped rows. The
 * expected names and ids come from that file.
 */
package com.pelverel.lvemessag.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.pelverel.lvemessag.SmsApplication;
import com.pelverel.lvemessag.model.Sms;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    private final SmsApplication app = (SmsApplication) RuntimeEnvironment.getApplication();

    @Test
    public void getDBCopiesTheShippedDatabaseOnceAndReadsIt() {
        DatabaseHelper db = app.getDB();
        assertTrue(app.getDatabasePath("lvemessag.db").exists());
        // getDB keeps one helper, so a second call returns the same object.
        assertSame(db, app.getDB());
        assertEquals("Good Night", db.getCategory(2).getcategoryName());
        assertEquals(4, db.getAllcategory().size());
    }

    @Test
    public void messagesAreThoseOfTheCategoryInIdOrder() {
        String ids = "";
        for (Sms sms : app.getDB().getSmsInCategory(1)) {
            // Each id is followed by a space, hence the trailing space in the expected string,
            // which checks both the category filter and the _id order.
            ids += sms.getId() + " ";
        }
        assertEquals("1 5 8 13 ", ids);
    }
}

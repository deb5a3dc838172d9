/*
 * Tests the database helper's file handling. Before each test the database folder is linked and
 * createDatabase copies the bundled file. The tests then check when a copy happens and when the
 * file is removed.
 */
package com.belvetix.boostUrBrainPower.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvetix.boostUrBrainPower.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest {

    private final DataBaseHelper helper = new DataBaseHelper(RuntimeEnvironment.getApplication());
    private final File file = new File(DataBaseHelper.DATABASE_PATH + DataBaseHelper.DATABASE_NAME);

    @Before
    public void createDatabase() throws Exception {
        Screen.linkDatabases(RuntimeEnvironment.getApplication());
        helper.createDatabase();
    }

    @Test
    public void countDeleteAndCopyAfresh() {
        assertEquals(6, helper.getCount());
        helper.updateFavourite("1", true);
        // A second createDatabase keeps the existing file, so the favourite set just before
        // survives.
        helper.createDatabase();
        assertTrue(helper.getRecordUsingid("1").isFavorite());

        helper.db_delete();
        assertFalse(file.exists());
        // With the file gone, getCount reports 0 rather than failing.
        assertEquals(0, helper.getCount());

        helper.createDatabase();
        assertEquals(6, helper.getCount());
        // A fresh copy brings back the bundled flag for id 1.
        assertFalse(helper.getRecordUsingid("1").isFavorite());
        helper.openDatabase();
        helper.closeDataBase();
    }

    @Test
    public void onUpgradeDeletesTheFileOnlyOnAVersionBump() {
        // Equal versions leave the file alone; a higher new version deletes it.
        helper.onUpgrade(helper.getWritableDatabase(), 1, 1);
        assertTrue(file.exists());
        helper.onUpgrade(helper.getWritableDatabase(), 1, 2);
        assertFalse(file.exists());
    }
}

/*
 * Robolectric tests of the list screen. Each test starts a MainActivity over the linked database
 * folder and reads rows through Screen. It checks titles, favourite icons, the stored favourite
 * flag and which list the buttons show. A separate DataBaseHelper on the same app context reads
 * and changes stored rows behind the screen.
 */
package com.belvetix.boostUrBrainPower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belvetix.boostUrBrainPower.helper.DataBaseHelper;
import com.belvetix.boostUrBrainPower.interfaces.Extras;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Titles in row order: position i is item id i+1, and positions 1 and 4 start as favourites.
     */
    private static final String[] TITLES = {"Sleep on it", "Move every day", "Learn something new",
            "Test yourself", "Do one thing at a time", "Eat for your brain"};

    private final DataBaseHelper helper = new DataBaseHelper(RuntimeEnvironment.getApplication());

    @Before
    public void linkDatabases() throws Exception {
        Screen.linkDatabases(RuntimeEnvironment.getApplication());
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void startCopiesTheBundledFileAndListsEveryItemWithItsIcon() {
        MainActivity screen = start();

        // The copy lands at the helper's absolute path, which linkDatabases points at
        // Robolectric's database folder.
        assertTrue(new File(DataBaseHelper.DATABASE_PATH + DataBaseHelper.DATABASE_NAME).exists());
        assertEquals(TITLES.length, Screen.rowCount(screen));
        for (int i = 0; i < TITLES.length; i++) {
            View row = Screen.row(screen, i);
            assertEquals(TITLES[i], title(row));
            assertEquals(i == 1 || i == 4, Screen.showsFavourite(row));
        }
    }

    @Test
    public void favouriteToggleChangesIconAndStoredRowAndSurvivesRestart() {
        MainActivity screen = start();
        // Each tap flips one item: row 0 becomes a favourite and row 1 stops being one. The change
        // shows both in the icon and in the stored flags for ids 1 and 2.
        Screen.row(screen, 0).findViewById(R.id.llFavoriteClcik).performClick();
        Screen.row(screen, 1).findViewById(R.id.llFavoriteClcik).performClick();

        assertTrue(Screen.showsFavourite(Screen.row(screen, 0)));
        assertFalse(Screen.showsFavourite(Screen.row(screen, 1)));
        assertTrue(helper.getRecordUsingid("1").isFavorite());
        assertFalse(helper.getRecordUsingid("2").isFavorite());

        // A second start calls createDatabase again, yet the flags read back changed, so the
        // existing file is not copied over.
        MainActivity restarted = start();
        assertTrue(Screen.showsFavourite(Screen.row(restarted, 0)));
        assertFalse(Screen.showsFavourite(Screen.row(restarted, 1)));
    }

    @Test
    public void buttonsSwitchBetweenFavouritesAndAllItems() {
        MainActivity screen = start();

        screen.findViewById(R.id.btnFavourites).performClick();
        // The favourites list holds ids 2 and 5, in id order.
        assertEquals(2, Screen.rowCount(screen));
        assertEquals(TITLES[1], title(Screen.row(screen, 0)));
        assertEquals(TITLES[4], title(Screen.row(screen, 1)));
        Screen.row(screen, 0).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        // The tapped favourite row passes FAVOURITE_LIST on, so the detail screen walks favourites
        // only.
        assertEquals(Extras.FAVOURITE_LIST, opened.getIntExtra(Extras.SELECTION, -1));

        screen.findViewById(R.id.btnAll).performClick();
        assertEquals(TITLES.length, Screen.rowCount(screen));

        // Clearing both stored flags behind the screen empties the favourites list on the next
        // press, since each press queries afresh.
        helper.updateFavourite("2", false);
        helper.updateFavourite("5", false);
        screen.findViewById(R.id.btnFavourites).performClick();
        assertEquals(0, Screen.rowCount(screen));
    }
}

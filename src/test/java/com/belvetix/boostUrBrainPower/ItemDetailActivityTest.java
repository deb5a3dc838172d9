/*
 * Robolectric tests of the detail screen against the six bundled items. Each test links the
 * database folder and starts MainActivity so the bundled file is copied. It then opens detail
 * screens with an item id and a list selection and reads the title and description views. Row
 * position n holds item id n+1, and ids 2 and 5 start as favourites.
 */
package com.belvetix.boostUrBrainPower;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.belvetix.boostUrBrainPower.interfaces.Extras;
import com.belvetix.boostUrBrainPower.utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ItemDetailActivityTest {

    private MainActivity main;

    @Before
    public void startApp() throws Exception {
        Screen.linkDatabases(RuntimeEnvironment.getApplication());
        // Started so its onCreate copies the database the detail screens read; the first test also
        // taps its rows.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Builds the intent by hand, so a screen can open on any id and selection, including ids no
     * row offers.
     */
    private static ItemDetailActivity open(String id, int from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemDetailActivity.class)
                .putExtra(Extras.DATA, id).putExtra(Extras.SELECTION, from);
        return Robolectric.buildActivity(ItemDetailActivity.class, intent).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The click runs synchronously, so the title read right after is the item moved to, or the
     * same one if it stayed.
     */
    private static String press(Activity screen, int button) {
        screen.findViewById(button).performClick();
        return text(screen, R.id.tvTitle);
    }

    @Test
    public void tappingARowCountsTheOpenAndShowsThatItem() {
        int opens = Constant.openCount;
        // Row 2 is the third item, so the intent must carry id "3" and ALL_LIST, and the open
        // count must rise by exactly one.
        Screen.row(main, 2).performClick();

        assertEquals(opens + 1, Constant.openCount);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ItemDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra(Extras.DATA));
        assertEquals(Extras.ALL_LIST, intent.getIntExtra(Extras.SELECTION, -1));
        ItemDetailActivity detail = Robolectric.buildActivity(ItemDetailActivity.class, intent).setup().get();
        assertEquals("Learn something new", text(detail, R.id.tvTitle));
        assertEquals("Take up a language, an instrument or a craft. New skills build new connections"
                + " between brain cells.", text(detail, R.id.tvDescription));
    }

    @Test
    public void anIdWithNoRowShowsAnEmptyItem() {
        // Id 99 has no row; the screen still opens, and both views come out empty.
        ItemDetailActivity detail = open("99", Extras.ALL_LIST);
        assertEquals("", text(detail, R.id.tvTitle));
        assertEquals("", text(detail, R.id.tvDescription));
    }

    @Test
    public void previousAndNextWalkTheListItCameFromAndStayAtEitherEnd() {
        // From id 1, previous stays put. Next then goes from 1 to 2 to 3, and previous returns to
        // 2. From id 6, the last, next stays.
        ItemDetailActivity all = open("1", Extras.ALL_LIST);
        assertEquals("Sleep on it", press(all, R.id.btnPrevious));
        assertEquals("Move every day", press(all, R.id.btnNext));
        assertEquals("Learn something new", press(all, R.id.btnNext));
        assertEquals("Move every day", press(all, R.id.btnPrevious));
        assertEquals("Eat for your brain", press(open("6", Extras.ALL_LIST), R.id.btnNext));

        // In favourites only ids 2 and 5 count, so next from 2 skips 3 and 4, and both ends hold.
        ItemDetailActivity favourites = open("2", Extras.FAVOURITE_LIST);
        assertEquals("Do one thing at a time", press(favourites, R.id.btnNext));
        assertEquals("Do one thing at a time", press(favourites, R.id.btnNext));
        assertEquals("Move every day", press(favourites, R.id.btnPrevious));
        assertEquals("Move every day", press(favourites, R.id.btnPrevious));
    }
}

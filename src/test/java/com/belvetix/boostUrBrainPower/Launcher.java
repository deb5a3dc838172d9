/*
 * Drives the app by hand under Robolectric. start links the database folder, launches the app's
 * launch intent and prints it. It then replays each step of the steps property against the current
 * activity, printing the step and the screen after it. main holds the list screen to return to,
 * and screen holds the one shown.
 */
package com.belvetix.boostUrBrainPower;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, its host here, and prints what the screen shows. Not part of
 * the test run; the README gives its command. -Dsteps takes user actions, comma separated: all,
 * favourites, fav N (tap row N's icon), open N (tap row N), previous, next, back, restart.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Screen.linkDatabases(context);
        Activity main = launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        Activity screen = main;
        print(screen);
        // With no property the split yields one empty step, which falls to default like any
        // unknown word, so only the first screen is printed.
        for (String step : System.getProperty("steps", "").split(",")) {
            String[] words = step.trim().split(" ");
            switch (words[0]) {
                case "all": screen.findViewById(R.id.btnAll).performClick(); break;
                case "favourites": screen.findViewById(R.id.btnFavourites).performClick(); break;
                // fav and open look up rows of the list, so they work only while the list screen
                // is current; elsewhere the lookup fails.
                case "fav": Screen.row(screen, Integer.parseInt(words[1])).findViewById(R.id.llFavoriteClcik).performClick(); break;
                case "open":
                    Screen.row(screen, Integer.parseInt(words[1])).performClick();
                    // The tap only records the intent; launching it here is what creates the
                    // detail screen.
                    screen = launch(shadowOf(screen).getNextStartedActivity());
                    break;
                case "previous": screen.findViewById(R.id.btnPrevious).performClick(); break;
                case "next": screen.findViewById(R.id.btnNext).performClick(); break;
                // Returns to the same list instance without re-querying, so it prints as it was
                // left.
                case "back": screen.finish(); screen = main; break;
                // A fresh list activity from the same intent, showing what the database now holds.
                case "restart": main = screen = launch(main.getIntent()); break;
                default: continue;
            }
            System.out.println("> " + step.trim());
            print(screen);
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(Activity screen) {
        System.out.println("[" + screen.getClass().getSimpleName() + "]");
        // Only the list screen has rvItems, so its absence marks a detail screen.
        if (screen.findViewById(R.id.rvItems) == null) {
            View page = screen.getWindow().getDecorView();
            System.out.println(text(page, R.id.tvTitle) + "\n" + text(page, R.id.tvDescription));
            return;
        }
        for (int i = 0; i < Screen.rowCount(screen); i++) {
            View row = Screen.row(screen, i);
            // The empty marker is padded to the twelve characters of "[favourite] " so the titles
            // line up.
            System.out.println(i + " " + (Screen.showsFavourite(row) ? "[favourite] " : "[ ]         ") + text(row, R.id.tvTitle));
        }
    }

    private static CharSequence text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText();
    }
}

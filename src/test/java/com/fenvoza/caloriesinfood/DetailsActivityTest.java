/*
 * Opens food category screens from the main screen's tiles and checks what the list shows.
 * openTile taps one tile and follows the intent it sent. The tests check the action bar title, one
 * row's values with their units, that every tile opens a list of at least three foods titled like
 * the tile, and that the search box filters the list and restores it.
 */
package com.fenvoza.caloriesinfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvoza.caloriesinfood.commons.Tags;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    private static DetailsActivity openTile(int tile) {
        MainActivity main = MainActivityTest.launch();
        main.findViewById(tile).performClick();
        return MainActivityTest.follow(main, DetailsActivity.class);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void categoryShowsItsTitleAndFoods() {
        DetailsActivity activity = openTile(R.id.inc2);
        assertEquals("\u09a1\u09be\u09b2, \u09b6\u09bf\u09ae \u099c\u09be\u09a4\u09c0\u09af\u09bc",
                activity.getSupportActionBar().getTitle());

        RecyclerView list = activity.findViewById(R.id.recyclerview);
        assertEquals(3, list.getAdapter().getItemCount());
        // Row 0 is the category's first food; its values come back with units added, brackets and
        // g around the quantity, Kcal after energy, g after the rest.
        View row = list.getChildAt(0);
        assertEquals("মসুর ডাল", text(row, R.id.foodName));
        assertEquals("(100g)", text(row, R.id.quantity));
        assertEquals("352 Kcal", text(row, R.id.engValue));
        assertEquals("24.6 g", text(row, R.id.proValue));
        assertEquals("1.1 g", text(row, R.id.fatValue));
        assertEquals("63.4 g", text(row, R.id.carValue));

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void everyTileOpensItsOwnFoods() {
        MainActivity main = MainActivityTest.launch();
        for (int tile : MainActivityTest.TILES) {
            main.findViewById(tile).performClick();
            // Each tap queues one intent on main and follow takes it off the queue, so the loop
            // opens the tiles one at a time.
            DetailsActivity activity = MainActivityTest.follow(main, DetailsActivity.class);
            // The title must match the tile's own label rather than a fixed string.
            assertEquals(text(main.findViewById(tile), R.id.txtTitle), activity.getSupportActionBar().getTitle());
            RecyclerView list = activity.findViewById(R.id.recyclerview);
            assertTrue(list.getAdapter().getItemCount() >= 3);
        }
    }

    @Test
    public void searchNarrowsAndClearingRestores() {
        DetailsActivity activity = openTile(R.id.inc2);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        EditText search = activity.findViewById(R.id.etSearch);

        search.setText("ডাল");
        // This term matches two of the three foods; the adapter count follows each text change
        // with no button press.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(MainActivityTest.lastLog("SMR").contains(Tags.TAG_SEARCH));

        search.setText("xyz");
        assertEquals(0, list.getAdapter().getItemCount());

        // Clearing the box brings back the full list, not the last filtered one.
        search.setText("");
        assertEquals(3, list.getAdapter().getItemCount());
    }
}

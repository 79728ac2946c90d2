/*
 * Opens the movie and series browsers from the home menu after an AppTestSupport login and checks
 * the category radios, the poster grid and search. open() sets the streams field that all helpers
 * read. radios() and shown() turn the category row and the grid into comma-separated strings, with
 * "*" marking the checked radio, so one assertEquals checks both order and selection. The movie
 * test also drives VodViewModel directly on the shared AppDatabase to check that a search made
 * after inserting emits its match.
 */
package com.renridor.activities;

import static com.renridor.AppTestSupport.settle;
import static com.renridor.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SearchView;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.renridor.AppTestSupport;
import com.renridor.R;
import com.renridor.adapter.MovieAdapter;
import com.renridor.adapter.SeriesAdapter;
import com.renridor.database.AppDatabase;
import com.renridor.database.vod.VodViewModel;
import com.renridor.model.LiveStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The movies and series browsers opened from the home menu. */
@RunWith(RobolectricTestRunner.class)
public class StreamsTest {
    private StreamsActivity streams;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUp();
        AppTestSupport.login();
    }

    /** Clicks the home menu entry and opens the StreamsActivity it starts; waits for the categories. */
    private void open(int menuId, String expectedType) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(menuId).performClick();
        settle(100);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(StreamsActivity.class.getName(), intent.getComponent().getClassName());
        // The "id" extra carries the browser type, "movie" or "series".
        assertEquals(expectedType, intent.getStringExtra("id"));
        streams = Robolectric.buildActivity(StreamsActivity.class, intent).setup().get();
        // The categories and posters load after setup, so the test waits until both have content.
        waitFor(() -> categories().getChildCount() > 0 && grid().getAdapter().getItemCount() > 0);
    }

    private RadioGroup categories() {
        return streams.findViewById(R.id.pac_content);
    }

    private HorizontalGridView grid() {
        HorizontalGridView movies = streams.findViewById(R.id.rv_movies);
        // The movie layout has rv_movies and the series layout has rv_series; when the first is
        // absent the second is used.
        return movies != null ? movies : streams.findViewById(R.id.rv_series);
    }

    /** The names behind the posters the grid shows. */
    private String shown() {
        RecyclerView.Adapter<?> adapter = grid().getAdapter();
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The cast depends on the adapter type; any other adapter would throw a
            // ClassCastException.
            s.append(i == 0 ? "" : ",").append(adapter instanceof MovieAdapter ? ((MovieAdapter) adapter).getItem(i).getName()
                    : ((SeriesAdapter) adapter).getItem(i).getName());
        }
        return s.toString();
    }

    private String radios() {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < categories().getChildCount(); i++) {
            RadioButton b = (RadioButton) categories().getChildAt(i);
            s.append(i == 0 ? "" : ",").append(b.getText()).append(b.isChecked() ? "*" : "");
        }
        return s.toString();
    }

    private void search(String query, String expected) throws Exception {
        ((SearchView) streams.findViewById(R.id.search_view)).setQuery(query, false);
        waitFor(() -> shown().equals(expected));
    }

    /** Clicks the poster at the position; returns the activity it starts. */
    private Intent clickPoster(int position) throws Exception {
        // A view holder exists only once the grid has laid out that position.
        waitFor(() -> grid().findViewHolderForAdapterPosition(position) != null);
        grid().findViewHolderForAdapterPosition(position).itemView.performClick();
        // Returns null if the click started nothing.
        return shadowOf(streams).getNextStartedActivity();
    }

    @Test
    public void moviesByCategoryAndNameOpenDetails() throws Exception {
        open(R.id.lil_movies, "movie");
        // The first category is checked by default, and its two movies fill the grid.
        assertEquals("Action*,Comedy", radios());
        assertEquals("Night Courier,Harbour Run", shown());
        ((RadioButton) categories().getChildAt(1)).performClick();
        waitFor(() -> shown().equals("Two Left Feet,The Lost Umbrella"));
        assertEquals("Action,Comedy*", radios());
        search("umb", "The Lost Umbrella");
        // "r" returns Action titles while Comedy is checked, so search spans every category, and
        // the results come back sorted by name: Harbour Run, Night Courier, The Lost Umbrella.
        search("r", "Harbour Run,Night Courier,The Lost Umbrella");

        Intent details = clickPoster(1);
        assertEquals(MovieDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Position 1 of the sorted results is The Lost Umbrella, whose id is "202".
        assertEquals("202", details.getStringExtra("id"));

        List<LiveStream> catalogue = new ArrayList<>();
        for (int i = 0; i < grid().getAdapter().getItemCount(); i++) {
            catalogue.add(((MovieAdapter) grid().getAdapter()).getItem(i));
        }
        // A separate view model on the same database DAO, used without the screen.
        VodViewModel movies = new VodViewModel(AppDatabase.getInstance(AppTestSupport.context()).vodCategoryDao());
        List<List<LiveStream>> results = new ArrayList<>();
        movies.getSearchResults().observeForever(results::add);
        movies.insert(catalogue);
        movies.searchByName("umb");
        // The observer first gets the value held before the search, then a list with the single
        // match, so two emissions are expected.
        waitFor(() -> results.size() == 2 && results.get(1).size() == 1);
        assertEquals("a search after storing the catalogue reaches the screen", "The Lost Umbrella", results.get(1).get(0).getName());
    }

    @Test
    public void seriesByCategoryAndNameOpenDetails() throws Exception {
        open(R.id.lil_series, "series");
        assertEquals("Drama*,Documentary", radios());
        assertEquals("Quiet Valley,Harbor Lights", shown());
        ((RadioButton) categories().getChildAt(1)).performClick();
        // The Documentary category holds one series.
        waitFor(() -> shown().equals("Planet Close-Up"));
        search("h", "Harbor Lights");
        search("ha", "Harbor Lights");
        // Lets pending updates finish before the observer is registered, so only the changes
        // caused by "har" are counted.
        settle(300);
        int[] updates = {0};
        grid().getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updates[0]++;
            }
        });
        ((SearchView) streams.findViewById(R.id.search_view)).setQuery("har", false);
        waitFor(() -> updates[0] > 0);
        settle(300);
        // Exactly 2 changes are allowed; a third would mean an observer left over from an earlier
        // query still delivering.
        assertEquals("one observer: the last results, then the new ones", 2, updates[0]);
        // An empty query lists all three series in this order.
        search("", "Planet Close-Up,Quiet Valley,Harbor Lights");

        Intent details = clickPoster(1);
        assertEquals(SeriesDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Position 1 here is Quiet Valley, with id "301".
        assertEquals("301", details.getStringExtra("id"));
    }
}

/*
 * Copies views from a SeriesDetailsActivity layout into the activity's fields, including two
 * ListViews, and wires their item clicks to an episode listener and a season listener. Each lookup
 * throws if its id is missing or its view has the wrong type. unbind nulls every field, detaches
 * both item listeners through the views saved here and drops those references. Only one unbind
 * call succeeds; a second throws.
 */
package com.renridor.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renridor.R;

public class SeriesDetailsActivity_ViewBinding implements Unbinder {
    private SeriesDetailsActivity target;

    /**
     * Both list views are held here as well as in the target, so their listeners can still be
     * removed after the target's fields are nulled.
     */
    private View episodesView;

    private View seasonsView;

    public SeriesDetailsActivity_ViewBinding(final SeriesDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.mMovieName = Utils.findRequiredViewAsType(source, R.id.md_movie_name, "field 'mMovieName'", TextView.class);
        target.mMovieImage = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'mMovieImage'", ImageView.class);
        target.mMovieRating = Utils.findRequiredViewAsType(source, R.id.md_movie_rating, "field 'mMovieRating'", RatingBar.class);
        target.mMovieBackground = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'mMovieBackground'", ImageView.class);
        target.mMovieYear = Utils.findRequiredViewAsType(source, R.id.md_movie_year, "field 'mMovieYear'", TextView.class);
        target.mMovieGenre = Utils.findRequiredViewAsType(source, R.id.md_movie_genre, "field 'mMovieGenre'", TextView.class);
        target.mMovieDirector = Utils.findRequiredViewAsType(source, R.id.md_movie_director, "field 'mMovieDirector'", TextView.class);
        target.mMovieCast = Utils.findRequiredViewAsType(source, R.id.md_movie_cast, "field 'mMovieCast'", TextView.class);
        target.mMoviePlot = Utils.findRequiredViewAsType(source, R.id.md_movie_plot, "field 'mMoviePlot'", TextView.class);
        target.loadingBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'loadingBar'", ConstraintLayout.class);
        // One lookup serves both the episodesListView field and the item click wiring.
        view = Utils.findRequiredView(source, R.id.episodes_list, "field 'episodesListView' and method 'onEpisodeItemClick'");
        // castView checks that the view is a ListView and throws with the quoted field name if it
        // is not.
        target.episodesListView = Utils.castView(view, R.id.episodes_list, "field 'episodesListView'", ListView.class);
        episodesView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new SeriesEpisodeClickListener(this, target));
        // view is reused for the seasons list because the episodes view is already held in
        // episodesView.
        view = Utils.findRequiredView(source, R.id.seasons_list, "field 'seasonsListView' and method 'onSeasonItemClick'");
        target.seasonsListView = Utils.castView(view, R.id.seasons_list, "field 'seasonsListView'", ListView.class);
        seasonsView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new SeriesSeasonClickListener(this, target));
    }

    @Override
    public void unbind() {
        SeriesDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind hit the exception above.
        this.target = null;

        target.mMovieName = null;
        target.mMovieImage = null;
        target.mMovieRating = null;
        target.mMovieBackground = null;
        target.mMovieYear = null;
        target.mMovieGenre = null;
        target.mMovieDirector = null;
        target.mMovieCast = null;
        target.mMoviePlot = null;
        target.loadingBar = null;
        target.episodesListView = null;
        target.seasonsListView = null;

        ((AdapterView<?>) episodesView).setOnItemClickListener(null);
        episodesView = null;
        ((AdapterView<?>) seasonsView).setOnItemClickListener(null);
        seasonsView = null;
    }
}

/*
 * Copies views from a MovieDetailsActivity layout into the activity's fields, wires the play
 * button to a MovieDetailsPlayClickListener, and undoes all of it in unbind. The constructor looks
 * up each view by id in source. The binding keeps the target and the play button so unbind can
 * null the fields, detach the listener and drop its own references. Only one unbind call succeeds;
 * a second throws.
 */
package com.renridor.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renridor.R;

public class MovieDetailsActivity_ViewBinding implements Unbinder {
    private MovieDetailsActivity target;

    /**
     * Kept so unbind can remove the click listener that the constructor set.
     */
    private View playButtonView;

    public MovieDetailsActivity_ViewBinding(final MovieDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class, and the quoted text names the field in that error.
        target.mMovieName = Utils.findRequiredViewAsType(source, R.id.md_movie_name, "field 'mMovieName'", TextView.class);
        target.mMovieImage = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'mMovieImage'", ImageView.class);
        target.mMovieRating = Utils.findRequiredViewAsType(source, R.id.md_movie_rating, "field 'mMovieRating'", RatingBar.class);
        target.mMovieBackground = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'mMovieBackground'", ImageView.class);
        target.mMovieAge = Utils.findRequiredViewAsType(source, R.id.md_movie_age, "field 'mMovieAge'", TextView.class);
        target.mMovieYear = Utils.findRequiredViewAsType(source, R.id.md_movie_year, "field 'mMovieYear'", TextView.class);
        target.mMovieGenre = Utils.findRequiredViewAsType(source, R.id.md_movie_genre, "field 'mMovieGenre'", TextView.class);
        target.mMovieDirector = Utils.findRequiredViewAsType(source, R.id.md_movie_director, "field 'mMovieDirector'", TextView.class);
        target.mMovieCast = Utils.findRequiredViewAsType(source, R.id.md_movie_cast, "field 'mMovieCast'", TextView.class);
        target.mMoviePlot = Utils.findRequiredViewAsType(source, R.id.md_movie_plot, "field 'mMoviePlot'", TextView.class);
        target.loadingBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'loadingBar'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.md_play_btn, "method 'playStream'");
        playButtonView = view;
        // The listener is given both this binding and the target activity.
        view.setOnClickListener(new MovieDetailsPlayClickListener(this, target));
    }

    @Override
    public void unbind() {
        MovieDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind fail the null check above.
        this.target = null;

        target.mMovieName = null;
        target.mMovieImage = null;
        target.mMovieRating = null;
        target.mMovieBackground = null;
        target.mMovieAge = null;
        target.mMovieYear = null;
        target.mMovieGenre = null;
        target.mMovieDirector = null;
        target.mMovieCast = null;
        target.mMoviePlot = null;
        target.loadingBar = null;

        // Removing the listener takes the view's references to this binding and the activity off
        // the button.
        playButtonView.setOnClickListener(null);
        playButtonView = null;
    }
}

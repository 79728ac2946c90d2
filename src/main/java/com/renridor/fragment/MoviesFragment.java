/*
 * Shows a two-row grid of movies, a strip of category radio buttons and a search box. After
 * injection in onCreate, onViewCreated gets the two view models, wires the grid adapter and search
 * view, then loads categories. The category observer fills the radio group, and each search query
 * reruns the VOD view model's name search and rebinds a movies observer. Clicking a grid item
 * opens the details screen with a shared poster transition.
 */
package com.renridor.fragment;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SearchView;
import androidx.leanback.widget.HorizontalGridView;
import androidx.lifecycle.ViewModelProviders;

import com.renridor.R;
import com.renridor.activities.MovieDetailsActivity;
import com.renridor.adapter.MovieAdapter;
import com.renridor.database.category.CategoryViewModel;
import com.renridor.database.vod.VodViewModel;
import com.renridor.model.LiveStream;
import com.renridor.model.VodCategory;
import com.renridor.utils.AppSettings;
import com.renridor.viewmodel.ViewModelFactory;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

public class MoviesFragment extends BaseFragment implements MovieAdapter.OnItemClickListener {

    SearchView searchView;
    ViewModelFactory viewModelFactory;
    HorizontalGridView mMoviesRV;
    RadioGroup radioGroup;

    String currentQuery;
    MovieAdapter movieAdapter;
    VodViewModel movieViewModel;
    private CategoryViewModel seriesViewModel;

    /**
     * Builds one radio button per category and uses the list index as the view id, so the first
     * category gets id 0 and the third gets id 2; check(0) relies on this.
     */
    void populateRadioGroup(final List<VodCategory> cats) {
        for (int i = 0; i < cats.size(); i++) {
            // inflate a radio button for each category
            final RadioButton packageBtn = (RadioButton) LayoutInflater.from(getActivity())
                    .inflate(R.layout.package_item, radioGroup, false);

            packageBtn.setText(cats.get(i).getCategoryName());
            packageBtn.setId(i);
            final RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            // Left, top and right margins are 3dp converted to pixels for the current display; the
            // bottom margin is zero.
            params.setMargins(AppSettings.dpToPx(getActivity(), 3f),
                    AppSettings.dpToPx(getActivity(), 3f),
                    AppSettings.dpToPx(getActivity(), 3f),
                    0);

            // add the new radiobutton to the radiogroup
            radioGroup.addView(packageBtn, params);
        }
        // The listener is attached before check(0) so that the initial selection reaches it. An
        // empty list adds no buttons and leaves nothing checked or focused.
        radioGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, cats));

        if (cats.size() > 0) {
            radioGroup.check(0);
            radioGroup.requestFocus();
        }
    }

    void showKeyboard(View view) {
        final InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The service lookup can return null, and then no keyboard is shown.
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    void searchMovies(String query) {
        movieViewModel.searchByName(query);
        // Old observers are removed first so that repeated searches don't stack MoviesObserver
        // instances that would each receive every later result.
        movieViewModel.getSearchResults().removeObservers(getViewLifecycleOwner());
        movieViewModel.getSearchResults().observe(getViewLifecycleOwner(), new MoviesObserver(this));
    }

    private void setupSearchView() {
        EditText searchText = searchView.findViewById(R.id.search_src_text);
        searchText.setTextColor(getResources().getColor(R.color.colorPrimary));
        searchText.setHintTextColor(getResources().getColor(R.color.grey_light));
        ImageView cancelButton = searchView.findViewById(R.id.search_close_btn);
        cancelButton.setImageResource(R.drawable.ic_close_white_24dp);
        ImageView searchButton = searchView.findViewById(R.id.search_button);
        searchButton.setImageResource(R.drawable.ic_search_white_24dp);
        // Expanding the search view and then clearing focus keeps the text field visible without
        // it taking focus when the screen opens.
        searchView.setIconified(false);
        searchView.clearFocus();
        searchView.setOnQueryTextListener(new QueryTextListener(this));
        searchView.setOnQueryTextFocusChangeListener(new QueryFocusListener(this));
    }

    private void loadSeries() {
        seriesViewModel.loadCategories();
        // Observing through the view lifecycle owner ties the observer to the fragment's view, so
        // it stops when that view is destroyed.
        seriesViewModel.getCategories().observe(getViewLifecycleOwner(), new VodCategoryObserver(this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both view models come from viewModelFactory, so it must already be set by the injection
        // in onCreate. The setup calls below use these fields, so they must run after this.
        movieViewModel = ViewModelProviders.of(this, viewModelFactory).get(VodViewModel.class);
        seriesViewModel = ViewModelProviders.of(this, viewModelFactory).get(CategoryViewModel.class);

        setupRecyclerView();
        setupSearchView();
        loadSeries();
    }

    @Override
    public void onMovieItemClick(View view, int position) {
        LiveStream movie = movieAdapter.getItem(position);
        Intent i = new Intent(getActivity(), MovieDetailsActivity.class);
        // The details screen gets the stream id as a string under the "id" extra, and the poster
        // view is the shared element of the transition.
        i.putExtra("id", movie.getStreamId().toString());

        startActivity(
                i,
                ActivityOptions.makeSceneTransitionAnimation(
                        getActivity(),
                        view.findViewById(R.id.iv_poster),
                        getString(R.string.transition_poster)
                ).toBundle());
    }
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection here fills the dependencies before onViewCreated needs viewModelFactory.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragmen_movies;
    }

    public void setupRecyclerView() {
        movieAdapter = new MovieAdapter(getActivity(), this);
        mMoviesRV.setAdapter(movieAdapter);
        // Items are laid out in two horizontally scrolling rows, and setHasFixedSize tells the
        // grid that its size does not change with adapter content.
        mMoviesRV.setNumRows(2);
        mMoviesRV.setHasFixedSize(true);
    }
}

/*
 * Builds the series screen once its view exists. View models come from the injected factory, so
 * onCreate's injection must run before onViewCreated. The observed categories become radio
 * buttons, and the checked category's series fill a two-row horizontal grid. The static helpers
 * take the fragment and work on its package-visible fields. A poster click opens
 * SeriesDetailsActivity with the series id and a shared poster transition.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SearchView;
import androidx.leanback.widget.HorizontalGridView;
import androidx.lifecycle.ViewModelProviders;

import com.renridor.R;
import com.renridor.activities.SeriesDetailsActivity;
import com.renridor.adapter.SeriesAdapter;
import com.renridor.database.series.SeriesViewModel;
import com.renridor.database.seriescat.SeriesCatViewModel;
import com.renridor.model.Series;
import com.renridor.model.SeriesCategory;
import com.renridor.utils.AppSettings;
import com.renridor.viewmodel.ViewModelFactory;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

/** Series browser: one radio button per series category, that category's series, name search. */
public class SeriesFragment extends BaseFragment implements SeriesAdapter.OnItemClickListener {

    /**
     * Read in onViewCreated, so this and the other view fields must be bound by then.
     */
    SearchView searchView;
    /**
     * Set by injection in onCreate; used by both ViewModelProviders calls.
     */
    ViewModelFactory viewModelFactory;
    HorizontalGridView mSeriesRV;
    RadioGroup radioGroup;

    SeriesAdapter seriesAdapter;
    SeriesViewModel seriesViewModel;
    private SeriesCatViewModel categoryViewModel;

    /**
     * Adds one radio button per category, and each button's id is that category's index so an id
     * maps back to cats. Existing buttons are not removed, so a second call appends another set
     * with the same ids.
     */
    static void showCategories(SeriesFragment fragment, List<SeriesCategory> cats) {
        for (int i = 0; i < cats.size(); i++) {
            final RadioButton packageBtn = (RadioButton) LayoutInflater.from(fragment.getActivity())
                    .inflate(R.layout.package_item, fragment.radioGroup, false);
            packageBtn.setText(cats.get(i).getCategoryName());
            // Id equals index: category 0 gets id 0, and category 5 gets id 5.
            packageBtn.setId(i);
            final RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // The same 3f goes to left, top and right; the bottom margin is 0.
            params.setMargins(AppSettings.dpToPx(fragment.getActivity(), 3f),
                    AppSettings.dpToPx(fragment.getActivity(), 3f),
                    AppSettings.dpToPx(fragment.getActivity(), 3f),
                    0);
            fragment.radioGroup.addView(packageBtn, params);
        }
        // Set after the buttons are added, so adding them fires nothing. Set before check(0), so
        // that first check loads category 0.
        fragment.radioGroup.setOnCheckedChangeListener(new CategoryCheckListener(fragment, cats));

        // With no categories nothing is checked, no series load and the grid stays empty.
        if (cats.size() > 0) {
            fragment.radioGroup.check(0);
            fragment.radioGroup.requestFocus();
        }
    }

    /**
     * The category is requested first and then observed. Each call adds another
     * SeriesAdapterRefreshObserver for the view lifecycle.
     */
    static void loadCategory(SeriesFragment fragment, String categoryId) {
        fragment.seriesViewModel.loadByCategory(categoryId);
        fragment.seriesViewModel.getCategorySeries().observe(fragment.getViewLifecycleOwner(), new SeriesAdapterRefreshObserver(fragment));
    }

    static void handleFocus(SeriesFragment fragment, View view) {
        final InputMethodManager imm = (InputMethodManager) fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null; flag 0 asks for the keyboard without forcing it.
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * Loads every series and observes them with SeriesAdapterObserver, not the per-category
     * observer.
     */
    void showAllSeries() {
        seriesViewModel.loadAll();
        seriesViewModel.getAllSeries().observe(getViewLifecycleOwner(), new SeriesAdapterObserver(this));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills viewModelFactory before onViewCreated creates the view models.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both view models are scoped to this fragment, so they outlive a configuration change of
        // its view.
        seriesViewModel = ViewModelProviders.of(this, viewModelFactory).get(SeriesViewModel.class);
        categoryViewModel = ViewModelProviders.of(this, viewModelFactory).get(SeriesCatViewModel.class);

        seriesAdapter = new SeriesAdapter(getActivity(), this);
        mSeriesRV.setAdapter(seriesAdapter);
        // Posters are laid out in two rows; fixed size tells RecyclerView that item changes do not
        // resize the grid.
        mSeriesRV.setNumRows(2);
        mSeriesRV.setHasFixedSize(true);

        // Expanding the box can give it focus; clearFocus drops it so the keyboard does not open
        // at once.
        searchView.setIconified(false);
        searchView.clearFocus();
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        searchView.setOnQueryTextFocusChangeListener(new SeriesFocusListener(this));

        categoryViewModel.loadCategories();
        // Observed with the view lifecycle owner, so the observer goes away with the view and a
        // new one is added when the view is created again.
        categoryViewModel.getCategories().observe(getViewLifecycleOwner(), new CategoryObserver(this));
    }

    @Override
    public void onSeriesItemClick(View view, int position) {
        Series series = seriesAdapter.getItem(position);
        Intent i = new Intent(getActivity(), SeriesDetailsActivity.class);
        // The id goes as a string extra under "id"; a null id makes toString throw.
        i.putExtra("id", series.getSeriesId().toString());
        // The iv_poster view of the clicked cell is the shared element, paired with the
        // transition_poster name.
        startActivity(i, ActivityOptions.makeSceneTransitionAnimation(getActivity(),
                view.findViewById(R.id.iv_poster),
                getString(R.string.transition_poster)).toBundle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_series;
    }
}

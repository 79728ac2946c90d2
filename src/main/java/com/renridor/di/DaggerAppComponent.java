/*
 * Wires the app's object graph for Dagger and dagger-android: one Application instance, one lazily
 * built AppDatabase, seven DAOs drawn from it, and seven view-model providers gathered into a
 * class-keyed map behind a single shared ViewModelFactory. The application object receives a
 * dispatching injector that looks up an activity's class and makes a fresh per-activity
 * subcomponent; five of those activity subcomponents also carry a class-keyed fragment injector
 * for three fragment types. Each activity or fragment subcomponent writes the shared
 * ViewModelFactory or a fragment injector into the target's fields. The static Builder must be
 * given both the Application and a DatabaseModule before build(), and initialize() must create
 * providers in dependency order because each factory captures the providers built before it.
 */
package com.renridor.di;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.renridor.QuickPlayerApp;
import com.renridor.QuickPlayerApp_MembersInjector;
import com.renridor.activities.BaseActivity_MembersInjector;
import com.renridor.activities.LiveActivity;
import com.renridor.activities.LiveActivity_MembersInjector;
import com.renridor.activities.MainActivity;
import com.renridor.activities.MainActivity_MembersInjector;
import com.renridor.activities.MovieDetailsActivity;
import com.renridor.activities.SeriesDetailsActivity;
import com.renridor.activities.SettingsActivity;
import com.renridor.activities.SplashScreen;
import com.renridor.activities.SplashScreen_MembersInjector;
import com.renridor.activities.StreamsActivity;
import com.renridor.activities.StreamsActivity_MembersInjector;
import com.renridor.activities.VodActivity;
import com.renridor.database.AppDatabase;
import com.renridor.database.category.CategoryDao;
import com.renridor.database.category.CategoryViewModel;
import com.renridor.database.category.CategoryViewModelFactory;
import com.renridor.database.itemsettings.ItemSettingsDaoBase;
import com.renridor.database.itemsettings.ItemSettingsViewModel;
import com.renridor.database.itemsettings.ItemSettingsViewModelFactory;
import com.renridor.database.live.LiveDaoBase;
import com.renridor.database.live.LiveViewModel;
import com.renridor.database.live.LiveViewModelFactory;
import com.renridor.database.livecat.LiveCatDao;
import com.renridor.database.livecat.LiveCatViewModel;
import com.renridor.database.livecat.LiveCatViewModelFactory;
import com.renridor.database.series.SeriesDao;
import com.renridor.database.series.SeriesViewModel;
import com.renridor.database.series.SeriesViewModel_Factory;
import com.renridor.database.seriescat.SeriesCatDao;
import com.renridor.database.seriescat.SeriesCatViewModel;
import com.renridor.database.seriescat.SeriesCatViewModel_Factory;
import com.renridor.database.vod.VodDao;
import com.renridor.database.vod.VodViewModel;
import com.renridor.database.vod.VodViewModelFactory;
import com.renridor.viewmodel.ViewModelFactory;
import com.renridor.di.ViewModelFactory_Factory;
import com.renridor.di2.AppDatabaseFactory;
import com.renridor.di2.CategoryDaoFactory;
import com.renridor.di2.DatabaseModule;
import com.renridor.di2.ItemSettingsDaoFactory;
import com.renridor.di2.LiveActivityInjector;
import com.renridor.di2.LiveCatDaoFactory;
import com.renridor.di2.LiveDaoFactory;
import com.renridor.di2.MainActivityInjector;
import com.renridor.di2.MovieDetailsActivityInjector;
import com.renridor.di2.MoviesFragmentInjector;
import com.renridor.di2.OnDemandFragmentInjector;
import com.renridor.di2.SeriesCatDaoFactory;
import com.renridor.di2.SeriesDaoFactory;
import com.renridor.di2.SeriesDetailsActivityInjector;
import com.renridor.di2.SeriesFragmentInjector;
import com.renridor.di2.SettingsActivityInjector;
import com.renridor.di2.SplashScreenInjector;
import com.renridor.di2.StreamsActivityInjector;
import com.renridor.di2.VodActivityInjector;
import com.renridor.di2.VodDaoFactory;
import com.renridor.fragment.MoviesFragment;
import com.renridor.fragment.MoviesFragment_MembersInjector;
import com.renridor.fragment.OnDemandFragment;
import com.renridor.fragment.OnDemandFragment_MembersInjector;
import com.renridor.fragment.SeriesFragment;
import com.renridor.fragment.SeriesFragment_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Holds every provider as a field so activity and fragment subcomponents, which are inner classes,
 * can reach the same singletons through DaggerAppComponent.this. A second component built from
 * another Builder gets its own database, DAOs and ViewModelFactory.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wraps the Application passed to Builder.application(); every get() returns that same object,
   * and it is the only input to the database provider.
   */
  private Provider<Application> applicationProvider;

  /**
   * Scoped through DoubleCheck, so the database is created on the first get() and the same
   * instance is returned afterwards, including to all seven DAO providers.
   */
  private Provider<AppDatabase> appDatabaseProvider;

  /**
   * Each DAO provider below is wrapped in DoubleCheck and fed by appDatabaseProvider, so asking
   * for any DAO the first time also builds the database if no earlier call has.
   */
  private Provider<LiveDaoBase> movieDaoProvider;

  /**
   * The seven factory fields like this one are unscoped: each get() can build a new view model
   * around the single scoped DAO that its provider field returns.
   */
  private LiveViewModelFactory movieDao;

  private Provider<LiveCatDao> seriesDaoProvider;

  private LiveCatViewModelFactory seriesDao;

  private Provider<VodDao> episodeDaoProvider;

  private VodViewModelFactory episodeDao;

  private Provider<CategoryDao> favoriteDaoProvider;

  private CategoryViewModelFactory favoriteDao;

  private Provider<SeriesDao> streamDaoProvider;

  private SeriesViewModel_Factory streamDao;

  private Provider<SeriesCatDao> settingsDaoProvider;

  private SeriesCatViewModel_Factory settingsDao;

  private Provider<ItemSettingsDaoBase> recentDaoProvider;

  private ItemSettingsViewModelFactory recentDao;

  /**
   * Maps a view-model class to the provider that builds it; the shared ViewModelFactory receives
   * this map, so a view-model class absent from it has no entry for the factory to use.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProvidersMap;

  /**
   * Scoped, so MainActivity, SplashScreen, LiveActivity and the three fragments all receive one
   * identical ViewModelFactory object.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * These builder providers are anonymous classes whose get() returns a brand-new subcomponent
   * builder, so every activity or fragment injection starts from an unseeded builder and no state
   * leaks between instances.
   */
  private Provider<MainActivityInjector.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<SplashScreenInjector.Builder> splashScreenSubcomponentBuilderProvider;

  private Provider<StreamsActivityInjector.Builder> streamsActivitySubcomponentBuilderProvider;

  private Provider<MovieDetailsActivityInjector.Builder>
      movieDetailsActivitySubcomponentBuilderProvider;

  private Provider<SeriesDetailsActivityInjector.Builder>
      seriesDetailsActivitySubcomponentBuilderProvider;

  private Provider<VodActivityInjector.Builder> vodActivitySubcomponentBuilderProvider;

  private Provider<LiveActivityInjector.Builder> liveActivitySubcomponentBuilderProvider;

  private Provider<SettingsActivityInjector.Builder> settingsActivitySubcomponentBuilderProvider;

  private Provider<MoviesFragmentInjector.Builder> moviesFragmentSubcomponentBuilderProvider;

  private Provider<SeriesFragmentInjector.Builder> seriesFragmentSubcomponentBuilderProvider;

  private Provider<OnDemandFragmentInjector.Builder> onDemandFragmentSubcomponentBuilderProvider;

  /**
   * Only reachable through Builder.build(), which has already rejected a missing Application or
   * DatabaseModule, so initialize() can read both without null checks.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for the app: callers chain application(...) and appModule(...) and then build(),
   * followed by inject(QuickPlayerApp) to install the activity injector.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The order of the assignments matters for the data providers: applicationProvider must exist
   * before appDatabaseProvider, the database before every DAO, every DAO before its view-model
   * factory, and all seven factories before the map and the ViewModelFactory. Each create() call
   * captures the current field value, so moving a line above its dependency would capture null.
   * The subcomponent builder providers read no fields when created, so their position is free.
   */
  private void initialize(final Builder builder) {
    // Eight activity builder providers are set here; they only matter once activityInjectorMap()
    // puts them under their activity classes.
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<MainActivityInjector.Builder>() {
          @Override
          public MainActivityInjector.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    this.splashScreenSubcomponentBuilderProvider =
        new Provider<SplashScreenInjector.Builder>() {
          @Override
          public SplashScreenInjector.Builder get() {
            return new SplashScreenSubcomponentBuilder();
          }
        };
    this.streamsActivitySubcomponentBuilderProvider =
        new Provider<StreamsActivityInjector.Builder>() {
          @Override
          public StreamsActivityInjector.Builder get() {
            return new StreamsActivitySubcomponentBuilder();
          }
        };
    this.movieDetailsActivitySubcomponentBuilderProvider =
        new Provider<MovieDetailsActivityInjector.Builder>() {
          @Override
          public MovieDetailsActivityInjector.Builder get() {
            return new MovieDetailsActivitySubcomponentBuilder();
          }
        };
    this.seriesDetailsActivitySubcomponentBuilderProvider =
        new Provider<SeriesDetailsActivityInjector.Builder>() {
          @Override
          public SeriesDetailsActivityInjector.Builder get() {
            return new SeriesDetailsActivitySubcomponentBuilder();
          }
        };
    this.vodActivitySubcomponentBuilderProvider =
        new Provider<VodActivityInjector.Builder>() {
          @Override
          public VodActivityInjector.Builder get() {
            return new VodActivitySubcomponentBuilder();
          }
        };
    this.liveActivitySubcomponentBuilderProvider =
        new Provider<LiveActivityInjector.Builder>() {
          @Override
          public LiveActivityInjector.Builder get() {
            return new LiveActivitySubcomponentBuilder();
          }
        };
    this.settingsActivitySubcomponentBuilderProvider =
        new Provider<SettingsActivityInjector.Builder>() {
          @Override
          public SettingsActivityInjector.Builder get() {
            return new SettingsActivitySubcomponentBuilder();
          }
        };
    // InstanceFactory keeps the exact Application from the builder rather than building one, so
    // the database is created against the app's own context.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // AppDatabaseFactory receives the module instance and the application provider; DoubleCheck
    // makes the result a per-component singleton that is built lazily, not during initialize().
    this.appDatabaseProvider =
        DoubleCheck.provider(
            AppDatabaseFactory.create(builder.appModule, applicationProvider));

    // Example of the sharing: the first call to movieDaoProvider.get() triggers
    // appDatabaseProvider.get(), which builds the database; a later seriesDaoProvider.get() builds
    // its DAO from that already-created database instead of opening a second one.
    this.movieDaoProvider =
        DoubleCheck.provider(LiveDaoFactory.create(builder.appModule, appDatabaseProvider));
    // The factory is handed the DAO provider rather than a DAO, so the DAO, and with it the
    // database, is only created when a LiveViewModel is first requested.
    this.movieDao = LiveViewModelFactory.create(movieDaoProvider);
    this.seriesDaoProvider =
        DoubleCheck.provider(
            LiveCatDaoFactory.create(builder.appModule, appDatabaseProvider));
    this.seriesDao = LiveCatViewModelFactory.create(seriesDaoProvider);
    this.episodeDaoProvider =
        DoubleCheck.provider(VodDaoFactory.create(builder.appModule, appDatabaseProvider));
    this.episodeDao = VodViewModelFactory.create(episodeDaoProvider);
    this.favoriteDaoProvider =
        DoubleCheck.provider(
            CategoryDaoFactory.create(builder.appModule, appDatabaseProvider));
    this.favoriteDao = CategoryViewModelFactory.create(favoriteDaoProvider);
    this.streamDaoProvider =
        DoubleCheck.provider(
            SeriesDaoFactory.create(builder.appModule, appDatabaseProvider));
    this.streamDao = SeriesViewModel_Factory.create(streamDaoProvider);
    this.settingsDaoProvider =
        DoubleCheck.provider(
            SeriesCatDaoFactory.create(builder.appModule, appDatabaseProvider));
    this.settingsDao = SeriesCatViewModel_Factory.create(settingsDaoProvider);
    this.recentDaoProvider =
        DoubleCheck.provider(
            ItemSettingsDaoFactory.create(builder.appModule, appDatabaseProvider));
    this.recentDao = ItemSettingsViewModelFactory.create(recentDaoProvider);
    // Seven entries are put, matching the size hint of 7 given to builder(). The raw Provider
    // casts let a provider of one concrete view-model type sit under the map's Provider<ViewModel>
    // value type; the compiler does not check these casts, so each class key must be paired with
    // the factory that really builds that class.
    this.viewModelProvidersMap =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(7)
            .put(LiveViewModel.class, (Provider) movieDao)
            .put(LiveCatViewModel.class, (Provider) seriesDao)
            .put(VodViewModel.class, (Provider) episodeDao)
            .put(CategoryViewModel.class, (Provider) favoriteDao)
            .put(SeriesViewModel.class, (Provider) streamDao)
            .put(SeriesCatViewModel.class, (Provider) settingsDao)
            .put(ItemSettingsViewModel.class, (Provider) recentDao)
            .build();

    // Built after the map because ViewModelFactory_Factory captures the map provider at this
    // point.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(ViewModelFactory_Factory.create(viewModelProvidersMap));
    // The three fragment builder providers are set after the data providers but are only used
    // through the fragment maps inside activity subcomponents, so their place in initialize()
    // carries no dependency.
    this.moviesFragmentSubcomponentBuilderProvider =
        new Provider<MoviesFragmentInjector.Builder>() {
          @Override
          public MoviesFragmentInjector.Builder get() {
            return new MoviesFragmentSubcomponentBuilder();
          }
        };
    this.seriesFragmentSubcomponentBuilderProvider =
        new Provider<SeriesFragmentInjector.Builder>() {
          @Override
          public SeriesFragmentInjector.Builder get() {
            return new SeriesFragmentSubcomponentBuilder();
          }
        };
    this.onDemandFragmentSubcomponentBuilderProvider =
        new Provider<OnDemandFragmentInjector.Builder>() {
          @Override
          public OnDemandFragmentInjector.Builder get() {
            return new OnDemandFragmentSubcomponentBuilder();
          }
        };
  }

  /**
   * Must be called once the component is built; it is the only path in this component that gives
   * QuickPlayerApp its activity injector.
   */
  @Override
  public void inject(QuickPlayerApp quickPlayerApp) {
    injectQuickPlayerApp(quickPlayerApp);
  }

  /**
   * Writes a freshly built DispatchingAndroidInjector<Activity> into the app's activityInjector
   * field and returns the same instance so the call can be chained.
   */
  private QuickPlayerApp injectQuickPlayerApp(QuickPlayerApp instance) {
    QuickPlayerApp_MembersInjector.injectActivityInjector(
        instance, dispatchingActivityInjector());
    return instance;
  }

  /**
   * The class-keyed map drives lookup; the second map, keyed by class name strings, is passed
   * empty, so only activities listed in activityInjectorMap() can be injected through this
   * dispatcher.
   */
  private DispatchingAndroidInjector<Activity> dispatchingActivityInjector() {
    return DispatchingAndroidInjector_Factory.<Activity>newInstance(
        (Map) activityInjectorMap(), Collections.emptyMap());
  }

  /**
   * Builds a new map on every call with eight entries, matching the capacity hint of 8. Each value
   * is a provider of a subcomponent builder, which dagger-android treats as an
   * AndroidInjector.Factory through the raw cast.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      activityInjectorMap() {
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(
            8)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
        .put(SplashScreen.class, (Provider) splashScreenSubcomponentBuilderProvider)
        .put(StreamsActivity.class, (Provider) streamsActivitySubcomponentBuilderProvider)
        .put(MovieDetailsActivity.class, (Provider) movieDetailsActivitySubcomponentBuilderProvider)
        .put(
            SeriesDetailsActivity.class, (Provider) seriesDetailsActivitySubcomponentBuilderProvider)
        .put(VodActivity.class, (Provider) vodActivitySubcomponentBuilderProvider)
        .put(LiveActivity.class, (Provider) liveActivitySubcomponentBuilderProvider)
        .put(SettingsActivity.class, (Provider) settingsActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * dagger-android calls seedInstance with the activity and then build(); the seeded field exists
   * only to let build() refuse to run without it.
   */
  final class MainActivitySubcomponentBuilder extends MainActivityInjector.Builder {
    private MainActivity activity;

    /**
     * Throws IllegalStateException naming MainActivity when seedInstance was never called, so a
     * subcomponent is never made for an unknown target.
     */
    @Override
    public MainActivityInjector build() {
      if (activity == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponent(this);
    }

    /**
     * checkNotNull throws at once on a null activity, so a null never reaches build().
     */
    @Override
    public void seedInstance(MainActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Keeps nothing from its builder; its sole job is to set MainActivity's injected field from the
   * outer component's scoped provider.
   */
  private final class MainActivitySubcomponent implements MainActivityInjector {
    private MainActivitySubcomponent(MainActivitySubcomponentBuilder builder) {}

    /**
     * MainActivity gets only the shared ViewModelFactory, through its injectComponent setter, and
     * no fragment injector.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectComponent(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }
  }

  /**
   * Same seed-then-build contract as the other builders, here for SplashScreen.
   */
  final class SplashScreenSubcomponentBuilder extends SplashScreenInjector.Builder {
    private SplashScreen screen;

    @Override
    public SplashScreenInjector build() {
      if (screen == null) {
        throw new IllegalStateException(SplashScreen.class.getCanonicalName() + " must be set");
      }
      return new SplashScreenSubcomponent(this);
    }

    @Override
    public void seedInstance(SplashScreen screen) {
      this.screen = Preconditions.checkNotNull(screen);
    }
  }

  /**
   * Gives SplashScreen both a fragment dispatching injector and the shared ViewModelFactory.
   */
  private final class SplashScreenSubcomponent implements SplashScreenInjector {
    private SplashScreenSubcomponent(SplashScreenSubcomponentBuilder builder) {}

    /**
     * Wraps a newly built fragment map; classes outside MoviesFragment, SeriesFragment and
     * OnDemandFragment have no entry, and the string-keyed map is left empty.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          (Map) fragmentInjectorMap(), Collections.emptyMap());
    }

    /**
     * Sets the BaseActivity field first and then the SplashScreen field; both writes happen inside
     * inject(), before the method returns to the caller.
     */
    private SplashScreen injectSplashScreen(SplashScreen instance) {
      BaseActivity_MembersInjector.injectDispatchingInjector(instance, fragmentInjector());
      SplashScreen_MembersInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Three entries, matching the capacity hint; each value is an outer-component provider that
     * makes a new fragment builder per injection.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorMap() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(
              3)
          .put(MoviesFragment.class, (Provider) moviesFragmentSubcomponentBuilderProvider)
          .put(SeriesFragment.class, (Provider) seriesFragmentSubcomponentBuilderProvider)
          .put(OnDemandFragment.class, (Provider) onDemandFragmentSubcomponentBuilderProvider)
          .build();
    }

    @Override
    public void inject(SplashScreen screen) {
      injectSplashScreen(screen);
    }
  }

  /**
   * Same seed-then-build contract, for StreamsActivity.
   */
  final class StreamsActivitySubcomponentBuilder extends StreamsActivityInjector.Builder {
    private StreamsActivity activity;

    @Override
    public StreamsActivityInjector build() {
      if (activity == null) {
        throw new IllegalStateException(StreamsActivity.class.getCanonicalName() + " must be set");
      }
      return new StreamsActivitySubcomponent(this);
    }

    @Override
    public void seedInstance(StreamsActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Injects StreamsActivity with fragment injectors only; it receives no ViewModelFactory here.
   */
  private final class StreamsActivitySubcomponent implements StreamsActivityInjector {
    private StreamsActivitySubcomponent(StreamsActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          (Map) fragmentInjectorMap(), Collections.emptyMap());
    }

    /**
     * fragmentInjector() is called twice, so the BaseActivity field and the StreamsActivity field
     * each hold their own DispatchingAndroidInjector, both built from equal three-entry maps.
     */
    private StreamsActivity injectStreamsActivity(StreamsActivity instance) {
      BaseActivity_MembersInjector.injectDispatchingInjector(instance, fragmentInjector());
      // This second call builds a new map and dispatcher rather than reusing the one passed on the
      // line above.
      StreamsActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      return instance;
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorMap() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(
              3)
          .put(MoviesFragment.class, (Provider) moviesFragmentSubcomponentBuilderProvider)
          .put(SeriesFragment.class, (Provider) seriesFragmentSubcomponentBuilderProvider)
          .put(OnDemandFragment.class, (Provider) onDemandFragmentSubcomponentBuilderProvider)
          .build();
    }

    @Override
    public void inject(StreamsActivity activity) {
      injectStreamsActivity(activity);
    }
  }

  /**
   * Same seed-then-build contract, for MovieDetailsActivity.
   */
  final class MovieDetailsActivitySubcomponentBuilder
      extends MovieDetailsActivityInjector.Builder {
    private MovieDetailsActivity activity;

    @Override
    public MovieDetailsActivityInjector build() {
      if (activity == null) {
        throw new IllegalStateException(
            MovieDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new MovieDetailsActivitySubcomponent(this);
    }

    @Override
    public void seedInstance(MovieDetailsActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Supplies MovieDetailsActivity with the fragment dispatching injector only.
   */
  private final class MovieDetailsActivitySubcomponent implements MovieDetailsActivityInjector {
    private MovieDetailsActivitySubcomponent(MovieDetailsActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          (Map) fragmentInjectorMap(), Collections.emptyMap());
    }

    /**
     * Only the BaseActivity field is written; MovieDetailsActivity gets no view-model factory from
     * this component.
     */
    private MovieDetailsActivity injectMovieDetailsActivity(MovieDetailsActivity instance) {
      BaseActivity_MembersInjector.injectDispatchingInjector(instance, fragmentInjector());
      return instance;
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorMap() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(
              3)
          .put(MoviesFragment.class, (Provider) moviesFragmentSubcomponentBuilderProvider)
          .put(SeriesFragment.class, (Provider) seriesFragmentSubcomponentBuilderProvider)
          .put(OnDemandFragment.class, (Provider) onDemandFragmentSubcomponentBuilderProvider)
          .build();
    }

    @Override
    public void inject(MovieDetailsActivity activity) {
      injectMovieDetailsActivity(activity);
    }
  }

  /**
   * Same seed-then-build contract, for SeriesDetailsActivity.
   */
  final class SeriesDetailsActivitySubcomponentBuilder
      extends SeriesDetailsActivityInjector.Builder {
    private SeriesDetailsActivity activity;

    @Override
    public SeriesDetailsActivityInjector build() {
      if (activity == null) {
        throw new IllegalStateException(
            SeriesDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new SeriesDetailsActivitySubcomponent(this);
    }

    @Override
    public void seedInstance(SeriesDetailsActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Supplies SeriesDetailsActivity with the fragment dispatching injector only, using the same
   * three fragment entries as the other activities.
   */
  private final class SeriesDetailsActivitySubcomponent implements SeriesDetailsActivityInjector {
    private SeriesDetailsActivitySubcomponent(SeriesDetailsActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          (Map) fragmentInjectorMap(), Collections.emptyMap());
    }

    private SeriesDetailsActivity injectSeriesDetailsActivity(SeriesDetailsActivity instance) {
      BaseActivity_MembersInjector.injectDispatchingInjector(instance, fragmentInjector());
      return instance;
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorMap() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(
              3)
          .put(MoviesFragment.class, (Provider) moviesFragmentSubcomponentBuilderProvider)
          .put(SeriesFragment.class, (Provider) seriesFragmentSubcomponentBuilderProvider)
          .put(OnDemandFragment.class, (Provider) onDemandFragmentSubcomponentBuilderProvider)
          .build();
    }

    @Override
    public void inject(SeriesDetailsActivity activity) {
      injectSeriesDetailsActivity(activity);
    }
  }

  /**
   * Same seed-then-build contract, for VodActivity.
   */
  final class VodActivitySubcomponentBuilder extends VodActivityInjector.Builder {
    private VodActivity activity;

    @Override
    public VodActivityInjector build() {
      if (activity == null) {
        throw new IllegalStateException(VodActivity.class.getCanonicalName() + " must be set");
      }
      return new VodActivitySubcomponent(this);
    }

    @Override
    public void seedInstance(VodActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Supplies VodActivity with the fragment dispatching injector only.
   */
  private final class VodActivitySubcomponent implements VodActivityInjector {
    private VodActivitySubcomponent(VodActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          (Map) fragmentInjectorMap(), Collections.emptyMap());
    }

    private VodActivity injectVodActivity(VodActivity instance) {
      BaseActivity_MembersInjector.injectDispatchingInjector(instance, fragmentInjector());
      return instance;
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorMap() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(
              3)
          .put(MoviesFragment.class, (Provider) moviesFragmentSubcomponentBuilderProvider)
          .put(SeriesFragment.class, (Provider) seriesFragmentSubcomponentBuilderProvider)
          .put(OnDemandFragment.class, (Provider) onDemandFragmentSubcomponentBuilderProvider)
          .build();
    }

    @Override
    public void inject(VodActivity activity) {
      injectVodActivity(activity);
    }
  }

  /**
   * Same seed-then-build contract, for LiveActivity.
   */
  final class LiveActivitySubcomponentBuilder extends LiveActivityInjector.Builder {
    private LiveActivity activity;

    @Override
    public LiveActivityInjector build() {
      if (activity == null) {
        throw new IllegalStateException(LiveActivity.class.getCanonicalName() + " must be set");
      }
      return new LiveActivitySubcomponent(this);
    }

    @Override
    public void seedInstance(LiveActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Like SplashScreen's subcomponent, gives the activity a fragment injector and the shared
   * ViewModelFactory.
   */
  private final class LiveActivitySubcomponent implements LiveActivityInjector {
    private LiveActivitySubcomponent(LiveActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          (Map) fragmentInjectorMap(), Collections.emptyMap());
    }

    /**
     * The ViewModelFactory written here is the same scoped object that MainActivity, SplashScreen
     * and the fragments receive, so view models built through it share the single set of DAOs.
     */
    private LiveActivity injectLiveActivity(LiveActivity instance) {
      BaseActivity_MembersInjector.injectDispatchingInjector(instance, fragmentInjector());
      LiveActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorMap() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(
              3)
          .put(MoviesFragment.class, (Provider) moviesFragmentSubcomponentBuilderProvider)
          .put(SeriesFragment.class, (Provider) seriesFragmentSubcomponentBuilderProvider)
          .put(OnDemandFragment.class, (Provider) onDemandFragmentSubcomponentBuilderProvider)
          .build();
    }

    @Override
    public void inject(LiveActivity activity) {
      injectLiveActivity(activity);
    }
  }

  /**
   * Same seed-then-build contract, for SettingsActivity.
   */
  final class SettingsActivitySubcomponentBuilder extends SettingsActivityInjector.Builder {
    private SettingsActivity activity;

    @Override
    public SettingsActivityInjector build() {
      if (activity == null) {
        throw new IllegalStateException(SettingsActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingsActivitySubcomponent(this);
    }

    @Override
    public void seedInstance(SettingsActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Supplies SettingsActivity with the fragment dispatching injector only.
   */
  private final class SettingsActivitySubcomponent implements SettingsActivityInjector {
    private SettingsActivitySubcomponent(SettingsActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          (Map) fragmentInjectorMap(), Collections.emptyMap());
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      BaseActivity_MembersInjector.injectDispatchingInjector(instance, fragmentInjector());
      return instance;
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorMap() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(
              3)
          .put(MoviesFragment.class, (Provider) moviesFragmentSubcomponentBuilderProvider)
          .put(SeriesFragment.class, (Provider) seriesFragmentSubcomponentBuilderProvider)
          .put(OnDemandFragment.class, (Provider) onDemandFragmentSubcomponentBuilderProvider)
          .build();
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }
  }

  /**
   * Reached through the MoviesFragment entry of an activity's fragment map; dagger-android seeds
   * it with the fragment and then calls build().
   */
  final class MoviesFragmentSubcomponentBuilder extends MoviesFragmentInjector.Builder {
    private MoviesFragment fragment;

    @Override
    public MoviesFragmentInjector build() {
      if (fragment == null) {
        throw new IllegalStateException(MoviesFragment.class.getCanonicalName() + " must be set");
      }
      return new MoviesFragmentSubcomponent(this);
    }

    @Override
    public void seedInstance(MoviesFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Inner class of the outer component, so viewModelFactoryProvider below resolves to the outer
   * component's scoped field.
   */
  private final class MoviesFragmentSubcomponent implements MoviesFragmentInjector {
    private MoviesFragmentSubcomponent(MoviesFragmentSubcomponentBuilder builder) {}

    /**
     * Passes the shared ViewModelFactory into the fragment through its injectAdapter setter.
     */
    private MoviesFragment injectMoviesFragment(MoviesFragment instance) {
      MoviesFragment_MembersInjector.injectAdapter(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(MoviesFragment fragment) {
      injectMoviesFragment(fragment);
    }
  }

  /**
   * Same seed-then-build contract, for SeriesFragment.
   */
  final class SeriesFragmentSubcomponentBuilder extends SeriesFragmentInjector.Builder {
    private SeriesFragment fragment;

    @Override
    public SeriesFragmentInjector build() {
      if (fragment == null) {
        throw new IllegalStateException(SeriesFragment.class.getCanonicalName() + " must be set");
      }
      return new SeriesFragmentSubcomponent(this);
    }

    @Override
    public void seedInstance(SeriesFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Writes the shared ViewModelFactory into SeriesFragment through injectAdapter, as the
   * MoviesFragment subcomponent does.
   */
  private final class SeriesFragmentSubcomponent implements SeriesFragmentInjector {
    private SeriesFragmentSubcomponent(SeriesFragmentSubcomponentBuilder builder) {}

    private SeriesFragment injectSeriesFragment(SeriesFragment instance) {
      SeriesFragment_MembersInjector.injectAdapter(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(SeriesFragment fragment) {
      injectSeriesFragment(fragment);
    }
  }

  /**
   * Same seed-then-build contract, for OnDemandFragment.
   */
  final class OnDemandFragmentSubcomponentBuilder extends OnDemandFragmentInjector.Builder {
    private OnDemandFragment fragment;

    @Override
    public OnDemandFragmentInjector build() {
      if (fragment == null) {
        throw new IllegalStateException(OnDemandFragment.class.getCanonicalName() + " must be set");
      }
      return new OnDemandFragmentSubcomponent(this);
    }

    @Override
    public void seedInstance(OnDemandFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Writes the shared ViewModelFactory into OnDemandFragment through injectAdapter.
   */
  private final class OnDemandFragmentSubcomponent implements OnDemandFragmentInjector {
    private OnDemandFragmentSubcomponent(OnDemandFragmentSubcomponentBuilder builder) {}

    private OnDemandFragment injectOnDemandFragment(OnDemandFragment instance) {
      OnDemandFragment_MembersInjector.injectAdapter(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(OnDemandFragment fragment) {
      injectOnDemandFragment(fragment);
    }
  }

  /**
   * Collects the two inputs the graph needs and validates them in build(); the constructor is
   * private, so instances come only from DaggerAppComponent.builder().
   */
  static final class Builder implements AppComponent.Builder {
    /**
     * The module handed to every DAO and database factory in initialize(); appModule() sets it to
     * the same object as appModuleInstance.
     */
    private DatabaseModule appModule;

    /**
     * Required; it becomes applicationProvider's fixed value.
     */
    private Application application;

    // Instance passed to appModule(); required, and the bindings use it as appModule above.
    private DatabaseModule appModuleInstance;

    /**
     * Private so that builder() is the only way to start a component.
     */
    private Builder() {}

    /**
     * Rejects null at once with checkNotNull instead of failing later inside build().
     */
    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Stores the module in both fields, so after this call appModule and appModuleInstance refer
     * to the same object.
     */
    @Override
    public Builder appModule(DatabaseModule appModule) {
      this.appModuleInstance = Preconditions.checkNotNull(appModule);
      this.appModule = appModuleInstance;
      return this;
    }

    /**
     * Checks run in order: a missing appModule is first replaced with a new DatabaseModule, then a
     * missing Application throws, then a missing appModuleInstance throws. So a build without
     * appModule(...) still fails with the DatabaseModule message, and a successful build always
     * uses the module passed to appModule(...).
     */
    @Override
    public AppComponent build() {
      // Fills the field only when appModule() was never called, which is also the case where the
      // appModuleInstance check below throws.
      if (appModule == null) {
        this.appModule = new DatabaseModule();
      }
      // Checked before the module instance, so when both calls are missing the reported error
      // names Application.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      // appModuleInstance is set only by appModule(), so this check makes that call mandatory even
      // though the field above was defaulted.
      if (appModuleInstance == null) {
        throw new IllegalStateException(DatabaseModule.class.getCanonicalName() + " must be set");
      }
      // Control passes to the private constructor, which runs initialize() with this builder's
      // validated fields.
      return new DaggerAppComponent(this);
    }
  }
}

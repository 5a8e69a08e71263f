/*
 * Hosts five tabs: each bubble selection shows the interstitial, then replaces the fragment in the
 * home container with a new one from fragmentAt. onCreate also sets up ads (SDK start, a banner in
 * bubble_navigation, an interstitial), selects tab 0 on first creation, and sends the ads and
 * app-update requests to their callbacks. The network receiver is registered only between onStart
 * and onStop. The AdManager follows resume, pause and destroy.
 */
package com.pellenex.livecricketmatch;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.playdesitv.desitvserialapp.R;

import ads.init.MobileAdsInitializer;
import app.ads2.AdManager;
import app.ads2.ApiService;
import app.handlers.AdsResponseCallback;
import app.handlers.AppUpdatesCallback;
import app.home.CategoriesFragment;
import app.home.ChannelsFragment;
import app.home.FavouriteFragment;
import app.home.HomeFragment;
import app.home.SettingsFragment;
import app.network.NetworkReceiver;
import app.storage.Preferences;
import app.util.Api;
import base.BaseActivity;
import kotlin.Unit;
import ui.binding.BubbleNavigationBinding;

/**
 * The tab host: five bubble tabs switch the fragment in `home`. On start it fetches the ads
 * config (AdsResponseCallback stores it) and the latest release (AppUpdatesCallback), and while
 * shown it listens for the network going away. The stored provider's banner sits above the tabs and
 * its interstitial shows on a tab switch.
 */
public final class MainActivity extends BaseActivity {
    public Preferences prefsManager;
    public BubbleNavigationBinding binding;
    /**
     * Created once with the activity, so onStart and onStop register and unregister the same
     * object.
     */
    public final NetworkReceiver networkReceiver = new NetworkReceiver();
    public AdManager adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        binding = new BubbleNavigationBinding((ConstraintLayout) root, root.findViewById(R.id.tab_home),
                root.findViewById(R.id.tab_categories), root.findViewById(R.id.tab_live),
                root.findViewById(R.id.tab_favourites), root.findViewById(R.id.tab_settings),
                root.findViewById(R.id.bubble_navigation), root.findViewById(R.id.bottom_navigation),
                root.findViewById(R.id.home));
        setContentView(root);
        prefsManager = new Preferences(this);
        // The ads SDK is started before AdManager is created and loads its banner and
        // interstitial.
        MobileAdsInitializer.initialize(this);
        adManager = new AdManager(this);
        adManager.loadBanner(binding.bubbleNavigation);
        adManager.loadInterstitial();
        binding.bottomNavigation.setNavigationChangeListener((view, position) -> {
            adManager.showInterstitial();
            showTab(position);
        });
        // On recreation the fragment manager restores the shown tab's fragment, so selecting and
        // adding tab 0 again would reset the user's tab.
        if (savedInstanceState == null) {
            binding.bottomNavigation.setCurrentActiveItem(0);
            showTab(0);
        }
        // The handler is a Kotlin function type, so the lambda must return Unit.INSTANCE.
        networkReceiver.setOnDisconnected(() -> {
            Toast.makeText(this, "No internet connectivity found", Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        });
        // Both requests go out on every onCreate, recreation included.
        ApiService api = Api.service();
        api.ads().enqueue(new AdsResponseCallback(this));
        api.appUpdates().enqueue(new AppUpdatesCallback(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Android throws IllegalArgumentException when unregistering a receiver that is not
        // registered, so this call and the onStart registration must stay paired.
        unregisterReceiver(networkReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        adManager.resume();
    }

    @Override
    protected void onPause() {
        // Ads are paused before super.onPause and destroyed before super.onDestroy, the reverse of
        // resume, which runs after super.
        adManager.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        adManager.destroy();
        super.onDestroy();
    }

    /**
     * The fragment of the tab at `position`: home, categories, live TV, favourites, settings.
     */
    public Fragment fragmentAt(int position) {
        // Any position other than 1 to 4, such as 0 or 7, gives HomeFragment; every call builds a
        // new fragment, so a tab's state is not kept across switches.
        switch (position) {
            case 1:
                return new CategoriesFragment();
            case 2:
                return new ChannelsFragment();
            case 3:
                return new FavouriteFragment();
            case 4:
                return new SettingsFragment();
            default:
                return new HomeFragment();
        }
    }

    private void showTab(int position) {
        // replace removes whatever fragment sits in home, so only one tab shows at a time; commit
        // applies it asynchronously.
        getSupportFragmentManager().beginTransaction().replace(R.id.home, fragmentAt(position)).commit();
    }
}

/*
 * Picks one ad network from the "display_ads" preference and runs it through setup, banner and
 * interstitial loading, showing, and teardown. The constructor sets up only the chosen SDK. If the
 * ad-free preference is set, adsDisabled becomes true and the preference and consent objects are
 * never created. loadBanner and loadInterstitial re-read the same preference on every call and
 * branch the same way, so they rely on the constructor having done that provider's setup.
 * showInterstitial tries each network in a fixed order, while destroy, pause and resume act only
 * on ad fields that are non-null. Several paths cast context to Activity, so the manager must be
 * built with one.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.LinearLayout;

import com.adcolony.sdk.j0_2;
import com.adcolony.sdk.r0_2;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.g7_2;
import com.google.android.gms.internal.ads.h7_2;
import com.google.android.gms.internal.ads.ra_2;
import com.google.android.gms.internal.ads.uj;
import com.google.android.gms.internal.ads.v5_2;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;

import config.Flag;
import config.FlagStore;
import config.Flags;
import config.Handlers;

import org.json.JSONArray;
import org.json.JSONObject;

import app.data.AppPreferences;
import app.storage.Preferences;
import admob.AdMobBannerView;
import admob.AdMobRequest;
import admob.AdMobSize;
import interstitial.AdMobInterstitial;
import app.ads.ActivityShowEpisodesBinding;
import app.ads.AdHelper;
import ads.AdsUtils;
import tasks.BannerRequestTask;
import tasks.BannerSize;
import tasks.InterstitialRequestTask;
import tasks.RequestGate;
import tasks.ViewDestroyTask;

public final class AdManager {
    /**
     * Cast to Activity by the AdColony setup, StartApp and Unity banners, getScreenWidthDp and
     * showInterstitial, so these throw ClassCastException for any other Context.
     */
    public final Context context;
    /**
     * Set only in the constructor. When true, prefsManager and consentInformation stay null, which
     * is why the load and show methods return before touching them.
     */
    public boolean adsDisabled;
    public Preferences prefsManager;
    public ConsentInformation consentInformation;
    /**
     * The AdColony and AdMob interstitial fields are read by destroy or showInterstitial, but none
     * of the methods here assigns them; the load calls hand this manager to their listeners
     * instead.
     */
    public com.adcolony.sdk.b_2 adColonyBanner;
    public AdMobBannerView adMobBanner;
    public AdView facebookBanner;
    public InterstitialAd facebookInterstitial;
    public BannerView unityBanner;
    public com.adcolony.sdk.d_2 adColonyInterstitial;
    public AdMobInterstitial adMobInterstitial;

    public AdManager(Context context) {
        this.context = context;
        AppPreferences preferences = new AppPreferences(context);
        // Ad-free users get no SDK setup at all; the early return below also leaves the preference
        // and consent objects unset.
        if (preferences.isAdFree()) {
            this.adsDisabled = true;
        }
        if (adsDisabled)
            return;

        prefsManager = new Preferences(context);

        consentInformation = ConsentInformation.getInstance(context);
        // The consent requirement is read once here and used by the AdColony options and the
        // StartApp consent call below.
        boolean requiresConsent = consentInformation.g().g();
        // Lower-casing with Locale.ROOT makes the provider match case-insensitive, for example
        // "AdMob" selects the "admob" branch. A value matching no case initializes nothing, and
        // the load methods then do nothing either.
        String adProvider = prefsManager.getString("display_ads").toLowerCase(Locale.ROOT);
        switch (adProvider) {
            case "facebook":
                AudienceNetworkAds.initialize(context);
                break;
            case "adcolony": {
                ActivityShowEpisodesBinding c = new ActivityShowEpisodesBinding(5);
                String requiredKey = "".toLowerCase(Locale.ENGLISH) + "_required";
                // Records whether consent is required in the options' metadata JSON before the
                // consent value itself is set.
                r0_2.k((JSONObject) c.metadata, requiredKey, requiresConsent);
                // When consent is required, the stored preference is passed only if non-empty and
                // "1" is used otherwise; when it is not required, "1" is always used.
                if (requiresConsent) {
                    String consentString = prefsManager.getString("");
                    if (!consentString.isEmpty())
                        c.setOption("", prefsManager.getString(""));
                    else
                        c.setOption("", "1");
                } else
                    c.setOption("", "1");

                Activity activity = (Activity) context;
                String appID = prefsManager.getString("adcolony_app_id");
                // Exactly two zone ids, banner first and interstitial second; the loops below and
                // the length check against the previous setup all assume this count of 2.
                String[] zoneIDs = new String[]{prefsManager.getString("adcolony_banner_id"),
                        prefsManager.getString("adcolony_interstitial_id")};

                ExecutorService executor = com.adcolony.sdk.a_2.a;
                // Per the logged message, repeated configuration attempts within 5 seconds are
                // refused; the switch is left without configuring.
                if (RequestGate.isBlocked(0, null)) {
                    AdHelper.log(0, 1,
                            "Cannot configure AdColony; configuration mechanism requires 5 seconds between attempts.",
                            false);
                    break;
                }
                // Looper.prepare throws if the thread already has a Looper, so it is only called
                // when there is none.
                if (Looper.myLooper() == null) {
                    Looper.prepare();
                }
                // An existing, non-reconfigurable setup is only replaced for the same app id with new zone ids
                if (com.adcolony.sdk.f_2.f()
                        && !((JSONObject) com.adcolony.sdk.f_2.d().o().metadata).optBoolean("reconfigurable")) {
                    com.adcolony.sdk.o_2 controller = com.adcolony.sdk.f_2.d();
                    // A different app id never replaces an existing non-reconfigurable setup; the
                    // switch is left and f_2.c keeps whatever value it had.
                    if (!((String) controller.o().appId).equals(appID)) {
                        AdHelper.log(0, 1,
                                "Ignoring call to AdColony.configure() as the app id does not match what was used during the initial configuration.",
                                false);
                        break;
                    }
                    String[] previousZoneIDs = (String[]) controller.o().zoneIds;
                    ExecutorService utilExecutor = j0_2.a;
                    boolean sameZones;
                    // Zone sets are compared only when the previous setup also had two ids. Both
                    // arrays are sorted in place, so {"b","a"} against {"a","b"} counts as the
                    // same. When the check goes on, zoneIDs reaches setZoneIds in sorted order.
                    if (previousZoneIDs != null && 2 == previousZoneIDs.length) {
                        Arrays.sort(zoneIDs);
                        Arrays.sort(previousZoneIDs);
                        sameZones = Arrays.equals(zoneIDs, previousZoneIDs);
                    } else {
                        sameZones = false;
                    }
                    if (sameZones) {
                        AdHelper.log(0, 1,
                                "Ignoring call to AdColony.configure() as the same zone ids were used during the previous configuration.",
                                false);
                        break;
                    }
                }
                SimpleDateFormat format = new SimpleDateFormat("", Locale.US);
                long currentTimeMillis = System.currentTimeMillis();
                format.format(new Date(currentTimeMillis));
                // Setup needs a non-empty app id and at least one non-null, non-empty zone id. For
                // example, {"", "z1"} is enough, but {null, ""} falls through to the log below.
                boolean allZonesEmpty = true;
                for (int index = 0; index < 2; index++) {
                    if (zoneIDs[index] != null && !zoneIDs[index].equals("")) {
                        allZonesEmpty = false;
                    }
                }
                if (!appID.equals("") && !allZonesEmpty) {
                    // The load methods check this flag before any AdColony request, so banners and
                    // interstitials from this network depend on this branch having been reached.
                    com.adcolony.sdk.f_2.c = true;
                    c.setAppId(appID);
                    c.setZoneIds(zoneIDs);
                    com.adcolony.sdk.f_2.b(activity, c, false);
                    // Store the app id and every zone id used with it
                    String appInfoPath = com.adcolony.sdk.f_2.d().q().b() + "/adc3/AppInfo";
                    // Starts empty so that a missing AppInfo file is treated like a file for a
                    // different app id.
                    JSONObject storedInfo = new JSONObject();
                    if (new File(appInfoPath).exists()) {
                        storedInfo = r0_2.m(appInfoPath);
                    }
                    JSONObject appInfo = new JSONObject();
                    // For the same app id, the stored zone list is kept and each current id not
                    // yet in it is appended. Stored ["a"] with current {"a","b"} becomes
                    // ["a","b"], and no id is added twice. For a different or missing app id, the
                    // list is replaced by just the two current ids.
                    if (storedInfo.optString("appId").equals(appID)) {
                        JSONArray storedZones = storedInfo.optJSONArray("zoneIds");
                        if (storedZones == null) {
                            storedZones = new JSONArray();
                        }
                        for (int index = 0; index < 2; index++) {
                            String zoneID = zoneIDs[index];
                            boolean known = false;
                            for (int position = 0; position < storedZones.length(); position++) {
                                if (storedZones.optString(position).equals(zoneID)) {
                                    known = true;
                                    break;
                                }
                            }
                            if (!known) {
                                storedZones.put(zoneID);
                            }
                        }
                        r0_2.f(appInfo, "zoneIds", storedZones);
                        r0_2.e(appInfo, "appId", appID);
                    } else {
                        JSONArray zones = new JSONArray();
                        for (int index = 0; index < 2; index++) {
                            zones.put(zoneIDs[index]);
                        }
                        r0_2.f(appInfo, "zoneIds", zones);
                        r0_2.e(appInfo, "appId", appID);
                    }
                    // The merged record overwrites the file at the same path it was read from.
                    r0_2.o(appInfo, appInfoPath);
                    break;
                }
                // Reached only when the app id or every zone id is empty, since the successful
                // path leaves the switch at the break above.
                AdHelper.log(0, 0, "AdColony.configure() called with an empty app or zone id String.", false);
            }
            // Leaves the switch after any AdColony path that did not break earlier, so control
            // never falls into the Unity case.
            break;
            case "unityad":
                UnityAds.initialize(context, prefsManager.getString("unity_game_id"), false);
                break;
            case "startapp":
                StartAppSDK.init(context, prefsManager.getString("start_app_id"), false);
                // Passes the consent requirement computed above, along with the current time in
                // milliseconds.
                StartAppSDK.setUserConsent(context,
                        "",
                        System.currentTimeMillis(),
                        requiresConsent);
                // With the automatic interstitial and splash turned off, StartApp ads appear only
                // through loadBanner and loadInterstitial.
                StartAppAd.disableAutoInterstitial();
                StartAppAd.disableSplash();
                break;
            case "admob": {
                try {
                    // The AdMob app id from preferences is written into the package's meta-data
                    // bundle before the SDK setup below runs.
                    ApplicationInfo ai = context.getPackageManager()
                            .getApplicationInfo(context.getPackageName(),
                                    PackageManager.GET_META_DATA);
                    Bundle bundle = ai.metaData;
                    bundle.putString("com.google.android.gms.ads.APPLICATION_ID",
                            prefsManager.getString("admob_app_id"));
                } catch (PackageManager.NameNotFoundException | NullPointerException e) {
                    // Package not found or no meta-data: the application id is left unset
                }

                // Mobile Ads SDK initialization, done once
                h7_2 settingManager = h7_2.a();
                // Setup runs at most once per settings object: when either d or e is already true,
                // the break exits the switch and releases the lock.
                synchronized (settingManager.b) {
                    if (settingManager.d) {
                        break;
                    }
                    if (settingManager.e) {
                        break;
                    }
                    // Set before the work below, so a second manager created later skips setup
                    // even if this attempt throws.
                    settingManager.d = true;
                    if (context == null) {
                        throw new IllegalArgumentException("Context cannot be null.");
                    }
                    try {
                        // Creates the shared uj instance lazily on first use, then reuses it.
                        if (uj.c == null) {
                            uj.c = new uj(14);
                        }
                        uj.c.k(context, null);
                        settingManager.c(context);
                        settingManager.c.O3(new ra_2());
                        settingManager.c.c();
                        settingManager.c.T3(null, ObjectWrapper.wrap(null));
                        Objects.requireNonNull(settingManager.f);
                        Objects.requireNonNull(settingManager.f);
                        // The flags must be initialized before the initialization flag is read on
                        // the next lines.
                        Flags.init(context);
                        Flag<Boolean> initializationFlag = Flags.INITIALIZATION_FLAG;
                        // When the flag is off and b() does not end in "0", a fallback uj built
                        // from the settings object is stored in g, and the logged message is
                        // emitted.
                        if (!FlagStore.INSTANCE.values.get(initializationFlag).booleanValue()
                                && !settingManager.b().endsWith("0")) {
                            AdsUtils.logInfo("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                            settingManager.g = new uj(settingManager);
                        }
                    } catch (RemoteException e) {
                        // A RemoteException is logged, not rethrown, so the constructor still
                        // finishes; d stays true and setup is not retried.
                        AdsUtils.logError("MobileAdsSettingManager initialization failed", e);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Converts the display width from pixels to dp. For example, 1080 px at density 2.625 gives
     * 411. The cast truncates rather than rounds.
     */
    public final int getScreenWidthDp() {
        Activity activity = (Activity) context;
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        return (int) (outMetrics.widthPixels / density);
    }

    public final void loadBanner(final LinearLayout bannerContainer) {
        if (adsDisabled) return;

        // Read again on each call, so a preference changed after construction selects a branch
        // whose SDK was never set up.
        String adProvider = prefsManager.getString("display_ads").toLowerCase(Locale.ROOT);
        switch (adProvider) {
            case "facebook": {
                facebookBanner = new AdView(context, prefsManager.getString("fb_banner_id"), AdSize.BANNER_HEIGHT_50);
                // The view is added before loading, so it sits in the container while the ad
                // request runs.
                bannerContainer.addView(facebookBanner);
                if (facebookBanner != null)
                    facebookBanner.loadAd();
            }
            break;
            case "adcolony": {
                // The listener receives this manager and the container.
                AdColonyBannerListener listener = new AdColonyBannerListener(this, bannerContainer);
                String zone = prefsManager.getString("adcolony_banner_id");
                BannerSize size = BannerSize.BANNER;
                ExecutorService executor = com.adcolony.sdk.a_2.a;
                // The not-configured, rate-gated and rejected-executor cases all end by passing
                // the same listener and zone to a_2.b.
                if (!com.adcolony.sdk.f_2.c) {
                    AdHelper.log(0, 1, "Ignoring call to requestAdView as AdColony has not yet been configured.",
                            false);
                    com.adcolony.sdk.a_2.b(listener, zone);
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("zone_id", zone);
                // Gate type 1 is checked per zone id, passed in the bundle.
                if (RequestGate.isBlocked(1, bundle)) {
                    com.adcolony.sdk.a_2.b(listener, zone);
                    break;
                }
                // The banner request runs on the a_2.a executor rather than on the calling thread.
                BannerRequestTask task = new BannerRequestTask(listener, zone, size);
                try {
                    com.adcolony.sdk.a_2.a.execute(task);
                } catch (RejectedExecutionException e) {
                    com.adcolony.sdk.a_2.b(listener, zone);
                }
            }
            break;
            case "startapp": {
                Activity activity = (Activity) context;
                StartAppBannerListener adListener = new StartAppBannerListener(bannerContainer);
                Banner startAppBanner = new Banner(activity, adListener);
                startAppBanner.loadAd();
            }
            break;
            case "unityad": {
                UnityAds.getPlacementState();

                Activity activity = (Activity) context;
                String placementId = prefsManager.getString("unity_banner_id");
                // The Unity banner spans the full screen width in dp, with a fixed height of 50
                // dp.
                int screenWidth = getScreenWidthDp();
                int heightInDp = 50;
                BannerView.IListener iListener = new UnityBannerListener(bannerContainer);
                UnityBannerSize bannerSize = new UnityBannerSize(screenWidth, heightInDp);
                unityBanner = new BannerView(activity, placementId, bannerSize);
                unityBanner.setListener(iListener);
                unityBanner.load();
            }
            break;
            case "admob": {
                // A new view replaces any earlier one in adMobBanner on each call, so destroy,
                // pause and resume act only on the latest banner.
                adMobBanner = new AdMobBannerView(context);
                int screenWidth = getScreenWidthDp();
                AdMobBannerView mBannerAd = adMobBanner;
                if (mBannerAd == null) {
                    break;
                }
                Context bannerContext = mBannerAd.getContext();
                AdMobSize standardSize = AdMobSize.STANDARD;
                Handler mainHandler = Handlers.MAIN;

                // Screen height in dp, or -1 when it is unavailable
                Resources resources;
                DisplayMetrics metrics;
                int screenHeight;
                // Uses the application context's resources when there is one. Every link in the
                // chain must be non-null, or the height becomes -1.
                if (bannerContext != null && (resources = (bannerContext.getApplicationContext() != null
                        ? bannerContext.getApplicationContext() : bannerContext).getResources()) != null
                        && (metrics = resources.getDisplayMetrics()) != null
                        && resources.getConfiguration() != null) {
                    screenHeight = Math.round(metrics.heightPixels / metrics.density);
                } else {
                    screenHeight = -1;
                }

                AdMobSize adSize;
                // An unknown screen height yields AdMobSize.INVALID, which is still marked
                // adaptive below.
                if (screenHeight == -1) {
                    adSize = AdMobSize.INVALID;
                } else {
                    // Limit the height to 15% of the screen, at most 90dp
                    int maxHeight = Math.min(90, Math.round(screenHeight * 0.15f));
                    // The height follows the standard banner aspect ratios in bands of width:
                    // 728x90 above 655 dp, a fixed 81 above 632, 468x60 above 526, a fixed 68
                    // above 432, and 320x50 otherwise.
                    int adHeight;
                    if (screenWidth > 655) {
                        adHeight = Math.round(screenWidth / 728f * 90);
                    } else if (screenWidth > 632) {
                        adHeight = 81;
                    } else if (screenWidth > 526) {
                        adHeight = Math.round(screenWidth / 468f * 60);
                    } else if (screenWidth > 432) {
                        adHeight = 68;
                    } else {
                        adHeight = Math.round(screenWidth / 320f * 50);
                    }
                    // The height is clamped between 50 and the maximum. For example, width 411 and
                    // screen height 731 give a maximum of min(90, 110) = 90 and round(411/320*50)
                    // = 64, so 64. Width 700 and screen height 400 give a maximum of 60 and a
                    // ratio height of 87, clamped to 60.
                    adHeight = Math.max(Math.min(adHeight, maxHeight), 50);
                    adSize = new AdMobSize(screenWidth, adHeight);
                }
                adSize.adaptive = true;
                mBannerAd.setAdSize(adSize);

                mBannerAd.setAdUnitId(prefsManager.getString("admob_banner_id"));
                Bundle params = new Bundle();
                // For a non-personalized consent status, an extra is added to the parameters
                // handed to the AdMob adapter; otherwise the bundle stays empty.
                if (consentInformation.b() == ConsentStatus.NON_PERSONALIZED) {
                    params.putString("", "1");
                }

                AdMobRequest.Builder builder = new AdMobRequest.Builder();
                builder.addExtras(AdMobAdapter.class, params);
                AdMobRequest request = new AdMobRequest(builder);
                // The load is requested before the view is added to the container.
                mBannerAd.loadAd(request);
                // Add the AdView to the view hierarchy. The view will have no size
                // until the ad is loaded.
                bannerContainer.addView(mBannerAd);
                break;
            }
        }
    }

    public final void loadInterstitial() {
        if (adsDisabled) return;

        // Like loadBanner, this re-reads the provider each call and relies on the constructor's
        // setup for that provider.
        String adProvider = prefsManager.getString("display_ads").toLowerCase(Locale.ROOT);
        switch (adProvider) {
            case "facebook":
                // Each call replaces facebookInterstitial, so showInterstitial shows only the
                // latest one, and only once it reports itself loaded.
                facebookInterstitial = new InterstitialAd(context, prefsManager.getString("fb_interstitial_id"));
                if (facebookInterstitial != null)
                    facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().build());
                break;
            case "adcolony": {
                AdColonyInterstitialListener listener = new AdColonyInterstitialListener(this);
                String zone = prefsManager.getString("adcolony_interstitial_id");
                ExecutorService executor = com.adcolony.sdk.a_2.a;
                // Unlike the banner path, the not-configured case here only logs, without calling
                // the listener fallback.
                if (!com.adcolony.sdk.f_2.c) {
                    AdHelper.log(0, 1,
                            "Ignoring call to AdColony.requestInterstitial as AdColony has not yet been configured.",
                            false);
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("zone_id", zone);
                if (RequestGate.isBlocked(1, bundle)) {
                    com.adcolony.sdk.e_2 zoneInfo = com.adcolony.sdk.f_2.d().s.get(zone);
                    break;
                }
                // The request runs on the a_2.a executor. A rejected task is passed to a_2.c, not
                // a_2.b as for banners.
                InterstitialRequestTask task = new InterstitialRequestTask(listener, zone);
                try {
                    com.adcolony.sdk.a_2.a.execute(task);
                } catch (RejectedExecutionException e) {
                    com.adcolony.sdk.a_2.c(listener, zone);
                }
            }
            break;
            case "startapp": {
                // StartApp shows at once here, so nothing is stored for showInterstitial to show
                // later.
                StartAppAd.showAd(context);
                // We are not handling the Ad events, just showing it.
                break;
            }
            case "unityad": {
                IUnityAdsLoadListener loadListener = new UnityLoadListener();
                // Loads the same placement id that showInterstitial later checks with isReady.
                UnityAds.load(prefsManager.getString("unity_interstitial_id"), loadListener);
            }
            break;
            case "admob": {
                // Same consent-dependent extras as the AdMob banner request.
                Bundle params = new Bundle();
                if (consentInformation.b() == ConsentStatus.NON_PERSONALIZED) {
                    params.putString("", "1");
                }

                AdMobRequest.Builder builder = new AdMobRequest.Builder();
                builder.addExtras(AdMobAdapter.class, params);
                AdMobRequest request = new AdMobRequest(builder);

                String adId = prefsManager.getString("admob_interstitial_id");
                // The callback receives this manager. This method never assigns adMobInterstitial,
                // which showInterstitial needs non-null before it shows anything.
                AdMobInterstitial.load(context, adId, request, new AdMobInterstitialCallback(this));
            }
        }
    }

    /**
     * Checks no adsDisabled flag, since it reads no preferences and skips each field that is null.
     * Fields are not cleared afterward.
     */
    public final void destroy() {
        // The banner's a object must be non-null, or requireNonNull throws. The remote call is
        // skipped when i is null, and a RemoteException is only logged.
        if (adMobBanner != null) {
            g7_2 adManager = adMobBanner.a;
            Objects.requireNonNull(adManager);
            try {
                v5_2 remoteAdManager = adManager.i;
                if (remoteAdManager != null) {
                    remoteAdManager.f();
                }
            } catch (RemoteException e) {
                AdsUtils.logWarningWithStack("#007 Could not call remote method.", e);
            }
        }

        if (adColonyBanner != null) {
            // Flag l is set before the teardown work, so a second destroy call only logs a
            // message.
            if (adColonyBanner.l) {
                AdHelper.log(0, 1, "Ignoring duplicate call to destroy().", false);
            } else {
                adColonyBanner.l = true;
                com.adcolony.sdk.r_2 bannerContent = adColonyBanner.i;
                if (bannerContent != null && bannerContent.a != null) {
                    bannerContent.d();
                }
                // The remaining view teardown is handed to j0_2.h as a ViewDestroyTask.
                j0_2.h(new ViewDestroyTask(adColonyBanner));
            }
        }

        if (facebookBanner != null) {
            facebookBanner.destroy();
        }

        if (facebookInterstitial != null) {
            facebookInterstitial.destroy();
        }

        if (unityBanner != null) {
            unityBanner.destroy();
        }
    }

    /**
     * Acts only on the AdMob banner, using the same null checks and RemoteException logging as
     * destroy, but calling e().
     */
    public final void pause() {
        if (adMobBanner != null) {
            g7_2 adManager = adMobBanner.a;
            Objects.requireNonNull(adManager);
            try {
                v5_2 remoteAdManager = adManager.i;
                if (remoteAdManager != null) {
                    remoteAdManager.e();
                }
            } catch (RemoteException e) {
                AdsUtils.logWarningWithStack("#007 Could not call remote method.", e);
            }
        }
    }

    /**
     * Mirror of pause for the AdMob banner, calling b0() instead.
     */
    public final void resume() {
        if (adMobBanner != null) {
            g7_2 adManager = adMobBanner.a;
            Objects.requireNonNull(adManager);
            try {
                v5_2 remoteAdManager = adManager.i;
                if (remoteAdManager != null) {
                    remoteAdManager.b0();
                }
            } catch (RemoteException e) {
                AdsUtils.logWarningWithStack("#007 Could not call remote method.", e);
            }
        }
    }

    /**
     * Tries AdMob, AdColony, Facebook and Unity in that order without stopping, so more than one
     * ad can be shown if several are ready.
     */
    public final void showInterstitial() {
        if (adsDisabled) return;

        if (adMobInterstitial != null) {
            Activity activity = (Activity) context;
            adMobInterstitial.show(activity);
        }

        if (adColonyInterstitial != null && com.adcolony.sdk.f_2.f()) {
            com.adcolony.sdk.o_2 controller = com.adcolony.sdk.f_2.d();
            // The launch request carries the zone id and type 0. It is posted at the end even when
            // one of the branches below adds a request_fail_reason.
            JSONObject launchRequest = new JSONObject();
            r0_2.e(launchRequest, "zone_id", adColonyInterstitial.g);
            r0_2.j(launchRequest, "type", 0);
            r0_2.e(launchRequest, "", adColonyInterstitial.e);
            // Only the first matching case applies: already shown (j) records reason 24, expired
            // (i) records 17, and an active interstitial (controller.z) records 23, each with its
            // log line.
            if (adColonyInterstitial.j) {
                r0_2.j(launchRequest, "request_fail_reason", 24);
                com.adcolony.sdk.f_2.d().l()
                        .e(0, 1,
                        "This ad object has already been shown. Please request a new ad via AdColony.requestInterstitial.",
                        false);
            } else if (adColonyInterstitial.i) {
                r0_2.j(launchRequest, "request_fail_reason", 17);
                com.adcolony.sdk.f_2.d().l()
                        .e(0, 1,
                        "This ad object has expired. Please request a new ad via AdColony.requestInterstitial.",
                        false);
            } else if (controller.z) {
                r0_2.j(launchRequest, "request_fail_reason", 23);
                com.adcolony.sdk.f_2.d().l()
                        .e(0, 1, "Can not show ad while an interstitial is already active.", false);
            } else {
                // Zones with a play interval skip shows until their counter runs out
                com.adcolony.sdk.e_2 zone = controller.s.get(adColonyInterstitial.g);
                // A zone missing from controller.s counts as skipped, and so does any show while
                // counter c is above zero.
                boolean skipped;
                if (zone != null) {
                    // With an interval a() of 3 and c at 0, the first call shows and sets c to 2.
                    // The next two calls count c down and are skipped, and the fourth shows again.
                    // An interval of 1 or less never skips.
                    if (zone.a() > 1) {
                        int remaining = zone.c;
                        if (remaining != 0) {
                            zone.c = remaining - 1;
                            skipped = true;
                        } else {
                            zone.c = zone.a() - 1;
                            skipped = false;
                        }
                    } else {
                        skipped = false;
                    }
                } else {
                    skipped = true;
                }
                // A skip adds reason 11 to the request; it does not cancel the launch.
                if (skipped) {
                    r0_2.j(launchRequest, "request_fail_reason", 11);
                }
            }
            // Looked up again here because the earlier lookup is scoped to the else branch. A zone
            // with d set only triggers the log line.
            com.adcolony.sdk.e_2 zone = controller.s.get(adColonyInterstitial.g);
            if (zone != null && zone.d) {
                AdHelper.log(0, 1, "Rewarded ad: show() called with no reward listener set.", false);
            }
            // The launch request is posted whenever an AdColony interstitial exists and f_2.f() is
            // true, whichever branch ran above.
            new com.adcolony.sdk.g_2("AdSession.launch_ad_unit", 1, launchRequest).b();
        }

        // The Facebook ad is shown only once it reports as loaded, so calling this too early does
        // nothing for Facebook.
        if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
            facebookInterstitial.show();
        }

        // Checked on every call whatever the provider setting, using the Unity interstitial
        // placement id from preferences.
        if (UnityAds.isReady(prefsManager.getString("unity_interstitial_id"))) {
            Activity activity = (Activity) context;
            UnityAds.show(activity, prefsManager.getString("unity_interstitial_id"));
        }
    }
}

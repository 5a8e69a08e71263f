/*
 * One click listener class serving five screens, with the action chosen by a type code that the
 * constructor overload fixes. Each constructor stores a target and an owner whose classes depend
 * on that code, and onClick casts them back before acting. The actions are: logging out from the
 * profile screen, opening a channel according to its source, opening a playlist, launching the
 * update URL, or passing the selected subscription plan to the dialog's listener. The fields are
 * untyped, so a type that did not match the stored objects would surface only as a
 * ClassCastException at click time.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ads.ActivityShowEpisodesBinding;
import app.ads2.ApiClient;
import app.ads2.PlanSelectionListener;
import app.adapters.ChannelAdapter;
import app.data.AppPreferences;
import app.dialogs.SubscriptionPlansDialog;
import app.dialogs.UpdateDialogFragment;
import app.home.ChannelsFragment;

import com.pellenex.livecricketmatch.ChannelsActivity;
import com.pellenex.livecricketmatch.LoginActivity;
import com.pellenex.livecricketmatch.MoviePlayerActivity;
import com.pellenex.livecricketmatch.ProfileActivity;
import com.pellenex.livecricketmatch.YoutubePlayerActivity;
import com.pellenex.livecricketmatch.models.AppUpdates;
import com.pellenex.livecricketmatch.models.Channel;
import com.pellenex.livecricketmatch.models.TvPlaylist;
import com.pellenex.livecricketmatch.models.User;
import com.playdesitv.desitvserialapp.R;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Dispatch code: 0 profile logout, 1 channel, 2 playlist, 3 app update, 4 plan selection
     * (handled by the default branch).
     */
    public final int type;
    public final Object target;
    public final Object owner;

    /**
     * Each overload sets type itself, so the code always agrees with the casts onClick makes for
     * it.
     */
    public ItemClickListener(AppUpdates target, UpdateDialogFragment owner) {
        this.type = 3;
        this.target = target;
        this.owner = owner;
    }

    public ItemClickListener(Channel target, ChannelAdapter owner) {
        this.type = 1;
        this.target = target;
        this.owner = owner;
    }

    public ItemClickListener(User target, ProfileActivity owner) {
        this.type = 0;
        this.target = target;
        this.owner = owner;
    }

    public ItemClickListener(ActivityShowEpisodesBinding target, TvPlaylist owner) {
        this.type = 2;
        this.target = target;
        this.owner = owner;
    }

    /**
     * The IntRef is read only when the click happens, so a change to element made after
     * construction is seen.
     */
    public ItemClickListener(SubscriptionPlansDialog target, IntRef owner) {
        this.type = 4;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Shared by the channel and update branches.
        String uri;

        switch (this.type) {
            case 0:
                User user = (User) this.target;
                ProfileActivity profileActivity = (ProfileActivity) this.owner;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                // A null user makes the click do nothing; otherwise the logout steps below run in
                // this order.
                if (user != null) {
                    // Launched in a new IO scope that is not tied to the activity, so finish()
                    // below does not cancel it. Because it starts before the shared Retrofit
                    // client is nulled, it may find either that client or none.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApiInitCoroutine(user, null));
                    AppPreferences appPreferences = profileActivity.dataSource;
                    // Reading dataSource before it is assigned throws
                    // UninitializedPropertyAccessException instead of continuing with a null.
                    if (appPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dataSource");
                        throw null;
                    }
                    // The user row is deleted and stored data cleared before LoginActivity is
                    // started.
                    appPreferences.userDao.delete(user);
                    appPreferences.clearData();

                    // After this, a coroutine that reads ApiClient.retrofit finds null and builds
                    // its own client with the user's token.
                    if (ApiClient.retrofit != null) {
                        ApiClient.retrofit = null;
                    }

                    profileActivity.startActivity(new Intent(profileActivity, LoginActivity.class));
                    // finish() removes the profile screen, so Back from the login screen does not
                    // return to it.
                    profileActivity.finish();
                    return;
                }
                return;
            case 1:
                Channel channel = (Channel) this.target;
                ChannelAdapter adapter = (ChannelAdapter) this.owner;
                Intrinsics.checkNotNullParameter(channel, "$channel");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // A premium channel opened by a non-premium user shows a toast, and nothing is
                // opened.
                if (channel.isPremium() && !adapter.isPremiumUser) {
                    Toast.makeText(adapter.context, "This content is only available for premium users", Toast.LENGTH_LONG).show();
                    return;
                }
                String source = channel.getSource();

                // The hashCode switch picks a candidate case and equals confirms it, so a
                // different string with a colliding hash falls through to the URL check below.
                switch (source.hashCode()) {
                    case 106447:
                        if (source.equals("m3u")) {
                            // adapter.context must be a ChannelsActivity here, or the cast throws
                            // ClassCastException.
                            FragmentManager supportFragmentManager = ((ChannelsActivity) adapter.context).getSupportFragmentManager();
                            String url = channel.getUrl();
                            FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
                            // The nested channel list for this URL is added on top of the
                            // container rather than replacing its current fragment.
                            backStackRecord.add(R.id.fragment_container, ChannelsFragment.Factory.newInstance(ChannelsFragment.FACTORY, 0, null, url, 3), null);
                            // Performs the same check as addToBackStack, failing before anything
                            // is committed.
                            if (!backStackRecord.isAddToBackStackAllowed()) {
                                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                            }
                            // With the back stack entry, Back removes the added list and shows the
                            // previous one again.
                            backStackRecord.addToBackStack(null);
                            backStackRecord.commit();
                            return;
                        }
                        break;
                    case -991745245:
                        if (source.equals("youtube")) {
                            adapter.launchPlayer(YoutubePlayerActivity.class, channel);
                            return;
                        }
                        break;
                    case 116079:
                        if (source.equals("url")) {
                            adapter.launchPlayer(MoviePlayerActivity.class, channel);
                            return;
                        }
                        break;
                    default:
                        break;
                }

                // Any source other than the three above falls back to the URL: an HLS .m3u8
                // address opens the movie player, and anything else is ignored.
                uri = channel.getUrl();
                Intrinsics.checkNotNullParameter(uri, "<this>");
                if (uri.endsWith(".m3u8")) {
                    adapter.launchPlayer(MoviePlayerActivity.class, channel);
                    return;
                }
                return;
            case 2:
                ActivityShowEpisodesBinding binding = (ActivityShowEpisodesBinding) this.target;
                TvPlaylist playlist = (TvPlaylist) this.owner;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(playlist, "$playlist");
                // The root view's context starts ChannelsActivity with the playlist under the
                // PLAYLIST extra.
                Intent intent = new Intent(binding.getRoot().getContext(), ChannelsActivity.class);
                intent.putExtra("PLAYLIST", playlist);
                binding.getRoot().getContext().startActivity(intent);
                return;
            case 3:
                AppUpdates updates = (AppUpdates) this.target;
                UpdateDialogFragment dialogFragment = (UpdateDialogFragment) this.owner;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                Log.e("aaa", Intrinsics.stringPlus("", updates.getApp_url()));

                uri = updates.getApp_url();
                try {
                    Uri uri2;
                    if (uri.startsWith("https://play.google.com")) {
                        Intrinsics.stringPlus("market://details?id=", dialogFragment.getContext() != null ? dialogFragment.getContext().getPackageName() : null);
                    }
                    // The app URL is parsed as received and opened with ACTION_VIEW.
                    uri2 = Uri.parse(uri);

                    Intent intent2 = new Intent(Intent.ACTION_VIEW, uri2);
                    // NO_HISTORY keeps the opened activity off the history stack once the user
                    // leaves it, and NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task
                    // each time.
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    dialogFragment.startActivity(intent2);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(dialogFragment.getContext(), Intrinsics.stringPlus("Error ", e.getMessage()), Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                SubscriptionPlansDialog plansDialog = (SubscriptionPlansDialog) this.target;
                IntRef selectedPlan = (IntRef) this.owner;
                int defaultIndex = SubscriptionPlansDialog.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(plansDialog, "this$0");
                Intrinsics.checkNotNullParameter(selectedPlan, "$selectedPlan");
                PlanSelectionListener planSelectionListener = plansDialog.listener;
                // Without a listener the plan is not reported, but the dialog is still dismissed.
                if (planSelectionListener != null) {
                    // element is used as an index into plans, so it must lie within that list's
                    // bounds.
                    planSelectionListener.onPlanSelected(plansDialog.plans.get(selectedPlan.element));
                }
                plansDialog.dismiss();
                return;
        }
    }
}

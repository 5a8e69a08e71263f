/*
 * Turns a tap on a settings row into navigation, based on the integer action fixed at
 * construction. In-app screens open through explicit intents. The policy link is read from a
 * string resource and opened with ACTION_VIEW, and sharing builds a text message holding a Play
 * Store link for this app. Every launch goes through the owning fragment's startActivity, so the
 * fragment must be attached when the click arrives.
 */
package app.home;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.pellenex.livecricketmatch.AppInfoActivity;
import com.pellenex.livecricketmatch.DownloadsActivity;
import com.pellenex.livecricketmatch.ProfileActivity;
import com.playdesitv.desitvserialapp.R;

public final class SettingsClickListener implements View.OnClickListener {
    // 0: profile, 1: downloads, 2: privacy policy, 3: share app, anything else: app info
    public final int action;
    /**
     * Owning fragment; it supplies the context and string resources and starts every activity.
     */
    public final SettingsFragment fragment;
    public SettingsClickListener(SettingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        SettingsFragment fragment;
        // Any action outside 0 to 3 takes the default branch, so the value 4 that the fragment
        // passes ends in app info.
        switch (this.action) {
            case 0: {
                fragment = this.fragment;
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the click is handled.
                Intent intent = new Intent(fragment.requireContext(), ProfileActivity.class);
                fragment.startActivity(intent);
                break;
            }
            case 1: {
                fragment = this.fragment;
                Intent intent = new Intent(fragment.requireContext(), DownloadsActivity.class);
                fragment.startActivity(intent);
                break;
            }
            case 2: {
                fragment = this.fragment;
                try {
                    // The URL is resolved and parsed at click time, so a changed string resource
                    // takes effect without touching this class.
                    Uri uri = Uri.parse(fragment.requireContext().getResources().getString(R.string.privacy_policy_url));
                    // NO_HISTORY keeps the viewer off the back stack once the user leaves it, and
                    // MULTIPLE_TASK with NEW_DOCUMENT opens it as its own document task.
                    fragment.startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            uri
                    ).addFlags(
                            Intent.FLAG_ACTIVITY_NO_HISTORY
                                    | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                                    | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                    ));
                } catch (ActivityNotFoundException e) {
                    // Only ActivityNotFoundException is caught, the case where no installed app
                    // handles the view intent; the user sees the message and stays on the settings
                    // screen.
                    Toast.makeText(fragment.getContext(), "Error " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    break;
                }
                break;
            }
            case 3: {
                fragment = this.fragment;
                Context context = fragment.getContext();
                // The running package name becomes the store id, so the link always points at
                // whichever build is installed.
                String applicationId = context.getApplicationContext().getPackageName();
                StringBuilder sb = new StringBuilder();
                sb.append("https://play.google.com/store/apps/details?id=");
                sb.append(applicationId);
                sb.append("&hl=en");
                String BASE_URL = sb.toString();
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The builder is reused for the message body; BASE_URL was already copied out by
                // toString, so clearing it here does not affect the link.
                sb.setLength(0);
                sb.append("Hi, I'm using ");
                String string = fragment.getString(R.string.app_name);
                sb.append(string);
                sb.append(" app to watch my favourite Shows & Movies on my phone.\n\nDownload Now:\n");
                sb.append(BASE_URL);
                String shareBody = sb.toString();
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // Wrapping in a chooser asks the user to pick a target every time instead of
                // reusing a default app.
                fragment.startActivity(Intent.createChooser(intent, "Share app using"));
                break;
            }
            default: {
                fragment = this.fragment;
                Intent intent = new Intent(fragment.getContext(), AppInfoActivity.class);
                fragment.startActivity(intent);
                break;
            }
        }
    }
}

/*
 * Edits one user field. With updateName set it asks for a name; otherwise it asks for an e-mail
 * plus the password. Save checks the input, keeps it in value, and sends the matching request
 * through the ProfileActivity's api(), with this dialog as the Retrofit callback. On a successful
 * answer, onResponse writes value to the UserDao (for an e-mail, together with the new token),
 * clears the cached client, tells the listener and closes. The server's message is shown in every
 * response case.
 */
package app.dialogs;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.pellenex.livecricketmatch.ProfileActivity;
import com.pellenex.livecricketmatch.models.ServerResponse;
import com.playdesitv.desitvserialapp.R;

import app.ads2.ApiClient;
import app.data.dao.UserDao;
import app.handlers.SignupResponseCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edits the user's name, or the e-mail confirmed by the password: the server is told, the stored
 * user (and, for a new token, the signed-in client) follows, and the listener shows it.
 */
public final class UpdateInfoDialog extends DialogFragment implements Callback<ServerResponse> {
    public static final Factory FACTORY = new Factory();
    public Listener listener;
    /**
     * The form is chosen by updateName alone: when it is false the e-mail form shows, whatever
     * updateEmail holds.
     */
    public boolean updateName, updateEmail;
    /**
     * Kept from the click, so onResponse stores exactly the value that was sent.
     */
    private String value;

    public interface Listener {
        void onUserUpdated();
    }

    public static final class Factory {
        /**
         * Bit i of mask set leaves flag i at its default, false.
         */
        public static UpdateInfoDialog newInstance(Factory factory, boolean updateName, boolean updateEmail, int mask) {
            UpdateInfoDialog dialog = new UpdateInfoDialog();
            // For example, mask 1 with updateName true gives false, and mask 0 keeps the value
            // passed; bit 2 does the same for updateEmail.
            dialog.updateName = (mask & 1) == 0 && updateName;
            dialog.updateEmail = (mask & 2) == 0 && updateEmail;
            return dialog;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_update_info, container, false);
        TextInputLayout layout = view.findViewById(R.id.value_layout);
        TextView input = view.findViewById(R.id.value_input);
        TextView password = view.findViewById(R.id.password_input);
        layout.setHint(updateName ? "Name" : "E-mail");
        // The password field shows only on the e-mail form, whose request sends the password
        // along.
        view.findViewById(R.id.password_layout).setVisibility(updateName ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.btn_save).setOnClickListener(v -> {
            value = input.getText().toString();
            // A name only has to be non-empty, while an e-mail must match the platform's
            // EMAIL_ADDRESS pattern. A failed check shows the error and sends nothing.
            if (updateName ? value.isEmpty() : !Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
                layout.setError(updateName ? "* This field is require" : "* Email is invalid");
                return;
            }
            // The dialog needs a ProfileActivity host; its api() builds the request.
            ProfileActivity profile = (ProfileActivity) requireActivity();
            (updateName ? profile.api().updateName(value)
                    : profile.api().updateEmail(value, password.getText().toString())).enqueue(this);
        });
        return view;
    }

    @Override
    public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
        ServerResponse body = response.body();
        // A null body, as on an HTTP error, or a false status leaves the stored user unchanged and
        // the dialog open.
        if (body != null && body.getStatus()) {
            UserDao userDao = ((ProfileActivity) requireActivity()).dataSource.userDao;
            if (updateName) {
                userDao.updateName(value);
            } else {
                // The token comes from the server's answer, and the cleared ApiClient.retrofit
                // makes the next signed-in client be rebuilt.
                userDao.updateEmailAndToken(value, body.getUser().getToken());
                ApiClient.retrofit = null;
            }
            listener.onUserUpdated();
            dismiss();
        }
        // Runs on success and refusal alike; messageOf falls back to the error body when there is
        // no body.
        Toast.makeText(requireContext(), SignupResponseCallback.messageOf(response), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call<ServerResponse> call, Throwable t) {
        // A network or conversion failure shows the exception's message and leaves the dialog
        // open.
        Toast.makeText(requireContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}

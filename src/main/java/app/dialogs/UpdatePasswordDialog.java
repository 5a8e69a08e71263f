/*
 * Reuses the update-info layout as a password form: the value field becomes the masked new
 * password, and the password field takes the current one. Save checks the length and sends both
 * through the ProfileActivity's api(), with this dialog as the callback. A successful answer
 * stores the returned token, clears the cached client and closes, and the server's message is
 * shown in every response case.
 */
package app.dialogs;

import android.os.Bundle;
import android.text.InputType;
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
import app.handlers.SignupResponseCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Changes the user's password, confirmed by the current one and held to the sign-up rule of 6 to
 * 16 characters; the new token the server gives is stored, and the signed-in client rebuilt with
 * it on next use.
 */
public final class UpdatePasswordDialog extends DialogFragment implements Callback<ServerResponse> {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_update_info, container, false);
        TextInputLayout layout = view.findViewById(R.id.value_layout);
        TextView input = view.findViewById(R.id.value_input);
        TextView current = view.findViewById(R.id.password_input);
        layout.setHint("New password");
        // Masks the new password typed into the value field.
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        view.findViewById(R.id.btn_save).setOnClickListener(v -> {
            String password = input.getText().toString();
            // For example, 5 characters is refused, 6 and 16 are accepted, and 17 is refused.
            if (password.length() <= 5) {
                layout.setError("* Password must be 6 character long");
            } else if (password.length() > 16) {
                layout.setError("* Password must be less then 16 character");
            } else {
                ((ProfileActivity) requireActivity()).api().updatePassword(current.getText().toString(), password).enqueue(this);
            }
        });
        return view;
    }

    @Override
    public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
        ServerResponse body = response.body();
        // On a null body or a false status nothing is stored, and the dialog stays open for
        // another try.
        if (body != null && body.getStatus()) {
            ((ProfileActivity) requireActivity()).dataSource.userDao.updateToken(body.getUser().getToken());
            // Cleared only after the new token is stored, so the client built next can pick it up.
            ApiClient.retrofit = null;
            dismiss();
        }
        Toast.makeText(requireContext(), SignupResponseCallback.messageOf(response), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call<ServerResponse> call, Throwable t) {
        // A network or conversion failure shows the exception's message; nothing is stored.
        Toast.makeText(requireContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}

// Stand-in for Google Play services' sign-in screen (no Play services on this host): the user types the
// account's e-mail and name, and the screen answers the sign-in intent as GoogleSignIn.getSignedInAccountFromIntent reads it.
package playservices;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.Status;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.UUID;

public class SignInActivity extends Activity {
    public EditText email;
    public EditText name;
    public Button signIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        email = new EditText(this);
        email.setHint("E-mail");
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        name = new EditText(this);
        name.setHint("Name");
        signIn = new Button(this);
        signIn.setText(android.R.string.ok);
        signIn.setOnClickListener(v -> answer());
        layout.addView(email);
        layout.addView(name);
        layout.addView(signIn);
        setContentView(layout);
    }

    /** An account needs an e-mail; without one the sign-in fails, as Google's screen never returns such an account. */
    void answer() {
        String mail = email.getText().toString().trim();
        if (mail.isEmpty()) {
            setResult(RESULT_CANCELED, new Intent().putExtra("googleSignInStatus",
                    new Status(GoogleSignInStatusCodes.SIGN_IN_FAILED)));
        } else {
            String id = UUID.nameUUIDFromBytes(mail.toLowerCase().getBytes(StandardCharsets.UTF_8)).toString();
            String displayName = name.getText().toString().trim();
            // zaa is the library's public factory: id, id token, e-mail, display name, given and family name, photo,
            // expiry (s), obfuscated id, granted scopes. The id token is this service's own, valid for an hour.
            GoogleSignInAccount account = GoogleSignInAccount.zaa(id, UUID.randomUUID().toString(), mail,
                    displayName.isEmpty() ? null : displayName, null, null, null,
                    System.currentTimeMillis() / 1000 + 3600, id, new HashSet<>());
            setResult(RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        }
        finish();
    }
}

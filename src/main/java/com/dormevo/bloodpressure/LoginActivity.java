/*
 * Runs Google sign-in and hands the result to Firebase authentication. onCreate builds the sign-in
 * client and the Firebase handle, and if a Google account is still remembered it signs out and
 * revokes access, so the screen starts signed out. Tapping the sign-in button while a network is
 * available launches the Google sign-in intent with request code 9001. onActivityResult picks up
 * that same code, turns the account's ID token into a Firebase credential and signs in, leaving
 * the follow-up to SignInCallback. The sign-out and disconnect buttons clear Firebase first, then
 * the Google client, and report through their own callbacks.
 */
package com.dormevo.bloodpressure;

import progress.SyncProgressDialog;
import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.util.NetworkUtils;
import app.util.ErrorReporter;
import app.util.AppUtils;
import app.login.SignOutCallback;
import app.login.DisconnectCallback;
import app.login.SignInCallback;
import app.bloodpressure.remote.AccountService;
import app.bloodpressure.remote.TransferTypeResolver;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthCredential;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;


/**
 * Login screen offering Google sign-in through Firebase.
 */
public class LoginActivity extends AppActivity implements View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;
    public TransferTypeResolver syncService;
    public AccountService accountService;
    public SyncProgressDialog loadingDialog;

    /**
     * Both this and googleSignInClient are set in onCreate and used by onClick and
     * onActivityResult, so neither may be used before onCreate runs.
     */
    public FirebaseAuth firebaseAuth;
    public GoogleSignInClient googleSignInClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        syncService = new TransferTypeResolver();

        accountService = new AccountService();

        SignInButton signInButton = findViewById(R.id.signInButton);
        signInButton.setOnClickListener(this);
        // Walks the sign-in button's children and gives each TextView 20 pixels of right padding;
        // other child views are left unchanged.
        for (int i = 0; i < signInButton.getChildCount(); i++) {
            View v = signInButton.getChildAt(i);
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                tv.setPadding(0,0,20,0);
            }
        }

        TextView titleText = findViewById(R.id.titleText);
        titleText.setText(getString(R.string.app_name) + " v2.10.1");

        // Build sign-in options from the defaults, requesting an ID token for the web client id.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id)).requestEmail().build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);
        firebaseAuth = FirebaseAuth.getInstance();
        // A remembered account triggers a full reset: Firebase sign-out, Google sign-out and
        // revoking access, so the user must sign in again from scratch.
        GoogleSignInAccount lastAccount = GoogleSignIn.getLastSignedInAccount(this);
        if (lastAccount != null) {
            firebaseAuth.signOut();
            googleSignInClient.signOut();
            googleSignInClient.revokeAccess();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.signInButton) {
            // Sign-in starts only with a network connection; otherwise a long toast shows the
            // network message and nothing else happens.
            if (NetworkUtils.isNetworkConnected(this)) {
                AppUtils.logLoginEvent("beforeLogin", "click");
                Intent signInIntent = googleSignInClient.getSignInIntent();
                // Request code 9001 must match the check in onActivityResult, or the sign-in
                // result is ignored.
                startActivityForResult(signInIntent, 9001);
            } else {
                Toast t = Toast.makeText(this, R.string.networkMsgChecking, Toast.LENGTH_LONG);
                t.show();
            }
        } else if (viewId == R.id.signOutButton) {
            // Firebase is signed out before the Google client, whose completion is delivered to
            // SignOutCallback on this activity.
            firebaseAuth.signOut();
            googleSignInClient.signOut().addOnCompleteListener(this, new SignOutCallback(this));
        } else if (viewId == R.id.disconnectButton) {
            firebaseAuth.signOut();
            // Revoking access also signs out of Firebase first; completion goes to
            // DisconnectCallback.
            googleSignInClient.revokeAccess().addOnCompleteListener(this, new DisconnectCallback(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result returned from launching the sign-in intent
        if (requestCode == 9001) {
            try {
                // getResult throws ApiException when sign-in did not succeed, which jumps straight
                // to the catch block.
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data)
                        .getResult(ApiException.class);
                String id = account.getId();
                String idToken = account.getIdToken();
                // The Firebase credential is built from the Google ID token, which onCreate
                // requested through requestIdToken.
                GoogleAuthCredential credential = new GoogleAuthCredential(idToken, null);
                // SignInCallback receives both this activity and the Google account, so it can
                // finish the login once Firebase answers.
                firebaseAuth.signInWithCredential(credential)
                        .addOnCompleteListener(this, new SignInCallback(this, account));
            } catch (ApiException e) {
                // A failure is reported, and the exception text is shown in a long toast while the
                // user stays on this screen.
                ErrorReporter.reportException(e);
                Toast t = Toast.makeText(this, "result:" + e, Toast.LENGTH_LONG);
                t.show();
            }

        }
    }
}

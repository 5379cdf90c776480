/*
 * A Robolectric test that plays the app's start. It starts the local TestServer and can first sign
 * an account in through AccountService, storing it in LoginPreferences. It then follows the chain
 * of activities from the launcher intent. For each screen, it builds the activity and runs the
 * main looper until the screen starts another activity, finishes, or shows a dialog. It then
 * prints the screen's title, its visible texts and any dialog or toast. After the chain ends, it
 * prints every log entry of level WARN and above.
 */
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.bloodpressure.remote.AccountService;
import com.dormevo.sync.bean.Account;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import login.LoginPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashSet;
import java.util.Set;

import testsupport.TestServer;

/**
 * The start command: launches the manifest's launcher activity as Android does (FinanceApp first) and
 * prints each screen reached. -Dstart.email=a@b.example starts with a stored account,
 * -Dstart.latestVersion=9.0.0 sets the remote latest_app_version.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        TestServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // The property is passed through as read, so the value is null when the option is not
        // given.
        ConfigFetchHandler.setRemoteValue("latest_app_version", System.getProperty("start.latestVersion"));
        String email = System.getProperty("start.email");
        if (email != null) {
            LoginPreferences prefs = new LoginPreferences(app);
            Account account = new Account();
            account.setEmail(email);
            account.setDevice(prefs.getDevice());
            // The server's reply holds the account under serviceData, with the id and device id
            // the app would store after a real login.
            account = (Account) new AccountService().login(account).get("serviceData");
            prefs.setLoginEmail(account.getEmail());
            prefs.setLoginName(account.getUserName());
            prefs.setAccountId(account.getId());
            prefs.setDeviceId(account.getDevice().getId());
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // At most five screens are followed, so activities that keep starting one another still
        // end the run.
        for (int screen = 0; intent != null && screen < 5; screen++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            intent = null;
            // Up to 200 rounds of 30 ms, about six seconds, give background work time to post back
            // to the main thread. A shown dialog ends the wait, since the screen then waits for a
            // user.
            for (int i = 0; i < 200 && intent == null && !activity.isFinishing(); i++) {
                shadowOf(getMainLooper()).idle();
                intent = shadowOf(app).getNextStartedActivity();
                if (intent == null && ShadowDialog.getLatestDialog() != null) {
                    break;
                }
                Thread.sleep(30);
            }
            // One more idle runs work posted during the last round before the screen is printed.
            shadowOf(getMainLooper()).idle();
            if (intent == null) {
                intent = shadowOf(app).getNextStartedActivity();
            }
            System.out.println("SCREEN " + activity.getClass().getName() + " \"" + activity.getTitle() + "\""
                    + (activity.isFinishing() ? " (finished)" : "") + " " + texts(activity.getWindow().getDecorView()));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("  DIALOG " + texts(dialog.getWindow().getDecorView()));
            }
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("  TOAST " + ShadowToast.getTextOfLatestToast());
            }
            // Both are reset so the next screen reports only its own dialog and toast.
            ShadowDialog.reset();
            ShadowToast.reset();
            // An intent with no component, or with a component in another package, is printed and
            // not followed, which ends the chain.
            if (intent != null && !app.getPackageName().equals(intent.getComponent() == null ? null : intent.getComponent().getPackageName())) {
                System.out.println("  OPENS " + intent);
                intent = null;
            }
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.type >= Log.WARN) {
                System.out.println("LOG " + item.tag + ": " + item.msg + (item.throwable == null ? "" : " " + item.throwable));
            }
        }
    }

    /**
     * Walks the view tree depth first and collects the non-empty texts of TextViews that are
     * visible on screen. The LinkedHashSet keeps them in order of appearance without duplicates.
     */
    private static Set<String> texts(View view) {
        Set<String> texts = new LinkedHashSet<>();
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect()) && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}

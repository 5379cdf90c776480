/*
 * Static helpers that build intents to open the app's screens, send a feedback email and restart
 * the app. Each call starts its target at once from the given activity or context. The record
 * editor and tag editor use startActivityForResult, so their results return to the caller's
 * onActivityResult with the given request code. Extras go under fixed keys that the target screens
 * must read back.
 */
package app.chart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.dormevo.bloodpressure.FinanceApp;
import com.dormevo.bloodpressure.HelpDetailActivity;
import com.dormevo.bloodpressure.R;
import com.dormevo.bloodpressure.RecordAddActivity;
import com.dormevo.bloodpressure.RecordImportActivity;
import com.dormevo.bloodpressure.RecordListActivity;
import com.dormevo.bloodpressure.TagAddActivity;
import com.dormevo.bloodpressure.bean.BloodPressure;
import com.dormevo.sync.bean.Tag;

import java.util.Locale;

import app.res.StringIds;
import app.util.FolderPicker;

public class Navigator extends FolderPicker {
    /**
     * Passes the edit mode, the record and the date as the extras action_type, bean and date.
     */
    public static void openRecordEditor(Activity activity, BloodPressure record, int type,
                                        String date, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, RecordAddActivity.class);
        intent.putExtra("action_type", type);
        intent.putExtra("bean", record);
        intent.putExtra("date", date);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens a sending app addressed to the companyEmail string with the given subject. The body
     * holds diagnostic lines: app name and version, saved account ID and subscription flag, device
     * model and SDK level, app locale and saved system language.
     */
    public static void sendFeedbackEmail(Context context, String subject) {
        // getting the device configuration info
        context.getResources();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        context.getResources();
        String[] emails = {context.getString(R.string.companyEmail)};
        // add line separator to field values
        StringBuilder builder = new StringBuilder();
        // The account ID reads as 0 when never saved, the subscription shows as 1 or 0, and the
        // system language falls back to "Non".
        builder.append("\n\n")
                .append(context.getString(R.string.appInfo))
                .append("\n")
                .append("---------------------------")
                .append("\n")
                .append(context.getString(R.string.appName))
                .append(" ")
                .append("2.10.1")
                .append("\n")
                .append(prefs.getLong("prefAccountId", 0))
                .append(", ")
                .append((FinanceApp.hasActiveSubscription() ? 1 : 0))
                .append("\n")
                .append(Build.MODEL)
                .append(" ")
                .append(Build.VERSION.SDK_INT)
                .append("\n")
                .append("app:")
                .append(Locale.getDefault())
                .append(", sys:")
                .append(prefs.getString("prefLangSys", "Non"))
                .append("\n")
                .append("---------------------------")
                .append("\n");
        String body = builder.toString();
        // fill in the message part
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        // With any MIME type allowed, the choice may include apps other than email clients.
        sendIntent.setType("*/*");
        sendIntent.putExtra(Intent.EXTRA_EMAIL, emails);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sendIntent.putExtra(Intent.EXTRA_TEXT, body);
        // Checking for a handler first avoids ActivityNotFoundException; when there is none, a
        // long toast is shown instead.
        boolean isIntentSafe = sendIntent.resolveActivity(context.getPackageManager()) != null;
        if (isIntentSafe) {
            // the user can choose the email client
            context.startActivity(sendIntent);
        } else {
            Toast.makeText(context, StringIds.msgIntentNotFound,
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Passes the question number and the user-guide flag in a bundle under question and userGuide.
     */
    public static void openHelpDetail(Activity activity, int question, boolean isUserGuide) {
        Intent intent = new Intent(activity, HelpDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("question", question);
        bundle.putBoolean("userGuide", isUserGuide);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Restarts the app from its launcher screen, e.g. after a language change.
     */
    public static void restartApp(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        // CLEAR_TASK together with NEW_TASK removes the activities in the existing task, so the
        // launcher activity starts as the only one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    public static void openRecordList(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, RecordListActivity.class);
        // CLEAR_TOP returns to an existing record list by closing the activities above it, rather
        // than stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        // This is set after starting so the navigation selection matches the record list screen.
        FinanceApp.selectedNavId = R.id.navHome;
    }

    public static void openRecordImport(Context context, Uri path) {
        Intent intent = new Intent();
        intent.setClass(context, RecordImportActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("actionFilePath", path);
        intent.putExtras(bundle);
        // setFlags replaces any flags already on the intent rather than adding to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void openTagEditor(Activity activity, Tag tag) {
        Intent intent = new Intent();
        intent.setClass(activity, TagAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putParcelable("tag", tag);
        intent.putExtras(bundle);
        // The result comes back with the fixed request code 9, which callers must match.
        activity.startActivityForResult(intent, 9);
    }
}

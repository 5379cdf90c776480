package app.util;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import androidx.core.content.PermissionChecker;

import com.dormevo.bloodpressure.R;
import com.dormevo.sync.bean.Tag;
import com.google.firebase.analytics.FirebaseAnalytics;


import com.google.android.gms.common.util.PlatformVersion;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import csv.CsvReader;

import app.solver.StringBuilderUtil;

/**
 * Provide an app based helper util method.
 */
public class AppUtils {

    public static Boolean instantAppCache = null;

    public static FirebaseAnalytics analytics;
    /**
     * Returns null, not an empty array, for null or empty input. Entries are parsed as they stand,
     * so "1, 2" throws NumberFormatException on " 2".
     */
    public static int[] parseIntList(String list) {
        int[] ids = null;
        if (!TextUtils.isEmpty(list)) {
            String[] sids = list.split(",");
            ids = new int[sids.length];
            for (int i = 0; i < sids.length; i++) {
                ids[i] = Integer.parseInt(sids[i]);
            }
        }
        return ids;
    }

    /**
     * Unknown codes map to chipCustom, and chipIdToCode maps chipCustom to 7, so only the listed
     * codes and 7 survive a round trip.
     */
    public static int codeToChipId(int code) {
        switch (code) {
            case 30:
                return R.id.chip7;
            case 31:
                return R.id.chip14;
            case 32:
                return R.id.chip30;
            case 33:
                return R.id.chip90;
            case 34:
                return R.id.chip180;
            case 40:
                return R.id.chipYear;
            case 41:
                return R.id.chipLastYear;
            case 2:
                return R.id.chipThisMonth;
            default:
                return R.id.chipCustom;
        }
    }


    /**
     * The start keeps the year and month of startDate but takes its day from fromDay. The end is
     * one month later minus one day. For example, fromDay 15 and startDate 2024-03-02 give
     * 2024-03-15 to 2024-04-14. If parsing fails, both slots stay null.
     */
    public static String[] getMonthRange(String fromDay, String startDate) {
        String[] monthRange = new String[2];
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(df.parse(startDate));
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH);
            //get from date range
            cal.setTime(df.parse(year + "-" + CommonUtils.twoDigits(month + 1) + "-" + CommonUtils.twoDigits(Integer.parseInt(fromDay))));
            monthRange[0] = df.format(cal.getTime());
            //get to date range
            cal.add(Calendar.MONTH, 1);
            cal.add(Calendar.DATE, -1);
            monthRange[1] = df.format(cal.getTime());
        } catch (Exception e) {
            ErrorReporter.reportException(e);
        }
        return monthRange;
    }

    /**
     * Calculate start date to end date range based on time range
     * type: {1 year, 2 month, 4 day}
     * period: value of time unit e.g.[1,2]
     *
     * @param timePeriod time range type
     * @param period     value of time unit
     * @return Date array contains start and end date of a range
     */
    public static String[] getDateRange(int timePeriod, int period) {
        String[] r = new String[2];
        Calendar startCal = Calendar.getInstance();
        if (1 == timePeriod) {
            startCal.add(Calendar.YEAR, period);
            r[0] = startCal.get(Calendar.YEAR)+"-01-01";
            r[1] = startCal.get(Calendar.YEAR)+"-12-31";
        } else if (2 == timePeriod) {
            startCal.add(Calendar.MONTH, period);
            String month=CommonUtils.twoDigits(startCal.get(Calendar.MONTH) + 1);
            r[0] = startCal.get(Calendar.YEAR)+"-"+month+"-01";
            r[1] = startCal.get(Calendar.YEAR)+"-"+month+"-"+startCal.getActualMaximum(Calendar.DATE);
        } else if (4 == timePeriod) {
            startCal.add(Calendar.DATE, period);
            String date=new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(startCal.getTime());
            r[0] = date;
            r[1] = date;
        }
        return r;
    }

    /**
     * Find the index of a value.
     *
     * @param s         array of values
     * @param itemValue item value to find
     * @return matched index, 0 if not found
     */
    public static int indexOfValue(int[] s, int itemValue) {
        int index = 0;
        for (int i = 0; i < s.length; i++) {
            if (itemValue == s[i]) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Find the index of a name.
     *
     * @param s         array of names
     * @param itemValue name to find
     * @return matched index, 0 if not found or empty
     */
    public static int indexOfName(String[] s, String itemValue) {
        int index = 0;
        if (!TextUtils.isEmpty(itemValue)) {
            for (int i = 0; i < s.length; i++) {
                if (itemValue.equals(s[i])) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Format date string.
     *
     * @param dateStr date string
     * @return format to yyyy-MM-dd from given format
     */
    public static String reformatDate(String dateStr, String currentFormat) {
        SimpleDateFormat df = new SimpleDateFormat(currentFormat);
        Date date;
        String result = "";
        if (dateStr != null && !dateStr.equals("")) {
            try {
                date = df.parse(dateStr);
                result = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
            } catch (java.text.ParseException e) {
                // passed on to the caller without a throws clause
                throw sneakyThrow(e);
            }
        }
        return result;
    }

    /**
     * Format date string.
     *
     * @param timeStr time string
     * @return format to HH:mm
     */
    public static String reformatTime(String timeStr, String currentFormat) {
        SimpleDateFormat df = new SimpleDateFormat(currentFormat);
        Date date;
        String result = "";
        if (timeStr != null && !timeStr.equals("")) {
            try {
                date = df.parse(timeStr);
                result = new SimpleDateFormat("HH:mm").format(date);
            } catch (java.text.ParseException e) {
                // passed on to the caller without a throws clause
                throw sneakyThrow(e);
            }
        }
        return result;
    }

    /**
     * A miss falls back to names[0], so names must hold at least one entry.
     */
    public static String getNameForValue(String[] names, int[] values, int value) {
        int index = 0;
        for (int i = 0; i < values.length; i++) {
            if (value == values[i]) {
                index = i;
                break;
            }
        }
        return names[index];
    }

    /**
     * -1 means no selection and maps to "". Every entry of codes must parse as an int, or
     * NumberFormatException is thrown.
     */
    public static String getNameForCode(String[] names, String[] codes, int code) {
        if(code==-1){
            return "";
        }
        int index = 0;
        for (int i = 0; i < codes.length; i++) {
            if (code == Integer.parseInt(codes[i])) {
                index = i;
                break;
            }
        }
        return names[index];
    }


    /**
     * Any id not listed, chipCustom included, returns 7.
     */
    public static int chipIdToCode(int chipId) {
        if (chipId == R.id.chip7) {
            return 30;
        } else if (chipId == R.id.chip14) {
            return 31;
        } else if (chipId == R.id.chip30) {
            return 32;
        } else if (chipId == R.id.chip90) {
            return 33;
        } else if (chipId == R.id.chip180) {
            return 34;
        } else if (chipId == R.id.chipYear) {
            return 40;
        } else if (chipId == R.id.chipLastYear) {
            return 41;
        } else if (chipId == R.id.chipThisMonth) {
            return 2;
        }
        return 7;
    }

    /**
     * Join the names of the tags whose ids are given comma separated.
     */
    public static String getTagNames(Map<String, Tag> tagMap, String tagIds) {
        String names = "";
        if (!TextUtils.isEmpty(tagIds)) {
            String[] ids = tagIds.split(",");
            for (String id : ids) {
                Tag tag = tagMap.get(id);
                if (tag != null) {
                    if (TextUtils.isEmpty(names)) {
                        names = tag.getName();
                    } else {
                        names = StringBuilderUtil.concat(names, ", ").append(tag.getName()).toString();
                    }
                }
            }
        }
        return names;
    }

    /**
     * Returns 0 when name is absent. Every entry of names must be non-null.
     */
    public static int getValueForName(String[] names, int[] values, String name) {
        int value = 0;
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                value = values[i];
                break;
            }
        }
        return value;
    }

    /**
     * Find item by order. If the order is out of the array range, then return
     * an empty string
     *
     * @param items        items
     * @param order         order of selected item
     * @return item data
     */
    public static String getOrEmpty(String[] items, int order) {
        String value = "";
        if (order >= 0 && items.length > order) {
            value = items[order];
        }
        return value;
    }

    /**
     * Get non-negative int.
     * @param value integer input.
     * @return non-negative integer output.
     */
    public static int requireNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    public static <T> T requireNonNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    /**
     * Returns 0 if granted, -1 if the permission is denied, -2 if the app op is denied.
     */
    public static int checkPermissionOp(Context context, String permission) {
        int pid = android.os.Process.myPid();
        int uid = android.os.Process.myUid();
        String packageName = context.getPackageName();

        int checkPermission = context.checkPermission(permission, pid, uid);
        if (checkPermission == PackageManager.PERMISSION_DENIED) {
            return PermissionChecker.PERMISSION_DENIED;
        }

        String op = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                ? AppOpsManager.permissionToOp(permission)
                : null;
        if (op == null) {
            return PermissionChecker.PERMISSION_GRANTED;
        }
        if (packageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(uid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return PermissionChecker.PERMISSION_DENIED;
            }
            packageName = packagesForUid[0];
        }

        int mode;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
            // Notes the op for this package as well as reading its mode. Any mode other than
            // MODE_ALLOWED, ignored included, yields -2.
            mode = appOpsManager.noteProxyOpNoThrow(op, packageName);
        } else {
            mode = AppOpsManager.MODE_IGNORED;
        }
        if (mode == AppOpsManager.MODE_ALLOWED) {
            return PermissionChecker.PERMISSION_GRANTED;
        }
        return PermissionChecker.PERMISSION_DENIED_APP_OP;
    }


    /**
     * Check import file and toast error on failure
     *
     * @param activity activity
     * @param uri      file uri
     * @return false if file is illegal format
     */
    public static boolean checkImportFile(Activity activity, Uri uri) {
        try (InputStream in = activity.getContentResolver()
                    .openInputStream(uri)) {
            CsvReader reader = new CsvReader(new InputStreamReader(in));
            //first line is header
            String[] columnArray = reader.readNext();
            List<String[]> entries = new ArrayList<>();
            while (reader.hasMoreLines) {
                String[] nextLine = reader.readNext();
                if (nextLine != null) {
                    entries.add(nextLine);
                }
            }
            reader.reader.close();
            if (columnArray.length < 3) {
                Toast.makeText(activity, String.format(activity.getString(R.string.errImportColumn), 3), Toast.LENGTH_LONG)
                        .show();
            } else if (entries.isEmpty()) {
                Toast.makeText(activity, R.string.errImportHeader, Toast.LENGTH_LONG).show();
            } else {
                return true;
            }
        } catch (Exception e) {
            ErrorReporter.reportException(e);
        }
        return false;
    }

    public static void logSelectContent(String type, String id ,String name) {
        if (analytics != null) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, type);
            analytics.measurementClient.logEvent(null, FirebaseAnalytics.Event.SELECT_CONTENT, bundle, false, true, null);
       }
    }

    public static void logLoginEvent(String type ,String name) {
        if (analytics != null) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.METHOD, "google");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, type);
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
            analytics.measurementClient.logEvent(null,FirebaseAnalytics.Event.LOGIN, bundle,false, true, null );
        }
    }

    /*
     * Checks if given value is contained in json string.
     * An empty json array or object also counts as containing it.
     * @param json json as string
     * @param value value to check
     * @return true if json contains value
     */
    public static boolean containsJsonValue(String json, String value) {
        if (json != null) {
            //if the json string is null, then string value is null
            if (json.equals("null")) {
                return false;
            }
            if(json.contains(value)|| "[]".equals(json)||"{}".equals(json)){
                return true;
            }
        }
        return false;
    }
    public static Context appContext = null;

    /**
     * Each dot-separated part is right-aligned to width 4, so "1.10.3" becomes "   1  10   3".
     * Parts longer than 4 are kept whole, and trailing empty parts are dropped by split.
     */
    public static String padVersionParts(String value) {
        String[] splitted = value.split("\\.");
        StringBuilder padded = new StringBuilder();
        for (String x: splitted) {
            padded.append(String.format("%4s",x));
        }
        return padded.toString();
    }
    /**
     * Checks whether the app runs as an instant app. The result is cached
     * for the application context.
     *
     * @param context    The context we use.
     * @return boolean: true if the app runs as an instant app.
     */
    public static synchronized boolean isInstantApp(Context context) {
        Context applicationContext = context.getApplicationContext();

        if (appContext != null && instantAppCache != null && appContext == applicationContext) {
            return instantAppCache;
        }
        // Cleared first so that a stale answer is not paired with a new context.
        instantAppCache = null;
        if (PlatformVersion.isAtLeastO()) {
            instantAppCache = applicationContext.getPackageManager().isInstantApp();
        } else {
            try {
                // Without the platform API, the presence of this runtime class is taken to mean an
                // instant app.
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                instantAppCache = true;
            } catch (ClassNotFoundException e) {
                instantAppCache = false;
            }
        }
        appContext = applicationContext;
        return instantAppCache;
    }

    /**
     * Empty inputs give false, as do a signature that is not Base64 or a key or signature the
     * verifier rejects. A malformed public key throws IOException instead.
     */
    public static boolean verifySignature(String base64PublicKey, String signedData, String signature) throws IOException {
        if ((TextUtils.isEmpty(signedData)) || (TextUtils.isEmpty(base64PublicKey)) || (TextUtils.isEmpty(signature))) {
            return false;
        }
        KeyFactory keyFactory;
        PublicKey publicKey;
        byte[] key = Base64.decode(base64PublicKey,Base64.DEFAULT);
        try {
            keyFactory = KeyFactory.getInstance("RSA");
        } catch (NoSuchAlgorithmException e) {
            // "RSA" is guaranteed to be available.
            throw new RuntimeException(e);
        }
        try {
            publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(key));
        } catch (InvalidKeySpecException e) {
            String msg = "Invalid key specification: " + e;
            throw new IOException(msg);
        }

        byte[] signatureBytes ;
        try {
            signatureBytes = Base64.decode(signature,Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return false;
        }

        try {
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(publicKey);
            // Uses the platform default charset, so the signer must encode the data the same way.
            sig.update(signedData.getBytes());
            return sig.verify(signatureBytes);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeyException e) {
            return false;
        } catch (SignatureException e) {
            return false;
        }

    }

    /**
     * The cast to T is erased, so a checked exception leaves without a throws clause. The return
     * type lets callers write "throw sneakyThrow(e)" so the compiler sees the branch end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


}

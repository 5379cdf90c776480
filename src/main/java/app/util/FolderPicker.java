package app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;

/**
 * Opens the system document picker for a CSV file to import. The picked Uri comes back to the
 * activity's onActivityResult under request 202.
 */
public class FolderPicker {

    public static void pickImportFile(Activity activity, String lastUri) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        if (lastUri != null) {
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(lastUri));
        }
        activity.startActivityForResult(intent, 202);
    }
}

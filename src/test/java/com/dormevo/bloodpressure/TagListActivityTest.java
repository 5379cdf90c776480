/*
 * Drives the tag screens end to end under Robolectric: the list is opened from the home screen's
 * navigation item, and each add, rename or delete goes through the tag editor. The editor's result
 * is handed back to the list by hand. The test then checks the list rows, the colour saved on the
 * tag, and the tag choice on the record screen. After a delete it checks that the tag's uid is
 * gone from readings' tagUids and that a TABLE_DELETE_VERSION row names TAG. The helpers share the
 * request field, so open must run before save or before delivering a delete result.
 */
package com.dormevo.bloodpressure;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormevo.sync.bean.Tag;
import com.google.android.material.textfield.TextInputLayout;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import database.DatabaseManager;

@RunWith(RobolectricTestRunner.class)
public class TagListActivityTest {

    /**
     * Posted main-thread work, such as list refreshes and dialogs, runs only when the test idles
     * the main looper, so each UI step is followed by this.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Intent of the editor most recently opened by open; receiveResult is given it so the list can
     * match the editor's result to its request.
     */
    private Intent request;

    /** The editor the list asked for, started with the list's request. */
    private TagAddActivity open(TagListActivity list) {
        // Taking the queued start and building the editor from that same intent gives the editor
        // the list's extras, such as which tag to edit.
        request = shadowOf(list).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(TagAddActivity.class, request).setup().get();
    }

    /** Types name and saves; a closed editor hands its result back to the list. */
    private void save(TagListActivity list, TagAddActivity editor, String name) {
        ((EditText) editor.findViewById(R.id.etName)).setText(name);
        shadowOf(editor).clickMenuItem(R.id.menuSave);
        // An editor that refused the input stays open and sets no result, and Robolectric does not
        // deliver results on its own, so only a finished editor's result is passed back.
        if (editor.isFinishing()) {
            shadowOf(list).receiveResult(request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
            idle();
        }
    }

    private static View row(TagListActivity list) {
        RecyclerView rv = list.tagListFragment.tagList;
        // Measuring and laying out the list in a 1000 by 2000 box makes the adapter bind rows, so
        // child 0 is the first tag's row rather than null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv.getChildAt(0);
    }

    @Test
    public void addRenameAndDeleteTag() {
        RecordListActivity home = Robolectric.buildActivity(RecordListActivity.class).setup().get();
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.navigation_tag));
        TagListActivity list = Robolectric.buildActivity(TagListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        idle();
        // A fresh database has no tags yet, so the empty text shows.
        assertEquals(View.VISIBLE, list.tagListFragment.emptyText.getVisibility());

        // Add: an empty name is refused, a named one shows in the list
        shadowOf(list).clickMenuItem(R.id.menuAdd);
        TagAddActivity editor = open(list);
        save(list, editor, "");
        // Saving with an empty name keeps the editor open and sets an error on the name field.
        assertFalse(editor.isFinishing());
        assertNotNull(((TextInputLayout) editor.findViewById(R.id.layoutName)).getError());
        editor.findViewById(R.id.layoutColor).performClick();
        idle();
        // The picker is a fragment under this tag; onColorChanged picks red and the positive
        // button confirms it.
        ColorPickerDialog picker = (ColorPickerDialog) editor.getSupportFragmentManager().findFragmentByTag("color-picker-dialog");
        picker.onColorChanged(Color.RED);
        ((androidx.appcompat.app.AlertDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        save(list, editor, "Walk");
        assertEquals("Walk", ((TextView) row(list).findViewById(R.id.valName)).getText().toString());
        // Index 0 is the one tag just added; its uid is used again for the delete checks.
        Tag tag = list.tagListFragment.tagRepository.tags.get(0);
        assertEquals(Color.RED, tag.getColor());

        // The record screen offers it in its tag choice
        RecordAddActivity record = Robolectric.buildActivity(RecordAddActivity.class).setup().get();
        record.fragment.tagClickLayout.performClick();
        idle();
        ListAdapter choice = ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).getAdapter();
        // The record editor reads the same database, so its tag choice lists exactly the one tag.
        assertEquals(1, choice.getCount());
        assertEquals("Walk", ((Tag) choice.getItem(0)).getName());

        // Rename: tapping the row edits it
        row(list).performClick();
        save(list, open(list), "Run");
        assertEquals("Run", ((TextView) row(list).findViewById(R.id.valName)).getText().toString());

        // Delete: the readings that carried it lose it, a tombstone is left for sync
        SQLiteDatabase db = DatabaseManager.getInstance().open();
        // Reading r1 carries the tag between two other uids and r2 carries only the tag, so
        // deletion must strip it from both the middle of a list and a lone value.
        db.execSQL("insert into BLOOD_PRESSURE (uid, tagUids) values ('r1', ?), ('r2', ?)",
                new Object[]{"a," + tag.getUid() + ",b", tag.getUid()});
        row(list).performClick();
        editor = open(list);
        // Delete asks for confirmation first; only the dialog's positive button deletes and sets
        // RESULT_OK.
        shadowOf(editor).clickMenuItem(R.id.menuDelete);
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        shadowOf(list).receiveResult(request, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        idle();
        assertEquals(View.VISIBLE, list.tagListFragment.emptyText.getVisibility());
        // Ordered by uid, so r1 ("a,b") comes before r2 (empty string).
        try (Cursor c = db.rawQuery("select tagUids from BLOOD_PRESSURE order by uid", null)) {
            c.moveToNext();
            assertEquals("a,b", c.getString(0));
            c.moveToNext();
            assertEquals("", c.getString(0));
        }
        try (Cursor c = db.rawQuery("select tableName from TABLE_DELETE_VERSION where uid=?", new String[]{tag.getUid()})) {
            assertTrue(c.moveToNext());
            assertEquals("TAG", c.getString(0));
        }
    }
}

/*
 * Creates a new tag or edits one passed in the intent extras under "tag", letting the user set its
 * name and pick a colour. A new tag starts with a random colour from the default_colors array, and
 * the colour picker changes the in-memory tag and its preview. Saving rejects an empty name, then
 * updates a tag that has a uid or inserts one that lacks it, each inside a database transaction
 * followed by a change notification, and finishes with RESULT_OK. Delete is shown only for tags
 * with a uid and opens a confirmation handled by TagDeleteListener.
 */
package com.dormevo.bloodpressure;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.util.CommonUtils;

import app.health.db.TagRepository;
import app.login.TagDeleteListener;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import com.dormevo.sync.bean.Tag;
import com.google.android.material.textfield.TextInputLayout;

import dialog.ConfirmDialog;

import notify.ChangeNotifier;

import java.util.Random;

import database.AppDatabase;

public class TagAddActivity extends ToolbarActivity implements View.OnClickListener {


    public TextInputLayout nameLayout;
    public EditText nameInput;
    public Tag tag;
    public LinearLayout colorLayout;
    public ImageView colorImage;

    public TagRepository tagManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        initToolbar(savedInstanceState, R.layout.activity_tag_add);

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            tag = bundle.getParcelable("tag");
        }

        // tag is also null when extras exist but carry no "tag" entry, so that case is treated as
        // adding.
        if (tag == null) {
            setTitle(R.string.titleTagAdd);
            tag = new Tag();
            int[] colorList = getResources().getIntArray(R.array.default_colors);
            Random rand = new Random();
            // nextInt(length) gives an index from 0 to length - 1, for example 0 to 7 for eight
            // colours, so default_colors must not be empty.
            int color = colorList[rand.nextInt(colorList.length)];
            tag.setColor(color);
        } else {
            setTitle(R.string.titleTagUpdate);
        }

        tagManager = new TagRepository(this);

        nameInput = findViewById(R.id.etName);
        colorLayout = findViewById(R.id.layoutColor);

        nameLayout = findViewById(R.id.layoutName);

        colorImage = findViewById(R.id.ivColor);
        colorLayout = findViewById(R.id.layoutColor);
        // onClick tells this view apart by reference, so colorLayout must hold the view that gets
        // the listener.
        colorLayout.setOnClickListener(this);

        nameInput.setText(tag.getName());
        colorImage.setColorFilter(tag.getColor());

    }


    @Override
    public void onClick(View v) {
        if (v == colorLayout) {
            // The picker opens on the tag's current colour and allows custom colours; a choice
            // changes only the in-memory tag and the preview until Save is pressed.
            ColorPickerDialog dialog = ColorPickerDialog.newBuilder().setColor(tag.getColor()).setAllowCustom(true).create();
            dialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
                @Override
                public void onColorSelected(int dialogId, int newColor) {
                    tag.setColor(newColor);
                    colorImage.setColorFilter(tag.getColor());
                }

                @Override
                public void onDialogDismissed(int dialogId) {
                }
            });
            dialog.show(getSupportFragmentManager(), "color-picker-dialog");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_delete, menu);
        // A tag with a uid already exists in storage, which is the same test Save uses to choose
        // update over insert.
        if (!TextUtils.isEmpty(tag.getUid())) {
            menu.findItem(R.id.menuDelete).setVisible(true);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menuSave:

                boolean cancel = false;
                // Only an empty name is rejected; a name made only of spaces passes this check.
                if (TextUtils.isEmpty(nameInput.getText().toString())) {
                    nameLayout.setError(getResources().getString(R.string.errorEmpty));
                    nameLayout.requestFocus();
                    cancel = true;
                }

                if (!cancel) {
                    tag.setName(nameInput.getText().toString());
                    if (!TextUtils.isEmpty(tag.getUid())) {
                        AppDatabase database = tagManager.database;
                        try {
                            // setTransactionSuccessful is reached only if the update does not
                            // throw; endTransaction in finally then rolls back, and the exception
                            // skips the notification and finish.
                            database.db.beginTransaction();
                            // The update version is computed from the stored sync time and elapsed
                            // time, and it is set on both update and insert.
                            tag.setUpdateVersion(CommonUtils.getUpdateVersion(tagManager.settings.getSyncTime(),
                                    tagManager.settings.getElapsedTime()));
                            tagManager.dao.update(tag);
                            database.db.setTransactionSuccessful();
                        } finally {
                            database.db.endTransaction();
                        }
                        // The notification is sent after endTransaction, so listeners read
                        // committed data; the notifier may be absent.
                        ChangeNotifier notifier = database.notifier;
                        if (notifier != null) {
                            notifier.notifyChanged();
                        }
                    } else {
                        AppDatabase database = tagManager.database;
                        try {
                            database.db.beginTransaction();
                            // The account id is set only on insert; an existing tag keeps the one
                            // it has.
                            tag.setAccountId(tagManager.settings.getAccountId());
                            tag.setUpdateVersion(CommonUtils.getUpdateVersion(tagManager.settings.getSyncTime(),
                                    tagManager.settings.getElapsedTime()));
                            tagManager.dao.insert(tag);
                            database.db.setTransactionSuccessful();
                        } finally {
                            database.db.endTransaction();
                        }
                        ChangeNotifier notifier = database.notifier;
                        if (notifier != null) {
                            notifier.notifyChanged();
                        }
                    }
                    // An empty result intent with RESULT_OK signals a change to the caller and
                    // carries no data.
                    Intent data = new Intent();
                    setResult(RESULT_OK, data);
                    finish();
                }

                break;
            case R.id.menuDelete:

                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.dialog.setTitle(R.string.warmDelete);
                // The tag's current name is inserted into the unlink-and-delete warning.
                String msg = String.format(resources.getString(R.string.msgUnlinkDelete), tag.getName());
                dialog.dialog.setMessage(msg);
                dialog.listener = new TagDeleteListener(this);
                dialog.dialog.show();

                break;

            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        // super is called for every item, including those already handled above.
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Lists all stored tags alphabetically in a RecyclerView, with an empty-state text. The menu opens
 * the tag editor with no tag, and tapping a row opens it with that row's tag. onActivityCreated
 * creates the repository and loads the list. reloadTags queries the tag table through the
 * repository's dao, stores the result on the repository and installs a new adapter.
 * onActivityResult reloads after an OK result with request code 9.
 */
package app.report;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chart.Navigator;
import dao.TagDbHelper;
import app.health.db.TagRepository;
import com.dormevo.bloodpressure.R;
import com.dormevo.sync.bean.Tag;

import java.util.ArrayList;
import java.util.List;

public class TagListFragment extends BaseAppFragment {

    public RecyclerView tagList;
    public TextView emptyText;
    public TagRepository tagRepository;

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        tagList = view.findViewById(R.id.recyclerView);
        tagList.setHasFixedSize(true);
        tagList.setLayoutManager(new LinearLayoutManager(view.getContext()));

        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        tagList.addItemDecoration(itemDecoration);

        emptyText = view.findViewById(R.id.emptyView);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tagRepository = new TagRepository(context);
        // The repository must exist before reloadTags, which reads its dao.
        reloadTags();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.add, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menuAdd) {
            // Passes no tag, unlike a row tap, which passes the tapped one.
            Navigator.openTagEditor(context, null);
            return true;
        }
        return false;
    }

    public final void reloadTags() {
        TagRepository repository = this.tagRepository;
        TagDbHelper tagDbHelper = repository.dao;
        // Load all tags ordered by name, ignoring case
        ArrayList<Tag> tags = new ArrayList<>();
        // With no selection, grouping or limit, every row comes back. COLLATE NOCASE sorts, for
        // example, apple before Banana.
        Cursor cursor = tagDbHelper.db
            .query(false, "TAG", TagDbHelper.COLUMNS, null, null, null, null, "name COLLATE NOCASE", null);
        // moveToFirst returns false on an empty table, so no row is read and the list stays empty.
        if (cursor.moveToFirst()) {
            do {
                tags.add(tagDbHelper.fromCursor(cursor));
            } while (cursor.moveToNext());
        }
        // The cursor is closed once all rows have been turned into Tag objects.
        cursor.close();
        // The repository and the adapter below refer to the same list object.
        repository.tags = tags;

        // Each reload installs a new adapter instead of notifying the old one of changes.
        TagAdapter tagAdapter = new TagAdapter(tags);
        tagList.setAdapter(tagAdapter);

        // The empty text shows only when the query returned no tags.
        if (tags.size() > 0) {
            emptyText.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 9 with an OK result reloads. Cancelled or other results leave the list
        // as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 9) {
            reloadTags();
        }
    }

    /**
     * Holds a row's name text and tag icon, looked up once per row view.
     */
    public static class TagViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final ImageView colorIcon;

        public TagViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.valName);
            colorIcon = itemView.findViewById(R.id.ivTag);
        }
    }

    /**
     * An inner class so it can expose the enclosing fragment, whose context TagItemClickListener
     * uses to open the editor.
     */
    public class TagAdapter extends RecyclerView.Adapter {
        public final List<Tag> tags;
        public final TagListFragment fragment = TagListFragment.this;

        public TagAdapter(List<Tag> tags) {
            this.tags = tags;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_tag_list_item, parent, false);
            TagViewHolder viewHolder = new TagViewHolder(view);
            // The listener is attached once per created view and resolves the row at click time,
            // so recycled holders stay correct.
            view.setOnClickListener(new TagItemClickListener(this, viewHolder));
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TagViewHolder viewHolder = (TagViewHolder) holder;
            Tag tag = this.tags.get(position);
            viewHolder.nameText.setText(tag.getName());
            // The tag's colour tints the icon through a colour filter.
            viewHolder.colorIcon.setColorFilter(tag.getColor());
        }

        @Override
        public int getItemCount() {
            return this.tags.size();
        }
    }
}

/*
 * This page lists blood pressure records for one date range. The range and period type come from
 * the arguments that the pager sets, and the repository is created in onActivityCreated before
 * onResume first calls loadRecords. loadRecords builds a SQL selection from the date range plus
 * the stored filter (tags, sites, positions and times of day), queries the repository, and updates
 * the list, the count, the period label and the filter summary. onPause saves the scroll position
 * and onResume restores it and reloads. A result with request code 14 also triggers a reload, and
 * tapping the filter strip clears every filter preference.
 */
package app.report;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import app.util.PeriodUtils;
import com.dormevo.bloodpressure.R;
import com.dormevo.bloodpressure.RecordListActivity;
import com.dormevo.bloodpressure.bean.BloodPressure;
import com.dormevo.bloodpressure.bean.Filter;
import com.dormevo.health.bean.CategoryTime;
import adapter.BloodPressureAdapter;
import app.health.db.BloodPressureRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecordListFragment extends BaseAppFragment {
    public RecordListActivity activity;
    public BloodPressureAdapter adapter;
    public String dateEnd;
    public String dateStart;
    public TextView emptyView;
    /**
     * These hold the first visible row and its pixel offset, saved in onPause. Both start at 0, so
     * the first onResume scrolls to the top.
     */
    public int firstVisibleOffset;
    public int firstVisiblePosition;
    public ImageView filterIcon;
    public LinearLayoutManager layoutManager;
    public TextView countView;
    public TextView filterText;
    public TextView periodView;
    public int periodType;
    public RecyclerView recyclerView;
    /**
     * This list is replaced with a new one on each loadRecords call, so the adapter built in that
     * call owns it.
     */
    public List<BloodPressure> records;
    public BloodPressureRepository repository;

    /**
     * Rebuilds the query from scratch on each call. Only the tag clause uses bound "?" arguments;
     * site, position and time values are written into the selection text.
     */
    public void loadRecords() {
        this.records = new ArrayList<>();
        Filter filter = preferenceReader.getFilter();
        CategoryTime time = CommonUtils.getCategoryTime(this.activity);
        // Both date bounds are inclusive.
        String selection = String.format(" recordDate>='%s' and recordDate<='%s' ", new Object[]{dateStart, dateEnd});
        List<String> tagArgs = new ArrayList<>();
        if (!TextUtils.isEmpty(filter.getTagUids())) {
            String[] tagUids = filter.getTagUids().split(",");
            int i = 0;
            String tagWhere = "";
            // Each tag uid adds a group of four alternatives, and the groups are joined with "or",
            // so a record matches if it carries any chosen tag. For uid 7 the bound args are "7",
            // "7,%", "%,7" and "%,7,%". These match the uid alone, or at the start, end or middle
            // of a comma-separated list, without matching 17.
            while (i < tagUids.length) {
                // The first group opens without a leading "or"; later groups are appended with
                // one.
                if (i == 0) {
                    tagWhere = "( tagUids = ? or tagUids LIKE ?"
                            + " or  tagUids LIKE ? or  tagUids LIKE ? ) ";
                } else {
                    tagWhere = tagWhere + "or ( tagUids = ? or tagUids LIKE ?"
                            + " or  tagUids LIKE ? or  tagUids LIKE ? ) ";
                }
                // The arguments are added in the same order as the four placeholders in each
                // group, so the binding stays aligned.
                Collections.addAll(tagArgs, tagUids[i], tagUids[i] + ",%", "%," + tagUids[i], "%," + tagUids[i] + ",%");
                i++;
            }
            // The split can yield no elements, for example when the stored string is only commas.
            // This check then keeps an empty clause out of the selection.
            if (!TextUtils.isEmpty(tagWhere)) {
                selection = selection + " and (" + tagWhere + ")";
            }
        }
        // Each chosen site adds its quoted id to a comma list: left arm 0, right arm 1, left wrist
        // 2, right wrist 3, left leg 4, right leg 5. Left arm plus right wrist gives "'0','3'".
        if (!filter.isAllSite()) {
            String sites = filter.isLeftArm() ? "'0'" : null;
            if (filter.isRightArm()) {
                sites = !TextUtils.isEmpty(sites) ? sites + ",'1'" : "'1'";
            }
            if (filter.isLeftWrist()) {
                sites = !TextUtils.isEmpty(sites) ? sites + ",'2'" : "'2'";
            }
            if (filter.isRightWrist()) {
                sites = !TextUtils.isEmpty(sites) ? sites + ",'3'" : "'3'";
            }
            if (filter.isLeftLeg()) {
                sites = !TextUtils.isEmpty(sites) ? sites + ",'4'" : "'4'";
            }
            if (filter.isRightLeg()) {
                sites = !TextUtils.isEmpty(sites) ? sites + ",'5'" : "'5'";
            }
            selection = selection + " and siteId in (" + sites + ") ";
        }
        // Positions follow the same pattern: seated 0, upright 1, horizontal 2.
        if (!filter.isAllPosition()) {
            String positions;
            if (filter.isSeated()) {
                positions = "'0'";
            } else {
                positions = null;
            }
            if (filter.isUpright()) {
                if (!TextUtils.isEmpty(positions)) {
                    positions = positions + ",'1'";
                } else {
                    positions = "'1'";
                }
            }
            if (filter.isHorizontal()) {
                if (!TextUtils.isEmpty(positions)) {
                    positions = positions + ",'2'";
                } else {
                    positions = "'2'";
                }
            }
            selection = selection + " and positionId in (" + positions + ") ";
        }
        // Each chosen time of day adds a half-open recordTime range [L, H) taken from the category
        // time levels, and the ranges are joined with "or". Morning plus night gives the level 0
        // range or the level 2 range.
        if (!filter.isAllTime()) {
            String times = filter.isMorning()
                    ? " (recordTime>='" + time.getLevel0L() + "' and recordTime<'" + time.getLevel0H() + "') "
                    : null;
            if (filter.isAfternoon()) {
                times = !TextUtils.isEmpty(times)
                        ? times + " or (recordTime>='" + time.getLevel1L() + "' and recordTime<'" + time.getLevel1H() + "') "
                        : " (recordTime>='" + time.getLevel1L() + "' and recordTime<'" + time.getLevel1H() + "') ";
            }
            if (filter.isNight()) {
                times = !TextUtils.isEmpty(times)
                        ? times + " or (recordTime>='" + time.getLevel2L() + "' and recordTime<'" + time.getLevel2H() + "') "
                        : " (recordTime>='" + time.getLevel2L() + "' and recordTime<'" + time.getLevel2H() + "') ";
            }
            if (filter.isMidnight()) {
                times = !TextUtils.isEmpty(times)
                        ? times + " or (recordTime>='" + time.getLevel3L() + "' and recordTime<'" + time.getLevel3H() + "') "
                        : " (recordTime>='" + time.getLevel3L() + "' and recordTime<'" + time.getLevel3H() + "') ";
            }
            selection = selection + " and (" + times + ")";
        }
        // The query returns newest first, ordered by date and then by time. The result is also
        // stored on the repository before being copied into records.
        List list = repository.records = repository.dao.getRecords(selection, "recordDate desc, recordTime desc", tagArgs.toArray(new String[0]));
        this.records.addAll(list);
        // A new adapter is set only when rows exist. With none, the list is hidden and the
        // empty view shown, and the previous adapter stays attached.
        if (this.records.size() > 0) {
            this.adapter = new BloodPressureAdapter(this.activity, this.records, true, null, this.periodType);
            this.recyclerView.setAdapter(this.adapter);
            this.recyclerView.setVisibility(View.VISIBLE);
            this.emptyView.setVisibility(View.GONE);
        } else {
            this.recyclerView.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.VISIBLE);
        }
        // Uses the plural resource, so the count wording follows the number of entries.
        this.countView.setText(String.format(this.resources.getQuantityString(R.plurals.entry, this.records.size()), new Object[]{Integer.valueOf(this.records.size())}));
        this.periodView.setText(PeriodUtils.formatPeriodLabel(this.activity, 2, this.dateStart, this.dateEnd));
        // Each active filter adds ", " plus its label. The leading two characters are cut below,
        // so site and time give "Site, Time" from the lbSite and lbTime labels.
        String filterNames = "";
        if (!TextUtils.isEmpty(filter.getTagUids())) {
            filterNames = filterNames + ", " + getString(R.string.lbTag);
        }
        if (!filter.isAllSite()) {
            filterNames = filterNames + ", " + getString(R.string.lbSite);
        }
        if (!filter.isAllPosition()) {
            filterNames = filterNames + ", " + getString(R.string.lbPosition);
        }
        if (!filter.isAllTime()) {
            filterNames = filterNames + ", " + getString(R.string.lbTime);
        }
        if (!TextUtils.isEmpty(filterNames)) {
            // Only a leading comma or semicolon triggers the cut. Since every name is added with
            // ", ", a non-empty string always starts with a comma here.
            if (!TextUtils.isEmpty(filterNames) && (filterNames.charAt(0) == ',' || filterNames.charAt(0) == ';')) {
                filterNames = filterNames.substring(2);
            }
            this.filterIcon.setVisibility(View.VISIBLE);
        } else {
            // With no filter active the summary shows the "none" label and the filter icon is
            // hidden.
            filterNames = getString(R.string.none);
            this.filterIcon.setVisibility(View.GONE);
        }
        this.filterText.setText(getString(R.string.menuFilter) + ": " + filterNames);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Without arguments the dates stay null and periodType stays 0.
        if (this.getArguments() != null) {
            this.dateStart = this.getArguments().getString("dateStart");
            this.dateEnd = this.getArguments().getString("dateEnd");
            this.periodType = this.getArguments().getInt("periodType");
        }
        // Must run before onResume, because loadRecords reads this repository.
        this.repository = new BloodPressureRepository(this.activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 14 with RESULT_OK reloads the list; other results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 14) {
            this.loadRecords();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.hostActivity = (AppCompatActivity) activity;
        this.setHasOptionsMenu(true);
        // The host must be a RecordListActivity, otherwise this cast throws. The filter-strip
        // click also reads its pager.
        this.activity = (RecordListActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.fragment_record_list, viewGroup, false);
        this.filterText = rootView.findViewById(R.id.tvFilter);
        this.filterIcon = rootView.findViewById(R.id.ivFilter);
        rootView.findViewById(R.id.layoutFilter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes every filter key. commit writes synchronously, so the cleared filter is
                // stored before the pager adapter is notified.
                SharedPreferences.Editor edit = bpStore.prefs.edit();
                edit.remove(Filter.prefTagUids);
                edit.remove(Filter.prefSiteLeftArm);
                edit.remove(Filter.prefSiteRightArm);
                edit.remove(Filter.prefSiteLeftWrist);
                edit.remove(Filter.prefSiteRightWrist);
                edit.remove(Filter.prefSiteLeftLeg);
                edit.remove(Filter.prefSiteRightLeg);
                edit.remove(Filter.prefPositionSeated);
                edit.remove(Filter.prefPositionUpright);
                edit.remove(Filter.prefPositionHorizontal);
                edit.remove(Filter.prefTimeMorning);
                edit.remove(Filter.prefTimeAfternoon);
                edit.remove(Filter.prefTimeNight);
                edit.remove(Filter.prefTimeMidnight);
                edit.commit();
                activity.pager.pagerAdapter.notifyDataSetChanged();
            }
        });
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.recyclerView.setHasFixedSize(true);
        this.layoutManager = new LinearLayoutManager(this.activity);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.addItemDecoration(new DividerItemDecoration(this.activity, DividerItemDecoration.VERTICAL));
        this.emptyView = rootView.findViewById(R.id.emptyView);
        this.periodView = rootView.findViewById(R.id.tvPeriod);
        this.countView = rootView.findViewById(R.id.tvCount);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Returns NO_POSITION when the list has no rows, and onResume then skips the restore.
        this.firstVisiblePosition = this.layoutManager.findFirstVisibleItemPosition();
        View childAt = this.recyclerView.getChildAt(0);
        // The offset is measured from the top padding, so restoring it puts the row back at the
        // same pixel position. It is 0 when no child is laid out.
        this.firstVisibleOffset = childAt != null ? childAt.getTop() - this.recyclerView.getPaddingTop() : 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.firstVisiblePosition != RecyclerView.NO_POSITION) {
            // Restore the scroll position saved when the fragment was paused
            this.layoutManager.scrollToPositionWithOffset(this.firstVisiblePosition, this.firstVisibleOffset);
        }
        // Reloads on every resume, so records changed on other screens appear when the user
        // returns.
        this.loadRecords();
    }
}

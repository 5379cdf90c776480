/*
 * This fragment hosts a ViewPager of record list pages, each covering one period step away from
 * the chosen period. Page 1000 of 2000 is the chosen period itself, leaving room to page back and
 * forward. The period type and bounds are read from the store in onActivityCreated and replaced by
 * the period dialog. Because the adapter reports every page as changed, each notifyDataSetChanged
 * rebuilds the pages from the current fields and preferences. Menu items step pages, export,
 * import, filter, toggle categories or change the period, and results are forwarded to the visible
 * page.
 */
package app.report;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import dialog.PeriodDialog;
import dialog.PeriodShowListener;
import app.util.FolderPicker;
import app.util.PeriodUtils;
import com.dormevo.bloodpressure.R;
import com.dormevo.bloodpressure.ReportExportActivity;
import app.chart.Navigator;

public class RecordPagerFragment extends BaseAppFragment {
    public static final int NO_FLAGS;
    public RecordPagerAdapter pagerAdapter;
    public String periodStart;
    public String periodEnd;
    public int periodType;
    public ViewPager viewPager;

    static {
        NO_FLAGS = 0;
    }

    /**
     * Each page is built on demand from the current period fields.
     */
    public class RecordPagerAdapter extends FragmentStatePagerAdapter {
        @Override
        public int getCount() {
            // With 2000 pages centred on 1000, the user can step about 1000 periods in each
            // direction.
            return 2000;
        }

        @Override
        public int getItemPosition(Object obj) {
            // POSITION_NONE makes notifyDataSetChanged drop and recreate every page. This is how a
            // new period, category setting or filter reaches pages that already exist.
            return POSITION_NONE;
        }

        public RecordPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
                // Reuses the pager's own arguments bundle if present, otherwise a new one, and
                // then writes this page's period keys into it.
                Bundle bundle = getArguments() != null
                        ?
                        getArguments() : new Bundle();
                // Page 1000 is the current period; other pages are offsets from it
                int offset = position - 1000;
                // The range is worked out from the offset. For example, position 999 gives offset
                // -1, one period before the chosen one, and position 1001 gives the next.
                String[] range = PeriodUtils.getPeriodRange(hostActivity, PeriodUtils.getPeriodUnit(periodType), offset, periodStart, periodEnd);
                bundle.putInt("periodType", periodType);
                bundle.putString("dateStart", range[0]);
                bundle.putString("dateEnd", range[1]);
                Fragment recordListFragment = new RecordListFragment();
                recordListFragment.setArguments(bundle);
                return recordListFragment;
        }
    }

    /**
     * Lets the filter dialog refresh the page shown once the filter is saved.
     */
    public class PagerCallback implements BaseDialogFragment.Callback {
        public final RecordPagerFragment pager = RecordPagerFragment.this;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Sets the starting period type and bounds before onCreateView builds the pager, which
        // starts at page 1000.
        this.periodType = bpStore.getChoosePeriod();
        String[] period = PeriodUtils.getPeriodOptions(this.periodType);
        this.periodStart = period[0];
        this.periodEnd = period[1];
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            ((RecordListFragment) this.pagerAdapter.instantiateItem(this.viewPager, this.viewPager.getCurrentItem())).onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.record_list, menu);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.fragment_record_pager, viewGroup, false);
        this.viewPager = rootView.findViewById(R.id.viewPager);
        // The adapter uses the activity's fragment manager, not this fragment's child manager.
        this.pagerAdapter = new RecordPagerAdapter(this.hostActivity.getSupportFragmentManager());
        this.viewPager.setAdapter(this.pagerAdapter);
        // Opens on the chosen period, so both directions are available at once.
        this.viewPager.setCurrentItem(1000);
        rootView.findViewById(R.id.fabAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openRecordEditor(hostActivity, null, 1, null, 0);
            }
        });
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // menuBefore steps back one page and menuShowCategory toggles a preference; every other id
        // goes through the switch.
        if (itemId != R.id.menuBefore) {
            if (itemId != R.id.menuShowCategory) {
                switch (itemId) {
                    case R.id.menuExport:
                        Intent intent = new Intent();
                        intent.setClass(hostActivity, ReportExportActivity.class);
                        hostActivity.startActivity(intent);
                        break;
                    case R.id.menuFilter:
                        FilterFragment filterDialogFragment = new FilterFragment();
                        filterDialogFragment.show(this.hostActivity.getSupportFragmentManager(), "FilterDialogFragment");
                        filterDialogFragment.callback = new PagerCallback();
                        break;
                    case R.id.menuImport:
                        // The import picker is given the saved export folder uri, or null if none
                        // is stored.
                        FolderPicker.pickImportFile(this.hostActivity, bpStore.prefs.getString("prefExportFolderUri", null));
                        break;
                    case R.id.menuNext:
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                        break;
                    case R.id.menuPeriod:
                        PeriodDialog periodDialog = new PeriodDialog(this.hostActivity);
                        periodDialog.periodListener = new PeriodDialog.PeriodListener() {
                            @Override
                            public void onPeriodChosen(String start, String end, int type) {
                                // Stores the new period, rebuilds every page, and jumps back to
                                // page 1000, which is offset 0 of the new period.
                                periodStart = start;
                                periodEnd = end;
                                periodType = type;
                                pagerAdapter.notifyDataSetChanged();
                                viewPager.setCurrentItem(1000);
                            }
                        };
                        periodDialog.dialog.setOnShowListener(new PeriodShowListener(periodDialog));
                        periodDialog.dialog.show();
                        break;
                    default:
                        break;
                }
            } else {
                // Flips the stored flag, which defaults to true, and commits it synchronously. It
                // then rebuilds the pages so the adapters are created with the new setting.
                boolean prefShowCategory = !bpStore.prefs.getBoolean("prefShowCategory", true);
                SharedPreferences.Editor edit = bpStore.prefs.edit();
                edit.putBoolean("prefShowCategory", prefShowCategory);
                edit.commit();
                pagerAdapter.notifyDataSetChanged();
                viewPager.setCurrentItem(viewPager.getCurrentItem());
            }
        } else {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }
        // Returns false for every item, including the ones handled above.
        return false;
    }
}

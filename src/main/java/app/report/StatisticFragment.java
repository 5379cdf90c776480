/*
 * Shows maximum, minimum and average statistics for readings in a date range. It builds one card
 * for the whole range and one card for each of four time-of-day bands taken from the category time
 * setting. onAttach keeps the StatisticActivity, onActivityCreated reads the chosen period from
 * preferences into startDate and endDate, and onResume calls loadStatistics, which needs all of
 * these set. The options menu either shifts periodOffset by one period or picks a new range
 * through PeriodDialog, and each change rebuilds the cards.
 */
package app.report;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import app.util.CommonUtils;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.health.db.BloodPressureRepository;
import app.util.PeriodUtils;
import dialog.PeriodDialog;
import dialog.PeriodShowListener;

import com.dormevo.bloodpressure.R;
import com.dormevo.bloodpressure.StatisticActivity;
import com.dormevo.bloodpressure.bean.ReportStatistic;
import com.dormevo.health.bean.CategoryTime;

import java.util.List;

public class StatisticFragment extends BaseAppFragment {
	/**
	 * Queried on every loadStatistics call, for both the whole-range list and each time-band list.
	 */
	public BloodPressureRepository reportRepository;
	/**
	 * periodType selects the period unit; periodOffset counts how many units the shown range is
	 * moved from startDate and endDate, starting at 0.
	 */
	public int periodType, periodOffset;

	public String startDate;
	public String endDate;
	public TextView countText, periodText, emptyView;
	public NestedScrollView scrollView;
	public LinearLayout statisticLayout;
	/**
	 * Holds the four time-of-day bands whose low and high bounds filter the per-band statistics.
	 */
	public CategoryTime categoryTime;

	/**
	 * Typed reference to the host; the cast in onAttach means this fragment must be attached to a
	 * StatisticActivity.
	 */
	public StatisticActivity activity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		hostActivity = (AppCompatActivity) activity;
		setHasOptionsMenu(true);
		this.activity = (StatisticActivity) activity;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		reportRepository = new BloodPressureRepository(
				activity);

		// The saved period choice yields the base range, with the start date at index 0 and the
		// end date at index 1.
		periodType = preferenceReader.getChoosePeriod();
		String[] dates = PeriodUtils.getPeriodOptions(periodType);
		startDate = dates[0];
		endDate = dates[1];

		// categoryTime is assigned only here, so later changes to the time bands appear only after
		// the fragment is created again.
		categoryTime = CommonUtils
				.getCategoryTime(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.period_select, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		case R.id.menuBefore:
			// periodOffset shifts the range by whole period units relative to startDate/endDate; it
			// can go negative.
			periodOffset -= 1;
			loadStatistics();
			break;
		case R.id.menuNext:
			periodOffset += 1;
			loadStatistics();
			break;
		case R.id.menuPeriod:
			// A chosen range replaces the dates and the type, and resets periodOffset so the new
			// range is shown unshifted.
			PeriodDialog periodDialog = new PeriodDialog(activity);
			periodDialog.periodListener = new PeriodDialog.PeriodListener() {

				@Override
				public void onPeriodChosen(String startDate, String endDate,
						int periodType) {
					StatisticFragment.this.startDate = startDate;
					StatisticFragment.this.endDate = endDate;
					StatisticFragment.this.periodType = periodType;
					periodOffset = 0;
					loadStatistics();
				}
			};
			periodDialog.dialog.setOnShowListener(new PeriodShowListener(periodDialog));
			periodDialog.dialog.show();
			break;
		default:
			break;
		}
		return false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(
				R.layout.fragment_statistic, container, false);
		scrollView = rootView
				.findViewById(R.id.scrollView);
		emptyView = rootView.findViewById(R.id.emptyView);
		statisticLayout = rootView
				.findViewById(R.id.layoutStatistic);

		periodText = rootView.findViewById(R.id.tvPeriod);
		countText = rootView.findViewById(R.id.tvCount);

		// This screen hides the filter bar in its layout.
		rootView.findViewById(R.id.layoutFilter).setVisibility(View.GONE);

		return rootView;
	}

	@Override
	public void onResume() {
		// Statistics are computed again each time the fragment resumes rather than kept from an
		// earlier load.
		super.onResume();
		loadStatistics();
	}

	public void loadStatistics() {
		// getPeriodRange combines the base dates, the unit and the offset into the actual start
		// and end at indexes 0 and 1. That same pair drives every query below and the period
		// label.
		int periodUnit = PeriodUtils.getPeriodUnit(periodType);
		String[] reportDates = PeriodUtils.getPeriodRange(activity,
				periodUnit, periodOffset, startDate, endDate);
		String periodStartDate = reportDates[0];
		String periodEndDate = reportDates[1];

		List<ReportStatistic> list = reportRepository.queryStatistics(
				periodStartDate, periodEndDate,
				getString(R.string.lbSystolic),
				getString(R.string.lbDiastolic),
				getString(R.string.lbPulse),
				getString(R.string.lbWeight));

		// Clearing first keeps repeated loads, such as each Before or Next press, from stacking
		// cards on top of the old ones.
		statisticLayout.removeAllViews();
		// The total is the systolic row's count, so each reading counts once. Time-of-day cards are
		// built only when it is above 0; otherwise the scroll view is hidden and the empty view shown.
		int count = list.isEmpty() ? 0 : list.get(0).getCount();
		if (count > 0) {
			// The first card keeps its layout's default title; only the four time-band cards set
			// tvName.
			View view = LayoutInflater.from(activity).inflate(
                    R.layout.fragment_statistic_cardview, statisticLayout,
                    false);
			statisticLayout.addView(view);
			RecyclerView rvStatistic = view
					.findViewById(R.id.rvStatistic);
			rvStatistic.setLayoutManager(new LinearLayoutManager(
					activity));
			StatisticAdapter statisticAdapter = new StatisticAdapter(
					list);
			rvStatistic.setAdapter(statisticAdapter);

			// Each band query uses one categoryTime level's low and high with the same date range.
			// Levels 0 to 3 fill the morning, afternoon, night and midnight cards in that order.
			List<ReportStatistic> timeList = reportRepository.computeStatistics(periodStartDate,
					periodEndDate, categoryTime.getLevel0L(),
					categoryTime.getLevel0H(), getString(R.string.lbSystolic),
					getString(R.string.lbDiastolic), getString(R.string.lbPulse),
					getString(R.string.lbWeight));
			view = LayoutInflater.from(activity).inflate(
                    R.layout.fragment_statistic_cardview, statisticLayout,
                    false);
			statisticLayout.addView(view);
			TextView name = view.findViewById(R.id.tvName);
			name.setText(R.string.lbMorning);
			rvStatistic = view.findViewById(R.id.rvStatistic);
			rvStatistic.setLayoutManager(new LinearLayoutManager(
					activity));
			statisticAdapter = new StatisticAdapter(timeList);
			rvStatistic.setAdapter(statisticAdapter);

			timeList = reportRepository.computeStatistics(periodStartDate,
					periodEndDate, categoryTime.getLevel1L(),
					categoryTime.getLevel1H(), getString(R.string.lbSystolic),
					getString(R.string.lbDiastolic), getString(R.string.lbPulse),
					getString(R.string.lbWeight));
			view = LayoutInflater.from(activity).inflate(
                    R.layout.fragment_statistic_cardview, statisticLayout,
                    false);
			statisticLayout.addView(view);
			name = view.findViewById(R.id.tvName);
			name.setText(R.string.lbAfternoon);
			rvStatistic = view.findViewById(R.id.rvStatistic);
			rvStatistic.setLayoutManager(new LinearLayoutManager(
					activity));
			statisticAdapter = new StatisticAdapter(timeList);
			rvStatistic.setAdapter(statisticAdapter);

			timeList = reportRepository.computeStatistics(periodStartDate,
					periodEndDate, categoryTime.getLevel2L(),
					categoryTime.getLevel2H(), getString(R.string.lbSystolic),
					getString(R.string.lbDiastolic), getString(R.string.lbPulse),
					getString(R.string.lbWeight));
			view = LayoutInflater.from(activity).inflate(
                    R.layout.fragment_statistic_cardview, statisticLayout,
                    false);
			statisticLayout.addView(view);
			name = view.findViewById(R.id.tvName);
			name.setText(R.string.lbNight);
			rvStatistic = view.findViewById(R.id.rvStatistic);
			rvStatistic.setLayoutManager(new LinearLayoutManager(
					activity));
			statisticAdapter = new StatisticAdapter(timeList);
			rvStatistic.setAdapter(statisticAdapter);

			timeList = reportRepository.computeStatistics(periodStartDate,
					periodEndDate, categoryTime.getLevel3L(),
					categoryTime.getLevel3H(), getString(R.string.lbSystolic),
					getString(R.string.lbDiastolic), getString(R.string.lbPulse),
					getString(R.string.lbWeight));
			view = LayoutInflater.from(activity).inflate(
                    R.layout.fragment_statistic_cardview, statisticLayout,
                    false);
			statisticLayout.addView(view);
			name = view.findViewById(R.id.tvName);
			name.setText(R.string.lbMidnight);
			rvStatistic = view.findViewById(R.id.rvStatistic);
			rvStatistic.setLayoutManager(new LinearLayoutManager(
					activity));
			statisticAdapter = new StatisticAdapter(timeList);
			rvStatistic.setAdapter(statisticAdapter);

			scrollView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		} else {
			scrollView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}

		// A count of 0 still goes through the plural lookup.
		String countLabel = String.format(resources.getQuantityString(
				R.plurals.entry, count),
				count);
		countText.setText(countLabel);

        // The label shows the shifted range actually queried, not the unshifted startDate and
        // endDate.
        periodText.setText(PeriodUtils.formatPeriodLabel(
				activity, 2, periodStartDate,
				periodEndDate));
	}

	/**
	 * Keeps the list it is given and binds one row per statistic.
	 */
	public class StatisticAdapter extends RecyclerView.Adapter {

		public final List<ReportStatistic> items;

		public StatisticAdapter(List<ReportStatistic> list) {
			items = list;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
			View v = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.statistic_item, viewGroup, false);
			return new StatisticViewHolder(v);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,
				final int pos) {
			StatisticViewHolder holder = (StatisticViewHolder) viewHolder;
			final ReportStatistic report = items.get(pos);
			holder.nameView.setText(report.getName());
			// Max, min and average are each shown through CommonUtils.toRoundedText.
			holder.maxView.setText(CommonUtils.toRoundedText(report.getMax()));
			holder.minView.setText(CommonUtils.toRoundedText(report.getMin()));
			holder.avgView.setText(CommonUtils.toRoundedText(report.getAvg()));

			// Rows alternate colors by position: 0, 2 and 4 use row_even, and 1, 3 and 5 use
			// row_odd.
			if (pos % 2 == 0) {
				holder.itemView.setBackgroundColor(resources.getColor(
						R.color.row_even));
			} else {
				holder.itemView.setBackgroundColor(resources.getColor(
						R.color.row_odd));
			}
		}

		@Override
		public int getItemCount() {
			return items.size();
		}

		/**
		 * Finds the four text views once per row view, so binding does not search for them again.
		 */
		public class StatisticViewHolder extends RecyclerView.ViewHolder {

			public final TextView nameView;
			public final TextView maxView;
			public final TextView minView;
			public final TextView avgView;

			public StatisticViewHolder(View itemView) {
				super(itemView);
				nameView = itemView.findViewById(R.id.tvName);
				maxView = itemView.findViewById(R.id.tvMax);
				minView = itemView.findViewById(R.id.tvMin);
				avgView = itemView.findViewById(R.id.tvAvg);
			}
		}
	}
}

package app.chart;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.CommonUtils;

import app.solver.StringBuilderUtil;
import app.settings.HealthPreferences;
import app.util.DateFormatter;
import app.util.PeriodUtils;

import com.dormevo.bloodpressure.R;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared state for line charts. Subclasses fill granularity and timestamps before the marker reads
 * them. The marker turns each point's x value back into a time through timestamps.
 */
public class LineChartBase {

    public int granularity;
    public Context context;
    public LineChartListener listener;
    public Resources resources;
    public HealthPreferences settings;
    public String dateFormat;
    /**
     * Index i holds the period start plotted at x position i. The marker casts e.getX() to an int and
     * indexes this list with it.
     */
    public List<Long> timestamps;
    public boolean darkMode;

    public LineChartBase(Context context, boolean darkMode,
                         LineChartListener listener) {
        this.context = context;
        this.listener = listener;
        this.resources = context.getResources();
        this.resources.getStringArray(R.array.shortMonthName);
        this.settings = new HealthPreferences(context);
        this.dateFormat = PeriodUtils.getShortDateFormat(resources, settings.getDateFormat());

        this.timestamps = new ArrayList<>();
        this.darkMode = darkMode;
    }

    public interface LineChartListener {
        void onChartReady(Chart chart);
    }

    public class ChartMarkerView extends MarkerView {

        public final TextView contentText;
        public final ImageView contentIcon;


        public ChartMarkerView(Context context) {
            super(context, R.layout.custom_marker_view);

            contentText = findViewById(R.id.tvContent);
            contentIcon = findViewById(R.id.ivContent);
        }

        // callbacks every time the MarkerView is redrawn, can be used to update the
        // content (user-interface)
        @Override
        public void refreshContent(Entry e, Highlight highlight) {

            // The icon tint is picked by matching e.mData against the series label strings. A label
            // matching none of them leaves the tint from the previous highlight.
            if (resources.getString(R.string.lbWeight).equals(e.mData)) {
                contentIcon.setColorFilter(resources.getColor(R.color.weight));
            } else if (resources.getString(R.string.lbPulse).equals(e.mData)) {
                contentIcon.setColorFilter(resources.getColor(R.color.pulse));
            } else if (resources.getString(R.string.lbSystolic).equals(e.mData)) {
                contentIcon.setColorFilter(resources.getColor(R.color.sys));
            } else if (resources.getString(R.string.lbDiastolic).equals(e.mData)) {
                contentIcon.setColorFilter(resources.getColor(R.color.dia));
            }

            // Granularity 2 shows only the month. Otherwise the daily average setting picks the
            // short date pattern, or month, day and hour.
            String format = granularity == 2 ? "MMM" : settings.isDailyAverage() ? dateFormat :
                    "MM-dd HH";
            String time = DateFormatter.formatMillis(
                    timestamps.get((int) e.getX()), format);
            contentText.setText(StringBuilderUtil.concat(time, ": ").
                    append(CommonUtils.toText(e.getY())).toString());

            // this will perform necessary layouting
            super.refreshContent(e, highlight);
        }

        @Override
        public MPPointF getOffset() {
            // Offsets are minus half the width and minus the full height. For example, a 200x80
            // marker gives (-100, -80).
            return new MPPointF(-(getWidth() / 2f), -getHeight());
        }
    }
}

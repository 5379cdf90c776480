/*
 * Captures a ready chart at a fixed size and stores it on the report object as base64-encoded PNG
 * text for the line-chart section.
 */
package report;

import android.graphics.Bitmap;
import android.util.Base64;

import com.dormevo.bloodpressure.bean.ReportPdf;
import com.github.mikephil.charting.charts.Chart;

import java.io.ByteArrayOutputStream;

import app.chart.LineChartBase;

public class LineChartImageListener implements LineChartBase.LineChartListener {

    public final ReportPdf report;

    /**
     * LineChartImageListener.
     *
     * @param builder ReportPdfBuilder
     * @param pdf  ReportPdf
     */
    public LineChartImageListener(ReportPdfBuilder builder, ReportPdf pdf) {
        this.report = pdf;
    }

    @Override
    public void onChartReady(Chart chart) {
        int pdfWidth = 1400;
        int pdfHeight = 800;
        // Sets the chart's bounds to 1400 by 800 pixels before capture, so the image size does not
        // depend on the on-screen layout.
        chart.layout(0, 0, pdfWidth, pdfHeight);

        // capture the bitmap and encode as base64
        Bitmap bitmap = chart.getChartBitmap();
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument 0 is ignored. A null bitmap leaves the
            // report's image unset.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, baos);
            byte[] byteArray = baos.toByteArray();
            report.setLineChartImage(Base64.encodeToString(byteArray, Base64.DEFAULT));
        }
    }
}

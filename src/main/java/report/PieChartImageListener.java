package report;

import android.graphics.Bitmap;
import android.util.Base64;

import com.dormevo.bloodpressure.bean.ReportPdf;
import com.github.mikephil.charting.charts.Chart;

import java.io.ByteArrayOutputStream;

import app.chart.PieChartBase;

public class PieChartImageListener implements PieChartBase.PieChartListener {

    public final ReportPdf report;

    /**
     * PieChartImageListener.
     *
     * @param builder ReportPdfBuilder
     * @param pdf  ReportPdf
     */
    public PieChartImageListener(ReportPdfBuilder builder, ReportPdf pdf) {
        this.report = pdf;
    }

    @Override
    public void onChartReady(Chart chart) {
        // A fixed square 800 by 800 pixel layout sizes the chart before the bitmap is taken.
        int pdfWidth = 800;
        int pdfHeight = 800;
        chart.layout(0, 0, pdfWidth, pdfHeight);

        // capture the bitmap and encode as base64
        Bitmap bitmap = chart.getChartBitmap();
        // With no bitmap the pie chart image stays unset.
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, baos);
            byte[] byteArray = baos.toByteArray();
            // Base64.DEFAULT adds padding and line breaks to the output.
            report.setPieChartImage(Base64.encodeToString(byteArray, Base64.DEFAULT));
        }
    }
}

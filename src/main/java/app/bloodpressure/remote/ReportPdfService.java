/*
 * Asks the server to render a report as a PDF, then copies that file to local storage. createPdf
 * posts the report as JSON. When the reply mentions ".pdf", it returns the file name under
 * "serviceData". downloadPdf takes such a name and streams the file from the server's pdf/ path
 * into a local file.
 */
package app.bloodpressure.remote;

import base.BaseService;

import okhttp3.Request;
import okhttp3.Response;

import com.dormevo.bloodpressure.bean.ReportPdf;
import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import app.util.AppUtils;

import app.util.ErrorReporter;
import app.util.HttpClient;

/**
 * Service calls for creating and downloading report PDFs.
 */

public class ReportPdfService extends BaseService {

    public ReportPdfService() {
        super(2);
    }

    /**
     * The method is to call web service.
     */
    public Map<String, Object> createPdf(ReportPdf reportPdf) {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> params = new HashMap<>();

        Gson gson = new Gson();
        params.put("reportPdf", reportPdf);

        String json = gson.toJson(params);

        try {

            String res = this.httpClient
                    .post(HttpClient.SERVER_URL + "/reportPdfService/createPdf.action", json);

            if (AppUtils.containsJsonValue(res, ".pdf")) {
                // Drops the first and last character, which for a JSON-encoded string are its
                // quotes; a reply of "r1.pdf" with quotes becomes r1.pdf.
                String result = res.substring(1, res.length() - 1);
                map.put("serviceData", result);
                map.put("serviceStatus", "1");

            } else {
                map.put("serviceStatus", res);

            }
        } catch (IOException e) {
            ErrorReporter.reportException(e);
        }

        return map;
    }

    /**
     * Downloads a generated PDF from the server into a local file.
     *
     * @param fileName file name on the server
     * @param filePath local file to write
     */
    public void downloadPdf(String fileName, String filePath) throws
            IOException {
        String downloadUrl = HttpClient.SERVER_URL + "pdf/" + fileName;
        Map<String, Object> map = new HashMap<String, Object>();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(downloadUrl);
        Request request = requestBuilder.build();
        Response response = httpClient.client.newCall(request).execute();
        // A non-success status is thrown as an IOException before the output file is opened, so no
        // local file is created for a rejected download.
        if (!response.isSuccessful()) {
            throw new IOException("Unexpected code " + response);
        }
        InputStream in = null;
        BufferedInputStream bis = null;
        OutputStream fos = null;
        try {
            in = response.body().byteStream();
            bis = new BufferedInputStream(in);
            fos = new FileOutputStream(filePath);
            int i = 0;
            byte[] buffer = new byte[1024];
            // Copies in 1 KB chunks; read returns how many bytes it filled, so only that many are
            // written, and -1 marks the end of the body.
            while ((i = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, i);
            }
            map.put("serviceStatus", "1");

        } finally {
            // Flushing and closing in finally releases the file even when a read or write throws;
            // the exception still reaches the caller.
            if (fos != null) {
                fos.flush();
                fos.close();
            }
            if (bis != null) {
                bis.close();
            }
        }
    }

}

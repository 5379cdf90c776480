/*
 * Prints an existing file by passing its bytes unchanged to the print framework. onLayout declares
 * one document named "report" without a page count. onWrite then streams the file at filePath into
 * the destination descriptor, reports success for all pages and shows a toast. Any failure is
 * reported and handed back to the framework.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.widget.Toast;

import app.res.StringIds;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FilePrintAdapter extends PrintDocumentAdapter
{
    /**
     * Path and context are set once in the constructor and read in onWrite.
     */
    public String filePath;
    public Context context;

    public FilePrintAdapter(Context c, String path)
    {
        filePath = path;
        context = c;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle metadata)
    {
        // A cancelled layout is answered with onLayoutCancelled and returns before any document
        // info is built.
        if (cancellationSignal.isCanceled())
        {
            callback.onLayoutCancelled();
            return;
        }

        PrintDocumentInfo.Builder builder = new PrintDocumentInfo.Builder("report")
            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT);

        // true marks the layout as changed, so the framework asks for a write with the new
        // attributes.
        callback.onLayoutFinished(builder.build(), true);
    }

    @Override
    public void onWrite(final PageRange[] pages, final ParcelFileDescriptor destination, final CancellationSignal cancellationSignal, final WriteResultCallback callback)
    {
        InputStream in = null;
        OutputStream out = null;

        try
        {
            File fileIn = new File(filePath);
            in = new FileInputStream(fileIn);
            out = new FileOutputStream(destination.getFileDescriptor());

            byte[] buf = new byte[1024];
            int bytesRead;

            // read returns -1 at end of file, which ends the copy; with a non-empty buffer it does
            // not return 0.
            while ((bytesRead = in.read(buf)) > 0)
                out.write(buf, 0, bytesRead);

            // The whole file is copied, so all pages are reported as written.
            callback.onWriteFinished(new PageRange[] { PageRange.ALL_PAGES } );
            Toast.makeText(context, StringIds.msgSuccessPrint, Toast.LENGTH_LONG).show();
        }
        catch (Exception e)
        {
            ErrorReporter.reportException(e);
            // Failures while opening, copying or running the success steps land here, and the
            // exception message goes to the framework as the error.
            callback.onWriteFailed(e.getMessage());
        }
        finally
        {
            // Streams are closed with the input first; an IOException from closing is reported and
            // not rethrown.
            try
            {
                if (in != null)
                    in.close();
                if (out != null)
                    out.close();
            }
            catch (IOException e)
            {
                ErrorReporter.reportException(e);
            }
        }
    }
}

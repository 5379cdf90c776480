/*
 * Turns rows of strings into CSV text: writeAll joins each row's fields with the separator, wraps
 * each non-null field in quote characters, escapes quote and escape characters inside it, and ends
 * the row with lineEnd. Text goes through a PrintWriter over the given Writer, which keeps write
 * failures silent until close checks for them.
 */
package csv;

import java.io.Closeable;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.List;

public class CsvWriter implements Closeable {
    public char separator;
    public char quoteChar;
    public char escapeChar;
    public String lineEnd;
    public Writer out;
    public PrintWriter printer;

    public CsvWriter(Writer out) {
        this.out = out;
        this.printer = new PrintWriter(this.out);
        this.separator = ',';
        this.quoteChar = '\"';
        // The escape character equals the quote, so a quote inside a field is doubled: a"b is
        // written as "a""b".
        this.escapeChar = '\"';
        this.lineEnd = "\n";
    }

    public void writeAll(List<String[]> data) {
        for (String[] nextLine : data) {
            // Null rows are skipped and produce no line.
            if (nextLine != null) {
                StringBuilder sb = new StringBuilder(128);

                for (int i = 0; i < nextLine.length; ++i) {
                    if (i != 0) {
                        sb.append(this.separator);
                    }

                    String nextElement = nextLine[i];
                    CharSequence escaped = nextElement;
                    // A null field writes nothing between its separators, while an empty string
                    // writes two quotes, so the row {null, ""} becomes ,"".
                    if (nextElement != null) {
                        if (this.quoteChar != 0) {
                            sb.append(this.quoteChar);
                        }

                        boolean stringContainsSpecialCharacters = nextElement.indexOf(this.quoteChar) != -1 || nextElement.indexOf(this.escapeChar) != -1;
                        if (stringContainsSpecialCharacters) {
                            StringBuilder sbTemp = new StringBuilder(128);

                            for (int j = 0; j < nextElement.length(); ++j) {
                                char nextChar = nextElement.charAt(j);
                                // Each quote or escape character gets one escape character in
                                // front of it; a zero escapeChar adds none.
                                if (this.escapeChar != 0 && nextChar == this.quoteChar || this.escapeChar != 0 && nextChar == this.escapeChar) {
                                    sbTemp.append(this.escapeChar);
                                }

                                sbTemp.append(nextChar);
                            }

                            escaped = sbTemp;
                        }

                        sb.append(escaped);
                        if (this.quoteChar != 0) {
                            sb.append(this.quoteChar);
                        }
                    }
                }

                sb.append(this.lineEnd);
                this.printer.write(sb.toString());
            }
        }
    }

    @Override
    public void close() throws IOException {
        printer.flush();
        // the write errors PrintWriter kept to itself are raised here, after the writers close
        boolean failed = printer.checkError();
        printer.close();
        out.close();
        if (failed) {
            throw new IOException("CSV rows could not be written");
        }
    }
}

package csv;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;

public class CsvReader implements Closeable {
    public BufferedReader reader;
    public boolean hasMoreLines = true;
    public CsvFormat format;
    public boolean started;

    public CsvReader(Reader reader) {
        this.reader = new BufferedReader(reader);
        // Default format: comma separator, double quote, backslash escape, lenient quotes,
        // leading-whitespace trimming on.
        format = new CsvFormat(',', '"', '\\', false, true);
    }

    /**
     * Returns the fields of one record. A quoted field left open at the end of a line keeps
     * reading further lines until it closes. For example, `a,"b` then `c"` gives ["a", "b\nc"].
     */
    public String[] readNext() throws IOException {
        String[] result = null;
        do {
            String nextLine = nextLine();
            // At end of input, returns any fields already gathered from earlier lines of this
            // record, or null if there are none; a quoted field still open is added first below.
            if (!hasMoreLines && format.carryOver == null) {
                return result;
            }
            String[] r;
            if (nextLine == null) {
                String pending = format.carryOver;
                if (pending != null) {
                    format.carryOver = null;
                    r = new String[]{pending};
                } else {
                    r = null;
                }
            } else {
                ArrayList<String> tokens = new ArrayList<>();
                StringBuilder sb = new StringBuilder(128);
                // a quoted field left open on the previous line continues here
                boolean inQuotes = false;
                if (format.carryOver != null) {
                    sb.append(format.carryOver);
                    format.carryOver = null;
                    inQuotes = true;
                }
                for (int i = 0; i < nextLine.length(); i++) {
                    char c = nextLine.charAt(i);
                    // Any other escape is dropped without being appended, so `a\b` reads as "ab".
                    if (c == format.escape) {
                        // the escape only takes effect before a quote or another escape inside a field
                        if ((inQuotes || format.fieldOpen) && nextLine.length() > i + 1
                                && (nextLine.charAt(i + 1) == format.quote || nextLine.charAt(i + 1) == format.escape)) {
                            i++;
                            sb.append(nextLine.charAt(i));
                        }
                    } else if (c == format.quote) {
                        if ((inQuotes || format.fieldOpen) && nextLine.length() > i + 1
                                && nextLine.charAt(i + 1) == format.quote) {
                            // doubled quote stands for one literal quote
                            i++;
                            sb.append(nextLine.charAt(i));
                        } else {
                            // a quote in the middle of a field is kept as text
                            if (!format.strictQuotes && i > 2 && nextLine.charAt(i - 1) != format.separator
                                    && nextLine.length() > i + 1 && nextLine.charAt(i + 1) != format.separator) {
                                boolean allWhitespace = false;
                                // With trimLeading on, whitespace-only text before such a quote is
                                // discarded instead of the quote being kept.
                                if (format.trimLeading && sb.length() > 0) {
                                    allWhitespace = true;
                                    for (int k = 0; k < sb.length(); k++) {
                                        if (!Character.isWhitespace(sb.charAt(k))) {
                                            allWhitespace = false;
                                            break;
                                        }
                                    }
                                }
                                if (allWhitespace) {
                                    sb.setLength(0);
                                } else {
                                    sb.append(c);
                                }
                            }
                            // Quoting still toggles even when the quote was kept as text.
                            inQuotes = !inQuotes;
                        }
                        // fieldOpen lives in the shared format. A separator or the end of a record
                        // resets it; only an open quoted field carries it into the next line.
                        format.fieldOpen = !format.fieldOpen;
                    } else if (c == format.separator && !inQuotes) {
                        tokens.add(sb.toString());
                        sb.setLength(0);
                        format.fieldOpen = false;
                    } else if (!format.strictQuotes || inQuotes) {
                        sb.append(c);
                        format.fieldOpen = true;
                    }
                }
                // an unterminated quoted field is carried over to the next line
                if (inQuotes) {
                    // readLine strips the line terminator, so the newline is put back inside the
                    // multi-line field.
                    format.carryOver = sb.append("\n").toString();
                    sb = null;
                }
                if (sb != null) {
                    tokens.add(sb.toString());
                    format.fieldOpen = false;
                }
                r = tokens.toArray(new String[tokens.size()]);
            }
            // Fields from continuation lines are appended after those already collected for this
            // record.
            if (r.length > 0) {
                if (result == null) {
                    result = r;
                } else {
                    String[] t = new String[result.length + r.length];
                    System.arraycopy(result, 0, t, 0, result.length);
                    System.arraycopy(r, 0, t, result.length, r.length);
                    result = t;
                }
            }
        }
        while (format.carryOver != null);
        return result;
    }

    /**
     * Returns null at end of input and clears hasMoreLines. readLine strips the terminator.
     */
    private String nextLine() throws IOException {
        if (!this.started) {
            this.started = true;
        }
        String nextLine = this.reader.readLine();
        if (nextLine == null) {
            this.hasMoreLines = false;
        }
        return hasMoreLines ? nextLine : null;
    }

    @Override
    public void close() throws IOException {
        reader.close();
    }
}

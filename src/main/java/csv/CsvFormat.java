/*
 * Holds the separator, quote and escape characters and two parsing flags, along with two mutable
 * fields, fieldOpen and carryOver, that CsvReader changes while reading so parse state lasts
 * across the lines of one record.
 */
package csv;

public class CsvFormat {

    public boolean fieldOpen = false;
    public String carryOver;
    public final char separator;
    public final char quote;
    public final char escape;
    public final boolean strictQuotes;
    public final boolean trimLeading;

    public CsvFormat(char separator, char quote, char escape, boolean strictQuotes, boolean trimLeading) {

        boolean invalid = false;
        if (isSameChar(separator, quote) || isSameChar(separator, escape) || isSameChar(quote, escape)) {
            invalid = true;
        }
        if (invalid) {
            throw new UnsupportedOperationException("The separator, quote, and escape characters must be different!");
        }
        if (separator == '\0') {
            throw new UnsupportedOperationException("The separator character must be defined!");
        }
        this.separator = separator;
        this.quote = quote;
        this.escape = escape;
        this.strictQuotes = strictQuotes;
        this.trimLeading = trimLeading;
    }

    /**
     * A '\0' character counts as unset, so two unset characters are never reported equal and the
     * constructor accepts them.
     */
    public final boolean isSameChar(char ci, char cj) {
        if (ci != '\0') {
            return ci == cj;
        }
        return false;
    }
}

// Stand-in for the app's server: renders the ReportPdf the app sends (profile, charts, statistics, records).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

class PdfReport
{
    static final float MARGIN = 40, WIDTH = PDRectangle.A4.getWidth() - 2 * MARGIN, LINE = 14;
    static final String[] PERIODS = {"Overall", "Morning", "Afternoon", "Night", "Midnight"};

    final PDDocument doc;
    final PDFont font;
    PDPageContentStream cs;
    float y;

    PdfReport(PDDocument doc) throws IOException
    {
        this.doc = doc;
        // A Unicode TrueType font shows localised text; the built-in Helvetica covers Latin-1 only.
        File ttf = new File(System.getProperty("bloodpressure.server.font", "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf"));
        font = ttf.isFile() ? PDType0Font.load(doc, ttf) : new PDType1Font(Standard14Fonts.FontName.HELVETICA);
        newPage();
    }

    static void write(JsonObject r, File file) throws IOException
    {
        try (PDDocument doc = new PDDocument())
        {
            PdfReport p = new PdfReport(doc);
            p.line(join(s(r, "appName"), s(r, "reportTitle")), 16);
            p.line(join(s(r, "userName"), s(r, "gender"), s(r, "age")), 10);
            p.line(join(s(r, "dateRange"), s(r, "recordNumber")), 10);
            p.line(s(r, "createDate"), 10);
            if (r.has("showChartLine") && r.get("showChartLine").getAsBoolean())
                p.image(s(r, "titleChartLine"), s(r, "lineChartImage"));
            if (r.has("showChartPie") && r.get("showChartPie").getAsBoolean())
                p.image(s(r, "titleChartPie"), s(r, "pieChartImage"));
            if (r.has("showStatistic") && r.get("showStatistic").getAsBoolean())
            {
                p.heading(s(r, "titleStatistic"));
                for (String period : PERIODS)
                {
                    List<String[]> rows = new ArrayList<>();
                    for (JsonElement e : list(r, "statisticList" + period))
                    {
                        JsonObject st = e.getAsJsonObject();
                        rows.add(new String[]{s(st, "name"), s(st, "strMax"), s(st, "strMin"), s(st, "strAvg"),
                                s(st, "strCount") != null ? s(st, "strCount") : s(st, "count")});
                    }
                    if (!rows.isEmpty())
                        p.table(new String[]{s(r, "headerTime" + period), s(r, "headerMax"), s(r, "headerMin"),
                                s(r, "headerAvg"), ""}, new float[]{175, 85, 85, 85, 85}, rows, null);
                    p.y -= LINE / 2;
                }
            }
            if (r.has("showRecord") && r.get("showRecord").getAsBoolean())
            {
                p.heading(s(r, "titleRecord"));
                List<String[]> rows = new ArrayList<>();
                List<String> colors = new ArrayList<>();
                for (JsonElement e : list(r, "recordList"))
                {
                    JsonObject rec = e.getAsJsonObject();
                    rows.add(new String[]{s(rec, "dateTime"), s(rec, "sys"), s(rec, "dia"), s(rec, "pulse"),
                            s(rec, "weight"), s(rec, "site"), s(rec, "position"), s(rec, "note")});
                    colors.add(s(rec, "categoryColor"));
                }
                p.table(new String[]{s(r, "headerDateTime"), s(r, "headerSys"), s(r, "headerDia"), s(r, "headerPulse"),
                        s(r, "headerWeight"), s(r, "headerSite"), s(r, "headerPosition"), s(r, "headerNote")},
                        new float[]{95, 40, 40, 40, 45, 60, 60, 135}, rows, colors);
            }
            p.cs.close();
            doc.save(file);
        }
    }

    void newPage() throws IOException
    {
        if (cs != null)
            cs.close();
        PDPage page = new PDPage(PDRectangle.A4);
        doc.addPage(page);
        cs = new PDPageContentStream(doc, page);
        y = PDRectangle.A4.getHeight() - MARGIN;
    }

    void room(float height) throws IOException
    {
        if (y - height < MARGIN)
            newPage();
    }

    void line(String text, float size) throws IOException
    {
        if (text == null || text.isEmpty())
            return;
        room(size + 6);
        y -= size + 6;
        show(text, MARGIN, y, size, WIDTH);
    }

    void heading(String text) throws IOException
    {
        y -= 8;
        line(text, 13);
        y -= 4;
    }

    void image(String title, String base64) throws IOException
    {
        if (base64 == null)
            return;
        PDImageXObject img = PDImageXObject.createFromByteArray(doc, Base64.getMimeDecoder().decode(base64), "chart");
        float w = WIDTH, h = img.getHeight() * WIDTH / img.getWidth();
        if (h > 360)
        {
            w = w * 360 / h;
            h = 360;
        }
        room(h + 35);
        heading(title);
        y -= h;
        cs.drawImage(img, MARGIN, y, w, h);
    }

    /** A table with a shaded header row, repeated on each new page; colors mark each row's category. */
    void table(String[] head, float[] widths, List<String[]> rows, List<String> colors) throws IOException
    {
        room(2 * LINE);
        row(head, widths, 0.85f);
        for (int i = 0; i < rows.size(); i++)
        {
            if (y - LINE < MARGIN)
            {
                newPage();
                row(head, widths, 0.85f);
            }
            row(rows.get(i), widths, 1f);
            String c = colors != null ? colors.get(i) : null;
            if (c != null && c.matches("#[0-9A-Fa-f]{6}"))
            {
                int rgb = Integer.parseInt(c.substring(1), 16);
                cs.setNonStrokingColor((rgb >> 16) / 255f, (rgb >> 8 & 255) / 255f, (rgb & 255) / 255f);
                cs.addRect(MARGIN - 6, y + 2, 4, LINE - 4);
                cs.fill();
            }
        }
    }

    void row(String[] cells, float[] widths, float shade) throws IOException
    {
        y -= LINE;
        cs.setNonStrokingColor(shade, shade, shade);
        cs.addRect(MARGIN, y, WIDTH, LINE);
        cs.fill();
        cs.setStrokingColor(0.6f, 0.6f, 0.6f);
        cs.moveTo(MARGIN, y);
        cs.lineTo(MARGIN + WIDTH, y);
        cs.stroke();
        float x = MARGIN;
        for (int i = 0; i < cells.length; i++)
        {
            show(cells[i], x + 2, y + 4, 8, widths[i] - 4);
            x += widths[i];
        }
    }

    /** Draws text cut to the width; characters the font cannot show become '?'. */
    void show(String text, float x, float y, float size, float width) throws IOException
    {
        if (text == null)
            return;
        StringBuilder sb = new StringBuilder();
        for (int cp : text.replaceAll("\\s+", " ").codePoints().toArray())
        {
            String ch = new String(Character.toChars(cp));
            try
            {
                font.encode(ch);
            }
            catch (IllegalArgumentException | IOException e)
            {
                ch = "?";
            }
            if (font.getStringWidth(sb + ch) / 1000 * size > width)
                break;
            sb.append(ch);
        }
        cs.setNonStrokingColor(0f, 0f, 0f);
        cs.beginText();
        cs.setFont(font, size);
        cs.newLineAtOffset(x, y);
        cs.showText(sb.toString());
        cs.endText();
    }

    static String join(String... parts)
    {
        StringBuilder sb = new StringBuilder();
        for (String p : parts)
            if (p != null && !p.isEmpty())
                sb.append(sb.length() > 0 ? "   " : "").append(p);
        return sb.toString();
    }

    static String s(JsonObject o, String key)
    {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static JsonArray list(JsonObject o, String key)
    {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }
}

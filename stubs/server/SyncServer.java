// Stand-in for the app's server (accounts, purchase check, cloud sync, report PDFs) under /bloodpressure/.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SyncServer
{
    static final List<String> TABLES = Arrays.asList("BLOOD_PRESSURE", "PHOTO", "PREFERENCE", "REMINDER", "TAG");
    static final Gson GSON = new Gson();
    static final String BASE = "/bloodpressure/";

    static class Row
    {
        JsonObject data;
        long version, deleteVersion, stamp;
        boolean deleted;
    }

    static class Table
    {
        long version;
        Map<String, Row> rows = new LinkedHashMap<>();
    }

    static class Device
    {
        long accountId, id;
        String androidId, model;
        int androidVersion;
    }

    static class AccountData
    {
        long id, loginTime;
        String userName, email, appVersion;
        int installCount;
        List<Device> devices = new ArrayList<>();
        Map<String, Table> tables = new LinkedHashMap<>();
        Map<Long, List<JsonObject>> outbox = new HashMap<>();
    }

    static HttpServer http;
    static File dataDir, pdfDir;
    static final Map<Long, AccountData> accounts = new HashMap<>();
    static final Map<String, Long> sessions = new HashMap<>();
    static final SecureRandom random = new SecureRandom();
    static long lastTick, lastId;

    /** Starts on 127.0.0.1:port (0 = a free port); dataDir null keeps accounts in memory. Returns the port. */
    public static synchronized int start(int port, File data) throws IOException
    {
        dataDir = data;
        pdfDir = data != null ? new File(data, "pdf") : Files.createTempDirectory("bloodpressure-pdf").toFile();
        pdfDir.mkdirs();
        accounts.clear();
        sessions.clear();
        File[] files = data != null ? data.listFiles((d, n) -> n.startsWith("account-") && n.endsWith(".json")) : null;
        for (File f : files != null ? files : new File[0])
        {
            AccountData a = GSON.fromJson(Files.readString(f.toPath()), AccountData.class);
            accounts.put(a.id, a);
            lastId = Math.max(lastId, a.id);
            for (Device d : a.devices)
                lastId = Math.max(lastId, d.id);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext(BASE, SyncServer::exchange);
        http.start();
        return http.getAddress().getPort();
    }

    public static synchronized void stop()
    {
        if (http != null)
            http.stop(0);
        http = null;
    }

    /** args: [port] [dataDir]; or -Dbloodpressure.server.port / -Dbloodpressure.server.data. */
    public static void main(String[] args) throws IOException
    {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("bloodpressure.server.port", "8080"));
        String data = args.length > 1 ? args[1] : System.getProperty("bloodpressure.server.data");
        port = start(port, data != null ? new File(data) : null);
        System.out.println("bloodpressure.server=http://127.0.0.1:" + port + BASE);
    }

    static void exchange(HttpExchange ex) throws IOException
    {
        int code = 200;
        byte[] out;
        String type = "text/plain; charset=utf-8";
        try
        {
            String route = ex.getRequestURI().getPath().replaceAll("/+", "/").substring(BASE.length());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject req = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            synchronized (SyncServer.class)
            {
                AccountData acc = sessionAccount(ex);
                if (route.startsWith("pdf/"))
                {
                    String name = route.substring(4);
                    File f = new File(pdfDir, name);
                    boolean own = acc != null && name.matches(acc.id + "-[0-9a-f-]+\\.pdf") && f.isFile();
                    code = own ? 200 : 404;
                    out = own ? Files.readAllBytes(f.toPath()) : "not found".getBytes(StandardCharsets.UTF_8);
                    type = own ? "application/pdf" : type;
                }
                else
                    out = route(route, req, acc, ex).getBytes(StandardCharsets.UTF_8);
            }
        }
        catch (RuntimeException | IOException e)
        {
            code = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody())
        {
            os.write(out);
        }
    }

    static String route(String route, JsonObject req, AccountData acc, HttpExchange ex) throws IOException
    {
        switch (route)
        {
            case "accountService/login.action":
                return login(req.getAsJsonObject("account"), ex);
            case "accountService/relogin.action":
                return relogin(req.getAsJsonObject("account"), ex);
        }
        if (acc == null)
            return "10";
        switch (route)
        {
            case "accountService/purchase.action":
                // Google Play orders can only be verified with Google's servers, which this stand-in
                // cannot ask: no order it is sent matches a known one, so none is accepted.
                return "[]";
            case "syncDataV2Service/fetchUpdateRecordVersion.action":
                return fetchVersions(acc, req.getAsJsonObject("transferVersion"));
            case "syncDataV2Service/synchronise.action":
                return synchronise(acc, req.getAsJsonObject("transferData"));
            case "syncDataV2Service/sendMessage.action":
                return sendMessage(acc, num(req, "accountId"), num(req, "deviceId"));
            case "syncDataV2Service/downloadData.action":
                return downloadData(acc);
            case "reportPdfService/createPdf.action":
                String name = acc.id + "-" + UUID.randomUUID() + ".pdf";
                PdfReport.write(req.getAsJsonObject("reportPdf"), new File(pdfDir, name));
                return GSON.toJson(name);
            default:
                return "unknown route " + route;
        }
    }

    static String login(JsonObject a, HttpExchange ex) throws IOException
    {
        String email = str(a, "email");
        if (email == null)
            return "no email";
        AccountData acc = byEmail(email);
        if (acc == null)
        {
            acc = new AccountData();
            acc.id = ++lastId;
            acc.email = email;
            accounts.put(acc.id, acc);
        }
        String userName = str(a, "userName");
        if (userName != null || acc.userName == null)
            acc.userName = userName != null ? userName : email;
        if (str(a, "appVersion") != null)
            acc.appVersion = str(a, "appVersion");
        acc.installCount++;
        acc.loginTime = System.currentTimeMillis();
        JsonObject dev = a.getAsJsonObject("device");
        Device d = findDevice(acc, dev);
        if (d == null)
        {
            d = new Device();
            d.id = ++lastId;
            d.accountId = acc.id;
            acc.devices.add(d);
        }
        if (dev != null)
        {
            d.androidId = str(dev, "androidId") != null ? str(dev, "androidId") : d.androidId;
            d.model = str(dev, "model") != null ? str(dev, "model") : d.model;
            d.androidVersion = dev.has("androidVersion") ? dev.get("androidVersion").getAsInt() : d.androidVersion;
        }
        openSession(acc, ex);
        return accountJson(acc, d);
    }

    static String relogin(JsonObject a, HttpExchange ex) throws IOException
    {
        String email = str(a, "email");
        AccountData acc = num(a, "id") != 0 ? accounts.get(num(a, "id")) : email != null ? byEmail(email) : null;
        if (acc == null || (email != null && !email.equalsIgnoreCase(acc.email)))
            return "unknown account";
        openSession(acc, ex);
        return accountJson(acc, findDevice(acc, a.getAsJsonObject("device")));
    }

    static String fetchVersions(AccountData acc, JsonObject tv)
    {
        if (!sameAccount(acc, tv))
            return "10";
        long since = num(tv, "lastSyncTime");
        JsonObject clientTables = tv.has("tableVersionMap") ? tv.getAsJsonObject("tableVersionMap") : new JsonObject();
        JsonArray list = new JsonArray();
        JsonObject updated = new JsonObject(), deleted = new JsonObject();
        for (String name : clientTables.keySet())
        {
            if (!TABLES.contains(name))
                continue;
            list.add(name);
            JsonObject upd = new JsonObject(), del = new JsonObject();
            Table t = acc.tables.get(name);
            if (t != null)
                for (Map.Entry<String, Row> e : t.rows.entrySet())
                    if (e.getValue().stamp > since)
                    {
                        Row r = e.getValue();
                        (r.deleted ? del : upd).addProperty(e.getKey(), r.deleted ? r.deleteVersion : r.version);
                    }
            updated.add(name, upd);
            deleted.add(name, del);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("lastSyncTime", tick());
        reply.add("tableList", list);
        reply.add("updateVersionMap", updated);
        reply.add("deleteVersionMap", deleted);
        return reply.toString();
    }

    static String synchronise(AccountData acc, JsonObject td) throws IOException
    {
        if (!sameAccount(acc, td))
            return "10";
        String name = str(td, "tableName");
        if (!TABLES.contains(name))
            return "unknown table " + name;
        Table t = acc.tables.computeIfAbsent(name, k -> new Table());
        long before = t.version;
        for (JsonElement el : array(td, "updateServerList"))
        {
            JsonObject data = el.getAsJsonObject();
            String uid = str(data, "uid");
            long v = num(data, "updateVersion");
            Row r = uid == null ? null : t.rows.get(uid);
            if (uid != null && (r == null || v > (r.deleted ? r.deleteVersion : r.version)))
            {
                r = new Row();
                r.data = data;
                r.version = v;
                t.rows.put(uid, r);
                r.stamp = t.version = tick();
            }
        }
        JsonObject deletes = td.has("deleteServerMap") ? td.getAsJsonObject("deleteServerMap") : new JsonObject();
        for (String uid : deletes.keySet())
        {
            Row r = t.rows.get(uid);
            long v = deletes.get(uid).getAsLong();
            if (r != null && !r.deleted && v >= r.version)
            {
                r.deleted = true;
                r.deleteVersion = v;
                r.stamp = t.version = tick();
            }
        }
        for (JsonElement uid : array(td, "recoverDeleteServerList"))
        {
            Row r = t.rows.get(uid.getAsString());
            if (r != null && r.deleted)
            {
                r.deleted = false;
                r.stamp = t.version = tick();
            }
        }
        boolean changed = t.version != before;
        if (changed)
            save(acc);
        JsonObject reply = new JsonObject();
        reply.addProperty("accountEmail", acc.email);
        reply.addProperty("tableName", name);
        reply.addProperty("lastSyncTime", num(td, "lastSyncTime"));
        // The client tells its other devices to sync when the reply's tableVersion equals the one it
        // sent: that is the answer when this call changed the table, else a fresh sync point.
        reply.addProperty("tableVersion", changed ? num(td, "tableVersion") : tick());
        reply.add("addClientList", rows(t, array(td, "addUidList"), false));
        reply.add("updateClientList", rows(t, array(td, "updateUidList"), false));
        reply.add("deleteClientList", rows(t, array(td, "deleteClientList"), true));
        return reply.toString();
    }

    static String sendMessage(AccountData acc, long accountId, long deviceId) throws IOException
    {
        if (accountId != acc.id)
            return "10";
        JsonObject msg = new JsonObject();
        msg.addProperty("action", "sync");
        msg.addProperty("deviceId", String.valueOf(deviceId));
        for (Device d : acc.devices)
            if (d.id != deviceId)
                acc.outbox.computeIfAbsent(d.id, k -> new ArrayList<>()).add(msg);
        save(acc);
        return "1";
    }

    static String downloadData(AccountData acc)
    {
        long now = tick();
        JsonArray list = new JsonArray();
        JsonObject map = new JsonObject();
        for (String name : TABLES)
        {
            Table t = acc.tables.get(name);
            if (t == null)
                continue;
            JsonArray live = new JsonArray();
            for (Row r : t.rows.values())
                if (!r.deleted)
                    live.add(r.data);
            JsonObject td = new JsonObject();
            td.addProperty("accountEmail", acc.email);
            td.addProperty("tableName", name);
            td.addProperty("tableVersion", t.version);
            td.addProperty("lastSyncTime", now);
            td.add("addClientList", live);
            list.add(name);
            map.addProperty(name, td.toString());
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("accountEmail", acc.email);
        reply.addProperty("lastSyncTime", now);
        reply.add("tableList", list);
        reply.add("transferDataMap", map);
        return reply.toString();
    }

    /** Stored rows (or, for uids, the still-deleted ones) for the uids the client asked for. */
    static JsonArray rows(Table t, JsonArray uids, boolean deletedUids)
    {
        JsonArray out = new JsonArray();
        for (JsonElement uid : uids)
        {
            Row r = t.rows.get(uid.getAsString());
            if (r != null && r.deleted == deletedUids)
                out.add(deletedUids ? uid : r.data);
        }
        return out;
    }

    static AccountData sessionAccount(HttpExchange ex)
    {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of()))
            for (String c : header.split(";"))
                if (c.trim().startsWith("SESSION=") && sessions.containsKey(c.trim().substring(8)))
                    return accounts.get(sessions.get(c.trim().substring(8)));
        return null;
    }

    static void openSession(AccountData acc, HttpExchange ex) throws IOException
    {
        String token = new java.math.BigInteger(128, random).toString(36);
        sessions.put(token, acc.id);
        ex.getResponseHeaders().add("Set-Cookie", "SESSION=" + token + "; Path=/; HttpOnly");
        save(acc);
    }

    static String accountJson(AccountData acc, Device d)
    {
        JsonObject a = new JsonObject();
        a.addProperty("id", acc.id);
        a.addProperty("userName", acc.userName);
        a.addProperty("email", acc.email);
        a.addProperty("loginTime", acc.loginTime);
        a.addProperty("appVersion", acc.appVersion);
        a.addProperty("installCount", acc.installCount);
        if (d != null)
            a.add("device", GSON.toJsonTree(d));
        return a.toString();
    }

    /** The device the client names by id, else by androidId; null if the account has no such device. */
    static Device findDevice(AccountData acc, JsonObject dev)
    {
        if (dev == null)
            return null;
        for (Device d : acc.devices)
            if (d.id == num(dev, "id") || (str(dev, "androidId") != null && str(dev, "androidId").equals(d.androidId)))
                return d;
        return null;
    }

    static AccountData byEmail(String email)
    {
        for (AccountData a : accounts.values())
            if (a.email.equalsIgnoreCase(email))
                return a;
        return null;
    }

    static boolean sameAccount(AccountData acc, JsonObject o)
    {
        return o != null && (str(o, "accountEmail") == null || acc.email.equalsIgnoreCase(str(o, "accountEmail")));
    }

    static void save(AccountData acc) throws IOException
    {
        if (dataDir != null)
        {
            dataDir.mkdirs();
            Files.writeString(new File(dataDir, "account-" + acc.id + ".json").toPath(), GSON.toJson(acc));
        }
    }

    /** Server clock in ms, strictly increasing, so a stamp never equals an earlier sync time. */
    static long tick()
    {
        return lastTick = Math.max(System.currentTimeMillis(), lastTick + 1);
    }

    static String str(JsonObject o, String key)
    {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static long num(JsonObject o, String key)
    {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : 0;
    }

    static JsonArray array(JsonObject o, String key)
    {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }
}

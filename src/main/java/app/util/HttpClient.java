/*
 * Wraps one OkHttpClient that keeps cookies between calls in a java.net CookieManager. It offers
 * blocking GET and JSON POST helpers that return the response body as text. Both helpers run on
 * the calling thread, turn any non-2xx status into an IOException and read the whole body into a
 * string.
 */
package app.util;

import lombok.SneakyThrows;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HttpClient
{
    public static HttpClient instance;
    // Base of every server call (and of the reachability probe): -Dbloodpressure.server=http://127.0.0.1:PORT/bloodpressure/
    public static String SERVER_URL = System.getProperty("bloodpressure.server", "https://api.sync.example/bloodpressure/");

    public final OkHttpClient client;
    /**
     * Content type used for every POST body.
     */
    public final MediaType jsonType = MediaType.parse("application/json; charset=utf-8");

    public HttpClient()
    {
        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy( CookiePolicy.ACCEPT_ALL );
        // Adapter over the CookieManager's store (JavaNetCookieJar is in okhttp-urlconnection).
        CookieJar cookieJar = new CookieJar() {
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                // Each OkHttp cookie is turned back into its Set-Cookie text and parsed by
                // HttpCookie; only the first parsed cookie is kept, filed under the response URI.
                for (Cookie cookie : cookies)
                    cookieManager.getCookieStore().add(url.uri(), HttpCookie.parse(cookie.toString()).get(0));
            }
            public List<Cookie> loadForRequest(HttpUrl url) {
                List<Cookie> cookies = new ArrayList<>();
                for (HttpCookie cookie : cookieManager.getCookieStore().get(url.uri()))
                    cookies.add(new Cookie.Builder().domain(url.host()).name(cookie.getName()).value(cookie.getValue()).build());
                return cookies;
            }
        };
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.cookieJar(cookieJar);
        // Connects give up after 20 seconds; reads and writes may each wait up to 150 seconds.
        builder.connectTimeout(20L, TimeUnit.SECONDS);
        builder.writeTimeout(150L, TimeUnit.SECONDS);
        builder.readTimeout(150L, TimeUnit.SECONDS);
        client = builder.build();
    }

    public String get(String url) throws IOException
    {
        Request.Builder builder = new Request.Builder();
        builder.url( url );
        Request request = builder.build();
        // execute blocks the calling thread until a response arrives or a timeout fires.
        Response response = client.newCall(request).execute();

        // The IOException message includes the response's description, such as its status code.
        if( !response.isSuccessful() )
            throw new IOException("Unexpected code " + response);

        // string() reads the whole body into memory and closes it.
        return response.body().string();
    }

    /**
     * IOException is declared, as every caller catches it.
     */
    @SneakyThrows
    public String post(String url, String json) throws IOException
    {
        // encode the body in the media type's charset, falling back to UTF-8
        RequestBody body = RequestBody.create(jsonType, json);
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        // The JSON text is sent as the body; the reply is checked and read the same way as in get.
        builder.method("POST", body);
        Request request = builder.build();
        Response response = client.newCall(request).execute();
        if (!response.isSuccessful())
            throw new IOException("Unexpected code " + response);
        return response.body().string();
    }
}

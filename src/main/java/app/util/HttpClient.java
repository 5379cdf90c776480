package app.util;

import c9.a0_2;
import c9.s_2;
import c9.t_2;
import c9.u_2;
import c9.w_2;
import c9.x_2;
import c9.y_2;
import lombok.SneakyThrows;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

public class HttpClient
{
    public static HttpClient instance;

    public final u_2 client;
    public final t_2 jsonType = t_2.b("application/json; charset=utf-8");

    public HttpClient()
    {
        // One cookie store is shared by every request this client makes, and it accepts cookies
        // from all hosts.
        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy( CookiePolicy.ACCEPT_ALL );
        s_2 cookieJar = new s_2( cookieManager );
        u_2.b_2 builder = new u_2.b_2();
        builder.h = cookieJar;
        // One 20-second timeout and two 150-second timeouts. The long ones allow slow responses.
        builder.s = d9.c_2.d("timeout", 20L, TimeUnit.SECONDS);
        builder.u = d9.c_2.d("timeout", 150L, TimeUnit.SECONDS);
        builder.t = d9.c_2.d("timeout", 150L, TimeUnit.SECONDS);
        client = new u_2(builder);
    }

    public String get(String url) throws IOException
    {
        x_2.a_2 builder = new x_2.a_2();
        builder.e( url );
        x_2 request = builder.a();
        a0_2 response = ((w_2) client.a(request)).b();

        // Any non-success status becomes an IOException, so callers never receive an error body.
        if( !response.a() )
            throw new IOException("Unexpected code " + response);

        // Reads the whole response body into a String.
        return response.s.e();
    }

    /**
     * SneakyThrows lets IOException escape even though post does not declare it.
     */
    @SneakyThrows
    public String post(String url, String json)
    {
        // encode the body in the media type's charset, falling back to UTF-8
        t_2 contentType = jsonType;
        Charset charset = d9.c_2.i;
        if (contentType != null)
        {
            try
            {
                // jsonType names utf-8, so normally this resolves directly and the fallback is
                // skipped.
                String charsetName = contentType.b;
                if (charsetName != null)
                    charset = Charset.forName(charsetName);
                else
                    charset = null;
            }
            catch (IllegalArgumentException e)
            {
                charset = null;
            }
            if (charset == null)
            {
                charset = d9.c_2.i;
                // Appending the charset keeps the Content-Type header in agreement with how the
                // bytes were encoded.
                contentType = t_2.b(contentType + "; charset=utf-8");
            }
        }
        byte[] bytes = json.getBytes(charset);
        int length = bytes.length;
        d9.c_2.e(bytes.length, 0, length);
        // The body covers the whole encoded array, from offset 0 for its full length.
        y_2 body = new y_2(contentType, length, bytes, 0);
        x_2.a_2 builder = new x_2.a_2();
        builder.e(url);
        builder.c("POST", body);
        x_2 request = builder.a();
        a0_2 response = ((w_2) client.a(request)).b();
        if (!response.a())
            throw new IOException("Unexpected code " + response);
        return response.s.e();
    }
}

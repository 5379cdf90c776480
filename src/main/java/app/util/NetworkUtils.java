/*
 * Checks connectivity in two steps: whether Android reports an active, connected network, and
 * whether a TCP connection to the host and port of HttpClient.SERVER_URL can be opened.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;

public class NetworkUtils
{
    public static boolean isNetworkConnected(Context c)
    {
        ConnectivityManager cm =
            (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);

        if( cm != null)
        {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if(activeNetwork != null && activeNetwork.isConnected())
            {
                // Gives true only for an active network that is connected and in state CONNECTED;
                // a missing ConnectivityManager gives false.
                return activeNetwork.getState() == NetworkInfo.State.CONNECTED;
            }
        }
        return false;
    }

    public static boolean isInternetReachable(Context c)
    {
        if(isNetworkConnected(c))
        {
            // probe the server's host and port with a short connect timeout
            try
            {
                Socket s = new Socket();
                URL server = new URL(HttpClient.SERVER_URL);
                // Without an explicit port, the scheme's default is used, 443 for https and 80 for
                // http; the connect waits at most 1500 ms.
                s.connect(new InetSocketAddress(server.getHost(), server.getPort() != -1 ? server.getPort() : server.getDefaultPort()), 1500);
                s.close();
                return true;
            }
            catch(IOException e)
            {
                // Timeouts, refused connections and a malformed SERVER_URL (MalformedURLException
                // is an IOException) all end here and return false.
                ErrorReporter.reportException(e);
            }
        }
        return false;
    }
}

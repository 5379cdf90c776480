package base;

import app.util.HttpClient;

/**
 * Base of the remote services. All of them use the one shared HttpClient, so the session cookie
 * set by login is sent by every later call.
 */
public class BaseService {
    public final HttpClient httpClient;

    public BaseService(int kind) {
        synchronized (HttpClient.class) {
            if (HttpClient.instance == null) {
                HttpClient.instance = new HttpClient();
            }
        }
        httpClient = HttpClient.instance;
    }
}

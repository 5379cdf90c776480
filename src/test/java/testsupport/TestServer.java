package testsupport;

import java.io.IOException;

import app.util.HttpClient;
import server.SyncServer;

/** Starts the stand-in server once per test JVM and points the app's one server setting at it. */
public final class TestServer {

    private static int port;

    private TestServer() {
    }

    public static synchronized int start() throws IOException {
        if (port == 0) {
            port = SyncServer.start(0, null);
        }
        HttpClient.SERVER_URL = "http://127.0.0.1:" + port + "/bloodpressure/";
        return port;
    }
}

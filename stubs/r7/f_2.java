// Stand-in for Firebase Remote Config's RemoteConfigComponent (minified r7.f_2).
package r7;

public class f_2 {
    private final c6.d_2 app;
    private c_2 config;

    public f_2(c6.d_2 app) {
        this.app = app;
    }

    /** getDefault: the remote config of the default namespace. */
    public synchronized c_2 c() {
        if (config == null) {
            config = new c_2(app.a);
        }
        return config;
    }
}

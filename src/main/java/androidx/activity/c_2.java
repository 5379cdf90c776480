package androidx.activity;

// The app's StringBuilder helper (R8 placed it in this package).
public class c_2 {
    public static StringBuilder a(String s) {
        return new StringBuilder(s);
    }
}

package j;

// The app's string concatenation helper (R8 placed it in this package).
public class f_2 {
    public static String a(String a, String b) {
        return a + b;
    }
}

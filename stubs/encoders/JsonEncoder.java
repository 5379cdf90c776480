// Stand-in for Firebase's JSON data encoder (minified).
package encoders;

import com.google.gson.Gson;

public final class JsonEncoder {
    public String toJson(Object value) {
        return new Gson().toJson(value);
    }
}

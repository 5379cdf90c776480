// Stand-in for Firebase's JSON DataEncoder.
package com.google.firebase.encoders;

import com.google.gson.Gson;

public final class DataEncoder {
    public String encode(Object value) {
        return new Gson().toJson(value);
    }
}

// Stand-in for Firebase's FirebaseCommonRegistrar: safeValue(..) makes a name safe for a user-agent value.
package com.google.firebase;

public class FirebaseCommonRegistrar {
    public static String safeValue(String name) {
        return name.replace(' ', '_').replace('/', '_');
    }
}

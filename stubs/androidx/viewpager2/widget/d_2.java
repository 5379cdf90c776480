// Stand-in for a firebase-auth token callback that R8 placed here as d_2 (not viewpager2 code).
package androidx.viewpager2.widget;

import authservice.AuthApiClient;
import authservice.CallbackHolder;

public class d_2 {
    public d_2(AuthApiClient apiClient, Object request, CallbackHolder callbacks) {
    }
}

// Stand-in for Firebase Auth's UserProfileChangeRequest (type only; dead authservice code).
package com.google.firebase.auth;

public class UserProfileChangeRequest {
}

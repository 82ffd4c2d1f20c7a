// Stand-in for Firebase Authentication's credential: the provider token a sign-in is made with.
package com.google.firebase.auth;

public class AuthCredential {
    final String token;

    AuthCredential(String token) { this.token = token; }
}

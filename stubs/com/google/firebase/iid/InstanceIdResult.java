// Stand-in for firebase-iid's InstanceIdResult (see FirebaseInstanceId): the installation's token.
package com.google.firebase.iid;

public class InstanceIdResult {
    private final String token;

    InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}

package com.huawei.hms.support.api.push;

/**
 * Stand-in for HMS push's com.huawei.hms.support.api.push.TokenResult (not served): the answer of
 * a token request, only ever logged by the app.
 */
public class TokenResult {

    private final String token;

    public TokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "TokenResult{token=" + token + "}";
    }
}

// Stand-in for the Hykb SDK (com.m3839.sdk), the platform's sign-in and billing SDK: not its real code.
package com.m3839.sdk.login.bean;

public class HykbUser {
    private final String userId;
    private final String nick;
    private final String token;
    private final String accessToken;

    public HykbUser(String userId, String nick, String token, String accessToken) {
        this.userId = userId;
        this.nick = nick;
        this.token = token;
        this.accessToken = accessToken;
    }

    public String getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public String getToken() {
        return token;
    }

    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public String toString() {
        return "HykbUser{userId=" + userId + ", nick=" + nick + "}";
    }
}

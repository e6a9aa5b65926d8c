// Stand-in for the Welretia SDK core (the host that loads this channel plug-in): not its real code.
package com.welretia.sdk;

/** The signed-in user that the channel reports to the host. */
public class UserInfo {
    private final String userId;
    private final String nick;
    private final String token;

    public UserInfo(String userId, String nick, String token) {
        this.userId = userId;
        this.nick = nick;
        this.token = token;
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

    @Override
    public String toString() {
        return "UserInfo{userId=" + userId + ", nick=" + nick + ", token=" + token + "}";
    }
}

package com.facebook;

import java.util.Date;

/**
 * Stand-in for the Facebook SDK's access token (the sign-in service is not rebuilt here). The
 * service would set the current token after a sign-in; here only tests call setCurrentAccessToken.
 */
public final class AccessToken
{
    private static AccessToken s_current;
    private final String token;
    private final Date expires;

    public AccessToken(String token, Date expires)
    {
        this.token = token;
        this.expires = expires;
    }

    public static AccessToken getCurrentAccessToken()
    {
        return s_current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken)
    {
        s_current = accessToken;
    }

    public boolean isExpired()
    {
        return new Date().after(expires);
    }

    public String getToken()
    {
        return token;
    }
}

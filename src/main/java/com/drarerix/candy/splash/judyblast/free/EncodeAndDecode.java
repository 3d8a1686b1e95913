package com.drarerix.candy.splash.judyblast.free;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class EncodeAndDecode
{
    /** Base64 of the UTF-8 bytes, on one line. */
    public static String Encode(String strText)
    {
        return Base64.encodeToString(strText.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}

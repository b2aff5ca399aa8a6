// Stand-in for the chat-platform SDK's API factory (obfuscated com.tencent.b.b.g.c), with the
// answers the stand-in chat app gives: unpaid and cancelled unless a test's own call sets them.
package com.tencent.b.b.g;

import android.content.Context;

/**
 * Makes the API object. The stand-in chat app answers the next pay request with the code given to
 * setPayResult (once; otherwise -2, not paid) and the next sign-in request with the code and
 * authorization code given to setAuthResult (once; otherwise -2, cancelled).
 */
public final class c {

    static final int NOT_DONE = -2;

    private static Integer payResult;

    private static Integer authResult;

    private static String authCode;

    private c() {
    }

    public static a a(Context context, String appId) {
        return new a(context, appId);
    }

    /**
     * checkSignature is ignored here; the real factory uses it to turn app-signature checking on
     * or off.
     */
    public static a a(Context context, String appId, boolean checkSignature) {
        return new a(context, appId);
    }

    /** Sets the answer to the next pay request only (0 = paid). */
    public static synchronized void setPayResult(int errCode) {
        payResult = errCode;
    }

    /** Sets the answer to the next sign-in request only (0 = granted, with the given code). */
    public static synchronized void setAuthResult(int errCode, String code) {
        authResult = errCode;
        authCode = code;
    }

    static synchronized int takePayResult() {
        int result = payResult == null ? NOT_DONE : payResult;
        payResult = null;
        return result;
    }

    static synchronized int takeAuthResult() {
        int result = authResult == null ? NOT_DONE : authResult;
        authResult = null;
        return result;
    }

    static synchronized String takeAuthCode() {
        String code = authCode;
        authCode = null;
        return code;
    }
}

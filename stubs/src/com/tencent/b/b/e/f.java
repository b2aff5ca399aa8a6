// Stand-in for the chat-platform SDK's sign-in request (obfuscated com.tencent.b.b.e.f).
package com.tencent.b.b.e;

/**
 * Sign-in request: c is the scope, d the state handed back with the answer.
 */
public class f extends com.tencent.b.b.d.a {

    public String c;

    public String d;

    @Override
    public int a() {
        return 1;
    }
}

// Stand-in for the chat-platform SDK's sign-in response (obfuscated com.tencent.b.b.e.g).
package com.tencent.b.b.e;

/**
 * Sign-in answer: e is the authorization code (set only when a is 0).
 */
public class g extends com.tencent.b.b.d.b {

    public String e;

    @Override
    public int a() {
        return 1;
    }
}

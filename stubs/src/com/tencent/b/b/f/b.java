// Stand-in for the chat-platform SDK's pay response (obfuscated com.tencent.b.b.f.b).
package com.tencent.b.b.f;

/**
 * Pay answer: a is the error code, 0 when the order was paid.
 */
public class b extends com.tencent.b.b.d.b {

    @Override
    public int a() {
        return 5;
    }
}

// Stand-in for the chat-platform SDK's pay request (obfuscated com.tencent.b.b.f.a).
package com.tencent.b.b.f;

/**
 * Pay request: c app id, d partner id, e prepay id, f nonce, g time stamp, h package, i sign.
 */
public class a extends com.tencent.b.b.d.a {

    public String c;

    public String d;

    public String e;

    public String f;

    public String g;

    public String h;

    public String i;

    @Override
    public int a() {
        return 5;
    }
}

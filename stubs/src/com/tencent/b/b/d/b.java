// Stand-in for the chat-platform SDK's base response (obfuscated com.tencent.b.b.d.b).
package com.tencent.b.b.d;

/**
 * The answer the chat app gives to a request. Field a is the error code (0 ok, -1 communication
 * error, -2 cancelled, -3 failed, -4 denied, -5 unsupported); a() is the type of the request it
 * answers (1 = sign-in, 5 = pay).
 */
public abstract class b {

    public int a;

    public abstract int a();
}

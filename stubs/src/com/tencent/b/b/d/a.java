// Stand-in for the chat-platform SDK's base request (obfuscated com.tencent.b.b.d.a).
package com.tencent.b.b.d;

/**
 * A request that the app sends to the chat app; a() is its type (1 = sign-in, 5 = pay).
 */
public abstract class a {

    public abstract int a();
}

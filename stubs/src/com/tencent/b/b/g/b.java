// Stand-in for the chat-platform SDK's event handler interface (obfuscated com.tencent.b.b.g.b).
package com.tencent.b.b.g;

/**
 * Implemented by the app's callback screens: a(resp) receives an answer to one of the app's
 * requests, a() a request coming from the chat app.
 */
public interface b {

    void a(com.tencent.b.b.d.b resp);

    void a();
}

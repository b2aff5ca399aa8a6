/*
 * Stand-in for the native library "smoaappinfo" that
 * mobi.welvoria.apps.android.shsm.phone.utils.ServerPathUtil loads. getIP_3 answers the host of
 * the server the app is set to use: the host part of
 * mobi.welvoria.adapter.android.shsmy.config.AppConfig.serverAddress ("http://host:port" -> "host").
 * The other natives of ServerPathUtil are never called and are not provided.
 *
 * Build: gcc -shared -fPIC -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
 *            -o target/native/libsmoaappinfo.so stubs/native/smoaappinfo.c
 * and run with -Djava.library.path=target/native
 */
#include <jni.h>
#include <string.h>

JNIEXPORT jstring JNICALL
Java_mobi_welvoria_apps_android_shsm_phone_utils_ServerPathUtil_getIP_13(JNIEnv *env, jclass cls)
{
	jclass config = (*env)->FindClass(env, "mobi/welvoria/adapter/android/shsmy/config/AppConfig");
	if (config == NULL)
		return NULL;
	jfieldID field = (*env)->GetStaticFieldID(env, config, "serverAddress", "Ljava/lang/String;");
	if (field == NULL)
		return NULL;
	jstring address = (jstring) (*env)->GetStaticObjectField(env, config, field);
	if (address == NULL)
		return NULL;

	const char *url = (*env)->GetStringUTFChars(env, address, NULL);
	if (url == NULL)
		return NULL;
	char host[256];
	const char *start = strstr(url, "://");
	start = start != NULL ? start + 3 : url;
	size_t len = strcspn(start, ":/");
	if (len >= sizeof(host))
		len = sizeof(host) - 1;
	memcpy(host, start, len);
	host[len] = '\0';
	(*env)->ReleaseStringUTFChars(env, address, url);
	return (*env)->NewStringUTF(env, host);
}

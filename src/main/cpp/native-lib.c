/* The app's native library: stringFromJNI() gives the config server's base URL.
 * It comes from the setting QR_CONFIG_URL, else http://127.0.0.1:<QR_CONFIG_PORT or 8765>/. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

JNIEXPORT jstring JNICALL
Java_com_dalnetra_game_FreeQRScannerBarcodeScanner_MyAppControl_stringFromJNI(JNIEnv *env, jclass cls) {
    char url[512];
    const char *set = getenv("QR_CONFIG_URL");
    const char *port = getenv("QR_CONFIG_PORT");
    if (set && *set) snprintf(url, sizeof url, "%s", set);
    else snprintf(url, sizeof url, "http://127.0.0.1:%s/", port && *port ? port : "8765");
    return (*env)->NewStringUTF(env, url);
}

/*
 * Stand-in for the app's native library native-lib, whose strings are the maker's and are not
 * part of this project. FireBaseInitializeApp splits the string at "::" into the ad publisher id
 * and the ad configuration address; both parts here are visible placeholders, and both are
 * non-empty, since Java's split drops an empty last part.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_gv_auto_connect_bluetooth_devices_FireBaseInitializeApp_StringADMobCode(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, "PLACEHOLDER-PUBLISHER-ID::PLACEHOLDER-FILE-URL");
}

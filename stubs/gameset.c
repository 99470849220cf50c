/*
 * Stand-in for the game's native engine, the library "gameset" that u loads. The real engine is not
 * rebuilt: each entry point only names the call and its arguments on standard error (standard output
 * would corrupt the test runner's channel) and returns 0. No game logic.
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT jint JNICALL Java_com_android_api_org_u_g(JNIEnv *env, jclass cls, jint sdkVersion, jint width,
		jint height, jobject frameBuffer, jobject bridge) {
	fprintf(stderr, "gameset: g(%d, %d, %d, %s, %s)\n", sdkVersion, width, height,
			frameBuffer ? "frameBuffer" : "null", bridge ? "bridge" : "null");
	return 0;
}

JNIEXPORT jint JNICALL Java_com_android_api_org_u_M(JNIEnv *env, jclass cls, jint code, jint param1, jint param2) {
	fprintf(stderr, "gameset: M(%d, %d, %d)\n", code, param1, param2);
	return 0;
}

JNIEXPORT void JNICALL Java_com_android_api_org_u_C(JNIEnv *env, jclass cls) {
	fprintf(stderr, "gameset: C()\n");
}

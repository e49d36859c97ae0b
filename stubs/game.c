/*
 * Plain stand-in for the game's native library "game" (the C++ game on cocos2d-x is not part of
 * this project). Each JNI function logs what the game received through android.util.Log, tag "game".
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *format, ...)
{
	char message[512];
	va_list args;
	va_start(args, format);
	vsnprintf(message, sizeof message, format, args);
	va_end(args);
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, message));
}

JNIEXPORT void JNICALL Java_com_lorvelin_darklands_DarkLands_OnResumeApp(JNIEnv *env, jobject self)
{
	say(env, "OnResumeApp");
}

JNIEXPORT void JNICALL Java_com_lorvelin_platform_AchievementsService_LeadeboardFailed(JNIEnv *env, jclass cls)
{
	say(env, "LeadeboardFailed");
}

JNIEXPORT void JNICALL Java_com_lorvelin_platform_AchievementsService_LeadeboardAdd(JNIEnv *env, jclass cls,
		jlong rank, jlong score, jstring holder, jboolean current)
{
	const char *name = (*env)->GetStringUTFChars(env, holder, NULL);
	say(env, "LeadeboardAdd %lld %lld %s %s", (long long) rank, (long long) score, name, current ? "true" : "false");
	(*env)->ReleaseStringUTFChars(env, holder, name);
}

JNIEXPORT void JNICALL Java_com_lorvelin_platform_AchievementsService_LeadeboardComplete(JNIEnv *env, jclass cls)
{
	say(env, "LeadeboardComplete");
}

JNIEXPORT void JNICALL Java_com_lorvelin_platform_AchievementsService_AchievementComplete(JNIEnv *env, jclass cls)
{
	say(env, "AchievementComplete");
}

JNIEXPORT void JNICALL Java_com_lorvelin_platform_AchievementsService_AchievementSet(JNIEnv *env, jclass cls,
		jstring achievementId, jboolean complete, jint steps)
{
	const char *id = (*env)->GetStringUTFChars(env, achievementId, NULL);
	say(env, "AchievementSet %s %s %d", id, complete ? "true" : "false", (int) steps);
	(*env)->ReleaseStringUTFChars(env, achievementId, id);
}

JNIEXPORT void JNICALL Java_com_lorvelin_services_GamepadController_OnGamepadKeyDown(JNIEnv *env, jclass cls, jint keyCode)
{
	say(env, "OnGamepadKeyDown %d", (int) keyCode);
}

JNIEXPORT void JNICALL Java_com_lorvelin_services_GamepadController_OnGamepadKeyUp(JNIEnv *env, jclass cls, jint keyCode)
{
	say(env, "OnGamepadKeyUp %d", (int) keyCode);
}

/* Stand-in for the bootstrap's native half that Titanium's module build generates. */
#include <jni.h>

JNIEXPORT void JNICALL Java_ti_etracker_TiModuleBootstrap_nativeBootstrap(JNIEnv *env, jobject self)
{
	jclass log = (*env)->FindClass(env, "org/appcelerator/kroll/common/Log");
	jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)V");
	(*env)->CallStaticVoidMethod(env, log, d, (*env)->NewStringUTF(env, "TiModuleBootstrap"),
		(*env)->NewStringUTF(env, "ti.etracker bindings registered"));
}

/* The 'hello-jni' library that cysanex.com.com.dictation.HelloJni loads.
 * Only stringFromJNI is implemented; unimplementedStringFromJNI stays unimplemented, as its name says. */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_cysanex_com_com_dictation_HelloJni_stringFromJNI(JNIEnv *env, jobject thiz)
{
    return (*env)->NewStringUTF(env, "Hello from JNI !");
}

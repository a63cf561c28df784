/*
 * Stand-in for the native library "talentjni" (libtalentjni.so), which is not in the tree.
 * It supplies the three native methods of com.lorderel.function.connect.AesEncryptMethod.
 * The key and IV are not in here: each method returns a Java system property, read through
 * System.getProperty, so the app and the local server use the same made-up values:
 *   getKey(), getAesKey()  ->  onehr.aes.key   (16 ASCII characters)
 *   getAesIv()             ->  onehr.aes.iv    (16 ASCII characters)
 * An unset property gives null.
 * Built by the Maven build (pom.xml, execution "talentjni") into target/native/libtalentjni.so.
 */
#include <jni.h>

static jstring system_property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    if (system == NULL) return NULL;
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
                                                      "(Ljava/lang/String;)Ljava/lang/String;");
    if (getProperty == NULL) return NULL;
    jstring key = (*env)->NewStringUTF(env, name);
    if (key == NULL) return NULL;
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, key);
}

JNIEXPORT jstring JNICALL
Java_com_lorderel_function_connect_AesEncryptMethod_getKey(JNIEnv *env, jclass clazz) {
    return system_property(env, "onehr.aes.key");
}

JNIEXPORT jstring JNICALL
Java_com_lorderel_function_connect_AesEncryptMethod_getAesKey(JNIEnv *env, jclass clazz) {
    return system_property(env, "onehr.aes.key");
}

JNIEXPORT jstring JNICALL
Java_com_lorderel_function_connect_AesEncryptMethod_getAesIv(JNIEnv *env, jclass clazz) {
    return system_property(env, "onehr.aes.iv");
}

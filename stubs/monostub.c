/*
 * Stand-in for the native side of the .NET for Android runtime (a host program that no registry
 * serves). Runtime.bind gives each native method of a Java peer a function of its own from a
 * fixed set of slots; that function hands the call, with its argument, to Runtime.forward
 * together with the managed handler's name that was bound to the slot.
 */
#include <jni.h>

#define SLOT_COUNT 32

static jclass runtimeClass;
static jmethodID forwardMethod;
static jstring handlers[2][SLOT_COUNT];
static int used[2];

static void forward(JNIEnv *env, jstring handler, jobject peer, jobject argument)
{
    (*env)->CallStaticVoidMethod(env, runtimeClass, forwardMethod, handler, peer, argument);
}

#define SLOTS(X) X(0) X(1) X(2) X(3) X(4) X(5) X(6) X(7) X(8) X(9) X(10) X(11) X(12) X(13) X(14) X(15) \
    X(16) X(17) X(18) X(19) X(20) X(21) X(22) X(23) X(24) X(25) X(26) X(27) X(28) X(29) X(30) X(31)
#define NO_ARGUMENT(n) static void noArgument##n(JNIEnv *env, jobject peer) { forward(env, handlers[0][n], peer, NULL); }
#define ONE_ARGUMENT(n) static void oneArgument##n(JNIEnv *env, jobject peer, jobject argument) { forward(env, handlers[1][n], peer, argument); }
SLOTS(NO_ARGUMENT)
SLOTS(ONE_ARGUMENT)
#define NO_ARGUMENT_ENTRY(n) (void *) noArgument##n,
#define ONE_ARGUMENT_ENTRY(n) (void *) oneArgument##n,
static void *functions[2][SLOT_COUNT] = {{SLOTS(NO_ARGUMENT_ENTRY)}, {SLOTS(ONE_ARGUMENT_ENTRY)}};

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind(JNIEnv *env, jclass runtime, jclass peerClass,
                                                      jstring name, jstring signature, jstring handler)
{
    if (runtimeClass == NULL) {
        runtimeClass = (*env)->NewGlobalRef(env, runtime);
        forwardMethod = (*env)->GetStaticMethodID(env, runtime, "forward",
                                                  "(Ljava/lang/String;Ljava/lang/Object;Ljava/lang/Object;)V");
    }
    const char *sig = (*env)->GetStringUTFChars(env, signature, NULL);
    /* "()V" takes no argument; the peers' other methods take one object, "(L...;)V". */
    int arity = sig[1] == ')' ? 0 : 1;
    if (used[arity] == SLOT_COUNT) {
        (*env)->ReleaseStringUTFChars(env, signature, sig);
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalStateException"), "no free native slot");
        return;
    }
    int slot = used[arity]++;
    handlers[arity][slot] = (*env)->NewGlobalRef(env, handler);
    const char *methodName = (*env)->GetStringUTFChars(env, name, NULL);
    JNINativeMethod method = {(char *) methodName, (char *) sig, functions[arity][slot]};
    (*env)->RegisterNatives(env, peerClass, &method, 1);
    (*env)->ReleaseStringUTFChars(env, name, methodName);
    (*env)->ReleaseStringUTFChars(env, signature, sig);
}

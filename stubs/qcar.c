/*
 * Stand-in for libQCAR, the camera tracker's native library, with the native frame and matrix
 * calls of com.selrinex.magetest.MAGETestRenderer. It keeps the viewport, a frame state and two
 * 4x4 matrices (projection for the viewport's aspect, model-view the identity) whose addresses
 * it hands out; it opens no camera and tracks nothing.
 */
#include <jni.h>
#include <math.h>
#include <stdint.h>
#include <string.h>

static int width, height, initialised, inFrame, frames;
static float projection[16], modelView[16];

JNIEXPORT void JNICALL Java_com_selrinex_magetest_MAGETestRenderer_updateRendering(JNIEnv *env, jobject self, jint w, jint h)
{
    width = w;
    height = h;
    memset(projection, 0, sizeof projection);
    memset(modelView, 0, sizeof modelView);
    modelView[0] = modelView[5] = modelView[10] = modelView[15] = 1;
    if (w <= 0 || h <= 0) return;
    /* 60 degrees vertical field of view, clip planes at 10 and 5000, column-major. */
    float f = 1.0f / tanf(30.0f * (float)M_PI / 180.0f), near = 10, far = 5000;
    projection[0] = f * h / w;
    projection[5] = f;
    projection[10] = (far + near) / (near - far);
    projection[11] = -1;
    projection[14] = 2 * far * near / (near - far);
}

JNIEXPORT void JNICALL Java_com_selrinex_magetest_MAGETestRenderer_initRendering(JNIEnv *env, jobject self) { initialised = 1; }

/* -1 when there is nothing to draw: no viewport yet, or the last frame was not ended. */
JNIEXPORT jint JNICALL Java_com_selrinex_magetest_MAGETestRenderer_renderFrame(JNIEnv *env, jobject self)
{
    if (width <= 0 || height <= 0 || inFrame) return -1;
    inFrame = 1;
    return frames++;
}

JNIEXPORT void JNICALL Java_com_selrinex_magetest_MAGETestRenderer_endFrame(JNIEnv *env, jobject self) { inFrame = 0; }

JNIEXPORT jlong JNICALL Java_com_selrinex_magetest_MAGETestRenderer_getProjectionMatrixPointer(JNIEnv *env, jobject self)
{
    return (jlong)(intptr_t)projection;
}

JNIEXPORT jlong JNICALL Java_com_selrinex_magetest_MAGETestRenderer_getModelViewMatrixPointer(JNIEnv *env, jobject self)
{
    return (jlong)(intptr_t)modelView;
}

/*
 * Stand-in for libMAGE, the native 3D engine behind com.selrinex.mage: every native method that
 * the Java bindings declare. It keeps the handles and the state that the Java side passes and
 * reads back (scenes, nodes and their parents, cameras, lights, materials, particle systems, the
 * system settings) and draws nothing, opens no socket and never calls back into Java.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include <unistd.h>

#define MAX_OBJECTS 4096
#define MAX_LINKS 16

/* Node kinds come first, so that every kind up to EMITTER_NODE is a node of the scene graph. */
enum { NODE, CAMERA, LIGHT, MODEL, PLANE, AXIS, SYSTEM_NODE, EMITTER_NODE,
       SCENE, BACKGROUND, SYSTEM, EMITTER, EFFECTOR, RENDERER };

typedef struct Material {
    struct Material *next;
    char *name;
    char *texture;
    float alpha;
    int ignoreDepth;
} Material;

typedef struct {
    int kind;
    int parent, visible;
    float translation[3], rotation[4], scale[3];
    char *file;                  /* model, plane, mesh emitter or sprite sheet */
    Material *materials;         /* model and plane nodes */
    int inner;                   /* a particle node's system or emitter */
    int root, camera, background; /* scenes */
    int target;                  /* cameras */
    float clip[2], fov;
    jlong projection, modelView; /* AR cameras: native matrix addresses */
    float ambient[3], diffuse[3], specular[3]; /* lights */
    int capacity, renderer;      /* particle systems */
    int emitters[MAX_LINKS], emitterCount, effectors[MAX_LINKS], effectorCount;
    float direction[3], life;    /* emitters */
    float force[3];              /* effectors */
    int dimensions;              /* sprite renderers */
    float size;
    float colour[4];             /* backgrounds */
    int clearColour, clearDepth;
} Object;

static Object objects[MAX_OBJECTS];
static int objectCount;

static char resourceDirectory[1024];
static int activeScene = -1;
static struct { int kind; char path[1024]; int port; } contentSource;
static int quality[4], reloadFlags, shaderProgram, debugPort, initialised, frames;
static float modelView[16], projection[16];
static double lastTick = -1;
static struct { int clear; float colour[4]; int width, height; } renderer;

static Object *get(int handle, int first, int last)
{
    if (handle < 0 || handle >= objectCount) return NULL;
    Object *o = &objects[handle];
    return o->kind >= first && o->kind <= last ? o : NULL;
}

static Object *node(int handle) { return get(handle, NODE, EMITTER_NODE); }
static Object *of(int handle, int kind) { return get(handle, kind, kind); }

static int create(int kind)
{
    if (objectCount == MAX_OBJECTS) return -1;
    Object *o = &objects[objectCount];
    memset(o, 0, sizeof *o);
    o->kind = kind;
    o->parent = o->inner = o->root = o->camera = o->background = o->target = o->renderer = -1;
    o->visible = 1;
    o->scale[0] = o->scale[1] = o->scale[2] = o->rotation[3] = 1;
    return objectCount++;
}

static char *copy(JNIEnv *env, jstring s)
{
    if (s == NULL) return NULL;
    const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
    char *ret = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, s, chars);
    return ret;
}

/* A file named by the Java side is looked up under the resource directory. */
static int createFromFile(JNIEnv *env, jstring fileName, int kind)
{
    char *name = copy(env, fileName);
    char path[2048];
    snprintf(path, sizeof path, "%s%s", resourceDirectory, name ? name : "");
    if (name == NULL || access(path, R_OK) != 0) { free(name); return -1; }
    int handle = create(kind);
    if (handle == -1) free(name); else objects[handle].file = name;
    return handle;
}

static Material *material(Object *o, const char *name)
{
    for (Material *m = o->materials; m; m = m->next)
        if (strcmp(m->name, name) == 0) return m;
    Material *m = calloc(1, sizeof *m);
    m->name = strdup(name);
    m->alpha = 1;
    m->next = o->materials;
    o->materials = m;
    return m;
}

static Material *materialAt(jlong pointer)
{
    return pointer == -1 || pointer == 0 ? NULL : (Material *)(intptr_t)pointer;
}

static void set3(float *v, float x, float y, float z) { v[0] = x; v[1] = y; v[2] = z; }

static int createScene(void)
{
    int scene = create(SCENE);
    if (scene != -1) objects[scene].root = create(NODE);
    return scene;
}

/* ---- MAGESystem ---- */

JNIEXPORT void JNICALL Java_com_selrinex_mage_MAGESystem_benchmark(JNIEnv *env, jclass c) { frames++; }
JNIEXPORT void JNICALL Java_com_selrinex_mage_MAGESystem_init(JNIEnv *env, jclass c) { initialised = 1; }

JNIEXPORT void JNICALL Java_com_selrinex_mage_MAGESystem_setResourceDirectory(JNIEnv *env, jclass c, jstring dir)
{
    char *s = copy(env, dir);
    snprintf(resourceDirectory, sizeof resourceDirectory, "%s", s ? s : "");
    free(s);
}

static void setContentSource(JNIEnv *env, int kind, jstring path, int port)
{
    char *s = copy(env, path);
    contentSource.kind = kind;
    snprintf(contentSource.path, sizeof contentSource.path, "%s", s ? s : "");
    contentSource.port = port;
    free(s);
}

JNIEXPORT void JNICALL Java_com_selrinex_mage_MAGESystem_setContentSourceFilesystem(JNIEnv *env, jclass c, jstring path)
{ setContentSource(env, 1, path, 0); }
JNIEXPORT void JNICALL Java_com_selrinex_mage_MAGESystem_setContentSourceHttp(JNIEnv *env, jclass c, jstring path, jint port)
{ setContentSource(env, 2, path, port); }
JNIEXPORT void JNICALL Java_com_selrinex_mage_MAGESystem_setContentSourceAndroid(JNIEnv *env, jclass c, jobject assets, jstring rootDir)
{ setContentSource(env, 3, rootDir, 0); }

JNIEXPORT jint JNICALL Java_com_selrinex_mage_MAGESystem_getActiveSceneId(JNIEnv *env, jclass c) { return activeScene; }
JNIEXPORT void JNICALL Java_com_selrinex_mage_MAGESystem_setActiveSceneId(JNIEnv *env, jclass c, jint scene) { activeScene = scene; }
JNIEXPORT void JNICALL Java_com_selrinex_mage_MAGESystem_render(JNIEnv *env, jclass c) { frames++; }
JNIEXPORT void JNICALL Java_com_selrinex_mage_MAGESystem_setShaderProgram(JNIEnv *env, jclass c, jint program) { shaderProgram = program; }
JNIEXPORT void JNICALL Java_com_selrinex_mage_MAGESystem_reload(JNIEnv *env, jclass c) { reloadFlags = 0; }
JNIEXPORT void JNICALL Java_com_selrinex_mage_MAGESystem_unload(JNIEnv *env, jclass c) { initialised = 0; }
JNIEXPORT void JNICALL Java_com_selrinex_mage_MAGESystem_triggerReload(JNIEnv *env, jclass c, jint types) { reloadFlags |= types; }

/* Returns the seconds since the last tick, 0 on the first. */
JNIEXPORT jfloat JNICALL Java_com_selrinex_mage_MAGESystem_tick(JNIEnv *env, jclass c)
{
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    double now = ts.tv_sec + ts.tv_nsec / 1e9;
    float step = lastTick < 0 ? 0 : (float)(now - lastTick);
    lastTick = now;
    return step;
}

JNIEXPORT jfloat JNICALL Java_com_selrinex_mage_MAGESystem_tickManual(JNIEnv *env, jclass c, jfloat d)
{
    if (lastTick >= 0) lastTick += d;
    return d;
}

JNIEXPORT void JNICALL Java_com_selrinex_mage_MAGESystem_startDebugServer(JNIEnv *env, jclass c, jint port) { debugPort = port; }
JNIEXPORT void JNICALL Java_com_selrinex_mage_MAGESystem_stopDebugServer(JNIEnv *env, jclass c) { debugPort = 0; }

static void copyMatrix(JNIEnv *env, jfloatArray m, float *to)
{
    if (m != NULL && (*env)->GetArrayLength(env, m) >= 16) (*env)->GetFloatArrayRegion(env, m, 0, 16, to);
}

JNIEXPORT void JNICALL Java_com_selrinex_mage_MAGESystem_setModelViewMatrix(JNIEnv *env, jclass c, jfloatArray m) { copyMatrix(env, m, modelView); }
JNIEXPORT void JNICALL Java_com_selrinex_mage_MAGESystem_setProjectionMatrix(JNIEnv *env, jclass c, jfloatArray m) { copyMatrix(env, m, projection); }

JNIEXPORT void JNICALL Java_com_selrinex_mage_MAGESystem_setQualitySettings(JNIEnv *env, jclass c, jint tex, jint sm, jint e, jint p)
{
    quality[0] = tex; quality[1] = sm; quality[2] = e; quality[3] = p;
}

/* ---- MAGERenderer ---- */

JNIEXPORT void JNICALL Java_com_selrinex_mage_MAGERenderer_init(JNIEnv *env, jclass c) { renderer.clear = 1; }
JNIEXPORT void JNICALL Java_com_selrinex_mage_MAGERenderer_setClear(JNIEnv *env, jclass c, jboolean clear) { renderer.clear = clear; }
JNIEXPORT void JNICALL Java_com_selrinex_mage_MAGERenderer_setClearColourParts(JNIEnv *env, jclass c, jfloat r, jfloat g, jfloat b, jfloat a)
{
    renderer.colour[0] = r; renderer.colour[1] = g; renderer.colour[2] = b; renderer.colour[3] = a;
}
JNIEXPORT void JNICALL Java_com_selrinex_mage_MAGERenderer_setViewport(JNIEnv *env, jclass c, jint w, jint h)
{
    renderer.width = w; renderer.height = h;
}

/* ---- Scenes and backgrounds ---- */

JNIEXPORT jint JNICALL Java_com_selrinex_mage_Benchmark_createBenchmark(JNIEnv *env, jclass c) { return createScene(); }
JNIEXPORT void JNICALL Java_com_selrinex_mage_Benchmark_run(JNIEnv *env, jclass c, jint scene) { if (of(scene, SCENE)) frames++; }

JNIEXPORT jint JNICALL Java_com_selrinex_mage_scene_Scene_createScene(JNIEnv *env, jclass c) { return createScene(); }

JNIEXPORT jint JNICALL Java_com_selrinex_mage_scene_Scene_getSceneRootNode(JNIEnv *env, jclass c, jint scene)
{
    Object *s = of(scene, SCENE);
    return s ? s->root : -1;
}

JNIEXPORT jint JNICALL Java_com_selrinex_mage_scene_Scene_loadScene(JNIEnv *env, jclass c, jstring fileName)
{
    int scene = createFromFile(env, fileName, SCENE);
    if (scene != -1) objects[scene].root = create(NODE);
    return scene;
}

JNIEXPORT jint JNICALL Java_com_selrinex_mage_scene_Scene_setActiveCamera(JNIEnv *env, jclass c, jint scene, jint camera)
{
    Object *s = of(scene, SCENE);
    if (s == NULL || node(camera) == NULL) return -1;
    return s->camera = camera;
}

JNIEXPORT void JNICALL Java_com_selrinex_mage_scene_Scene_setBackground(JNIEnv *env, jclass c, jint scene, jint background)
{
    Object *s = of(scene, SCENE);
    if (s && of(background, BACKGROUND)) s->background = background;
}

JNIEXPORT jint JNICALL Java_com_selrinex_mage_scene_FlatBackground_create(JNIEnv *env, jobject self,
        jfloat r, jfloat g, jfloat b, jfloat a, jboolean colour, jboolean depth)
{
    int handle = create(BACKGROUND);
    if (handle != -1) {
        Object *o = &objects[handle];
        o->colour[0] = r; o->colour[1] = g; o->colour[2] = b; o->colour[3] = a;
        o->clearColour = colour; o->clearDepth = depth;
    }
    return handle;
}

/* ---- The scene graph ---- */

JNIEXPORT jint JNICALL Java_com_selrinex_mage_scenegraph_Node_createNode(JNIEnv *env, jclass c) { return create(NODE); }

JNIEXPORT void JNICALL Java_com_selrinex_mage_scenegraph_Node_addChildToNode(JNIEnv *env, jclass c, jint parent, jint child)
{
    Object *o = node(child);
    if (o && node(parent) && parent != child) o->parent = parent;
}

JNIEXPORT void JNICALL Java_com_selrinex_mage_scenegraph_Node_removeChildFromNode(JNIEnv *env, jclass c, jint parent, jint child)
{
    Object *o = node(child);
    if (o && o->parent == parent) o->parent = -1;
}

JNIEXPORT jint JNICALL Java_com_selrinex_mage_scenegraph_Node_getNodeParent(JNIEnv *env, jclass c, jint handle)
{
    Object *o = node(handle);
    return o ? o->parent : -1;
}

JNIEXPORT jint JNICALL Java_com_selrinex_mage_scenegraph_Node_getSystemRootNode(JNIEnv *env, jclass c)
{
    Object *s = of(activeScene, SCENE);
    return s ? s->root : -1;
}

JNIEXPORT void JNICALL Java_com_selrinex_mage_scenegraph_Node_setNodeRotation(JNIEnv *env, jclass c, jint handle, jfloat x, jfloat y, jfloat z, jfloat w)
{
    Object *o = node(handle);
    if (o) { set3(o->rotation, x, y, z); o->rotation[3] = w; }
}

JNIEXPORT void JNICALL Java_com_selrinex_mage_scenegraph_Node_setNodeScale(JNIEnv *env, jclass c, jint handle, jfloat x, jfloat y, jfloat z)
{
    Object *o = node(handle);
    if (o) set3(o->scale, x, y, z);
}

JNIEXPORT void JNICALL Java_com_selrinex_mage_scenegraph_Node_setNodeTranslation(JNIEnv *env, jclass c, jint handle, jfloat x, jfloat y, jfloat z)
{
    Object *o = node(handle);
    if (o) set3(o->translation, x, y, z);
}

JNIEXPORT void JNICALL Java_com_selrinex_mage_scenegraph_Node_setNodeVisibility(JNIEnv *env, jclass c, jint handle, jboolean visible)
{
    Object *o = node(handle);
    if (o) o->visible = visible;
}

JNIEXPORT jint JNICALL Java_com_selrinex_mage_scenegraph_AxisNode_createAxisNode(JNIEnv *env, jclass c) { return create(AXIS); }

/* Cameras: Camera, LookAtCamera and ARCamera share one kind of node. */
static void cameraTarget(int camera, int target)
{
    Object *o = of(camera, CAMERA);
    if (o && node(target)) o->target = target;
}

static void cameraClipPlanes(int camera, float near, float far)
{
    Object *o = of(camera, CAMERA);
    if (o) { o->clip[0] = near; o->clip[1] = far; }
}

static void cameraFov(int camera, float fov)
{
    Object *o = of(camera, CAMERA);
    if (o) o->fov = fov;
}

JNIEXPORT jint JNICALL Java_com_selrinex_mage_scenegraph_Camera_createCameraNode(JNIEnv *env, jclass c) { return create(CAMERA); }
JNIEXPORT void JNICALL Java_com_selrinex_mage_scenegraph_Camera_setCameraNodeTarget(JNIEnv *env, jclass c, jint camera, jint target) { cameraTarget(camera, target); }
JNIEXPORT void JNICALL Java_com_selrinex_mage_scenegraph_Camera_setCameraNodeClipPlanes(JNIEnv *env, jclass c, jint camera, jfloat near, jfloat far) { cameraClipPlanes(camera, near, far); }
JNIEXPORT void JNICALL Java_com_selrinex_mage_scenegraph_Camera_setCameraNodeFov(JNIEnv *env, jclass c, jint camera, jfloat fov) { cameraFov(camera, fov); }
JNIEXPORT jint JNICALL Java_com_selrinex_mage_scenegraph_LookAtCamera_createLookAtCameraNode(JNIEnv *env, jclass c) { return create(CAMERA); }
JNIEXPORT void JNICALL Java_com_selrinex_mage_scenegraph_LookAtCamera_setCameraNodeTarget(JNIEnv *env, jclass c, jint camera, jint target) { cameraTarget(camera, target); }
JNIEXPORT void JNICALL Java_com_selrinex_mage_scenegraph_LookAtCamera_setCameraNodeClipPlanes(JNIEnv *env, jclass c, jint camera, jfloat near, jfloat far) { cameraClipPlanes(camera, near, far); }
JNIEXPORT void JNICALL Java_com_selrinex_mage_scenegraph_LookAtCamera_setCameraNodeFov(JNIEnv *env, jclass c, jint camera, jfloat fov) { cameraFov(camera, fov); }
JNIEXPORT jint JNICALL Java_com_selrinex_mage_scenegraph_ARCamera_createARCameraNode(JNIEnv *env, jclass c) { return create(CAMERA); }

JNIEXPORT void JNICALL Java_com_selrinex_mage_scenegraph_ARCamera_setProjectionMatrixPointer(JNIEnv *env, jclass c, jint camera, jlong pointer)
{
    Object *o = of(camera, CAMERA);
    if (o) o->projection = pointer;
}

JNIEXPORT void JNICALL Java_com_selrinex_mage_scenegraph_ARCamera_setModelViewMatrixPointer(JNIEnv *env, jclass c, jint camera, jlong pointer)
{
    Object *o = of(camera, CAMERA);
    if (o) o->modelView = pointer;
}

JNIEXPORT jint JNICALL Java_com_selrinex_mage_scenegraph_LightNode_init(JNIEnv *env, jclass c) { return create(LIGHT); }

JNIEXPORT void JNICALL Java_com_selrinex_mage_scenegraph_LightNode_setAmbientColour(JNIEnv *env, jclass c, jint light, jfloat r, jfloat g, jfloat b)
{
    Object *o = of(light, LIGHT);
    if (o) set3(o->ambient, r, g, b);
}

JNIEXPORT void JNICALL Java_com_selrinex_mage_scenegraph_LightNode_setDiffuseColour(JNIEnv *env, jclass c, jint light, jfloat r, jfloat g, jfloat b)
{
    Object *o = of(light, LIGHT);
    if (o) set3(o->diffuse, r, g, b);
}

JNIEXPORT void JNICALL Java_com_selrinex_mage_scenegraph_LightNode_setSpecularColour(JNIEnv *env, jclass c, jint light, jfloat r, jfloat g, jfloat b)
{
    Object *o = of(light, LIGHT);
    if (o) set3(o->specular, r, g, b);
}

/* ---- Models, planes and their materials ---- */

JNIEXPORT jint JNICALL Java_com_selrinex_mage_scenegraph_ModelNode_createModelNode(JNIEnv *env, jclass c, jstring fileName)
{
    return createFromFile(env, fileName, MODEL);
}

JNIEXPORT jlong JNICALL Java_com_selrinex_mage_scenegraph_ModelNode_getMaterialPointerFromName(JNIEnv *env, jclass c, jint model, jstring name)
{
    Object *o = of(model, MODEL);
    char *s = copy(env, name);
    jlong ret = o && s ? (jlong)(intptr_t)material(o, s) : -1;
    free(s);
    return ret;
}

JNIEXPORT jint JNICALL Java_com_selrinex_mage_scenegraph_PlaneNode_createPlaneNode(JNIEnv *env, jclass c, jstring fileName)
{
    return createFromFile(env, fileName, PLANE);
}

JNIEXPORT jlong JNICALL Java_com_selrinex_mage_scenegraph_PlaneNode_getMaterialPointer(JNIEnv *env, jclass c, jint plane)
{
    Object *o = of(plane, PLANE);
    return o ? (jlong)(intptr_t)material(o, "") : -1;
}

JNIEXPORT jlong JNICALL Java_com_selrinex_mage_shading_Material_getTexturePointer(JNIEnv *env, jclass c, jlong pointer)
{
    Material *m = materialAt(pointer);
    return m ? (jlong)(intptr_t)m->texture : 0;
}

JNIEXPORT void JNICALL Java_com_selrinex_mage_shading_Material_setTexture(JNIEnv *env, jclass c, jlong pointer, jstring descriptor)
{
    Material *m = materialAt(pointer);
    if (m) { free(m->texture); m->texture = copy(env, descriptor); }
}

JNIEXPORT void JNICALL Java_com_selrinex_mage_shading_Material_setAlpha(JNIEnv *env, jclass c, jlong pointer, jfloat alpha)
{
    Material *m = materialAt(pointer);
    if (m) m->alpha = alpha;
}

JNIEXPORT void JNICALL Java_com_selrinex_mage_shading_Material_setIgnoreDepth(JNIEnv *env, jclass c, jlong pointer, jboolean ignore)
{
    Material *m = materialAt(pointer);
    if (m) m->ignoreDepth = ignore;
}

/* ---- Particle systems ---- */

JNIEXPORT jint JNICALL Java_com_selrinex_mage_scenegraph_ParticleSystemNode_createParticleSystemNode(JNIEnv *env, jclass c, jint capacity)
{
    int handle = create(SYSTEM_NODE);
    int system = create(SYSTEM);
    if (handle == -1 || system == -1) return -1;
    objects[system].capacity = capacity;
    objects[handle].inner = system;
    return handle;
}

JNIEXPORT jint JNICALL Java_com_selrinex_mage_particle_ParticleSystem_getParticleSystem(JNIEnv *env, jclass c, jint handle)
{
    Object *o = of(handle, SYSTEM_NODE);
    return o ? o->inner : -1;
}

JNIEXPORT void JNICALL Java_com_selrinex_mage_particle_ParticleSystem_addEmitter(JNIEnv *env, jclass c, jint system, jint emitter)
{
    Object *o = of(system, SYSTEM);
    if (o && of(emitter, EMITTER) && o->emitterCount < MAX_LINKS) o->emitters[o->emitterCount++] = emitter;
}

JNIEXPORT void JNICALL Java_com_selrinex_mage_particle_ParticleSystem_addEffector(JNIEnv *env, jclass c, jint system, jint effector)
{
    Object *o = of(system, SYSTEM);
    if (o && of(effector, EFFECTOR) && o->effectorCount < MAX_LINKS) o->effectors[o->effectorCount++] = effector;
}

JNIEXPORT void JNICALL Java_com_selrinex_mage_particle_ParticleSystem_removeEffector(JNIEnv *env, jclass c, jint system, jint effector)
{
    Object *o = of(system, SYSTEM);
    for (int i = 0; o && i < o->effectorCount; i++)
        if (o->effectors[i] == effector) {
            o->effectors[i] = o->effectors[--o->effectorCount];
            break;
        }
}

JNIEXPORT void JNICALL Java_com_selrinex_mage_particle_ParticleSystem_setRenderer(JNIEnv *env, jclass c, jint system, jint rendererId)
{
    Object *o = of(system, SYSTEM);
    if (o && of(rendererId, RENDERER)) o->renderer = rendererId;
}

static int createEmitterNode(int handle)
{
    int emitter = create(EMITTER);
    if (handle == -1 || emitter == -1) return -1;
    objects[handle].inner = emitter;
    return handle;
}

JNIEXPORT jint JNICALL Java_com_selrinex_mage_scenegraph_ParticleEmitterNode_createParticleEmitterNode(JNIEnv *env, jclass c)
{
    return createEmitterNode(create(EMITTER_NODE));
}

JNIEXPORT jint JNICALL Java_com_selrinex_mage_scenegraph_ParticleMeshEmitterNode_createParticleMeshEmitterNode(JNIEnv *env, jclass c, jstring fileName)
{
    int handle = create(EMITTER_NODE);
    if (handle != -1) objects[handle].file = copy(env, fileName);
    return createEmitterNode(handle);
}

JNIEXPORT jint JNICALL Java_com_selrinex_mage_scenegraph_ParticleEmitterNode_getParticleEmitterNodeEmitter(JNIEnv *env, jclass c, jint handle)
{
    Object *o = of(handle, EMITTER_NODE);
    return o ? o->inner : -1;
}

static Object *emitterOf(int handle)
{
    Object *o = of(handle, EMITTER_NODE);
    return o ? of(o->inner, EMITTER) : NULL;
}

JNIEXPORT void JNICALL Java_com_selrinex_mage_scenegraph_ParticleEmitterNode_setDirection(JNIEnv *env, jclass c, jint handle, jfloat x, jfloat y, jfloat z)
{
    Object *e = emitterOf(handle);
    if (e) set3(e->direction, x, y, z);
}

JNIEXPORT void JNICALL Java_com_selrinex_mage_scenegraph_ParticleEmitterNode_setParticleLife(JNIEnv *env, jclass c, jint handle, jfloat life)
{
    Object *e = emitterOf(handle);
    if (e) e->life = life;
}

JNIEXPORT jint JNICALL Java_com_selrinex_mage_particle_DispersionEffector_createDispersionEffector(JNIEnv *env, jclass c) { return create(EFFECTOR); }
JNIEXPORT jint JNICALL Java_com_selrinex_mage_particle_GlobalForceEffector_createGlobalForceEffector(JNIEnv *env, jclass c) { return create(EFFECTOR); }
JNIEXPORT jint JNICALL Java_com_selrinex_mage_particle_PointEffector_createPointEffector(JNIEnv *env, jclass c) { return create(EFFECTOR); }
JNIEXPORT jint JNICALL Java_com_selrinex_mage_particle_ReturnEffector_createReturnEffector(JNIEnv *env, jclass c) { return create(EFFECTOR); }

JNIEXPORT void JNICALL Java_com_selrinex_mage_particle_Effector_setForce(JNIEnv *env, jclass c, jint effector, jfloat force)
{
    Object *o = of(effector, EFFECTOR);
    if (o) set3(o->force, force, 0, 0);
}

JNIEXPORT void JNICALL Java_com_selrinex_mage_particle_GlobalForceEffector_setForce(JNIEnv *env, jclass c, jint effector, jfloat x, jfloat y, jfloat z)
{
    Object *o = of(effector, EFFECTOR);
    if (o) set3(o->force, x, y, z);
}

JNIEXPORT jint JNICALL Java_com_selrinex_mage_particle_DotParticleRenderer_createDotParticleRenderer(JNIEnv *env, jclass c) { return create(RENDERER); }

JNIEXPORT jint JNICALL Java_com_selrinex_mage_particle_SpriteParticleRenderer_createSpriteParticleRenderer(JNIEnv *env, jclass c, jstring fileName)
{
    int handle = create(RENDERER);
    if (handle != -1) objects[handle].file = copy(env, fileName);
    return handle;
}

JNIEXPORT void JNICALL Java_com_selrinex_mage_particle_SpriteParticleRenderer_setSpriteSheetDimensions(JNIEnv *env, jclass c, jint handle, jint dimensions)
{
    Object *o = of(handle, RENDERER);
    if (o) o->dimensions = dimensions;
}

JNIEXPORT void JNICALL Java_com_selrinex_mage_particle_SpriteParticleRenderer_setSpriteSize(JNIEnv *env, jclass c, jint handle, jfloat size)
{
    Object *o = of(handle, RENDERER);
    if (o) o->size = size;
}

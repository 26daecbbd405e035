/*
 * Tests the MAGE engine's Java bindings under Robolectric against copied model files. Before each
 * test, loadModels copies the app's assets, initialises MAGESystem and points its resource
 * directory at the files folder with a trailing slash. The tests build a scene and read back
 * parents, ids and materials. They check that missing nodes, models and scenes read back as null
 * or as a node with a real id. One test calls each binding once to see that none throws, and two
 * check Colour.fromHsv and MatrixTools.perspectiveM against worked values.
 */
package com.selrinex.mage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import au.com.torsavio.showcase.Utils;

import com.selrinex.mage.content.AndroidContentSource;
import com.selrinex.mage.content.FilesystemContentSource;
import com.selrinex.mage.content.HttpContentSource;
import com.selrinex.mage.math.Quaternion;
import com.selrinex.mage.math.Vector;
import com.selrinex.mage.particle.DispersionEffector;
import com.selrinex.mage.particle.DotParticleRenderer;
import com.selrinex.mage.particle.GlobalForceEffector;
import com.selrinex.mage.particle.ParticleSystem;
import com.selrinex.mage.particle.PointEffector;
import com.selrinex.mage.particle.ReturnEffector;
import com.selrinex.mage.particle.SpriteParticleRenderer;
import com.selrinex.mage.scene.FlatBackground;
import com.selrinex.mage.scene.Scene;
import com.selrinex.mage.scenegraph.ARCamera;
import com.selrinex.mage.scenegraph.AxisNode;
import com.selrinex.mage.scenegraph.LightNode;
import com.selrinex.mage.scenegraph.LookAtCamera;
import com.selrinex.mage.scenegraph.ModelNode;
import com.selrinex.mage.scenegraph.Node;
import com.selrinex.mage.scenegraph.ParticleEmitterNode;
import com.selrinex.mage.scenegraph.ParticleMeshEmitterNode;
import com.selrinex.mage.scenegraph.ParticleSystemNode;
import com.selrinex.mage.scenegraph.PlaneNode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EngineTest {

	private Context context;

	@Before
	public void loadModels() {
		context = RuntimeEnvironment.getApplication();
		Utils.copyAssets(context);
		MAGESystem.init();
		// Model names such as compact2.h3d are given without a leading slash, and the directory
		// supplies the trailing one.
		MAGESystem.setResourceDirectory(context.getFilesDir().getAbsolutePath() + "/");
	}

	@Test
	public void buildsASceneAndReadsItBack() {
		Scene scene = new Scene();
		scene.setBackground(new FlatBackground(0, 0, 0, 0, false, true));
		MAGESystem.setActiveScene(scene);
		ARCamera camera = new ARCamera();
		scene.setActiveCamera(camera);
		Node root = scene.getRootNode();
		// The camera is both the scene's active camera and a child of the root, and the parent
		// link is checked below.
		root.addChild(camera);
		ModelNode model = new ModelNode("compact2.h3d");
		// FIRE and FRAME are materials looked up by name in compact2.h3d, and each gets a new
		// texture.
		model.getMaterialByName("FIRE").setTexture("flames.jpg");
		model.getMaterialByName("FRAME").setTexture("frame.jpg");
		root.addChild(model);
		ParticleSystemNode particles = new ParticleSystemNode();
		root.addChild(particles);
		ParticleSystem system = particles.getParticleSystem();
		system.addEmitter(new ParticleEmitterNode());
		system.addEffector(new ReturnEffector());
		system.setParticleRenderer(new DotParticleRenderer());

		// Nodes are compared by nativeId rather than by reference.
		assertEquals(root.nativeId, model.getParent().nativeId);
		assertEquals(root.nativeId, camera.getParent().nativeId);
		assertEquals(root.nativeId, Node.getRootNode().nativeId);
		assertEquals(scene.getSceneId(), MAGESystem.getActiveScene().getSceneId());
		assertNotNull(model.getMaterialByName("FIRE"));
	}

	@Test
	public void missingThingsReadBackAsNone() {
		Node node = new Node();
		// A node with no parent, or one removed from its parent, reads back null.
		assertNull(node.getParent());
		Node parent = new Node();
		parent.addChild(node);
		parent.removeChild(node);
		assertNull(node.getParent());

		// An unknown model file yields no material rather than an exception.
		assertNull(new ModelNode("no_such_model.h3d").getMaterialByName("FIRE"));

		// With scene -1 active, getRootNode still returns a node whose id is not -1 and that has
		// no parent.
		MAGESystem.setActiveScene(new Scene(-1));
		Node detached = Node.getRootNode();
		assertNotEquals(-1, detached.nativeId);
		assertNull(detached.getParent());
	}

	@Test
	public void everyBindingReachesTheEngine() {
		// Calls each binding once with plain arguments. The test fails only if a call throws or if
		// tickManual does not return its step.
		MAGESystem.setContentSource(new FilesystemContentSource("/sdcard/models"));
		MAGESystem.setContentSource(new HttpContentSource("localhost", 8080));
		MAGESystem.setContentSource(new AndroidContentSource(context));
		MAGESystem.setQualitySettings(1, 1, 3, 3);
		MAGESystem.triggerReload(MAGESystem.ReloadModes.RELOAD_ALL);
		MAGESystem.reload();
		MAGESystem.setShaderProgram(1);
		MAGESystem.setModelViewMatrix(new float[16]);
		MAGESystem.setProjectionMatrix(new float[16]);
		MAGESystem.startDebugServer(9000);
		MAGESystem.stopDebugServer();
		MAGESystem.tick();
		// tickManual must return the step it was given, 0.5.
		assertEquals(0.5f, MAGESystem.tickManual(0.5f), 0);
		MAGESystem.render();
		MAGESystem.benchmark();
		MAGERenderer.init();
		MAGERenderer.setClear(true);
		MAGERenderer.setClearColour(new Colour(0.1f, 0.2f, 0.3f));
		MAGERenderer.setViewport(640, 480);
		new Benchmark().run();
		new Scene("no_such_scene.scn");

		LookAtCamera lookAt = new LookAtCamera();
		lookAt.setTarget(new AxisNode());
		lookAt.setClipPlanes(1, 100);
		lookAt.setFov(45);
		LightNode light = new LightNode();
		light.setAmbientColour(new Colour());
		light.setDiffuseColour(new Colour(1, 1, 1));
		light.setSpecularColour(Colour.fromHsv(0.5f, 1, 1));
		light.setTranslation(new Vector());
		light.setRotation(new Quaternion());
		light.setVisibility(false);
		PlaneNode plane = new PlaneNode("sym_flat.h3d");
		plane.getMaterial().setAlpha(0.5f);
		plane.getMaterial().setIgnoreDepth(true);

		// A particle system is built from a mesh emitter and a sprite renderer. The gravity
		// effector is added and then removed again.
		ParticleSystem system = new ParticleSystemNode(10).getParticleSystem();
		ParticleMeshEmitterNode mesh = new ParticleMeshEmitterNode("sym_flat.h3d");
		mesh.setDirection(new Vector());
		mesh.setBaseParticleLife(2);
		system.addEmitter(mesh);
		DispersionEffector dispersion = new DispersionEffector();
		dispersion.setForce(1);
		PointEffector point = new PointEffector();
		point.setForce(2);
		GlobalForceEffector gravity = new GlobalForceEffector();
		gravity.setForce(new Vector());
		system.addEffector(gravity);
		system.removeEffector(gravity);
		SpriteParticleRenderer sprites = new SpriteParticleRenderer("flame.png");
		sprites.setSpriteSheetDimensions(4);
		sprites.setSpriteSize(0.5f);
		system.setParticleRenderer(sprites);
	}

	@Test
	public void fromHsvCoversEachOfTheSixSectors() {
		float[][] expected = {
				{1, 0.6f, 0}, {0.5f, 1, 0}, {0, 1, 0.4f}, {0, 0.4f, 1}, {0.5f, 0, 1}, {1, 0, 0.6f}};
		float[] hues = {0.1f, 0.25f, 0.4f, 0.6f, 0.75f, 0.9f};
		for (int i = 0; i < hues.length; i++) {
			// Each hue sits in the middle of one sixth of the circle plus 1, so hues above 1 must
			// wrap. For example, 1.1 acts as 0.1, which lies in the first sector with fraction
			// 0.6, giving red 1, green 0.6, blue 0 and alpha 1.
			float[] rgba = Colour.fromHsv(hues[i] + 1, 1, 1).values;
			assertArrayEquals(new float[] {expected[i][0], expected[i][1], expected[i][2], 1}, rgba, 1e-4f);
		}
		// Hue 0 with saturation 0.5 and value 0.5 gives a top channel of 0.5 and the others 0.5 ×
		// (1 − 0.5) = 0.25.
		assertArrayEquals(new float[] {0.5f, 0.25f, 0.25f, 1}, Colour.fromHsv(0, 0.5f, 0.5f).values, 1e-6f);
	}

	@Test
	public void perspectiveMWritesAColumnMajorProjectionAtTheOffset() {
		float[] m = new float[32];
		// The call uses fov 90, aspect 2, near 1 and far 3, written from offset 16 so the first 16
		// floats stay zero. f = 1/tan(45°) = 1, so m[16] = f/aspect = 0.5 and m[21] = 1. m[26] =
		// (far+near)/(near−far) = -2, m[27] = -1, and m[30] = 2·far·near/(near−far) = -3.
		MatrixTools.perspectiveM(m, 16, 90, 2, 1, 3);
		float[] expected = new float[32];
		expected[16] = 0.5f;
		expected[21] = 1;
		expected[26] = -2;
		expected[27] = -1;
		expected[30] = -3;
		assertArrayEquals(expected, m, 1e-6f);
	}
}

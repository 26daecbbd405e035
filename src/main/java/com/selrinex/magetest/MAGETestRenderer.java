/*
 * Runs a GL render loop that draws an AR scene through the MAGE engine on top of frames produced
 * by native code and the QCAR library. onSurfaceCreated builds the scene, the AR camera and the
 * textured model nodes, and onSurfaceChanged then fetches native matrix pointers once the camera
 * exists. Each onDrawFrame calls native renderFrame, copies those matrices into the camera, ticks
 * and renders the scene, smooths an FPS value for an optional TextView, and answers any pending
 * screenshot request. A screenshot is a handshake between threads: getScreenShot raises
 * takePicture and polls, while checkPicture on the GL thread fills bit and raises
 * picturehasBeenTaken.
 */
package com.selrinex.magetest;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.util.Log;
import android.widget.TextView;

import com.selrinex.mage.MAGESystem;
import com.selrinex.mage.particle.DispersionEffector;
import com.selrinex.mage.particle.ParticleSystem;
import com.selrinex.mage.particle.ReturnEffector;
import com.selrinex.mage.scene.FlatBackground;
import com.selrinex.mage.scene.Scene;
import com.selrinex.mage.scenegraph.ARCamera;
import com.selrinex.mage.scenegraph.LightNode;
import com.selrinex.mage.scenegraph.ModelNode;
import com.selrinex.mage.scenegraph.Node;
import com.selrinex.mage.scenegraph.ParticleEmitterNode;
import com.selrinex.mage.scenegraph.ParticleMeshEmitterNode;
import com.selrinex.mage.shading.Material;
import com.qualcomm.QCAR.QCAR;

import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class MAGETestRenderer implements GLSurfaceView.Renderer
{
	
    Thread loadModelPoints;
    String filepath;
    String[] filepathtexture;
    boolean modelIsLoaded = false;
    boolean textureIsLoaded = false;

    String mModelPath;
    String mFlamesPath;
    String mFramePath;
    
    private Context context;
    private Scene scene;
    private ARCamera camera;
    
    private ParticleSystem particleSystem;

    private DispersionEffector repulsor;
    private ReturnEffector returnEffector;
    private ParticleEmitterNode emitterNode;
    private ParticleMeshEmitterNode meshEmitterNode;
    private Node cameraArm;

    private boolean attractorEnabled;

    private LightNode lightNode;

    float zmove = 0f;
    int dir = -1;
    int frame = 0;
    private int frameNum = 0;
    
    private ModelNode modelNode;

	public boolean paused = false;
  
    private int width;
    private int height;

    /**
     * Starts one millisecond back, so a first frame drawn in the same millisecond as construction
     * still gives a finite rate.
     */
    private long lastFrameTime = SystemClock.uptimeMillis() - 1;
    
    private long startTime = SystemClock.uptimeMillis();
    private long lastToggleTime = SystemClock.uptimeMillis();
    
    private float fps = 0.0f;
    
    private TextView fpsDisplay;

    private boolean nextUseEffect = false;
    
    private boolean shouldReload = false;
    private int texQuality = 1;

    private boolean mageInitialised;
    
    /**
     * Native matrix addresses; zero means not yet fetched, and onDrawFrame then leaves the camera
     * matrices untouched.
     */
    private long projPointer = 0;
    private long mvPointer = 0;
    
    // Set by the thread that asks for a screenshot and by the GL thread, so both see each write.
    volatile boolean takePicture = false;
    volatile boolean picturehasBeenTaken = false;
    /**
     * Written on the GL thread by SavePixels, then read and cleared by getScreenShot so each
     * capture is handed out once.
     */
    volatile Bitmap bit;
    EGLConfig config;
    
    /**
     * Loads both native libraries when the class is initialised, before any of the native methods
     * at the end can be called.
     */
    static
    {
        System.loadLibrary("MAGE");
        System.loadLibrary("QCAR");
    }    
    
    /**
     * Only stores the model and texture paths; nothing is loaded until onSurfaceCreated runs on
     * the GL thread.
     */
    public MAGETestRenderer(Context c, String model, String flames, String frame)
    {
    	this.context = c;
        mModelPath = model;
        mFlamesPath = flames;
        mFramePath = frame;
    }
 
    
    public void onDrawFrame(GL10 gl)
    {
    	 // While paused nothing is drawn, so a waiting getScreenShot does not return either.
    	 if ( !paused ) 
    	 {	     
	    	GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT);
	        
	    	// A result of -1 makes the frame skip the MAGE tick and render further down.
	    	int state = renderFrame();
	    	if(projPointer != 0 && mvPointer != 0)
	    	{
	    		camera.setProjectionMatrix(projPointer);
	    		camera.setModelViewMatrix(mvPointer);
	    	}
	    	
	    	// For example, 20 ms since the last frame gives 50, and with a previous fps of 40 the
	    	// smoothed value becomes 0.9*40 + 0.1*50 = 41.
	    	float newFps = 1000.0f / (SystemClock.uptimeMillis() - lastFrameTime);
        
	    	fps = 0.9f * fps + 0.1f * newFps;
        
	    	lastFrameTime = SystemClock.uptimeMillis();
	            
	   	    if (state != -1)
	   	    {
	   	    	MAGESystem.tick();
	   	    	MAGESystem.render();	 	    
	   	    }
	        
	       	if(modelIsLoaded && fpsDisplay != null)
	       	{
	       		// The TextView is updated through post because this runs on the GL thread, not the
	       		// UI thread.
	       		fpsDisplay.post(updateFps);
	       	}
	       	
	   	     frameNum++;
	   	     
	   	  // Runs before endFrame, so the pixels read are those of the frame just rendered.
	   	  checkPicture(gl);
	   	  endFrame();
     
    	 }
    }
    
    final Runnable updateFps = new Runnable()
    {
    	public void run() 
    	{
    		if(fpsDisplay != null)
    		{
    			fpsDisplay.setText("FPS: " + (int)fps);
    		}
    	}
    };
 
    public void onSurfaceChanged(GL10 gl, int width, int height)
    {
        Log.i("VIEW", "onSurfaceChanged");
        
        this.width = width;
        this.height = height;
        
        // Passes the new size to the native renderer first, then to QCAR.
        updateRendering(width, height);
        QCAR.onSurfaceChanged(width, height);
        
        // Once the camera exists, fetch the native projection and model-view matrix pointers
        if(camera != null)
        {
	        projPointer = getProjectionMatrixPointer();
	        mvPointer = getModelViewMatrixPointer();

        }

    }
 
    public void onSurfaceCreated(GL10 gl, EGLConfig config)
    {
        Log.i("VIEW", "onSurfaceCreated");
        this.config = config;
        
        // Enables the FPS posting in onDrawFrame.
        modelIsLoaded = true;
        
        MAGESystem.init();
        MAGESystem.setQualitySettings(1, 1, 3, 3);
        MAGESystem.triggerReload(MAGESystem.ReloadModes.RELOAD_SHADERS);
        
        System.out.println("File path:" + context.getFilesDir().getAbsolutePath() + "/");
        // Set before the model nodes below are created from bare file names.
        MAGESystem.setResourceDirectory(context.getFilesDir().getAbsolutePath() + "/");
        
        scene = new Scene();
        scene.setBackground(new FlatBackground(0, 0, 0, 0, false, true));

        MAGESystem.setActiveScene(scene);
        
        
        this.camera = new ARCamera();
        scene.setActiveCamera(camera);
        
        Node rootNode = scene.getRootNode();
        
        rootNode.addChild(camera);
        
        modelNode = new ModelNode(mModelPath);
        modelNode.setScale(25, 25, 25);
     
        // The model must provide materials named FIRE and FRAME; they receive the flame and frame
        // texture paths given to the constructor.
        Material mat = modelNode.getMaterialByName("FIRE");
        mat.setTexture(mFlamesPath);
        
        mat = modelNode.getMaterialByName("FRAME");
        mat.setTexture(mFramePath);
        rootNode.addChild(modelNode);
        
        // Only this exact model name gets an extra grill node, which shares the frame texture and
        // the scale of 25.
        if (mModelPath.equals("neo_classic.h3d"))
        {
        	System.out.println("Loading grill for neo classic");
        	ModelNode grillNode = new ModelNode("neo_classic_grill.h3d");
        	grillNode.setScale(25, 25, 25);
        	 mat = grillNode.getMaterialByName("FRAME");
        	 mat.setTexture(mFramePath);
             rootNode.addChild(grillNode);
        }

        attractorEnabled = false;
        cameraArm = new Node();
        
        rootNode.addChild(camera);
        
        mageInitialised = true;
        
        MAGESystem.render();
        QCAR.onSurfaceCreated();
        

    }

    /**
     * Called once per drawn frame from onDrawFrame, so a request is answered at most one frame
     * after it is made.
     */
    private void checkPicture(GL10 gl)
    {
    	if(takePicture)
    	{
    		System.out.println("save picture");
    		SavePixels(0, 0, width, height, gl);
    		// Cleared first, so that a request made as soon as this one is answered is not lost.
    		takePicture = false;
    		picturehasBeenTaken = true;
    	}
    }
    
    /**
     * Blocks the calling thread, polling every 50 ms, until onDrawFrame has captured a frame. It
     * must not be called on the GL thread, and it does not return while paused is true, because
     * checkPicture only runs from a drawn frame. If the waiting thread is interrupted, it gives up
     * and returns null.
     */
    public Bitmap getScreenShot()
    {
    	takePicture = true;
    	
    	System.out.println("waiting for screen");
    	while(!picturehasBeenTaken) {
    		try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				takePicture = false;
				Thread.currentThread().interrupt();
				return null;
			}
    	}
    	System.out.println("screen captured");
    	// Reset here so that the next call waits for a fresh capture instead of returning at once.
    	picturehasBeenTaken = false;
    	Bitmap bit2 = bit;
    	bit = null;
    	return bit2;
    }
  
    
    /**
     * Reads a w by h block of the framebuffer as RGBA bytes and turns it into a top-down ARGB
     * Bitmap stored in bit.
     */
    private void SavePixels(int x, int y, int w, int h, GL10 gl)
    {
    	int b[] = new int[w*h];
    	int bt[] = new int[w*h];
    	IntBuffer ib = IntBuffer.wrap(b);
    	ib.position(0);
    	gl.glReadPixels(x, y, w, h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, ib);

    	// Swap red and blue channels and flip the image vertically
    	for(int i=0, k=0; i<h; i++, k++)
    	{
    		for(int j=0; j<w; j++)
    		{
    			int pix=b[i*w+j];
    			// On Android's little-endian memory the RGBA bytes read as an int 0xAABBGGRR; for
    			// 0xFF332211 the blue byte 0x33 moves to the low byte, red 0x11 to bits 16 to 23,
    			// and green and alpha stay, giving 0xFF112233.
    			int pb=(pix>>16)&0xff;
    			int pr=(pix<<16)&0x00ff0000;
    			int pix1=(pix&0xff00ff00) | pr | pb;
    			// GL rows run bottom-up and Bitmap rows top-down, so row i is written to row
    			// h-1-i; k always equals i.
    			bt[(h-k-1)*w+j]=pix1;
    		}
    	}
        
    	// Published through the volatile field before checkPicture raises picturehasBeenTaken, so
    	// the waiting thread sees it.
    	bit = Bitmap.createBitmap(bt, w, h, Bitmap.Config.ARGB_8888);
       
    }
    
    
	public void toggleEffect()
    {
        nextUseEffect = !nextUseEffect;        
    }

    public void setFpsDisplay(TextView display)
    {
    	// May be left null, in which case no FPS text is posted.
    	fpsDisplay = display;
    }
    
    /**
     * Bound to the native libraries loaded in the static block and called only from the GL thread
     * callbacks above.
     */
    public native void updateRendering(int width, int height);
    public native void initRendering();
    public native int renderFrame();
    public native void endFrame();
    public native long getProjectionMatrixPointer();
    public native long getModelViewMatrixPointer(); 
}

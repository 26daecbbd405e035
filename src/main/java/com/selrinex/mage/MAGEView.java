/*
 * A GLSurfaceView set up for an OpenGL ES 2 context with 8-bit RGBA, a 16-bit depth buffer, no
 * stencil and a translucent surface. It keeps its own reference to the renderer it is given and
 * tracks touch drags relative to the press point.
 */
package com.selrinex.mage;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import com.selrinex.magetest.MAGETestRenderer;

public class MAGEView extends GLSurfaceView
{
	/**
	 * Where the current drag began; it is set on each ACTION_DOWN.
	 */
	private PointF dragStart;
	private boolean isDrag;
	/**
	 * Kept here because GLSurfaceView has no public getter for its renderer.
	 */
	private GLSurfaceView.Renderer renderer;

	public MAGEView(Context context)
	{
		super(context);
		dragStart = new PointF();
		
		// These settings must come before setRenderer, which GLSurfaceView requires for the client
		// version and config chooser.
		this.setEGLContextClientVersion(2);
		this.getHolder().setFormat(PixelFormat.TRANSLUCENT);
		this.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
	}
	
	@Override
	public void setRenderer(Renderer renderer)
	{
		super.setRenderer(renderer);
		this.renderer = renderer;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// getAction is compared whole, so multi-touch pointer events never match. MOVE events
		// between down and up keep isDrag true.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			isDrag = true;
			dragStart.x = event.getX();
			dragStart.y = event.getY();
		}
		if (event.getAction() == MotionEvent.ACTION_UP)
		{
			isDrag = false;
		}
		
		if (isDrag)
		{
			// This is the offset from the press point, which is (0,0) on the ACTION_DOWN event
			// itself.
			float dx = event.getX() - dragStart.x;
			float dy = event.getY() - dragStart.y;
			
			if (renderer instanceof MAGETestRenderer)
			{
				MAGETestRenderer r = (MAGETestRenderer) renderer;
			}
		}
		
		// Returning true consumes every event, which keeps the later MOVE and UP events coming to
		// this view.
		return true;
	}
}

/*
 * Decodes an image file with BitmapFactory and uploads it as level 0 of the GL_TEXTURE_2D texture
 * that is currently bound.
 */
package com.selrinex.mage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

public class MAGEBitmapLoader {

    static int counter = 0;

    // Called from native code to upload a bitmap file into the bound texture.
    private static int loadBitmap(String filename) throws InterruptedException {

        Log.d("JAVABITMAP", "Hi");
        // decodeFile returns null for a missing or undecodable file; that case only logs.
        Bitmap bitmap = BitmapFactory.decodeFile(filename);
        if(bitmap != null && !bitmap.isRecycled()) {
        	Log.i("JAVABITMAP", "Ok 2....");
            Log.i("JAVABITMAP", "Bitmap Size: " + bitmap.getWidth() + "x" + bitmap.getHeight());
            // This needs a current GL context and an already bound texture on the calling thread.
            // The bitmap is recycled once its pixels have been uploaded.
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
            bitmap.recycle();
            
        	Log.i("JAVABITMAP", "Ok 3....");
        } else Log.i("JAVABITMAP", "Bad....");

        // Returns 0 whether or not the upload happened, so the result cannot signal failure.
        return 0;
    }

}

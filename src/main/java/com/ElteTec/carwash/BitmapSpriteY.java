package com.ElteTec.carwash;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A bitmap with a position, drawn by hand on another view's canvas.
 */
public class BitmapSpriteY
{
	private Bitmap mBitmap;
	private float mX;
	private float mY;
	
	public BitmapSpriteY(Bitmap pBitmap)
	{
		mBitmap = pBitmap;
	}
	
	public void fSetXY(float pX, float pY)
	{
		mX = pX;
		mY = pY;
	}
	
	public void fDrawSprite(Canvas pCanvas, Paint pPaint)
	{
		pCanvas.drawBitmap(mBitmap, mX, mY, pPaint);
	}
	
	public Bitmap fGetBitmap()
	{
		return mBitmap;
	}
}

package com.ElteTec.carwash;

import android.graphics.Bitmap;

/**
 * One view: either an asset bitmap at its own size, or a view of the given size that draws in
 * onDraw.
 */
public class ViewSingleY extends ViewY
{
	public ViewSingleY(String pName, boolean pIsMutable)
	{
		this(GameActivityY.fGetAssetManager().fGetBitmap(pName, pIsMutable));
	}
	
	public ViewSingleY(Bitmap pBitmap)
	{
		super(pBitmap.getWidth(), pBitmap.getHeight());
		setImageBitmap(pBitmap);
	}
	
	public ViewSingleY(float pWidth, float pHeight)
	{
		super((int) pWidth, (int) pHeight);
	}
}

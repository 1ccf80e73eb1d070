package com.ElteTec.carwash;

import android.util.DisplayMetrics;

/**
 * Display size and the scale from the 1280x720 art to this display. The scale follows the height,
 * so a 720 px high display draws the art at scale 1.
 */
public class SizeY
{
	public static int DISPLAY_WIDTH;
	public static int DISPLAY_HEIGHT;
	
	private final static float ART_HEIGHT = 720f;
	
	public static void fInit()
	{
		DisplayMetrics lMetrics = new DisplayMetrics();
		GameActivityY.SELF.getWindowManager().getDefaultDisplay().getRealMetrics(lMetrics);
		DISPLAY_WIDTH = lMetrics.widthPixels;
		DISPLAY_HEIGHT = lMetrics.heightPixels;
	}
	
	public static float fGetCurrentSize(float pSize)
	{
		return pSize * DISPLAY_HEIGHT / ART_HEIGHT;
	}
	
	public static int fGetCurrentSize(int pSize)
	{
		return (int) fGetCurrentSize((float) pSize);
	}
	
	/**
	 * A fraction of the display width, in pixels.
	 */
	public static float fGetCurrentPositionX(float pPart)
	{
		return pPart * DISPLAY_WIDTH;
	}
	
	public static float fGetCurrentPositionY(float pPart)
	{
		return pPart * DISPLAY_HEIGHT;
	}
}

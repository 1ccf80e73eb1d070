package com.ElteTec.carwash;

import android.graphics.Path;

/**
 * A touch in scene pixels, with the Path of the stroke under way.
 */
public interface TouchEventY
{
	public void fActionDown(float x, float y, Path pPath);
	
	public void fActionUp(float x, float y, Path pPath);
	
	public void fActionMove(float x, float y, Path pPath);
}

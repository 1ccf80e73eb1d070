/*
 * Holds an x and a y set by fNewVector and read through the two getters.
 */
package com.ElteTec.carwash;

public class Vector2DY
{
	private float mX;
	private float mY;
	
	public static Vector2DY fNewVector(float pX, float pY)
	{
		Vector2DY lVector = new Vector2DY();
		lVector.mX = pX;
		lVector.mY = pY;
		return lVector;
	}
	
	public float fGetX()
	{
		return mX;
	}
	
	public float fGetY()
	{
		return mY;
	}
}

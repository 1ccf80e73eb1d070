package com.ElteTec.carwash;

/**
 * A scene where a tool works on the vehicle.
 */
public class SceneWorkY extends SceneY
{
	public boolean mToolIsChosen;
	
	public SceneWorkY(int pWidth, int pHeight)
	{
		super(pWidth, pHeight);
	}
}

package com.ElteTec.ScenePainting;

import com.ElteTec.carwash.ViewButtonScaleY;

/**
 * One item of a painting board: a button whose fAction makes the pick.
 */
public abstract class ChooseItemY extends ViewButtonScaleY
{
	public ChooseItemY(String pName)
	{
		super(pName);
	}
}

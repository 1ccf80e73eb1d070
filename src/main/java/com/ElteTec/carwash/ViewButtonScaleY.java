/*
 * Shrinks the button to 0.9 with a click on press and restores it on release or cancel. fAction
 * runs only on a release inside the button.
 */
package com.ElteTec.carwash;

import android.graphics.Bitmap;
import android.view.MotionEvent;

/**
 * A button: it shrinks a little while pressed and acts when released on it.
 */
public abstract class ViewButtonScaleY extends ViewSingleY
{
	private final static float PRESSED_SCALE = 0.9f;
	
	public ViewButtonScaleY(String pName)
	{
		super(pName, false);
	}
	
	public ViewButtonScaleY(Bitmap pBitmap)
	{
		super(pBitmap);
	}
	
	public abstract void fAction();
	
	protected void fActionTouchDown()
	{
		fSetScale(PRESSED_SCALE);
		AudioY.fPlayEffect(AudioY.AU_BUT);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent pEvent)
	{
		switch (pEvent.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				fActionTouchDown();
				break;
			case MotionEvent.ACTION_UP:
				fSetScale(1f);
				// Event coordinates are local to the view, so a finger slid off the button and
				// lifted outside restores the scale without acting.
				if (pEvent.getX() >= 0 && pEvent.getY() >= 0 && pEvent.getX() <= fGetWidth() && pEvent.getY() <= fGetHeight())
					fAction();
				break;
			case MotionEvent.ACTION_CANCEL:
				fSetScale(1f);
				break;
		}
		// Returning true keeps the rest of the gesture coming to this button.
		return true;
	}
	
	private void fSetScale(float pScale)
	{
		// a mirrored button stays mirrored
		setScaleX(fIsMirrorScaleX() ? -pScale : pScale);
		setScaleY(pScale);
	}
}

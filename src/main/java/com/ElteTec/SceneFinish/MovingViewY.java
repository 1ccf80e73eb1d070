package com.ElteTec.SceneFinish;

import com.ElteTec.carwash.ViewGroupSingleY;
import com.ElteTec.carwash.ViewSingleY;
import com.ElteTec.carwash.ViewY;

/**
 * Copies of one image side by side, pSpacing apart (-1: edge to edge), scrolling to the left at
 * pSpeed pixels a second. A copy that has left the screen goes round behind the last one.
 */
public class MovingViewY extends ViewGroupSingleY
{
	private float mSpeed;
	private float mLength;
	
	public MovingViewY(String pName, int pCopies, float pSpacing, float pSpeed)
	{
		mSpeed = pSpeed;
		
		for (int i = 0; i < pCopies; i++)
		{
			ViewSingleY lViewY = new ViewSingleY(pName, false);
			fAddView(lViewY);
			if (pSpacing < 0)
				pSpacing = lViewY.fGetWidth();
			lViewY.fSetX(i * pSpacing);
		}
		mLength = pCopies * pSpacing;
	}
	
	@Override
	public void fUpdate(float pSecondsElapsed)
	{
		for (ViewY iViewY : mListViewY)
		{
			float lX = iViewY.fGetX() - mSpeed * pSecondsElapsed;
			if (lX + iViewY.fGetWidth() <= 0)
				lX += mLength;
			iViewY.fSetX(lX);
		}
	}
}

package com.ElteTec.carwash;

import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * The layout of one scene. Every view put on it, a group's children too, is its direct child, in
 * the order added, and is updated every frame. Touches that no view takes reach onTouchEvent.
 */
public class SceneY extends FrameLayout
{
	private ArrayList<ViewY> mListViewY = new ArrayList<ViewY>();
	
	public SceneY(int pWidth, int pHeight)
	{
		super(GameActivityY.SELF);
		setLayoutParams(new FrameLayout.LayoutParams(pWidth, pHeight));
	}
	
	/**
	 * A view still on another scene is taken off that one first.
	 */
	public void fAddView(ViewY pViewY)
	{
		if (pViewY.mSceneY != null)
			pViewY.fSelfRemoveOnScene();
		
		pViewY.mSceneY = this;
		mListViewY.add(pViewY);
		addView(pViewY);
		pViewY.fRefresh();
		
		if (pViewY instanceof ViewGroupY)
			for (ViewY iViewY : ((ViewGroupY) pViewY).mListViewY)
				fAddView(iViewY);
	}
	
	void fRemoveView(ViewY pViewY)
	{
		pViewY.mSceneY = null;
		mListViewY.remove(pViewY);
		removeView(pViewY);
		
		if (pViewY instanceof ViewGroupY)
			for (ViewY iViewY : ((ViewGroupY) pViewY).mListViewY)
				fRemoveView(iViewY);
	}
	
	/**
	 * Views added or taken off during the frame wait for the next one.
	 */
	public void fUpdate(float pSecondsElapsed)
	{
		for (ViewY iViewY : mListViewY.toArray(new ViewY[0]))
			if (iViewY.mSceneY == this)
				iViewY.fUpdate(pSecondsElapsed);
	}
	
	public float fGetCenterX()
	{
		return getLayoutParams().width / 2f;
	}
}

package com.ElteTec.carwash;

import java.util.ArrayList;

/**
 * A group of views that sit relative to it and move, hide and leave the scene with it. It has no
 * size, so its centre is its origin. The scene updates each child itself.
 */
public abstract class ViewGroupY extends ViewY
{
	protected ArrayList<ViewY> mListViewY = new ArrayList<ViewY>();
	
	public ViewGroupY()
	{
		super(0, 0);
	}
	
	public void fAddView(ViewY pViewY)
	{
		mListViewY.add(pViewY);
		pViewY.mParentY = this;
		pViewY.fRefresh();
		if (mSceneY != null)
			mSceneY.fAddView(pViewY);
	}
	
	public void fRemoveView(ViewY pViewY)
	{
		mListViewY.remove(pViewY);
		pViewY.mParentY = null;
	}
	
	@Override
	void fRefresh()
	{
		super.fRefresh();
		for (ViewY iViewY : mListViewY)
			iViewY.fRefresh();
	}
	
	@Override
	public void bringToFront()
	{
		super.bringToFront();
		for (ViewY iViewY : mListViewY)
			iViewY.bringToFront();
	}
}

package com.ElteTec.carwash;

import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A view of the small engine. Its position is local to its group (or to the scene when it has
 * none), and every view, a group's children too, is a direct child of the scene's layout.
 */
public class ViewY extends ImageView
{
	private int mWidth;
	private int mHeight;
	private float mX;
	private float mY;
	private boolean mIsVisible = true;
	private boolean mIsMirrorX;
	
	ViewGroupY mParentY;
	SceneY mSceneY;
	
	public ViewY(int pWidth, int pHeight)
	{
		super(GameActivityY.SELF);
		
		mWidth = pWidth;
		mHeight = pHeight;
		setLayoutParams(new FrameLayout.LayoutParams(pWidth, pHeight));
		setScaleType(ScaleType.FIT_XY);
	}
	
	public int fGetWidth()
	{
		return mWidth;
	}
	
	public int fGetHeight()
	{
		return mHeight;
	}
	
	protected void fSetSize(int pWidth, int pHeight)
	{
		mWidth = pWidth;
		mHeight = pHeight;
		setLayoutParams(new FrameLayout.LayoutParams(pWidth, pHeight));
	}
	
	public void fSetX(float pX)
	{
		mX = pX;
		fRefresh();
	}
	
	public void fSetY(float pY)
	{
		mY = pY;
		fRefresh();
	}
	
	public void fSetXY(float pX, float pY)
	{
		mX = pX;
		mY = pY;
		fRefresh();
	}
	
	public void fSetXCenter(float pX)
	{
		fSetX(pX - mWidth / 2f);
	}
	
	public void fSetYCenter(float pY)
	{
		fSetY(pY - mHeight / 2f);
	}
	
	public void fSetXYCenter(float pX, float pY)
	{
		fSetXY(pX - mWidth / 2f, pY - mHeight / 2f);
	}
	
	public float fGetX()
	{
		return mX;
	}
	
	public float fGetCenterX()
	{
		return mX + mWidth / 2f;
	}
	
	public float fGetCenterY()
	{
		return mY + mHeight / 2f;
	}
	
	/**
	 * The position in scene pixels: the local one plus every group's above it.
	 */
	public float fGetGlobalX()
	{
		return mParentY == null ? mX : mParentY.fGetGlobalX() + mX;
	}
	
	public float fGetGlobalY()
	{
		return mParentY == null ? mY : mParentY.fGetGlobalY() + mY;
	}
	
	public void fSetVisible(boolean pIsVisible)
	{
		mIsVisible = pIsVisible;
		fRefresh();
	}
	
	public boolean fIsVisible()
	{
		return mIsVisible && (mParentY == null || mParentY.fIsVisible());
	}
	
	public void fSetMirrorScaleX(boolean pIsMirror)
	{
		mIsMirrorX = pIsMirror;
		setScaleX(pIsMirror ? -Math.abs(getScaleX()) : Math.abs(getScaleX()));
	}
	
	public boolean fIsMirrorScaleX()
	{
		return mIsMirrorX;
	}
	
	/**
	 * Moves one step; returns true, placed on the target, once the target is reached or passed.
	 * The step's sign gives the way.
	 */
	public boolean fMoveXTo(float pTarget, float pStep)
	{
		if ((pStep > 0 && mX + pStep >= pTarget) || (pStep < 0 && mX + pStep <= pTarget) || mX == pTarget)
		{
			fSetX(pTarget);
			return true;
		}
		fSetX(mX + pStep);
		return false;
	}
	
	public boolean fMoveCenterXTo(float pTarget, float pStep)
	{
		return fMoveXTo(pTarget - mWidth / 2f, pStep);
	}
	
	public void fUpdate(float pSecondsElapsed)
	{
	}
	
	public void fSelfRemoveOnScene()
	{
		if (mSceneY != null)
			mSceneY.fRemoveView(this);
	}
	
	/**
	 * Puts the view where its local position and its groups place it, shown only if they all are.
	 */
	void fRefresh()
	{
		setX(fGetGlobalX());
		setY(fGetGlobalY());
		setVisibility(fIsVisible() ? VISIBLE : INVISIBLE);
	}
}

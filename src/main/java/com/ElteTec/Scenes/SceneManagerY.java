package com.ElteTec.Scenes;

import android.os.SystemClock;

import com.ElteTec.SceneChooseVehicle.SceneChooseVehicleY;
import com.ElteTec.SceneFinish.SceneFinishY;
import com.ElteTec.SceneMenu.SceneMenuY;
import com.ElteTec.ScenePainting.ScenePaintingY;
import com.ElteTec.SceneWashing.SceneWashingY;
import com.ElteTec.VehicleWashing.VehicleWashingY;
import com.ElteTec.carwash.GameActivityY;
import com.ElteTec.carwash.SceneY;

/**
 * Shows one scene at a time in the activity's frame and runs the frame loop: every FRAME_MS the
 * current scene updates its views with the seconds since the last frame, while the game is in
 * front.
 */
public class SceneManagerY implements Runnable
{
	public enum Scenes { MENU, CHOOSE_VEHICLE, WASHING, PAINTING, FINISH }
	
	private final static long FRAME_MS = 16;
	
	private Scenes mCurrentScene;
	private SceneY mCurrentSceneY;
	private long mLastFrameTime;
	
	public SceneManagerY(GameActivityY pGameActivityY)
	{
		fSetScreen(Scenes.MENU, null);
		
		mLastFrameTime = SystemClock.uptimeMillis();
		GameActivityY.fGetHandlerY().postDelayed(this, FRAME_MS);
	}
	
	public Scenes fGetCurrentScene()
	{
		return mCurrentScene;
	}
	
	/**
	 * The scene is set first, as the views of the new one read it while they are built.
	 */
	public void fSetScreen(Scenes pScene, VehicleWashingY pVehicleY)
	{
		mCurrentScene = pScene;
		
		switch (pScene)
		{
			case MENU:
				mCurrentSceneY = new SceneMenuY();
				break;
			case CHOOSE_VEHICLE:
				mCurrentSceneY = new SceneChooseVehicleY();
				break;
			case WASHING:
				mCurrentSceneY = new SceneWashingY(new VehicleWashingY(SceneChooseVehicleY.fGetCurrentFrame()));
				break;
			case PAINTING:
				mCurrentSceneY = new ScenePaintingY(pVehicleY);
				break;
			case FINISH:
				mCurrentSceneY = new SceneFinishY(pVehicleY);
				break;
		}
		
		GameActivityY.fGetFrameLayout().removeAllViews();
		GameActivityY.fGetFrameLayout().addView(mCurrentSceneY);
	}
	
	@Override
	public void run()
	{
		// The loop of a recreated activity's old manager ends here.
		if (GameActivityY.fGetSceneManagerY() != this)
			return;
		
		long lTime = SystemClock.uptimeMillis();
		if (GameActivityY.mIsInGame)
			mCurrentSceneY.fUpdate((lTime - mLastFrameTime) / 1000f);
		mLastFrameTime = lTime;
		
		GameActivityY.fGetHandlerY().postDelayed(this, FRAME_MS);
	}
}

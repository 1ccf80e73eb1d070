/*
 * Builds the vehicle selection screen from a full-screen background button, a VehiclesBoardY
 * strip, left and right arrow buttons and a menu button. The static mCurrentItem is the selected
 * vehicle index, shared with VehiclesBoardY, which reads it and changes it on each move. The
 * arrows only ask the board to move. The board updates the arrows' visibility and calls
 * fBringFrontToFront after it adds vehicles, so the buttons stay above them. Tapping the
 * background opens the washing scene, but only while the board is idle in SHOW. The menu button
 * returns to the menu scene.
 */
package com.ElteTec.SceneChooseVehicle;

import android.graphics.Bitmap;

import com.ElteTec.Scenes.SceneManagerY;
import com.ElteTec.carwash.AudioY;
import com.ElteTec.carwash.GameActivityY;
import com.ElteTec.carwash.SceneY;
import com.ElteTec.carwash.SizeY;
import com.ElteTec.carwash.ViewButtonScaleY;
import com.ElteTec.carwash.ViewY;

public class SceneChooseVehicleY extends SceneY
{
    /**
     * Static, so the choice survives rebuilding this scene; VehiclesBoardY keeps it within
     * 0..VEHICLES_COUNT-1.
     */
    public static int mCurrentItem;

    private ViewY[] mViewsForBringingToFront;
    /**
     * Public because VehiclesBoardY.fSetMoving toggles their visibility after each move.
     */
    public ViewButtonScaleY mLeftButtonY, mRightButtonY;
    private VehiclesBoardY mVehiclesBoardY;

    public static int fGetCurrentFrame()
    {
        return mCurrentItem;
    }

    public SceneChooseVehicleY()
    {
        super(SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT);

        // Must run before fBringFrontToFront, which iterates the array filled in fCreateViews.
        fCreateViews();
        fBringFrontToFront();
    }

    private void fCreateViews()
    {
        // Both arrows share one bitmap; the left one is mirrored further down.
        Bitmap butLeftRight = GameActivityY.fGetAssetManager().fGetBitmap("choose_vehicle_leftright.png", false);
        mLeftButtonY = new ViewButtonScaleY(butLeftRight)
        {
            @Override
            public void fAction()
            {
                // mVehiclesBoardY is assigned later in this method, but fAction only runs on a
                // touch, after construction ends.
                mVehiclesBoardY.fSetMoving(VehiclesBoardY.VehicleBoardState.MOVE_TO_LEFT);
            }
        };
        // Hidden when the first vehicle is selected, since there is nothing to its left.
        mLeftButtonY.fSetVisible(mCurrentItem != 0);

        mRightButtonY = new ViewButtonScaleY(butLeftRight)
        {
            @Override
            public void fAction()
            {
                mVehiclesBoardY.fSetMoving(VehiclesBoardY.VehicleBoardState.MOVE_TO_RIGHT);
            }
        };
        mRightButtonY.fSetVisible(mCurrentItem != VehiclesBoardY.VEHICLES_COUNT - 1);

        ViewButtonScaleY butMenu = new ViewButtonScaleY("but_menu.png")
        {
            @Override
            public void fAction()
            {
                GameActivityY.fGetSceneManagerY().fSetScreen(SceneManagerY.Scenes.MENU, null);
            }
        };

        // Kept so these three buttons can be raised again each time the board adds new vehicle
        // views.
        mViewsForBringingToFront = new ViewY[3];
        mViewsForBringingToFront[0] = mLeftButtonY;
        mViewsForBringingToFront[1] = mRightButtonY;
        mViewsForBringingToFront[2] = butMenu;

        ViewButtonScaleY viewBack = new ViewButtonScaleY("choose_screen.png")
        {
            @Override
            protected void fActionTouchDown()
            {

            }

            @Override
            public void fAction()
            {
                // Taps during a move or while views load are ignored.
                if (mVehiclesBoardY.fIsClickable())
                {
                    AudioY.fPlayEffect(AudioY.AU_BEEP);
                    GameActivityY.fGetSceneManagerY().fSetScreen(SceneManagerY.Scenes.WASHING, null);
                }
            }
        };
        // Added first, so every view added after it comes later in the scene.
        fAddView(viewBack);
        viewBack.fSetXYCenter(SizeY.DISPLAY_WIDTH * 0.5f, SizeY.DISPLAY_HEIGHT * 0.5f);

        mVehiclesBoardY = new VehiclesBoardY(this);
        fAddView(mVehiclesBoardY);

        fAddView(mLeftButtonY);
        mLeftButtonY.fSetYCenter(SizeY.DISPLAY_HEIGHT * 0.46f);
        // Example: if the display is 1280 wide and fGetCurrentSize(800f) returns 1000, sideSpace
        // is 280, so the left arrow sits at x = 36.4.
        float sideSpace = (SizeY.DISPLAY_WIDTH - SizeY.fGetCurrentSize(800f));
        mLeftButtonY.fSetX(sideSpace * 0.13f);
        mLeftButtonY.fSetMirrorScaleX(true);

        fAddView(mRightButtonY);
        mRightButtonY.fSetYCenter(SizeY.DISPLAY_HEIGHT * 0.46f);
        // Mirrors the left arrow: the same 0.13 × sideSpace margin, measured from the right edge.
        mRightButtonY.fSetX(SizeY.DISPLAY_WIDTH - sideSpace * 0.13f - mRightButtonY.fGetWidth());

        fAddView(butMenu);
        // Both coordinates use the display height, so the margin is the same from the top and the
        // left.
        butMenu.fSetXY(SizeY.DISPLAY_HEIGHT*0.02f,SizeY.DISPLAY_HEIGHT*0.02f);
    }

    public void fBringFrontToFront()
    {
        for(ViewY viewY: mViewsForBringingToFront)
        {
            viewY.bringToFront();
        }
    }
}

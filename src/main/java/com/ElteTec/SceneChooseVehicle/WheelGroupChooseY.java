/*
 * Draws one wheel as a back image, with a disk image centred on top for near wheels only. The back
 * image is chosen by kind: the tire for near wheels and the further-disk image for further wheels.
 * The board state set through fSetState decides what fUpdate does. In SHOW nothing happens.
 * Otherwise a timer counts down, and every FRAME_DELTA_TIME the disk turns 10 degrees, backwards
 * for MOVE_TO_LEFT and forwards for MOVE_TO_RIGHT. Further wheels have no disk, so they never
 * rotate. bringToFront raises the group and then its child images.
 */
package com.ElteTec.SceneChooseVehicle;

import com.ElteTec.carwash.GameActivityY;
import com.ElteTec.carwash.ViewGroupY;
import com.ElteTec.carwash.ViewSingleY;
import com.ElteTec.carwash.ViewY;

public class WheelGroupChooseY extends ViewGroupY
{
    /**
     * Example: 0.04 gives 25 steps, or 250 degrees, per unit of deltaTime.
     */
    private static final float FRAME_DELTA_TIME = 0.04f;
    public static final int NEAR_WHEEL = 0;
    public static final int FURTHER_WHEEL = 1;
    private VehiclesBoardY.VehicleBoardState mCurrentState;

    private ViewY mWheelBack;
    private ViewY mWheelDisk;
    private int mDistanceWheel;
    private float mTimeCounter;
    private int mNum;

    public WheelGroupChooseY(int num, int distanceWheel)
    {
        this.mNum = num;
        this.mDistanceWheel = distanceWheel;
        fCreateWheel(num, distanceWheel);
        // Starts full, so the first rotation step comes one full interval after a move starts.
        mTimeCounter = FRAME_DELTA_TIME;
        fSetState(VehiclesBoardY.VehicleBoardState.SHOW);

        String name;
        if (distanceWheel == NEAR_WHEEL)
        {
            name = "vehicle_tire.png";
        }
        else
        {
            name = "vehicle_disk_further.png";
        }
        // Loads the back bitmap by the same near/further rule as fCreateWheel, and the disk bitmap
        // only when a disk exists.
        mWheelBack.setImageBitmap(GameActivityY.fGetAssetManager().fGetBitmap(name, false));
        if (mWheelDisk!=null)
        {
            mWheelDisk.setImageBitmap(GameActivityY.fGetAssetManager().fGetBitmap("vehicle_disk_9.png", false));
        }
    }

    @Override
    public void fUpdate(float deltaTime)
    {
        // LOAD_VIEWS also runs the timer, but no rotation case matches it.
        if (mCurrentState != VehiclesBoardY.VehicleBoardState.SHOW)
        {
            fTaskForUpdate(deltaTime);
        }
    }

    private void fCreateWheel(int num, int distanceWheel)
    {
        String name;
        // Reads the field, not the parameter, so the constructor must set mDistanceWheel before
        // calling this method.
        if (mDistanceWheel == NEAR_WHEEL)
        {
            name = "vehicle_tire.png";
        }
        else
        {
            name = "vehicle_disk_further.png";
        }
        mWheelBack = new ViewSingleY(name, false);
        fAddView(mWheelBack);

        if (distanceWheel == NEAR_WHEEL)
        {
            mWheelDisk = new ViewSingleY("vehicle_disk_9.png", false);
            fAddView(mWheelDisk);

            // Centres the disk on the back image, so the rotation turns about the wheel's centre.
            mWheelDisk.fSetYCenter(mWheelBack.fGetCenterY());
            mWheelDisk.fSetXCenter(mWheelBack.fGetCenterX());
        }
    }

    // Rotates the disk in steps while the board is moving
    private void fTaskForUpdate(float deltaTime)
    {
        mTimeCounter -= deltaTime;
        if (mTimeCounter < 0)
        {
            // Resets to a full interval instead of carrying over the overshoot, so one update
            // turns the disk at most 10 degrees, however large deltaTime is.
            mTimeCounter = FRAME_DELTA_TIME;
            switch (mCurrentState)
            {
                case MOVE_TO_LEFT:
                    if (mWheelDisk != null)
                    {
                    mWheelDisk.setRotation(mWheelDisk.getRotation() - 10);
                    }
                    break;
                case MOVE_TO_RIGHT:
                    if (mWheelDisk != null)
                    {
                        mWheelDisk.setRotation(mWheelDisk.getRotation() + 10);
                    }
                    break;
            }
        }
    }

    @Override
    public void bringToFront()
    {
        // Raises the group first, then its back image and then the disk, keeping the disk above
        // the back.
        super.bringToFront();
        mWheelBack.bringToFront();
        if (mWheelDisk != null)
        {
            mWheelDisk.bringToFront();
        }
    }

    public void fSetState(VehiclesBoardY.VehicleBoardState state)
    {
        mCurrentState = state;
    }
}

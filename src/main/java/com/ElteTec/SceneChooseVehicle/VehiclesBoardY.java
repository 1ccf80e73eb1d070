/*
 * Shows the vehicles as a horizontal strip that slides to centre the selected one. Vehicle i sits
 * at x = -i × mStep inside the board, and the board is placed at mCurrentItem × mStep + width / 2.
 * The two step terms cancel for the selected vehicle. A small state machine drives the board. SHOW
 * is idle and clickable. MOVE_TO_LEFT and MOVE_TO_RIGHT slide it toward mFinishPosition with
 * fMoveXTo. LOAD_VIEWS then runs for one update and goes back to SHOW. In that update the board
 * creates views for the selected vehicle and its neighbours, removes all others, and raises the
 * scene's buttons again. Every state change is passed on to the vehicle children.
 */
package com.ElteTec.SceneChooseVehicle;

import com.ElteTec.DataMangerVehicles.DataManagerVehiclesY;
import com.ElteTec.carwash.SizeY;
import com.ElteTec.carwash.ViewGroupSingleY;

public class VehiclesBoardY extends ViewGroupSingleY
{
    public enum VehicleBoardState
    {
        SHOW, MOVE_TO_LEFT, MOVE_TO_RIGHT, LOAD_VIEWS
    }

    /**
     * Equals the array length in DataManagerVehiclesY, currently 10.
     */
    public static final int VEHICLES_COUNT = DataManagerVehiclesY.DATA_ITEMS.length;

    /**
     * A slot is null while that vehicle has no view; only the selected index and its neighbours
     * are filled.
     */
    private VehicleChooseY[] mVehicles = new VehicleChooseY[VEHICLES_COUNT];

    private VehicleBoardState mCurrentState;
    private SceneChooseVehicleY mSceneChooseVehicleY;
    private float mFinishPosition;
    /**
     * Example: with a display 1000 wide, mStep is 900 and mSpeed is 700, so one move of 900 takes
     * about 1.29 units of deltaTime.
     */
    private float mStep;
    private float mSpeed;

    public VehiclesBoardY(SceneChooseVehicleY sceneChooseVehicleY)
    {
        // Only the y set here lasts; x is set again twice below.
        this.fSetXYCenter(SizeY.DISPLAY_WIDTH * 0.5f, SizeY.DISPLAY_HEIGHT * 0.565f);
        mSceneChooseVehicleY = sceneChooseVehicleY;
        mStep = SizeY.DISPLAY_WIDTH * 0.9f;
        mSpeed = SizeY.DISPLAY_WIDTH * 0.7f;
        // The board has no children yet, so this only records the state.
        fSetState(VehicleBoardState.SHOW);
        fSetX(SizeY.DISPLAY_WIDTH * 0.5f);
        fAddVehiclesOnPosition(SceneChooseVehicleY.mCurrentItem);
        fRemoveVehiclesOnPosition(SceneChooseVehicleY.mCurrentItem);
        // Example: item 3 on a display 1000 wide gives 3 × 900 + 500 = 3200.
        fSetX(SceneChooseVehicleY.mCurrentItem * mStep + SizeY.DISPLAY_WIDTH/2);
    }

    @Override
    public void fUpdate(float deltaTime)
    {
        super.fUpdate(deltaTime);
        switch (mCurrentState)
        {
            // Runs in one update only: sync the vehicle views, raise the buttons, then become
            // clickable again.
            case LOAD_VIEWS:
                fAddVehiclesOnPosition(SceneChooseVehicleY.mCurrentItem);
                fRemoveVehiclesOnPosition(SceneChooseVehicleY.mCurrentItem);
                mSceneChooseVehicleY.fBringFrontToFront();
                fSetState(VehicleBoardState.SHOW);
                break;
            case MOVE_TO_LEFT:
                // The move is treated as finished when fMoveXTo returns true.
                if (this.fMoveXTo(mFinishPosition, -mSpeed * deltaTime))
                {
                    fSetState(VehicleBoardState.LOAD_VIEWS);
                }
                break;
            case MOVE_TO_RIGHT:
                if (this.fMoveXTo(mFinishPosition, mSpeed * deltaTime))
                {
                    fSetState(VehicleBoardState.LOAD_VIEWS);
                }
                break;
        }
    }

    // Only the current vehicle and its direct neighbours are kept on the board
    private void fAddVehiclesOnPosition(int position)
    {
        // Neighbour indices -1 and VEHICLES_COUNT never match, because the loop only covers
        // existing slots.
        for (int i = 0; i < mVehicles.length; i++)
        {
            if (i == position - 1 || i == position || i == position + 1)
            {
                if (mVehicles[i] == null)
                {
                    VehicleChooseY vehicle = new VehicleChooseY(i);
                    mVehicles[i] = vehicle;
                    fAddView(vehicle);
                    // The negative offset puts higher indices further left inside the board.
                    vehicle.fSetX(i * -mStep);
                }
            }
        }
    }

    private void fRemoveVehiclesOnPosition(int position)
    {
        for (int i = 0; i < mVehicles.length; i++)
        {
            if (!(i == position - 1 || i == position || i == position + 1))
            {
                if (mVehicles[i] != null)
                {
                    // The vehicle is told to remove itself from the scene before it is taken out
                    // of this group and its slot is cleared.
                    mVehicles[i].fSelfRemoveOnScene();
                    fRemoveView(mVehicles[i]);
                    mVehicles[i] = null;
                }
            }
        }
    }

    /**
     * The washing screen opens only while the board is idle.
     */
    public boolean fIsClickable()
    {
        return mCurrentState == VehicleBoardState.SHOW;
    }

    /**
     * Casts every child to VehicleChooseY, so adding any other view type to the board would throw
     * ClassCastException.
     */
    private void fSetState(VehicleBoardState state)
    {
        mCurrentState = state;
        for (int i = 0; i < mListViewY.size(); i++)
        {
            ((VehicleChooseY) mListViewY.get(i)).fSetStatus(state);
        }
    }

    public void fSetMoving(VehicleBoardState state)
    {
        // A repeated press in the current direction is ignored, but the opposite direction during
        // a move changes the target at once.
        if (mCurrentState != state)
        {
            // A press in the update after a move ends comes before LOAD_VIEWS has run, so the
            // neighbours are loaded here and the board never moves to an empty slot.
            if (mCurrentState == VehicleBoardState.LOAD_VIEWS)
            {
                // Only adds here; vehicles that are no longer needed are removed in the LOAD_VIEWS
                // update after the next move.
                fAddVehiclesOnPosition(SceneChooseVehicleY.mCurrentItem);
                mSceneChooseVehicleY.fBringFrontToFront();
            }
            switch (state)
            {
                case MOVE_TO_LEFT:
                    // Example: at item 0, frame is -1 and the press does nothing.
                    int frame = SceneChooseVehicleY.mCurrentItem - 1;
                    if (frame >= 0)
                    {
                        SceneChooseVehicleY.mCurrentItem = frame;
                        // Same formula as the constructor, so after the move the new vehicle is
                        // centred.
                        mFinishPosition = frame * mStep + SizeY.DISPLAY_WIDTH / 2;
                        fSetState(VehicleBoardState.MOVE_TO_LEFT);
                        mSceneChooseVehicleY.mRightButtonY.fSetVisible(true);
                        // The left arrow hides on reaching the first vehicle; the right arrow
                        // always shows after moving left.
                        mSceneChooseVehicleY.mLeftButtonY.fSetVisible(!(SceneChooseVehicleY.mCurrentItem == 0));
                    }
                    break;
                case MOVE_TO_RIGHT:
                    frame = SceneChooseVehicleY.mCurrentItem + 1;
                    if (frame < VEHICLES_COUNT)
                    {
                        SceneChooseVehicleY.mCurrentItem = frame;
                        mFinishPosition = frame * mStep + SizeY.DISPLAY_WIDTH / 2;
                        fSetState(VehicleBoardState.MOVE_TO_RIGHT);
                        mSceneChooseVehicleY.mLeftButtonY.fSetVisible(true);
                        // The right arrow hides on reaching the last vehicle.
                        mSceneChooseVehicleY.mRightButtonY.fSetVisible(!(SceneChooseVehicleY.mCurrentItem == VEHICLES_COUNT - 1));
                    }
                    break;
            }
        }
    }
}

/*
 * Builds the vehicle layout table once, when the class loads. A single DataItemVehiclesY is
 * created from fixed values, with wheel pixel coordinates turned into case-relative fractions by
 * getX and getY. That one instance is stored in every slot of DATA_ITEMS. VehiclesBoardY takes the
 * number of selectable vehicles from the array length. fGetDataItem is the index lookup that
 * VehicleChooseY uses.
 */
package com.ElteTec.DataMangerVehicles;

import com.ElteTec.carwash.Vector2DY;

public class DataManagerVehiclesY
{
    public static final int CAR_0 = 0;
    public static final int CAR_1 = 1;
    public static final int CAR_2 = 2;
    public static final int CAR_3 = 3;
    public static final int CAR_4 = 4;
    public static final int CAR_5 = 5;
    public static final int CAR_6 = 6;
    public static final int CAR_7 = 7;
    public static final int CAR_8 = 8;
    public static final int CAR_9 = 9;
    public static final int CAR_10 = 10;

    /**
     * The length, 10, is what VehiclesBoardY.VEHICLES_COUNT reads, so resizing this array changes
     * how many vehicles can be chosen.
     */
    public static DataItemVehiclesY[] DATA_ITEMS = new DataItemVehiclesY[10];

    static
    {
        // All vehicles share the same layout data
        DataItemVehiclesY dataItemVehiclesY = new DataItemVehiclesY()
                .fSetCaseCenterPosition(Vector2DY.fNewVector(0f, -0.1615f))
                .fSetWheelLeftNearCenterPosition(Vector2DY.fNewVector(getX(136f), getY(51f)))
                .fSetWheelLeftFurtherCenterPosition(Vector2DY.fNewVector(getX(292f), getY(83f)))
                .fSetWheelRightNearCenterPosition(Vector2DY.fNewVector(getX(397f), getY(51f)))
                .fSetWheelRightFurtherCenterPosition(Vector2DY.fNewVector(getX(569f), getY(83f)))
                .fSetShadowPosition(Vector2DY.fNewVector(-0.05f, 0.86f))
                .fSetShadowScale(Vector2DY.fNewVector(0.95f,1.52f));

        for (int i = 0; i < DATA_ITEMS.length; i++)
        {
            // Every slot refers to the same object, so changing it through one index changes the
            // layout of all vehicles.
            DATA_ITEMS[i] = dataItemVehiclesY;
        }
    }

    // Converts a pixel coordinate into an offset relative to the case size
    private static float getX(float pixelX)
    {
        // Example: 136 gives (136 - 530) / 800 = -0.4925, and 569 gives 39 / 800 = 0.04875.
        return (pixelX - 400f - 130f) / 800f;
    }

    private static float getY(float pixelY)
    {
        // Example: 51 gives 144 / 390 ≈ 0.369, and 83 gives 112 / 390 ≈ 0.287; smaller pixel
        // values give larger results.
        return (195f - pixelY) / 390f;
    }

    public static DataItemVehiclesY fGetDataItem(int i)
    {
        // No bounds check; an index outside 0..9 throws ArrayIndexOutOfBoundsException.
        return DATA_ITEMS[i];
    }
}

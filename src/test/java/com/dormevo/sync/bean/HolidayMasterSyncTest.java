/*
 * Writes a holiday set with one dated holiday into a Parcel and reads it back through CREATOR. It
 * checks that the nested detail list and its fields survive the round trip.
 */
package com.dormevo.sync.bean;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HolidayMasterSyncTest {

    @Test
    public void holidaysSurviveAParcel() {
        HolidayMasterSync set = new HolidayMasterSync();
        set.setName("Public holidays");
        HolidayDetailSync day = new HolidayDetailSync();
        day.setName("New Year");
        day.setStartDate("2026-01-01");
        set.getHolidayDetailList().add(day);
        Parcel parcel = Parcel.obtain();
        set.writeToParcel(parcel, 0);
        // Reading starts at the current position, so the parcel is rewound to 0 after writing.
        parcel.setDataPosition(0);
        HolidayMasterSync copy = HolidayMasterSync.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(1, copy.getHolidayDetailList().size());
        // One string comparison covers both the date and the name of the copied detail.
        assertEquals("2026-01-01 New Year", copy.getHolidayDetailList().get(0).getStartDate() + " " + copy.getHolidayDetailList().get(0).getName());
    }
}

/*
 * Checks WebModel's Parcelable round trip by reflection, so every declared instance String field
 * is covered without being listed. roundTrip writes the model, rewinds the parcel and rebuilds it
 * through CREATOR, and both tests compare against that copy.
 */
package com.telnovo.customer.home;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebModelTest {

    private static WebModel roundTrip(WebModel model) {
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, and without the rewind createFromParcel would
        // read from there.
        parcel.setDataPosition(0);
        return WebModel.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void parcelKeepsEveryFieldAndNulls() throws Exception {
        Field[] fields = WebModel.class.getDeclaredFields();
        WebModel model = new WebModel();
        // Index i counts every declared field, not just Strings, so which fields stay null follows
        // declaration order, e.g. fields 0, 3 and 6.
        for (int i = 0; i < fields.length; i++) {
            fields[i].setAccessible(true);
            // Static fields are skipped so shared constants are left untouched.
            if (fields[i].getType() == String.class && !Modifier.isStatic(fields[i].getModifiers())) {
                // every third field stays null; the others hold their own name
                fields[i].set(model, i % 3 == 0 ? null : fields[i].getName());
            }
        }
        WebModel copy = roundTrip(model);
        for (Field field : fields) {
            if (field.getType() == String.class && !Modifier.isStatic(field.getModifiers())) {
                // The field name is the failure message, so a mismatch names the field that was
                // lost.
                assertEquals(field.getName(), field.get(model), field.get(copy));
            }
        }
    }

    @Test
    public void accountTypeIsFByDefault() {
        // The default is checked both fresh and after a round trip, so writing or reading the
        // parcel must not drop it.
        assertEquals("F", new WebModel().getAccountType());
        assertEquals("F", roundTrip(new WebModel()).getAccountType());
    }
}

/*
 * Checks by reflection that every field of R's nested classes holds a distinct id whose top byte
 * is 0x7f, with bits 16 to 23 shared within each nested class and differing between them.
 */
package com.renrania.books23533;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {

    @Test
    public void idsAreUniqueInTheAppPackageAndOneTypeByteEachType() throws Exception {
        Map<Integer, String> names = new HashMap<>();
        Map<Integer, String> types = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                // getInt(null) only reads static int fields; any other field throws and fails the
                // test.
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertNull(name + " repeats an id", names.put(id, name));
                assertEquals(name, 0x7f, id >>> 24);
                if (typeByte == null) {
                    // The first field sets the nested class's byte, e.g. 0x7f020001 gives 0x02.
                    typeByte = (id >> 16) & 0xff;
                    assertNull(name + " takes another type's byte", types.put(typeByte, name));
                }
                assertEquals(name, (int) typeByte, (id >> 16) & 0xff);
            }
        }
    }
}

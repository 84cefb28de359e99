/*
 * Reflects over every nested table of AppResourceIds except anim, attr and styleable, and checks
 * each static int field against the same-named field of the matching R class; a name missing from
 * R throws. The count guard fails the test if too few fields were compared, for example none.
 */
package com.brisavio.mathscalculationboosterapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;

/** Every AppResourceIds entry (anim and attr aside) is the id aapt gave the resource of the same name. */
public class AppResourceIdsTest {

    @Test
    public void everyEntryEqualsR() throws Exception {
        int checked = 0;
        for (Class<?> table : AppResourceIds.class.getDeclaredClasses()) {
            String type = table.getSimpleName();
            if (type.equals("anim") || type.equals("attr") || type.equals("styleable")) {
                continue;
            }
            Class<?> r = Class.forName(R.class.getName() + "$" + type);
            for (Field field : table.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) || field.getType() != int.class) {
                    continue;
                }
                assertEquals(type + "." + field.getName(), r.getField(field.getName()).getInt(null), field.getInt(null));
                checked++;
            }
        }
        assertTrue(checked > 1900);
    }
}

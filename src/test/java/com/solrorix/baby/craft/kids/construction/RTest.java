/*
 * Checks, through aapt's resource dump of target/app.ap_, that every listed resource id equals its
 * constant in R.
 */
package com.solrorix.baby.craft.kids.construction;

import static org.junit.Assert.assertEquals;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;

public class RTest {
    @Test
    public void everyIdNamesItsPackedResource() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "dump", "resources", "target/app.ap_").start();
        String dump = new String(aapt.getInputStream().readAllBytes());
        // Captures the hex id, the type naming an R inner class, and the entry name.
        Matcher m = Pattern.compile("spec resource 0x(\\w+) [\\w.]+:(\\w+)/([\\w.]+):").matcher(dump);
        int met = 0;
        for (; m.find(); met++) {
            Class<?> type = Class.forName(R.class.getName() + "$" + m.group(2));
            // Entry names may hold dots, which R field names spell as underscores.
            int id = type.getField(m.group(3).replace('.', '_')).getInt(null);
            assertEquals(m.group(), id, Integer.parseUnsignedInt(m.group(1), 16));
        }
        // Fails unless the dump lists exactly 17 resources.
        assertEquals(17, met);
    }
}

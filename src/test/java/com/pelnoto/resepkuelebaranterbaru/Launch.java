package com.pelnoto.resepkuelebaranterbaru;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start here, with Robolectric as its host: README's start command runs it. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        // Prints the rows of the first screen, one per line, with "iklan" for ad rows.
        for (String baris : AplikasiTest.baris(AplikasiTest.mulai())) {
            System.out.println(baris);
        }
    }
}

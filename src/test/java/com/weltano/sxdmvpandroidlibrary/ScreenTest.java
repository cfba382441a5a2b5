package com.weltano.sxdmvpandroidlibrary;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Base of the tests that run the app's screens: each test gets a fresh app and API server
 * (HostApp), and its screens are closed afterwards. Graphics are Robolectric's own, on every machine.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public abstract class ScreenTest {

    @After
    public void closeScreens() {
        Ui.closeAll();
    }
}

package com.obvivik;

import com.obvivik.tablet.StartScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Program B from its start, under its application AvApplication:
 * {@code mvn -q test -Dtest=StartProgramB} (see StartScreen). */
@RunWith(StartScreen.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = com.obvivik.AvApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class StartProgramB {
    public static final String APPLICATION = "com.obvivik.AvApplication";

    @Test
    public void start() throws Exception {
        StartScreen.start("com.obvivik.ui.AntivirusLandingActivity", "programB.png");
    }
}

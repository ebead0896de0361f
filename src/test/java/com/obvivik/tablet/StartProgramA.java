package com.obvivik.tablet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Program A from its start: {@code mvn -q test -Dtest=StartProgramA} (see StartScreen). */
@RunWith(StartScreen.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartProgramA {
    public static final String APPLICATION = "com.avast.android.mobilesecurity.MobileSecurityApplication";

    @Test
    public void start() throws Exception {
        StartScreen.start("com.avast.android.mobilesecurity.app.main.MainActivityV2", "programA.png");
    }
}

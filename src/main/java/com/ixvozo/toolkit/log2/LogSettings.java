/*
 * Holds a static logging switch, off by default, that setEnabled sets.
 */
package com.ixvozo.toolkit.log2;

public class LogSettings{
    
    private static boolean enabled = false;
    
    public static void setEnabled(boolean enable){
        enabled = enable;
    }

}

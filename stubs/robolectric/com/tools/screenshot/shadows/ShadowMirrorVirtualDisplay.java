// Stands in for the OS side of a virtual display made by ShadowMediaProjection: releasing it stops
// the mirroring (there is no display service behind it to tell).
package com.tools.screenshot.shadows;

import android.hardware.display.VirtualDisplay;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(VirtualDisplay.class)
public class ShadowMirrorVirtualDisplay {

    private boolean released;

    static boolean released(VirtualDisplay virtualDisplay) {
        return ((ShadowMirrorVirtualDisplay) Shadow.extract(virtualDisplay)).released;
    }

    @Implementation
    protected void release() {
        released = true;
    }
}

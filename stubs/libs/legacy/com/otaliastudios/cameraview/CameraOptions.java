/*
 * Stand-in for CameraView 1.x (com.otaliastudios:cameraview): what the opened camera supports.
 */
package com.otaliastudios.cameraview;

import java.util.Collections;
import java.util.Set;

public class CameraOptions {
    private final Set<Facing> supportedFacing;
    private final Set<Flash> supportedFlash;

    CameraOptions(Set<Facing> supportedFacing, Set<Flash> supportedFlash) {
        this.supportedFacing = Collections.unmodifiableSet(supportedFacing);
        this.supportedFlash = Collections.unmodifiableSet(supportedFlash);
    }

    public Set<Facing> getSupportedFacing() {
        return supportedFacing;
    }

    public Set<Flash> getSupportedFlash() {
        return supportedFlash;
    }
}

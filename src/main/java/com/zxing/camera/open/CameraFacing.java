package com.zxing.camera.open;

/**
 * Which camera the scanner opens; the ordinal is matched against CameraInfo.facing.
 */
public enum CameraFacing {
    BACK,
    FRONT
}

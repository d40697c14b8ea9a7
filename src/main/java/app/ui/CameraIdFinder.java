package app.ui;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;

/**
 * Finds the camera whose torch AccService2 toggles, and how bright that torch may go.
 */
public class CameraIdFinder {
    /**
     * The id of the first camera with a flash that faces the given way (a
     * CameraCharacteristics.LENS_FACING_* value), or of any camera with a flash for null; null when
     * there is none.
     */
    public String findCameraIdByFacing(CameraManager cameraManager, Integer facing) {
        try {
            for (String id : cameraManager.getCameraIdList()) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
                Boolean hasFlash = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(hasFlash) && (facing == null
                        || facing.equals(characteristics.get(CameraCharacteristics.LENS_FACING)))) {
                    return id;
                }
            }
        } catch (CameraAccessException e) {
            return null;
        }
        return null;
    }

    /** The torch's maximum strength level (API 33+), 0 when the camera reports none. */
    public int getMaxFlashStrength(CameraManager cameraManager, String cameraId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return 0;
        }
        try {
            Integer level = cameraManager.getCameraCharacteristics(cameraId)
                    .get(CameraCharacteristics.FLASH_INFO_STRENGTH_MAXIMUM_LEVEL);
            return level == null ? 0 : level;
        } catch (CameraAccessException e) {
            return 0;
        }
    }
}

/*
 * Repeats the engine's building search setup until the path it last prepared for still equals
 * MapLoadTask.sLastPath, then clears sPrepareThread so a later load can start a new one.
 */
package com.amap.api.im.view;

/**
 * Background preparation after a load: builds the engine's search data for the building last
 * loaded, again while newer loads arrive, then frees the shared thread slot.
 */
class PrepareRunnable implements Runnable {

    PrepareRunnable(MapLoadTask mapLoadTask) {
    }

    @Override
    public void run() {
        String prepared = null;
        while (!MapLoadTask.sLastPath.equals(prepared)) {
            prepared = MapLoadTask.sLastPath;
            IMJniWrapper.jniSetupSearchStop(false);
            IMJniWrapper.jniSetupBuildingSearch();
        }
        MapLoadTask.sPrepareThread = null;
    }
}

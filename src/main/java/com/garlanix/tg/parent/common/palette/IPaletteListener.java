/*
 * Result callback for rendering or compression: the output file path, or a failure message.
 */
package com.garlanix.tg.parent.common.palette;

public interface IPaletteListener {

    void success(String filePath);

    void onFailure(String message);

}

package com.jieli.jl_rcsp.model.response;

/**
 * Stands in for the Jieli SDK class ExternalFlashMsgResponse: the size of the device's screen.
 */
public class ExternalFlashMsgResponse {
    private final int screenWidth;
    private final int screenHeight;

    public ExternalFlashMsgResponse(int screenWidth, int screenHeight) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }
}

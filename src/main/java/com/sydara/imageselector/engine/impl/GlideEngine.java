package com.sydara.imageselector.engine.impl;

/**
 * Thumbnail loader handed to the picker's builder. The picker here is the system's, which draws
 * its own thumbnails, so the engine only marks the choice of Glide.
 */
public class GlideEngine {

    public GlideEngine() {
    }
}

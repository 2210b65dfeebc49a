package com.veldavan.toyger.base;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HandlerThreadPool {
    /** Hashes of the behaviour logs sent with each validation, in order. */
    public static final List<String> result_image_frame_hash = new CopyOnWriteArrayList<>();
}

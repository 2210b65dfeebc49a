package com.veldavan.face.config;

/** Settings of the wish (read-aloud) step; VerifyManager only holds it. */
public class WishConfig {
}

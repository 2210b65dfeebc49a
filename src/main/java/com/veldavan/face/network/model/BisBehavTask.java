package com.veldavan.face.network.model;

/** One task of the behaviour log; the client sends none. */
public class BisBehavTask {
}

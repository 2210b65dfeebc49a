package com.veldavan.face.network.model;

/** The face data sent for validation. */
public class ValidateData {
    public Blob blob;
    public Meta meta;
}

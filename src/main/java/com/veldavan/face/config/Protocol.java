package com.veldavan.face.config;

/** The verification protocol the server hands out at the start of a run. */
public class Protocol {
    public ProtocolContent protocolContent;
}

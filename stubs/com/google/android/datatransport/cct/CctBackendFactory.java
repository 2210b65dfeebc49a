// Stand-in for Google datatransport's CCT backend factory (com.google.android.datatransport.cct): only the type BackendRegistry instantiates.
package com.google.android.datatransport.cct;

public class CctBackendFactory {
}

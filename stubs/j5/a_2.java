// Stand-in for a merged holder: InputContentInfoCompat (impl W) and, from clip data, ContentInfoCompat's API 31 builder (W).
package j5;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class a_2 implements u0.c_2 {
    public final Object W;

    public a_2(Object impl) {
        this.W = impl;
    }

    public a_2(ClipData clip, int source) {
        this.W = new ContentInfo.Builder(clip, source);
    }

    @Override
    public void r(Uri linkUri) {
        ((ContentInfo.Builder) W).setLinkUri(linkUri);
    }

    @Override
    public void g(Bundle extras) {
        ((ContentInfo.Builder) W).setExtras(extras);
    }

    @Override
    public Object build() {
        return ((ContentInfo.Builder) W).build();
    }
}

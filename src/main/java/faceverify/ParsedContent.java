package faceverify;

import com.veldavan.face.network.model.Blob;
import com.veldavan.face.network.model.Meta;

/** Face content parsed back from its JSON, to add collect info before it is sent again. */
public class ParsedContent {
    public Blob blob;
    public Meta meta;
}

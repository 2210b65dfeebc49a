// Stand-in for an APK signing-block reader (APK Signature Scheme v2 layout): g finds the block, i splits its id-value pairs.
package J2;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.Map;

public final class b_2 {
    public final ByteBuffer a; // the whole block, little-endian
    public final long b; // its offset in the file

    private b_2(ByteBuffer block, long offset) {
        this.a = block;
        this.b = offset;
    }

    private static ByteBuffer read(FileChannel channel, long position, int size) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        channel.read(buffer, position);
        buffer.flip();
        return buffer;
    }

    /**
     * Unlike the platform's APK signature lookup, nothing here rejects an archive that has a ZIP64
     * end-of-central-directory locator.
     */
    public static b_2 g(FileChannel channel) throws IOException, N2.b_2 {
        long size = channel.size();
        if (size < 22) {
            throw new N2.b_2("APK too small for ZIP End of Central Directory (EOCD) record");
        }
        // The EOCD record ends the file, followed only by its comment (at most 65535 bytes).
        long eocd = -1;
        for (int comment = 0; comment <= 65535 && size - 22 - comment >= 0; comment++) {
            ByteBuffer record = read(channel, size - 22 - comment, 22);
            if (record.getInt(0) == 0x06054b50 && (record.getShort(20) & 0xffff) == comment) {
                eocd = size - 22 - comment;
                break;
            }
        }
        if (eocd < 0) {
            throw new N2.b_2("ZIP End of Central Directory (EOCD) record not found");
        }
        long centralDir = read(channel, eocd + 16, 4).getInt(0) & 0xffffffffL;
        if (centralDir < 32 || centralDir > eocd) {
            throw new N2.b_2("APK too small for APK Signing Block");
        }
        ByteBuffer footer = read(channel, centralDir - 24, 24);
        if (footer.getLong(8) != 0x20676953204b5041L || footer.getLong(16) != 0x3234206b636f6c42L) {
            throw new N2.b_2("No APK Signing Block before ZIP Central Directory");
        }
        long blockSize = footer.getLong(0);
        long start = centralDir - blockSize - 8;
        if (blockSize < 24 || blockSize > Integer.MAX_VALUE - 8 || start < 0) {
            throw new N2.b_2("APK Signing Block size out of range: " + blockSize);
        }
        ByteBuffer block = read(channel, start, (int) (blockSize + 8));
        if (block.getLong(0) != blockSize) {
            throw new N2.b_2("APK Signing Block sizes in header and footer do not match");
        }
        return new b_2(block, start);
    }

    // Maps each pair id to its value, as slices sharing the block's array.
    public static Map i(ByteBuffer block) throws N2.b_2 {
        LinkedHashMap map = new LinkedHashMap();
        int end = block.capacity() - 24;
        int position = 8;
        while (position < end) {
            if (end - position < 8) {
                throw new N2.b_2("Insufficient data to read size of APK Signing Block entry");
            }
            long length = block.getLong(position);
            if (length < 4 || length > end - position - 8) {
                throw new N2.b_2("APK Signing Block entry size out of range: " + length);
            }
            int id = block.getInt(position + 8);
            ByteBuffer value = block.duplicate();
            value.position(position + 12).limit(position + 8 + (int) length);
            // A repeated id keeps its last value here, whereas the platform's signature-block
            // lookup returns the first entry with the wanted id.
            map.put(id, value.slice());
            position += 8 + (int) length;
        }
        return map;
    }
}

/*
 * Contract for splitting one byte buffer into a list of frames.
 */
package app.codec;

import java.util.List;

public interface FrameSplitter {
    List<byte[]> split(byte[] buffer);
}

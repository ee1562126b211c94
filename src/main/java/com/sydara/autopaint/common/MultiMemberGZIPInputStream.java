/*
 * Decompresses input made of several gzip members written back to back, continuing past the end of
 * each member instead of stopping after the first. When a member ends, read pushes the unconsumed
 * bytes back onto the shared PushbackInputStream and starts a child stream on it. The root stream
 * then forwards every later read to its newest child.
 */
package com.sydara.autopaint.common;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.util.zip.GZIPInputStream;

public class MultiMemberGZIPInputStream extends GZIPInputStream {

    private boolean eos;
    private int size;
    
    private MultiMemberGZIPInputStream parent;
    private MultiMemberGZIPInputStream child;
    
    public MultiMemberGZIPInputStream(InputStream in, int bufferSize)
            throws IOException {
        // bufferSize is in MiB: a value of 2 gives 2,097,152 bytes for both the pushback capacity
        // and the inflater buffer.
        super(new PushbackInputStream(in, bufferSize * 1024 * 1024), bufferSize * 1024 * 1024);
        this.size = bufferSize * 1024 * 1024;
    }
    
    public MultiMemberGZIPInputStream(InputStream in)
            throws IOException {
        super(new PushbackInputStream(in, 1024 * 1024));
        this.size = -1;
    }
    
    private MultiMemberGZIPInputStream(MultiMemberGZIPInputStream parent)
            throws IOException {
        super(parent.in);
        this.size = -1;
        // Every child registers with the root, so the root's child field points at the member
        // currently being read.
        this.parent = (parent.parent != null) ? parent.parent : parent;
        this.parent.child = this;
    }
    
    private MultiMemberGZIPInputStream(MultiMemberGZIPInputStream parent, int bufferSize)
            throws IOException {
        super(parent.in, bufferSize);
        this.size = bufferSize;
        this.parent = (parent.parent != null) ? parent.parent : parent;
        this.parent.child = this;
    }
    
    @Override
    public int read(byte[] b, int off, int len)  throws IOException {
        if (eos) {
            return -1;
        }
        if (this.child != null) {
           return child.read(b, off, len);
        }
        int n = super.read(b, off, len);
        if (n != -1) {
            return n;
        }
        // The inflater's leftover bytes include the 8-byte gzip trailer, and anything beyond it is
        // the start of the next member, so it is pushed back. With nothing left over, one byte is
        // peeked to tell the end of input from more data.
        int m = this.inf.getRemaining() - 8;
        if (m > 0) {
            ((PushbackInputStream)in).unread(buf, this.len - m, m);
        } else {
            byte[] tmp = new byte[1];
            if (in.read(tmp, 0, 1) == -1) {
                eos = true;
                return -1;
            }
            ((PushbackInputStream)in).unread(tmp, 0, 1);
        }
        return (this.size == -1 ? new MultiMemberGZIPInputStream(this)
                                : new MultiMemberGZIPInputStream(this, this.size))
                .read(b, off, len);
    }
}

/*
 * Carries a count, a size and a byte array exactly as given; the array is stored and returned
 * without copying, so holders share it.
 */
package com.fendador.topaz.measure;

public class RawData {
    private int count;
    private int size;
    private byte[] data;

    public RawData(int count, int size, byte[] data) {
        this.count = count;
        this.size = size;
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public int getCount() {
        return count;
    }

    public int getSize() {
        return size;
    }
}

package com.sydara.autopaint.phone.proxy;

/**
 * Progress of one update file download, handed to Client's StartDownFile, DownFileProcess and
 * DownFileComplete handlers.
 */
public class SoftUpdateEventArgs {
    private String fileName;
    private long fileLength;
    private long downLength;
    private boolean downState;

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public void setDownLength(long downLength) {
        this.downLength = downLength;
    }

    public boolean isDownState() {
        return downState;
    }

    public void setDownState(boolean downState) {
        this.downState = downState;
    }
}

package app.core;

// PushCrypto.parseTorrentInfo's result: the "length" and "piece length" of a torrent's info dictionary
public final class TorrentInfo {
    public final long length;
    public final long pieceLength;

    public TorrentInfo(long length, long pieceLength) {
        this.length = length;
        this.pieceLength = pieceLength;
    }
}

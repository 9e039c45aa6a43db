package app.core;

public interface ValueCodec {
}

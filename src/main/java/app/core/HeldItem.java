package app.core;

public interface HeldItem {
}
